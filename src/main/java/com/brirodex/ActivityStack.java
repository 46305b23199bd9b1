/*
 * An ActivityGroup base class. It shows a view as its content and records each shown view in
 * history. The back key goes through the group field to back(), which finishes the activity.
 */
package com.brirodex;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class ActivityStack extends ActivityGroup
{
	public ActivityStack group;
	protected ArrayList<View> history;

	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		history = new ArrayList<View>();
		group = this;
	}

	@Override
	public void onBackPressed() 
	{
		if(group != null)
			group.back();
	}

	public void replaceView(View v) 
	{
		history.add(v);
		setContentView(v);
	}

	public void back() 
	{
		if(history != null && history.size() > 0)
		{
			finish();
		}
		else
			finish();
	}

}
