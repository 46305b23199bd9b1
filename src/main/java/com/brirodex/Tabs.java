/*
 * Builds the five-tab screen, each tab hosting its own stack activity, and decides from the
 * network state which tabs can be used. Hourly UVI and SPF/Time are disabled when no network is
 * active or connecting; Home, Skin Type and More stay enabled. A stored "Key" flag in the
 * "myPrefs" preferences, read into ok, can open the Skin Type tab once before it is cleared. Every
 * tab change hides the soft keyboard.
 */
package com.brirodex;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.sun.brirodex.R;

public class Tabs extends TabActivity {
   
    /**
     * Value of the "Key" preference, filled by LoadPreferences; "1" makes onCreate open the Skin
     * Type tab.
     */
    String ok;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        setContentView(R.layout.tabsxml);
        TabHost th=getTabHost();
        Resources res = getResources();
        
        // The ids tid_1 to tid_5 are only labels; the indexes 0 to 4 used in the connectivity
        // checks follow the addTab order below.
        TabHost.TabSpec HomeTabSpec = th.newTabSpec("tid_1"); 
        TabHost.TabSpec SkinTypeTabspec = th.newTabSpec("tid_2");
        TabHost.TabSpec HourlyUviTabSpec = th.newTabSpec("tid_3");
        TabHost.TabSpec SpfTimeTabSpec = th.newTabSpec("tid_4");
        TabHost.TabSpec MoretabSpec = th.newTabSpec("tid_5");
        
        // Each tab's content is an intent for its stack activity with FLAG_ACTIVITY_CLEAR_TOP,
        // which the tab host runs as that tab's embedded content.
        HomeTabSpec.setIndicator("Home",res.getDrawable(R.drawable.tabhome)).
                       setContent(new Intent(this,HomeTypeStack.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)); 
        
        SkinTypeTabspec.setIndicator("Skin Type",res.getDrawable(R.drawable.tabskin)).
        setContent(new Intent(this,SkinTypeStack.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        
        HourlyUviTabSpec.setIndicator("Hourly UVI",res.getDrawable(R.drawable.tabhourly)).
        setContent(new Intent(this,HourlyUviTypeStack.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        
        SpfTimeTabSpec.setIndicator("SPF/Time",res.getDrawable(R.drawable.tabspf)).
        setContent(new Intent(this,SpfTimeTypeStack.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                
        MoretabSpec.setIndicator("More",res.getDrawable(R.drawable.tabmore)).
        setContent(new Intent(this,MoreTypeStack.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                
        th.addTab(HomeTabSpec);
        th.addTab(SkinTypeTabspec);
        th.addTab(HourlyUviTabSpec);
        th.addTab(SpfTimeTabSpec);
        th.addTab(MoretabSpec);

        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnectedOrConnecting.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Checked once, while the tabs are built. With a network all five tabs are enabled;
        // without one, indexes 2 and 3 (Hourly UVI and SPF/Time) are disabled and the others stay
        // usable.
        if (netInfo != null && netInfo.isConnectedOrConnecting() ) {
        	th.getTabWidget().getChildAt(0).setEnabled(true);
            th.getTabWidget().getChildAt(1).setEnabled(true);
            th.getTabWidget().getChildAt(2).setEnabled(true);
            th.getTabWidget().getChildAt(3).setEnabled(true);
            th.getTabWidget().getChildAt(4).setEnabled(true);
        }
        else
        {
        	th.getTabWidget().getChildAt(0).setEnabled(true);
            th.getTabWidget().getChildAt(1).setEnabled(true);
            th.getTabWidget().getChildAt(2).setEnabled(false);
            th.getTabWidget().getChildAt(3).setEnabled(false);
            th.getTabWidget().getChildAt(4).setEnabled(true);
        }
        
        // Must run before the check of ok below, which it fills from the "myPrefs" file.
        LoadPreferences();
        
        th.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) {
					// Uses the tab host's window token to hide any soft keyboard on each tab
					// switch, so a keyboard opened in one tab does not stay over the next.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					if(imm != null){
						Log.d("sunshied", "Tab1 Selection");
						imm.hideSoftInputFromWindow(th.getApplicationWindowToken(), 0);
						
					
					}
			}
		});
               
        // The literal comes first so the comparison works on any value of ok; LoadPreferences
        // yields an empty string when the key is absent. After switching to tab 1, writing null
        // under "Key" removes it, so the jump happens once per stored flag.
        if ("1".equals(ok)) {
			th.setCurrentTab(1);
			SavePreferences("Key", null);
		}
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	/**
	 * Writes value under key in the private "myPrefs" file and commits synchronously; a null value
	 * removes the key.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences("myPrefs",
		Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Reads "Key" from "myPrefs" into ok, falling back to an empty string when nothing is stored.
	 */
	private void LoadPreferences() {
		SharedPreferences sharedPreferences = getSharedPreferences("myPrefs",
		Context.MODE_PRIVATE);
		ok = sharedPreferences.getString("Key", "");
	}
}
