/*
 * Shows a list menu and five information pages held in the ViewFlipper vf, with links that open in
 * the browser after a confirmation dialog. onCreate inflates the pages into vf at fixed indexes,
 * wires each back button to return to index 0, maps list positions to pages and attaches a URL to
 * each link view. vf is the shared state: the list handler, the back buttons and onBackPressed all
 * move it by index. On a 480 by 800 pixel screen, onCreate also resizes three page containers and
 * shrinks the link text.
 */
package com.brirodex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.sun.brirodex.R;

public class More extends Activity {

	Button button_enduser, but_spotonsolutions, button_abotspot,
    button_menu_brirodex, but_usefull, button_usefull,
    but_color_codes, button_backcolorcodes, but_sun;
	TextView txt_link1_uro;
	LinearLayout linear_aboutspot,linearlayout_brirodex,linearlayout_enduser;
	Intent brirodex_intent,intent_test;
	/**
	 * vf holds the menu at index 0 and the five detail pages at 1 to 5; every navigation in this
	 * class is a setDisplayedChild call on it.
	 */
	ViewFlipper vf,vf1,vf_enduseragreement;
	ListView listView;
	/**
	 * Order must match the list handler: the item at position pos opens vf child pos + 1, so
	 * reordering these strings alone would open the wrong pages.
	 */
	String[] array={"Why use Sun Shield?","Color Codes","Useful Links","About Northwind Apps","End User License Agreement"};
	AdView adWhySun, adEndUser, aduseful, adColorCodes, adAboutSpot, adMore;
	boolean temp=false;
	/**
	 * Display size in pixels, set in onCreate and compared against exactly 480 by 800.
	 */
	int width, height;
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morexmlflipper);
        
        // Children are added at explicit indexes 0 to 5; the list handler, back buttons and
        // onBackPressed rely on these indexes, so inserting a page here shifts every target.
        vf=(ViewFlipper) findViewById(R.id.viewFlipper1);
        vf.addView(View.inflate(this, R.layout.morexml, null), 0);
        vf.addView(View.inflate(this, R.layout.sunshieldxml, null), 1);
        vf.addView(View.inflate(this, R.layout.colorcodes, null), 2);
        vf.addView(View.inflate(this, R.layout.usefulllinksxml, null), 3);
        vf.addView(View.inflate(this, R.layout.aboutspotonsolution, null), 4);
        vf.addView(View.inflate(this, R.layout.enduserlicensexml, null), 5);
        
        vf1=(ViewFlipper) findViewById(R.id.viewFlipper2);
        vf1.addView(View.inflate(this, R.layout.morexml, null), 0);
        vf1.addView(View.inflate(this, R.layout.sunshieldxml, null), 1);
        vf1.addView(View.inflate(this, R.layout.colorcodes, null), 2);
        vf1.addView(View.inflate(this, R.layout.usefulllinksxml, null), 3);
        vf1.addView(View.inflate(this, R.layout.aboutspotonsolution, null), 4);
        vf1.addView(View.inflate(this, R.layout.enduserlicensexml, null), 5);
        
        
        ///////////////Main Menu Handlers///////////////////////////////////////
        View more_view =this.findViewById(R.id.moreview);
	     
	     // Both flippers inflate the same layouts, so each id can exist twice; the activity-level
	     // lookup returns the first match, and inner views are then looked up inside that
	     // container so each widget comes from the same copy of its page.
	     View brirodex = this.findViewById(R.id.BriroDex);
	     linearlayout_brirodex=(LinearLayout)brirodex.findViewById(R.id.linear_brirodex);
	     
	     View colorcodes = this.findViewById(R.id.colorcodes_view);
	     
	     View usefull = this.findViewById(R.id.UsefullLinks);
	     
	     
	     View aboutspot = this.findViewById(R.id.aboutdpotonsol_view);
	     linear_aboutspot=(LinearLayout)aboutspot.findViewById(R.id.linear_aboutdpotonsolutions);
	     
	     
	     View enduser = this.findViewById(R.id.enduser_view);
	     linearlayout_enduser=(LinearLayout)enduser.findViewById(R.id.linear_enduser);
	    
	    // The menu page's ad is the only one loaded, with an AdRequest that has nothing added to
	    // it.
	    adMore=(AdView)more_view.findViewById(R.id.adViewMore);
		AdRequest adRequest = new AdRequest();
		adMore.loadAd(adRequest);
	     	
	     	button_enduser=(Button)findViewById(R.id.buttonBack_enduser);
	     	button_enduser.setOnClickListener(new View.OnClickListener(){
				public void onClick(View arg0) {
					// Back buttons jump straight to the menu at index 0 without the flip
					// transition that is requested when a page is opened.
					vf.setDisplayedChild(0);
				}});
	     	
	     	button_abotspot=(Button)aboutspot.findViewById(R.id.buttonBack_aboutdpotonsol);
	     	button_abotspot.setOnClickListener(new View.OnClickListener(){
				public void onClick(View arg0) {
					vf.setDisplayedChild(0);
				}});
	     	
	     	// Every link goes through confirmAndBrowse, so the user confirms before the browser is
	     	// opened.
	     	TextView txt_link_spotonsolutions=(TextView)aboutspot.findViewById(R.id.textView_linkdpotonsolutions);
	     	txt_link_spotonsolutions.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.appmaker.example/");
				 
			}});
		// The twelve link views come from the Useful Links page and are kept as locals because the
		// small-screen branch at the end of onCreate changes their text size.
		TextView tv_ultra=(TextView)usefull.findViewById(R.id.textView_link1_ultravoiletradiation);
		TextView tv_ozone=(TextView)usefull.findViewById(R.id.textView_ozone);
		TextView tv_uvreporting=(TextView)usefull.findViewById(R.id.textView_uvreporting);
		TextView tv_organization=(TextView)usefull.findViewById(R.id.textView_organization);
		TextView tv_treatment=(TextView)usefull.findViewById(R.id.textView_treatment);
		TextView tv_skin=(TextView)usefull.findViewById(R.id.textView_skincancer);
		TextView tv_physician=(TextView)usefull.findViewById(R.id.textView_pysician);
		TextView tv_primary=(TextView)usefull.findViewById(R.id.textView_primary);
		TextView tv_who=(TextView)usefull.findViewById(R.id.textView_who);
		TextView tv_children=(TextView)usefull.findViewById(R.id.textView_children);
		TextView tv_unter=(TextView)usefull.findViewById(R.id.textView_untersunprogram);
		TextView tv_international=(TextView)usefull.findViewById(R.id.textView_international);
		
	     // Each listener holds its URL as a literal, so changing a link means editing the string
	     // here, not the layout.
	     tv_ultra.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/topics/ultraviolet_radiation/en/");
				 
			}});
	     tv_unter.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				confirmAndBrowse("http://www.who.int/uv/en/index.html");
			}}); 
	     
	     tv_international.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/iolinks/en/index.html");
				 
			}});
	     
	     tv_children.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/edulinks/en/index.html");
				 
			}});
	     
	     tv_who.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/collcentlinks/en/index.html");
				 
			}});
	     
	     tv_primary.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/patientlinks/en/index.html");
				 
			}});
	     
	     tv_physician.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/physicianlinks/en/index.html");
				 
			}});
	     
	     tv_skin.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/cancerlinks/en/index.html");
				 
			}});
	     
	     tv_treatment.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/cancertreatlinks/en/index.html");
				 
			}});
	     
	     tv_organization.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/standardlinks/en/index.html");
				 
			}});
	     
	     tv_uvreporting.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.who.int/uv/resources/link/indexlinks/en/index.html");
				 
			}});
	     
	     tv_ozone.setOnClickListener(new View.OnClickListener() {
	     		public void onClick(View v) {
	     			confirmAndBrowse("http://www.temis.nl/protocols/O3total.html");
				 
			}});
	    but_usefull=(Button)usefull.findViewById(R.id.button_Menu_usefullinks);
	     but_usefull.setOnClickListener(new View.OnClickListener(){
				public void onClick(View arg0) {
					vf.setDisplayedChild(0);	
				}});
	     
	     button_backcolorcodes=(Button)colorcodes.findViewById(R.id.buttonBack_colorcodes);
	     button_backcolorcodes.setOnClickListener(new View.OnClickListener(){
				public void onClick(View arg0) {
					vf.setDisplayedChild(0);
					
				}});
	     button_menu_brirodex=(Button)findViewById(R.id.buttonBackBrirodexMenu);
	     button_menu_brirodex.setOnClickListener(new View.OnClickListener(){
				public void onClick(View arg0) {
					vf.setDisplayedChild(0);
		
				}});
	    // The list lives in the menu page found earlier as more_view; each row is inflated from
	    // listviewmore with its text placed in textView_listmore.
	    listView=(ListView)more_view.findViewById(R.id.listView1);
	    
	    ArrayAdapter<String> adaptor=
	    	new ArrayAdapter<String>(this, R.layout.listviewmore,R.id.textView_listmore,array);
	    
	    	listView.setAdapter(adaptor);
	    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		    {

		    	// Position pos selects child pos + 1: tapping Useful Links at position 2 requests
		    	// the flip transition on vf, then shows child 3, the usefulllinksxml page. A
		    	// position outside 0 to 4 matches no branch and leaves the display unchanged.
		    	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		    		
				if(pos==0)
				{
					AnimationFactory.flipTransition(vf, AnimationFactory.FlipDirection.LEFT_RIGHT);
					vf.setDisplayedChild(1);// Why use Sun Shield?
				}
				
				else if(pos==1)
				{
					AnimationFactory.flipTransition(vf, AnimationFactory.FlipDirection.LEFT_RIGHT);
					vf.setDisplayedChild(2);// Color Codes
				    
				}
				else if(pos==2)
				{
					AnimationFactory.flipTransition(vf, AnimationFactory.FlipDirection.LEFT_RIGHT);
					vf.setDisplayedChild(3);// Useful Links
				}
				else if(pos==3)
				{
					AnimationFactory.flipTransition(vf, AnimationFactory.FlipDirection.LEFT_RIGHT);
					vf.setDisplayedChild(4);// About the developer
				}
				else if(pos==4)
				{
					AnimationFactory.flipTransition(vf, AnimationFactory.FlipDirection.LEFT_RIGHT);
					vf.setDisplayedChild(5); //End User License Agreement
				}
				
			}

		
		    });//// On Item click close here
	    	
	    	//////////////////////////////////////////////////for screen size///////////////////////////
	    	
	    	DisplayMetrics dm = new DisplayMetrics();

	        // getMetrics reports pixel sizes for the current rotation, so a 480 by 800 portrait
	        // screen reads 800 by 480 in landscape and skips the branch below.
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
	        width = dm.widthPixels;
	        height = dm.heightPixels;
	        
	        // Only an exact 480 by 800 match changes anything; every other size keeps the sizes
	        // given in the XML layouts.
	        if(width==480 && height==800)
	        {
	        // The params objects of the three containers found earlier are edited in place, giving
	        // each a fixed 480 by 600 pixel box.
	        LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) linearlayout_brirodex.getLayoutParams();
	        params.height = 600;
	        params.width = 480;
	        
	        LinearLayout.LayoutParams params_enduser =(LinearLayout.LayoutParams) linearlayout_enduser.getLayoutParams();
	        params_enduser.height = 600;
	        params_enduser.width = 480;
	        
	        LinearLayout.LayoutParams params_aboutspot =(LinearLayout.LayoutParams) linear_aboutspot.getLayoutParams();
	        params_aboutspot.height = 600;
	        params_aboutspot.width = 480;
	        
	        // setTextSize with one argument uses scaled pixels, so the links drop to 12 sp and
	        // still follow the user's font scale.
	        tv_ultra.setTextSize(12);
	        tv_ozone.setTextSize(12);
	        tv_uvreporting.setTextSize(12);
	        tv_organization.setTextSize(12);
	        tv_treatment.setTextSize(12);
	        tv_skin.setTextSize(12);
	        tv_physician.setTextSize(12);
	        tv_primary.setTextSize(12);
	        tv_who.setTextSize(12);
	        tv_children.setTextSize(12);
	        tv_unter.setTextSize(12);
	        tv_international.setTextSize(12);
	        
	        }
	        
    }//////////////Create closed here////////
   

