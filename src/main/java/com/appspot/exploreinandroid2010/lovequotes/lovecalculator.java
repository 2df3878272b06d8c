/*
 * Collects two names and two birth dates, turns each date into a zodiac sign, and asks a web
 * service for a love percentage and a message. Both date buttons share one DatePickerDialog;
 * bDate1, set just before the dialog opens, tells updateDisplay which display and which sign field
 * the picked date fills. The Calculate button checks the input and the connection, then fetches on
 * a background thread. That thread reads the first two lines of the reply into Percentage and
 * Message and starts lovepercentage with them as extras. Home starts homescreen.
 */
package com.appspot.exploreinandroid2010.lovequotes;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;

public class lovecalculator extends Activity {
    
	/**
	 * Points at this activity so the anonymous listeners can call findViewById and
	 * getSystemService on it; it is set in onCreate before any listener can run.
	 */
	lovecalculator m_ctx = null;
	private TextView dateDisplay1;
    private TextView dateDisplay2;
	
	private Button pickDate1;
	private Button pickDate2;
	private Button CalculateButton;
	private Button HomeButton;
	
	
	/**
	 * Set by updateDisplay from the matching picked date and read by GetStringForLovePercentage;
	 * each stays null until its date is picked.
	 */
	private String zodiacsign1;
	private String zodiacsign2;
	
	/**
	 * Written and then read by the fetch thread when it builds the extras; both are reset to null
	 * on each Calculate press.
	 */
	private String Percentage;
	private String Message;
	
	String name1;
	String name2;
	/**
	 * The date the picker works on, shared by both date buttons. The month is zero-based, as
	 * DatePicker reports it, so 0 is January; onDateSet overwrites all three fields before
	 * updateDisplay reads them.
	 */
	private int mYear = 1980;
    private int mMonth = 0;
    private int mDay = 1;
    /**
     * Id passed to showDialog, which makes onCreateDialog build the date picker.
     */
    static final int DATE_DIALOG_ID = 0;
    
