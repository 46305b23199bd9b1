/*
 * Hosts the Home activity embedded under the id "Homepage" and shows its window's decor view as
 * this group's content. It also publishes itself in the static HTS field.
 */
package com.brirodex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class HomeTypeStack extends ActivityStack {
	public static HomeTypeStack HTS ;
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Replaces the list made by super.onCreate, so history starts empty.
	        history = new ArrayList<View>();
	        HTS = this;
	        group = this;
	        View view = getLocalActivityManager().startActivity("Homepage",new Intent(this, Home.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
	        replaceView(view);
	        
	    }
	    @Override
		public void onBackPressed() {
	    	super.onBackPressed();
	    	
	    	
		}
}
