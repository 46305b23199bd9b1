/*
 * Hosts SpfTime inside an ActivityStack the same way; its id "PlacesList" matches the More
 * stack's, which is allowed because each stack has its own local activity manager.
 */
package com.brirodex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class SpfTimeTypeStack extends ActivityStack
{	
	public static SpfTimeTypeStack SPF;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		history = new ArrayList<View>();
		SPF=this;
		group = this;
	    View view = getLocalActivityManager().startActivity("PlacesList",new Intent(this,SpfTime.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
	    replaceView(view);
		
	}	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
