/*
 * Shows the quotes from the lovequotes string array one at a time, with currposition as the index
 * shared by the buttons, the swipe handling and the send actions. Next and previous, by button or
 * by horizontal fling, move the index with wraparound and show that quote, then pick a random
 * animation and a random background. The SMS and email buttons hand the current quote to other
 * apps through intents, and Home starts homescreen.
 */
package com.appspot.exploreinandroid2010.lovequotes;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class lovemessages extends Activity {
    
	private TextView tx;
	/**
	 * Quote count, read once in onCreate; onCreate shows index 0 at once, so the array needs at
	 * least one entry.
	 */
	int arrsize;
	String[] arrsms;
	int currposition;
	
	lovemessages thisobj;
	
	private Button smsButton;
	private Button emailButton;
	private Button nextButton;
	private Button previousButton;
	
	
	/**
	 * Fling limits in pixels for travel and vertical drift, and in pixels per second for speed, in
	 * the units that onFling receives.
	 */
	private static final int SWIPE_MIN_DISTANCE = 20;
    private static final int SWIPE_MAX_OFF_PATH = 450;
    private static final int SWIPE_THRESHOLD_VELOCITY = 50;
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
	
	/**
	 * The pool that setTextBackground picks from; adding an id here adds it to the random choice
	 * with no other change.
	 */
	private Integer[] mImageId = {R.drawable.lovebkg0,R.drawable.lovebkg1,
	R.drawable.lovebkg2,R.drawable.lovebkg3,
	R.drawable.lovebkg4,R.drawable.lovebkg5,
	R.drawable.lovebkg6};
	 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovemessages);
        thisobj = this;
        Resources Res ;
        Res = getResources();
      	arrsms = Res.getStringArray(R.array.lovequotes);
      	
      	arrsize = arrsms.length;
      	currposition = 0;
      	
      	tx = (TextView)findViewById(R.id.txtmessage);
      	tx.setText(arrsms[currposition]);
      	
      	SetAnimation();
      	setTextBackground();

      	// Handles the touches that reach this activity's onTouchEvent and calls
      	// MyGestureDetector.onFling on a fling.
      	gestureDetector = new GestureDetector(new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
            }
    };
    
    Button HomeButton;
  	  	    
  	 HomeButton = (Button)findViewById(R.id.home);
     
          HomeButton.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
								
				Intent Inthomescreen = new Intent(lovemessages.this,homescreen.class);
				startActivity(Inthomescreen);

	    		}
	    });
          
      previousButton = (Button)findViewById(R.id.previous);
      
      previousButton.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
				
				currposition--;
				// Wraps to the last quote: with five quotes, going back from 0 lands on 4.
				if(currposition<0){
					currposition = arrsize -1;
				}
				tx.setText(arrsms[currposition]);
				
				SetAnimation();
				setTextBackground();
				
	    		}
	    });
      
      smsButton = (Button)findViewById(R.id.sms);
      
      smsButton.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
				
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				// The sms_body extra fills in the message text, and the mms-sms type opens the
				// messaging app.
				sendIntent.putExtra("sms_body", arrsms[currposition]); 
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
				
	    		}
	    });
      
      emailButton = (Button)findViewById(R.id.email);
      
      emailButton.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
				
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, arrsms[currposition]);
				// The subject is left empty, and the message/rfc822 type limits the chooser to
				// apps that send mail.
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,"");
				sendIntent.setType("message/rfc822");
				startActivity(Intent.createChooser(sendIntent, "Title:"));
				
	    		}
	    });
       
       nextButton = (Button)findViewById(R.id.next);      
    
        nextButton.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View v) {
			
			currposition++;
			if(currposition>=arrsize){
				currposition = 0;
			}
			tx.setText(arrsms[currposition]);
			
			SetAnimation();
			setTextBackground();
			
	    		}
	     });
      
  	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
             // Touches that no child view consumed arrive here and go to the detector.
             return gestureDetector.onTouchEvent(event);
     }
  	
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                        if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                                return false;
                        // right to left swipe
                        if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                        	thisobj.nextItem();
                        	return true;
                        } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                        	thisobj.prevItem();
                        	return true;
                        }
                } catch (Exception e) {
                }
                return false;
        }

}

	/**
	 * Same steps as the Next button: with five quotes, index 4 moves to 0.
	 */
	private void nextItem() {
		currposition++;
		if(currposition>=arrsize){
			currposition = 0;
		}
		tx.setText(arrsms[currposition]);
		
		SetAnimation();
		setTextBackground();
	}
	
	private void prevItem() {
		currposition--;
		if(currposition<0){
			// Uses arrsms.length, which holds the same value as arrsize.
			currposition = arrsms.length-1;
		}
		tx.setText(arrsms[currposition]);
		
		SetAnimation();
		setTextBackground();
	}
	
	/**
	 * nextInt(4) yields 0 to 3, one value per case, so every draw hits a case; adding an effect
	 * needs the bound raised along with it.
	 */
	private void SetAnimation(){
		Random generator = new Random();
      	int n;
      	n = generator.nextInt(4);
      	
      	switch(n){
      	
      		case 0:
      			UtilityAnimation.setLayoutAnim_slidedownfromtop(tx,true);
      			break;
      		
      		case 1:
      			UtilityAnimation.setLayoutAnim_slidedownfromtop(tx,false);
      			break;
      		
      		case 2:
      			UtilityAnimation.MyAlphaAnimation(tx);
      			break;
      			
      		case 3:
      			UtilityAnimation.scaleanimate(tx);
      			break;
      	}
      	
	}
	
	/**
	 * Draws over the full length of mImageId, so the same background can come up twice in a row.
	 */
	private void setTextBackground() {
        Random generator = new Random();
      	int n;
      	n = generator.nextInt(mImageId.length);
        RelativeLayout mylayout = (RelativeLayout) findViewById(R.id.relativelayout1);
        
        mylayout.setBackgroundResource(mImageId[n]);
    }

}
