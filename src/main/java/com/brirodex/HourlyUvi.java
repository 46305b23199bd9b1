/*
 * Draws the day's hourly UV curve in a WebView from the peak index kept in GetterSetter. onCreate
 * picks a layout by screen size and checks the shared flags; drawHourlyCurve runs only when no
 * dialog flag is set and the peak is non-zero. That method scales the peak into thirteen rounded
 * values and picks an HTML page by screen size and the dst flag. Once the page loads, it calls the
 * page's startup() script and then passValues. Dialogs are built on the parent activity, so this
 * screen expects to run inside a group.
 */
package com.brirodex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.sun.brirodex.R;

import java.util.ArrayList;

public class HourlyUvi extends   Activity{
	int width;
	/**
	 * Static, so the thirteen curve values and max are shared by every instance and keep the last
	 * values drawn.
	 */
	static Double fifth;
	static Double fourth;
	static Double third;
	static Double second;
	static Double first;
	static Double sixth;
	static Double seventh;
	static Double eight;
	static Double nineth;
	static Double tenth;
	static Double eleventh;
	static Double twelveth;
	static Double thirteenth;
	static Double max;
	AdView adView;
	WebView mWeb;
ProgressDialog mProgress;
PopupWindow pop2;
String string_date;
RelativeLayout relative;
TextView tv_date,txt_graphheading;
TextView tv_place;
int height;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	DisplayMetrics dm = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(dm);
	width = dm.widthPixels;
	height = dm.heightPixels ; 
	// Both 720-wide screens, 1280 and 1184 tall, use the newactivity_webexample layout; every
	// other size uses activity_webexample.
	if(width == 720 && height == 1280)
	{
		setContentView(R.layout.newactivity_webexample);
	}
	else if(width == 720 && height == 1184)
	{
	setContentView(R.layout.newactivity_webexample);
	
	}
	else
	{
	setContentView(R.layout.activity_webexample);
	}
txt_graphheading=(TextView)findViewById(R.id.textView_uvi);
    mWeb=  (WebView) findViewById(R.id.webView1);
    relative=(RelativeLayout)findViewById(R.id.relative_webview);
    adView=(AdView)findViewById(R.id.adViewadView);
   
 // Initiate a generic request
 AdRequest request = new AdRequest();

 // Load the adView with these ads
 adView.loadAd(request);
	tv_date=(TextView)findViewById(R.id.textView_date);
	tv_place=(TextView)findViewById(R.id.textView_place);
	
	tv_date.setText(GetterSetter.getDate_uv());
	
	  if(width == 540 && height == 960)
			{
		  txt_graphheading.setTextSize(20);
			}
	
	  // Decision order: a non-null dialog or check_Dialogs flag shows alert 0; otherwise a peak of
	  // exactly 0 shows alert 2; otherwise the curve is drawn.
	  if (GetterSetter.getDialog()==null) {
				  
		    if (GetterSetter.getCheck_Dialogs()==null) {
		    	if(GetterSetter.getUvHourlyIndex()==0){
		    		
		    		 showDialog(2);
		    	}else{
		// max must be set before drawHourlyCurve, which scales every point from it.
		max = (double) GetterSetter.getUvHourlyIndex();
	
	string_date=GetterSetter.getDate_uv();
	tv_date.setText(string_date);
	
	tv_place.setText(GetterSetter.getCity());
	drawHourlyCurve();
		    	}				
		    }else{
		    	showDialog(0);
		    }

	  }	else{
		  showDialog(0);  
	  }
	  
}
/**
 * The multipliers rise and fall symmetrically (6, 15, 31, 52, 77 and 92 percent, then 100, then
 * back down), and each result is rounded to one decimal. With max 8.0, first is 8.0*6/100 = 0.48,
 * which rounds to 0.5, and fourth is 4.16, which rounds to 4.2.
 */