    /**
     * True while the first date is being picked and false for the second; only updateDisplay reads
     * it.
     */
    private Boolean bDate1 = true;
    private Boolean isInternetConnected = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovecalculator);
        m_ctx = this;
        
        // capture our View elements
        dateDisplay1 = (TextView) findViewById(R.id.dateDisplay1);
        pickDate1 = (Button) findViewById(R.id.pickDate1);
        
        // add a click listener to the button
        pickDate1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Must be set before showDialog, so that the date chosen in the dialog goes to the
            	// first display and sign.
            	bDate1 = true;
                showDialog(DATE_DIALOG_ID);
            }
        });
        
        dateDisplay2 = (TextView) findViewById(R.id.dateDisplay2);
        pickDate2 = (Button) findViewById(R.id.pickDate2);
        
        pickDate2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	bDate1 = false;
                showDialog(DATE_DIALOG_ID);
            }
        });
        
        HomeButton = (Button)findViewById(R.id.home);
        
        HomeButton.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
								
				Intent Inthomescreen = new Intent(lovecalculator.this,homescreen.class);
				startActivity(Inthomescreen);
				
	    		}
	    });
        
        CalculateButton = (Button)findViewById(R.id.btnCalculate);
        
        CalculateButton.setOnClickListener(new View.OnClickListener() {
        	
	    	public void onClick(View v) {
								
				EditText name1View  = (EditText)  m_ctx.findViewById(R.id.name1);
				
				name1 = name1View.getText().toString();
				name1 = name1.trim();
				
				EditText name2View  = (EditText)  m_ctx.findViewById(R.id.name2);
				
				name2 = name2View.getText().toString();
				name2 = name2.trim();
				
				// Returns silently when a name is blank after trimming or a date display still
				// shows its placeholder, so no request goes out until both names and both dates
				// are filled in.
				if (name1.length() == 0 || name2.length() == 0 || dateDisplay2.getText().toString().equalsIgnoreCase("__/__/__") || 
						dateDisplay1.getText().toString().equalsIgnoreCase("__/__/__")){
					return;
				}
				
				ConnectivityManager connectionManager ;
				connectionManager =
			     (ConnectivityManager)m_ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
				// A device without a mobile radio or Wi-Fi has no network info of that type.
				NetworkInfo mobile = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifi = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				 // The device counts as online if either the mobile link or the Wi-Fi link reports
				 // connected; otherwise a toast is shown and nothing is sent.
				 if((mobile != null && mobile.isConnected())
				       || (wifi != null && wifi.isConnected()))
				{
				    isInternetConnected = true;
				}
				else
				{
					isInternetConnected = false;
					Toast.makeText(m_ctx,"Error connecting to internet.",Toast.LENGTH_LONG).show();
					return;
				}
				
				// A press shows only its own result: on any failure below, Percentage stays null, which
				// lovepercentage shows as the server message.
				Percentage = null;
				Message = null;
				// The server is asked on a thread of its own, so the screen does not freeze while it
				// answers; the result screen is then started back on the UI thread.
				new Thread(new Runnable() { public void run() {
			    	try {
			    		// Holds the raw reply; its size caps how much of the reply the loop below
			    		// reads.
			    		byte[] buffer = new byte[1024*20];
			    		
			    		// The names are encoded for the query, spaces as %20.
			    		String strinput = GetStringForLovePercentage(URLEncoder.encode(name1, "UTF-8"),URLEncoder.encode(name2, "UTF-8"));
			    		// URLEncoder writes a space as '+' and a literal '+' as %2B, so this swap
			    		// touches only spaces: "Mary Ann" becomes "Mary+Ann" and then
			    		// "Mary%20Ann".
			    		strinput = strinput.replaceAll("\\+","%20");
			    		URI url  = new URI("http://lovequotes.example/love?q=" + strinput);
			    		
			    		InputStream instream = url.toURL().openStream();
			    		
			    		String str;
			    		String[] objects;
			                		
			    		// Reads until the reply ends or 20 KB are read; a longer reply is cut short.
			    		int n = 0, r;
			    		while(n < buffer.length && (r = instream.read(buffer, n, buffer.length - n)) > 0)
			    			n += r;
			    		instream.close();
			    		
			    		// n is 0 when the stream ended at once; Percentage and Message then stay
			    		// null.
			    		if(n>0){
			    			// The whole buffer is decoded, including the zero bytes after the n
			    			// that were read; trim drops them, because it removes every leading
			    			// and trailing char at or below a space.
			    			str = new String(buffer);
			    			str = str.trim();
			    			
			    			if(str.length()==0)
			    				return;
			    			
			    			// first line is the percentage, second line the message
			    			objects = str.split("\\n");
			    			
			    			Percentage = objects[0];
			    			Message = objects[1];
			    			
			    		}
			    		
			    	}
			    	catch (Exception e) {
			    		e.printStackTrace();
			    		// a reply without a second line sets Percentage alone
			    		Percentage = null;
			    	} 
				
				// Reached after a successful read and after any caught exception; a null
				// Percentage makes lovepercentage show its error text.
				Bundle bundle = new Bundle();
				bundle.putString("DisplayPercentage", Percentage);
				bundle.putString("DisplayMessage", Message);
				
				Intent i = new Intent(lovecalculator.this, lovepercentage.class);
				i.putExtras(bundle);
				runOnUiThread(new Runnable() { public void run() { startActivity(i); } });
				} }).start();
	    		}
	    });
        
        
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	// Returns null for any id other than DATE_DIALOG_ID. The activity calls onCreateDialog
    	// only the first time an id is shown, so both date buttons reuse this one dialog.
    	Dialog dialog = null;
        switch (id) {
        case DATE_DIALOG_ID:
           dialog = new DatePickerDialog(this,
                    mDateSetListener,
                    mYear, mMonth, mDay);
           break;
        }
        return dialog;
    }
    
    // updates the date in the TextView
    private void updateDisplay() {
        // Formats the date as month-day-year with a trailing space, the month shifted to
        // one-based: mMonth 2, mDay 5, mYear 1980 gives "3-5-1980 ". Once set, the display no
        // longer matches the placeholder that the Calculate check looks for.
        StringBuilder str=new StringBuilder()
                .append(mMonth + 1).append("-")
                .append(mDay).append("-")
                .append(mYear).append(" ");

        if(bDate1){
        	dateDisplay1.setText(str);
        	zodiacsign1 = GetZodiacSign(mMonth+1,mDay);
        }
        else{
        	dateDisplay2.setText(str);
        	zodiacsign2 = GetZodiacSign(mMonth+1,mDay);
        }
    }
    
    // the callback received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, 
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDisplay();
                }
    };
    
    /**
     * Maps a one-based month and a day to a sign by comparing the day with that month's cutoff:
     * month 3 with day 21 gives Aries, and with day 20 gives Pisces. A month outside 1 to 12
     * leaves the result null.
     */
    private String GetZodiacSign(int month,int day){
		
		String zodiacsign = null;
        switch (month)
        {
            case 1:
                if (day <= 19)
                    zodiacsign = "Capricorn";
                else if (day >= 20)
                    zodiacsign = "Aquarius";
                break;
            case 2:
                if (day <= 18)
                    zodiacsign = "Aquarius";
                else if (day >= 19)
                    zodiacsign = "Pisces";
                break;
            case 3:
                if (day <= 20)
                    zodiacsign = "Pisces";
                else if (day >= 21)
                    zodiacsign = ("Aries");
                break;
            case 4:
                if (day <= 19)
                    zodiacsign = "Aries";
                else if (day >= 20)
                    zodiacsign = "Taurus";
                break;
            case 5:
                if (day <= 20)
                    zodiacsign = "Taurus";
                else if (day >= 21)
                    zodiacsign = "Gemini";
                break;
            case 6:
                if (day <= 20)
                    zodiacsign = "Gemini";
                else if (day >= 21)
                    zodiacsign = "Cancer";
                break;
             case 7:
                if (day <= 22)
                    zodiacsign = "Cancer";
                else if (day >= 23)
                    zodiacsign = "Leo";
                break;
            case 8:
                if (day <= 22)
                    zodiacsign = "Leo";
                else if (day >= 23)
                    zodiacsign = "Virgo";
                break;
            case 9:
                if (day <= 22)
                    zodiacsign = "Virgo";
                else if (day >= 23)
                    zodiacsign = "Libra";
                break;
            case 10:
                if (day <= 22)
                    zodiacsign = "Libra";
                else if (day >= 23)
                    zodiacsign = "Scorpio";
                break;
            case 11:
                if (day <= 21)
                    zodiacsign = "Scorpio";
                else if (day >= 22)
                    zodiacsign = "Sagittarius";
                break;
            case 12:
                if (day <= 21)
                    zodiacsign = "Sagittarius";
                else if (day >= 22)
                    zodiacsign = "Capricorn";
                break;
        }
        
        return zodiacsign;
		
	}
    
    /**
     * Joins each sign to its already encoded name with "-d-", and the two pairs with a comma:
     * Pisces, Ann, Leo and Bob give "Pisces-d-Ann,Leo-d-Bob". Both signs are set whenever the
     * Calculate check has passed, since that check requires both dates.
     */
    private String GetStringForLovePercentage(String name1,String name2) {
    	
    	String strinput;
    	
    	strinput = zodiacsign1 + "-d-" + name1 + "," + zodiacsign2 + "-d-" + name2;
    	
    	return strinput;
    }
 
}
