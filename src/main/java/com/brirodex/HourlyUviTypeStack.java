/*
 * Hosts HourlyUvi embedded under the id "PlacesList" and shows its decor view as content, so
 * HourlyUvi's dialogs can use this group as their parent. The instance is published in the static
 * HUT field.
 */
package com.brirodex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class HourlyUviTypeStack extends ActivityStack {
	public static HourlyUviTypeStack HUT ;
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        history = new ArrayList<View>();
	        HUT = this;
	        group = this;
	         View view = getLocalActivityManager().startActivity("PlacesList",new Intent(this, HourlyUvi.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
	        replaceView(view);
	        
	    }
	    @Override
		public void onBackPressed() {
	    	super.onBackPressed();
	    	
	    	
		}
}