private void drawHourlyCurve() {


first = max*6/100;
first = round (first,1);
	
	second = max*15/100;
	second = round (second,1);	
	
	third = max*31/100;
	third = round (third,1);

	fourth = max*52/100;
	fourth = round (fourth,1);	

	fifth = max*77/100;
	fifth = round (fifth,1);
		
	sixth = max*92/100;
	sixth = round (sixth,1);

	seventh = max;
	seventh = round (seventh,1);

	eight= max*92/100;
	eight = round (eight,1);

	nineth = max*77/100;
	nineth = round (nineth,1);

	tenth = max*52/100;
	tenth = round (tenth,1);

	eleventh = max*31/100;
	eleventh = round (eleventh,1);

	twelveth = max*15/100;
	twelveth = round (twelveth,1);

	thirteenth = max*6/100;
	thirteenth = round (thirteenth,1);

	// The progress dialog stays up until onPageFinished dismisses it, or until alert 0 takes
	// its place when no page loads.
	showDialog(1);

	// Returning true from shouldOverrideUrlLoading keeps the WebView on the loaded page instead of
	// following links.
	mWeb.setWebViewClient(new WebViewClient()
	{@Override 
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return true; 
		}   
		@Override
		public void onPageFinished(WebView view, String url) {

			// Runs only after the page has loaded, since the script functions it calls live in
			// that page; JavaScript is enabled below, before any page is loaded.
			mWeb.loadUrl("javascript:startup()");	
			passValues();
			dismissDialog(1);
		}	
	});

	WebSettings settings = mWeb.getSettings();
	settings.setJavaScriptEnabled(true);  
	mWeb.clearCache(true);
	mWeb.setWebChromeClient(new WebChromeClient());
	DisplayMetrics dm = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(dm);
	width = dm.widthPixels;
	height = dm.heightPixels ;  

	// Without a dst flag no page is loaded, so the progress dialog is closed here and alert 0 is
	// shown.
	if(GetterSetter.getDst() == null){
		dismissDialog(1);
		showDialog(0);
			}else{
    // On 480x800, any dst value other than "false" loads UpdateIndex2; the container height
    // becomes 382.
    if(width == 480 && height == 800)
	{   
		relative.getLayoutParams().height = 382;
		if(GetterSetter.getDst().trim().equals("false"))
	{
		mWeb.loadUrl("file:///android_asset/html/UpdateIndex.html");


	}
	else
	{
		mWeb.loadUrl("file:///android_asset/html/UpdateIndex2.html");


	}  

	}
	else if(width == 720 && height == 1280)
	{ 
		if(GetterSetter.getDst().trim().equals("false"))
	{
		mWeb.loadUrl("file:///android_asset/html/newupdatedindex.html");
    	ViewGroup.LayoutParams params = relative.getLayoutParams();
		params.height= 650;
		params.width= 720;
	

	}
	else
	{
		mWeb.loadUrl("file:///android_asset/html/newupdatedindex2.html");
    	ViewGroup.LayoutParams params = relative.getLayoutParams();
		params.height= 650;
		params.width= 720;
	

	}  
	}
	else if(width == 720 && height == 1184)
	{ 
		// For 720x1184 the "false" page gets a 620 px tall container, while the other page gets
		// 650.
		if(GetterSetter.getDst().trim().equals("false"))
	{
		mWeb.loadUrl("file:///android_asset/html/newupdatedindex.html");
    	ViewGroup.LayoutParams params = relative.getLayoutParams();
		params.height= 620;
		params.width= 720;
	

	}
	else
	{
		mWeb.loadUrl("file:///android_asset/html/newupdatedindex2.html");
    	ViewGroup.LayoutParams params = relative.getLayoutParams();
		params.height= 650;
		params.width= 720;
	

	}  
	}
	else
	{   
		// On any other screen, dst must be exactly "false" or "true" after trimming; any other
		// text closes the progress dialog and shows alert 0.
		if(GetterSetter.getDst().trim().equals("false"))
	{
		mWeb.loadUrl("file:///android_asset/html/newupdatedindex.html");
    	ViewGroup.LayoutParams params = relative.getLayoutParams();
		params.height= 950;
		params.width= 1100;
	

	}
	else if(GetterSetter.getDst().trim().equals("true"))
	{
		mWeb.loadUrl("file:///android_asset/html/newupdatedindex2.html");
    	ViewGroup.LayoutParams params = relative.getLayoutParams();
		params.height= 950;
		params.width= 1100;
	

	}else{
		
 dismissDialog(1);
 showDialog(0);
			}
	}  
			}
}

 

 

/**
 * ArrayList.toString renders the list as "[0.5, 1.2, ...]", which becomes a JavaScript array
 * literal, for example PerformSimpleCalculation([0.5, 1.2, 2.5, ...]). Exceptions are logged, not
 * rethrown.
 */
public void passValues() {
	try {
		ArrayList<Double> form = new ArrayList<Double>();
		form.add(first);
		form.add(second);
		form.add(third);
		form.add(fourth);
			form.add(fifth);
		form.add(sixth);
		form.add(seventh);
		form.add(eight);
		form.add(nineth);
		form.add(tenth);
		form.add(eleventh);
		form.add(twelveth);
		form.add(thirteenth);
	
		mWeb.loadUrl("javascript:PerformSimpleCalculation(" + form + ");");
	} catch (Exception e) {
		Log.e("Dynamic Values", "Error ..." + e.getMessage());
	}

}
/**
 * Scales by 10^places, rounds to the nearest long and scales back: with places 1, 4.16 becomes
 * 41.6, then 42, then 4.2. Negative places throw IllegalArgumentException.
 */
public static double round(double value, int places) {
    if (places < 0) throw new IllegalArgumentException();

    long factor = (long) Math.pow(10, places);
    long tmp = Math.round(value * factor);
    return (double) tmp / factor;
}  


@SuppressWarnings("deprecation")
protected Dialog onCreateDialog(int id) {

	Dialog dialog = null;

	// Id 0 asks the user to fetch the day's UV on the Home screen, id 1 is the full-screen
	// translucent progress view, and id 2 reports a zero-UV day; any other id returns null.
	switch (id) {
	
	case 0:
		dialog=new AlertDialog.Builder(getParent())
		.setTitle("Alert")
		.setMessage(
				"Please inquire the day\u2019s UV Index for your location on the Home Screen. Hourly UVI levels would be computed based on that.")
.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
	
	public void onClick(DialogInterface dialog, int which) {
		Intent i1 = new Intent(HourlyUvi.this,Tabs.class);
		startActivity(i1);
	}
	
}).create();

		break;
		
	case 1:

		dialog = new Dialog(getParent(),
				android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.progressone);
		// Cancelable, and the empty cancel listener means cancelling only closes the dialog.
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface dialog) {
				
			}
		});

		break;
		
	case 2:

		dialog = new AlertDialog.Builder(getParent())
		.setTitle("Alert")
		.setMessage(
				"UVI Value for this location is 0 for the whole day.")
 .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
 	
 	public void onClick(DialogInterface dialog, int which) {
 		Intent i1 = new Intent(HourlyUvi.this,Tabs.class);
 		startActivity(i1);
 	}
 	
 }).create();
			break;	
	
	default:
		dialog = null;
	}

	return dialog;
}
}