/**
 * Asks the user to confirm before opening string_website in another app. Continue builds an
 * ACTION_VIEW intent from the parsed URL, starts it and dismisses the dialog; Cancel, the back key
 * or a tap outside (the dialog is cancelable) just close it. The builder gets getParent() as its
 * context because this activity runs embedded in the More tab's stack, so the dialog attaches to
 * the hosting activity's window.
 */
private void confirmAndBrowse(String string_website) {
	 AlertDialog.Builder builder=new AlertDialog.Builder(getParent());
	 builder.setCancelable(true);
	 builder.setMessage("You are leaving Sun Shield and will be redirected to the browser.");
	 builder.setInverseBackgroundForced(true);
	 builder.setPositiveButton("Continue", new DialogInterface.OnClickListener()
	 {
	 public void onClick(DialogInterface dialog,
	int which) {
	 
	 // If no installed app handles ACTION_VIEW for this URI, startActivity throws
	 // ActivityNotFoundException and the dismiss below is not reached.
	 Intent i1 =new Intent(Intent.ACTION_VIEW,
			 Uri.parse(string_website));
			 startActivity(i1);
	 dialog.dismiss();
	 }

	 });
	 builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
	 {

	 public void onClick(DialogInterface dialog,
	int which) {
	 dialog.dismiss();
	 }

	 });
	 AlertDialog alert=builder.create();
	 alert.show();
}

/**
 * After the default back handling, vf is put back on the menu at index 0.
 */
@Override
public void onBackPressed()
{
	super.onBackPressed();
	vf.setDisplayedChild(0);
}}
