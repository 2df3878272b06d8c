/*
 * Result screen that reads DisplayPercentage and DisplayMessage from the extras of its starting
 * intent and shows them, or an error text when the percentage is missing or empty. It also builds
 * one share text from the two values, which the SMS and email buttons send, and Home starts
 * homescreen.
 */
package com.appspot.exploreinandroid2010.lovequotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class lovepercentage extends Activity {
    
	private TextView displayPercentage;
	private TextView displayMessage;
	
	String DisplayPercentage;
	String DisplayMessage;
	
	StringBuilder message;
	
	private Button smsButton;
	private Button emailButton;
	  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovepercentage);
        
        // The extras come from the fetch thread of lovecalculator, where a null percentage means
        // the request failed or the reply was empty.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle.containsKey("DisplayPercentage")) {
        	DisplayPercentage = bundle.getString("DisplayPercentage");
        }
       
        if (bundle.containsKey("DisplayPercentage")) {
        	DisplayMessage = bundle.getString("DisplayMessage");
        }
        
        displayPercentage = (TextView) findViewById(R.id.displaypercentage);
        displayMessage = (TextView) findViewById(R.id.display);
        
        // A percentage of "87" shows as "87%" with the message below it; a null or empty one
        // blanks the percentage and shows the connection error.
        if(DisplayPercentage != null && DisplayPercentage.length() != 0){
        	
        	 displayPercentage.setText(DisplayPercentage + "%");
        	 displayMessage.setText(DisplayMessage);
        	
        }
        else{
        	
        	displayPercentage.setText("");
        	displayMessage.setText("Could not connect with server. Please try again later.");
        }
        
        
        Button HomeButton;
    	  	  	    
        HomeButton = (Button)findViewById(R.id.home);
       
       HomeButton.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
								
				Intent Inthomescreen = new Intent(lovepercentage.this,homescreen.class);
				startActivity(Inthomescreen);

	    		}
	    });
       
       // Built once here, so both share buttons send the same text: "87" and "Stay close" give
       // "Our love percentage is 87." followed by a line break and "Stay close".
       message = new StringBuilder()
        .append("Our love percentage is ").append(DisplayPercentage).append(".")
        .append("\n").append(DisplayMessage);
             
       smsButton = (Button)findViewById(R.id.sms);
       
       smsButton.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
				
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				// The sms_body extra fills in the message text, and the mms-sms type opens the
				// messaging app.
				sendIntent.putExtra("sms_body", message.toString()); 
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
				
	    		}
	    });
       
       emailButton = (Button)findViewById(R.id.email);
       
       emailButton.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
				
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, message.toString());
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,"");
				// The message/rfc822 type limits the chooser to apps that send mail, and "Title:"
				// is the title of the chooser.
				sendIntent.setType("message/rfc822");
				startActivity(Intent.createChooser(sendIntent, "Title:"));
				
	    		}
	    });
        
  	} 
    
}
