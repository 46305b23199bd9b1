/*
 * Hosts More inside an ActivityStack: onCreate sets the inherited history list, the static MTS
 * handle and group, starts More through the local activity manager under the id "PlacesList" and
 * passes its decor view to replaceView.
 */
package com.brirodex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class MoreTypeStack extends ActivityStack 
	{
		public static MoreTypeStack MTS;
		    
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			history = new ArrayList<View>();
			MTS=this;
			group = this;
		    View view = getLocalActivityManager().startActivity("PlacesList",new Intent(this,More.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		    replaceView(view);
				        
		}
		@Override
		public void onBackPressed()
		{
			super.onBackPressed();
		}
			
	}
