/*
 * Hosts Skin inside an ActivityStack: onCreate sets the inherited history list, the static STS
 * handle and group, starts Skin under the id "Skin_type" and passes its decor view to replaceView.
 */
package com.brirodex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class SkinTypeStack extends ActivityStack 
	{
		   
		public static SkinTypeStack STS;
		
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			history = new ArrayList<View>();
			STS=this;
			group = this;
		    View view = getLocalActivityManager().startActivity("Skin_type",new Intent(this,Skin.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		    replaceView(view);
				        
		}
		@Override
		public void onBackPressed()
		{
			super.onBackPressed();
		}
			
	}
