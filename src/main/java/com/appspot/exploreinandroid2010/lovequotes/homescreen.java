/*
 * Main menu screen that inflates the homescreen layout and wires its two buttons to other screens:
 * option1 starts lovemessages and option2 starts lovecalculator. The intents carry no extras, so
 * each screen starts from its own defaults.
 */
package com.appspot.exploreinandroid2010.lovequotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class homescreen extends Activity {
		 
	private Button Option1Button;
	private Button Option2Button;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homescreen);
        
        // findViewById has to come after setContentView; before it, the buttons are not in the
        // view tree and the lookup returns null.
        Option1Button = (Button)findViewById(R.id.option1);
        
        Option1Button.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
				
				Intent IntLoveMessages = new Intent(homescreen.this,lovemessages.class);
				startActivity(IntLoveMessages);

	    		}
	    });
        
        Option2Button = (Button)findViewById(R.id.option2);
        
        Option2Button.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
								
				Intent IntLoveCalculator = new Intent(homescreen.this,lovecalculator.class);
				startActivity(IntLoveCalculator);
				
	    		}
	    });
               
       
        
    }
      

}
