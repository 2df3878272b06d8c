/*
 * Robolectric tests of the quote screen. The screen steps through the lovequotes string array with
 * next and previous buttons or with horizontal flings, wraps at both ends, and can share the shown
 * quote by SMS or email. Each step is checked by assertShown, which also requires an animation on
 * the text and a background from BACKGROUNDS. It clears that animation so the next check sees only
 * the next step's.
 */
package com.appspot.exploreinandroid2010.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lovemessagesTest {

	/**
	 * The screen may put any of these seven behind a quote, so checks test membership rather than
	 * one drawable.
	 */
	private static final List<Integer> BACKGROUNDS = Arrays.asList(R.drawable.lovebkg0, R.drawable.lovebkg1,
			R.drawable.lovebkg2, R.drawable.lovebkg3, R.drawable.lovebkg4, R.drawable.lovebkg5, R.drawable.lovebkg6);

	private lovemessages activity;
	private String[] quotes;
	private TextView text;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(lovemessages.class);
		quotes = activity.getResources().getStringArray(R.array.lovequotes);
		text = (TextView) activity.findViewById(R.id.txtmessage);
	}

	@Test
	public void buttonsStepThroughQuotesAndWrap() {
		// At least three quotes are needed; otherwise wrapping back from the first and stepping
		// forward would land on quotes that cannot be told apart.
		assertTrue(quotes.length > 2);
		assertEquals(quotes[0], text.getText().toString());
		// Previous from the first quote wraps to the last.
		activity.findViewById(R.id.previous).performClick();
		assertShown(quotes.length - 1);
		activity.findViewById(R.id.next).performClick();
		assertShown(0);
		activity.findViewById(R.id.next).performClick();
		assertShown(1);
	}

	@Test
	public void horizontalFlingPagesLikeSwipingAPage() {
		// right to left brings the next quote, left to right the one before
		fling(20, 100, 300, 100);
		// The drag from x 20 to x 300 goes left to right, so from the first quote it wraps to the
		// last.
		assertShown(quotes.length - 1);
		fling(300, 100, 20, 100);
		assertShown(0);
		// drifting more than 450 px vertically is no step
		fling(300, 0, 20, 460);
		assertEquals(quotes[0], text.getText().toString());
		// assertShown cleared the earlier animation, so a null here shows the rejected fling
		// started none.
		assertNull(text.getAnimation());
	}

	@Test
	public void sharesQuoteShown() {
		activity.findViewById(R.id.next).performClick();
		activity.findViewById(R.id.sms).performClick();
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(quotes[1], sms.getStringExtra("sms_body"));

		activity.findViewById(R.id.email).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("message/rfc822", email.getType());
		assertEquals(quotes[1], email.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Checks the quote, and that the change ran an animation and put one of the backgrounds behind it. */
	private void assertShown(int position) {
		assertEquals(quotes[position], text.getText().toString());
		assertNotNull(text.getAnimation());
		text.clearAnimation();
		// The shadow records which resource the layout's background drawable was made from.
		int background = shadowOf(activity.findViewById(R.id.relativelayout1).getBackground()).getCreatedFromResId();
		assertTrue(BACKGROUNDS.contains(background));
	}

	/** A quick drag from (x1, y1) to (x2, y2). */
	private void fling(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		// All three events share one down time and come 20 ms apart, with a move at the midpoint.
		// A drag of 280 px in 40 ms is about 7000 px per second.
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x2, y2, 0));
	}
}
