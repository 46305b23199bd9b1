/*
 * Shows a disclaimer screen with agree and disagree buttons. Agreeing stores an "Ok" flag in
 * private preferences and opens Tabs; disagreeing just closes the screen.
 */
package com.brirodex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.sun.brirodex.R;

public class DisClaimer extends Activity {
Button but_agree,but_disagree;
	String string="notnull";
	Context context;
	/**
	 * Returns true only for the back key, so that key is consumed and cannot leave the screen
	 * before a choice is made; other keys report not handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean test = false;
	if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
		test =true;
	}
	return test;
	}
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimerlauchingpage);   
		
			but_agree=(Button)findViewById(R.id.button_agree);
			but_disagree=(Button)findViewById(R.id.button_disagree);
			but_disagree.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
					
					finish();
				}});  
			but_agree.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View arg0) {
					
					// Stores key "Ok" with value "Ok" before switching to Tabs; finish then
					// removes the disclaimer from the back stack.
					SavePreferences("Ok", "Ok");
					Intent i1 = new Intent(DisClaimer.this,Tabs.class);
					startActivity(i1);
					finish();
				}
			});

	}
	/**
	 * Writes to the "myPrefs" file in private mode; commit writes synchronously and its boolean
	 * result is not checked.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences myPrefs = getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

}
