/*
 * Three static helpers each build a fresh animation, give it the shared DURATION and start it at
 * once on the view passed in. They keep no state, so they may be called in any order.
 */
package com.appspot.exploreinandroid2010.lovequotes;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The animations that lovemessages runs on the quote each time it changes.
 */
public class UtilityAnimation {
	
	/**
	 * Milliseconds, so every effect lasts half a second.
	 */
	private static final long DURATION = 500;
	
	/**
	 * Slides the view down from above its place; with fade true it also fades in.
	 */
	public static void setLayoutAnim_slidedownfromtop(View view, boolean fade) {
		AnimationSet set = new AnimationSet(true);
		// Y runs from -1.0 to 0.0 times the view's own height, so the view starts one full height
		// above its place and ends on it, while X stays put.
		set.addAnimation(new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f));
		if(fade){
			set.addAnimation(new AlphaAnimation(0.0f, 1.0f));
		}
		set.setDuration(DURATION);
		view.startAnimation(set);
	}
	
	public static void MyAlphaAnimation(View view) {
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(DURATION);
		view.startAnimation(animation);
	}
	
	public static void scaleanimate(View view) {
		// Both axes grow from 0 to 1 about a pivot at half the view's width and height, so the
		// view opens out from its centre.
		Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(DURATION);
		view.startAnimation(animation);
	}
}
