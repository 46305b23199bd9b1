/*
 * Runs a skin-type screen inside a host activity. A ViewFlipper holds a start page at index 0,
 * eight single-choice quiz pages at 1 to 8 and a result page at 9, and the layouts are picked by
 * exact screen size in pixels. From the start page the user either picks a type from a popup list
 * and presses Go to jump straight to that result, or picks Take Quiz and steps through the pages.
 * On the quiz pages each answer's position is kept in i1 to i8, and a page can only be left
 * forward once it has an answer. On the last page the eight positions are summed and mapped to a
 * type from 1 to 6. getSkinType loads that type's row from skin_details into the shared result
 * cursor and the result texts, and SaveSkinType must come after it, since it reads the type back
 * from that cursor, inserts it into user_details and then closes the cursor and the database.
 */
package com.brirodex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.sun.brirodex.R;

import java.net.SocketException;

import uk.co.jasonfry.android.tools.ui.PageControl;

/**
 * The activity expects to be embedded: its dialogs are built on getParent() and its restarts go
 * through SkinTypeStack.STS, so it is meant to run inside that host.
 */
public class Skin  extends Activity{

	/**
	 * These are pixel sizes from the default display's metrics. onCreate and the popup button
	 * compare them to exact pairs such as 480 by 800, so any other size, or the same device in
	 * landscape with the two numbers swapped, takes the fallback branches.
	 */
	int width,height;

	View skinmain;
	View skinpage;
	View type1view;
	View quiz1view;
	View quiz2view,quiz3View,quiz4View,quiz5View,quiz6View,quiz7View,quiz8View,quizmain;

	Button but_insideframe;
	Button but_back,but_backQuizOne,but_Save,but_go,but_clear;
	LinearLayout linear_boximage; 
	LinearLayout linear_skindescription,linear_skinresulttop;
	RelativeLayout linear_quiz2image,linear_quiz3image,linear_quiz4image,linear_quiz5image,linear_quiz6image,linear_quiz7image,linear_quiz8image;
	ImageView image_girl;
	ImageView quiz2_prev,quiz2_next,quiz3_prev,quiz3_next,quiz4_prev,quiz4_next;
	ImageView quiz5_prev,quiz5_next,quiz6_prev,quiz6_next,quiz7_prev,quiz7_next;
	ImageView quiz8_prev,quiz8_next;
	ImageView quiz1_next;
	ImageView quiz1_prev;
	EditText edit_skin;
	LinearLayout adViewLayout;
	TextView txt_skinmainpageheading,txt_quiz1mainheading;
	TextView txt_quiz1radioheading,txt_skinresultheading,txt_quiz1skindescription,tv_db;
	TextView txt_skin1,txt_quiz2radioheading;
	TextView txt_quiz3radioheading,txt_quiz4radioheading,txt_quiz5radioheading;
	TextView txt_quiz6radioheading,txt_quiz7radioheading,txt_quiz8radioheading;

	TextView tv_skinscore;

	AdView adView; 

	/**
	 * Holds the popup opened last; each popup variant replaces it, and the list's item listener
	 * dismisses whichever one is stored here.
	 */
	PopupWindow pop;
	Context context;
	/**
	 * Page order is 0 start, 1 to 8 quiz pages, 9 result; every setDisplayedChild call in this
	 * class relies on that order, so adding or moving a page shifts all of them.
	 */
	ViewFlipper vf;

	SQLiteDatabase mDB;
	RadioGroup rg_quiz1,rg_quiz2, rg_quiz3,rg_quiz4,rg_quiz5,rg_quiz6,rg_quiz7,rg_quiz8,rg1;
	RadioButton Quiz1r1,Quiz1r2,Quiz1r3,Quiz1r4,Quiz1r5;
	RadioButton Quiz2r1,Quiz2r2,Quiz2r3,Quiz2r4,Quiz2r5;
	RadioButton Quiz3r1,Quiz3r2,Quiz3r3,Quiz3r4,Quiz3r5;
	RadioButton Quiz4r1,Quiz4r2,Quiz4r3,Quiz4r4,Quiz4r5;
	RadioButton Quiz5r1,Quiz5r2,Quiz5r3,Quiz5r4,Quiz5r5;
	RadioButton Quiz6r1,Quiz6r2,Quiz6r3,Quiz6r4,Quiz6r5;
	RadioButton Quiz7r1,Quiz7r2,Quiz7r3,Quiz7r4,Quiz7r5;
	RadioButton Quiz8r1,Quiz8r2,Quiz8r3,Quiz8r4,Quiz8r5;

	/**
	 * These hold the ids of the eight quiz groups, read once in onCreate. Each Next handler passes
	 * its own id to checkradiobuttononclick, which matches it against the groups again to choose
	 * the next page.
	 */
	int radio_group1,radio_group2,radio_group3,radio_group4,radio_group5,radio_group6,radio_group7,radio_group8;
	/**
	 * These hold the position of the checked option in each quiz group. The group listeners write
	 * them and SumToSkin adds them up. As fields they start at 0 and keep the last choice made
	 * while this instance lives, so stepping back and choosing again simply overwrites a value.
	 */
	int i1,i2,i3,i4,i5,i6,i7,i8;

	/**
	 * This banner is built in code and put into the start page's SkinAdd0 layout by displayAdds;
	 * adView is a second banner taken from the first quiz page's layout.
	 */
	private AdView myAdView;
	DBHelper mdbhelper;

	/**
	 * This cursor is shared by getSkinType, which replaces it, and SaveSkinType, which rewinds it,
	 * reads it and closes it. It stays null until the first type lookup.
	 */
	private Cursor result;

	PageControl pagecontrol;
	/**
	 * These are the entries of the popup list. The item picked is copied into edit_skin by
	 * position, and but_go and buttonclickNextPage compare that text against these same strings,
	 * ignoring case. Renaming an entry here needs the same change in those comparisons, or the
	 * choice falls through to dialog 0.
	 */
	String[] array =  {"Take Quiz","Type I", "Type II", "Type III",
			"Type IV", "Type V", "Type VI"};
	SpfTime spf = new SpfTime();

	/**
	 * Builds the flipper pages, looks up every widget, retunes the 480 by 800 layout and wires all
	 * listeners. The lookups must follow the addView calls, because the page views exist only once
	 * their layouts have been inflated into the flipper.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.skinxml);
		context = this;

		mdbhelper = new DBHelper(this,true);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);


		width = dm.widthPixels;
		height = dm.heightPixels;
		
		// Each branch adds ten pages in the same order, with the result page at index 9. The
		// lookups below then find views by id across whichever set was inflated, so every layout
		// set must define the same ids (SkinMainPage, Type1MainView, QuizMainPage to QuizMainPage8
		// and their children). A missing id makes findViewById return null, and the calls on it
		// throw NullPointerException.
		if(width == 720 && height == 1280){
			vf = (ViewFlipper) findViewById(R.id.viewFlipperSkin);
			vf.addView(View.inflate(this, R.layout.updatedskinmainxml, null), 0);
			vf.addView(View.inflate(this, R.layout.typequizpage1, null), 1);
			vf.addView(View.inflate(this, R.layout.typequizpage2, null), 2);
			vf.addView(View.inflate(this, R.layout.typequizpage3, null), 3);
			vf.addView(View.inflate(this, R.layout.typequizpage4, null), 4);
			vf.addView(View.inflate(this, R.layout.typequizpage5, null), 5);
			vf.addView(View.inflate(this, R.layout.typequizpage6, null), 6);
			vf.addView(View.inflate(this, R.layout.typequizpage7, null), 7);
			vf.addView(View.inflate(this, R.layout.typequizpage8, null), 8);
			vf.addView(View.inflate(this, R.layout.newupdatedtype1skinxml, null), 9);
		}
		else if(width == 480 && height == 800){
			vf = (ViewFlipper) findViewById(R.id.viewFlipperSkin);
			vf.addView(View.inflate(this, R.layout.skinpagemainxml, null), 0);
			vf.addView(View.inflate(this, R.layout.updatedtypequizpage1, null), 1);
			vf.addView(View.inflate(this, R.layout.updatedtypequizpage2, null), 2);
			vf.addView(View.inflate(this, R.layout.updatedtypequizpage3, null), 3);
			vf.addView(View.inflate(this, R.layout.updatedtypequizpage4, null), 4);
			vf.addView(View.inflate(this, R.layout.updatedtypequizpage5, null), 5);
			vf.addView(View.inflate(this, R.layout.updatedtypequizpage6, null), 6);
			vf.addView(View.inflate(this, R.layout.updatedtypequizpage7, null), 7);
			vf.addView(View.inflate(this, R.layout.updatedtypequizpage8, null), 8);
			vf.addView(View.inflate(this, R.layout.updatedtype1skinxml, null), 9);
		}

		else{
			vf = (ViewFlipper) findViewById(R.id.viewFlipperSkin);
			vf.addView(View.inflate(this, R.layout.skinpagemainxml, null), 0);
			vf.addView(View.inflate(this, R.layout.typequizpage1, null), 1);
			vf.addView(View.inflate(this, R.layout.typequizpage2, null), 2);
			vf.addView(View.inflate(this, R.layout.typequizpage3, null), 3);
			vf.addView(View.inflate(this, R.layout.typequizpage4, null), 4);
			vf.addView(View.inflate(this, R.layout.typequizpage5, null), 5);
			vf.addView(View.inflate(this, R.layout.typequizpage6, null), 6);
			vf.addView(View.inflate(this, R.layout.typequizpage7, null), 7);
			vf.addView(View.inflate(this, R.layout.typequizpage8, null), 8);
			vf.addView(View.inflate(this, R.layout.type1skinxml, null), 9);
		}

		skinmain = findViewById(R.id.SkinView);

		skinpage = findViewById(R.id.SkinMainPage);

		type1view = findViewById(R.id.Type1MainView);
		but_back =(Button) type1view.findViewById(R.id.buttonBack);
		but_go = (Button) skinpage.findViewById(R.id.buttonGoNew);

		image_girl = (ImageView) skinpage.findViewById(R.id.imageView_girl);
		but_Save = (Button) type1view.findViewById(R.id.buttonSave);
		linear_boximage = (LinearLayout) type1view.findViewById(R.id.linear_box);
		linear_skindescription = (LinearLayout) skinpage.findViewById(R.id.linearLayout1);

		txt_skinresultheading = (TextView) type1view.findViewById(R.id.textView2);
		but_clear = (Button) type1view.findViewById(R.id.buttonClear);
		linear_skinresulttop = (LinearLayout) type1view.findViewById(R.id.linearskinresulttop);
		txt_skinmainpageheading  = (TextView) skinpage.findViewById(R.id.textView1);
		tv_skinscore = (TextView) type1view.findViewById(R.id.textView_skinscore);
		tv_db = (TextView) type1view.findViewById(R.id.textViewnew1_db);

		edit_skin = (EditText) skinpage.findViewById(R.id.editTextSkinType);

		but_insideframe = (Button) skinpage.findViewById(R.id.button_InsideFrame);
		
		myAdView = new AdView(this, AdSize.SMART_BANNER,
				"YOUR_AD_UNIT_ID");

		adViewLayout = (LinearLayout) skinpage.findViewById(R.id.SkinAdd0);
		
		// displayAdds declares SocketException; if one is thrown it is logged, and the rest of
		// onCreate still runs so the quiz stays usable.
		try {
			displayAdds();
		} catch (SocketException ex) {
			Log.e("Error : ", "Error on addView() "
					+ ex.getMessage());
			ex.printStackTrace();
		}

		//First QuizPage
		quiz1view = findViewById(R.id.QuizMainPage);

		txt_quiz1mainheading= (TextView) quiz1view.findViewById(R.id.textView1);
		txt_quiz1skindescription = (TextView) quiz1view.findViewById(R.id.textView2);
		txt_quiz1radioheading = (TextView) quiz1view.findViewById(R.id.textView3);

		// This banner comes from the first quiz page's layout rather than from code, and it gets
		// its own request here.
		adView = (com.google.ads.AdView) quiz1view.findViewById(R.id.adViewadView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		//Second Quiz Page
		quiz2view = findViewById(R.id.QuizMainPage2);
		txt_quiz2radioheading = (TextView) quiz2view.findViewById(R.id.textView1);
		linear_quiz2image = (RelativeLayout) quiz2view.findViewById(R.id.linear_quiz1bottomImage);

		//Third Quiz Page
		quiz3View = findViewById(R.id.Quizmainpage3);
		txt_quiz3radioheading = (TextView) quiz3View.findViewById(R.id.textView1);
		linear_quiz3image = (RelativeLayout) quiz3View.findViewById(R.id.linear_quiz3bottoimage);

		//Fourth Quiz Page
		quiz4View = findViewById(R.id.QuizMianPage4);
		txt_quiz4radioheading = (TextView) quiz4View.findViewById(R.id.textView1);
		linear_quiz4image = (RelativeLayout) quiz4View.findViewById(R.id.linearquiz4bottomimage);

		//Fifth Quiz Page
		quiz5View = findViewById(R.id.QuizMainPage5);
		txt_quiz5radioheading = (TextView) quiz5View.findViewById(R.id.textView1);
		linear_quiz5image = (RelativeLayout) quiz5View.findViewById(R.id.linear_quiz5bottonimage);

		//Sixth Quiz Page
		quiz6View = findViewById(R.id.QuizMainPage6);
		txt_quiz6radioheading = (TextView) quiz6View.findViewById(R.id.textView1);
		linear_quiz6image = (RelativeLayout) quiz6View.findViewById(R.id.linear_quiz6bottomimage);

		//Seventh Quiz Page
		quiz7View = findViewById(R.id.QuizMainPage7);
		txt_quiz7radioheading = (TextView) quiz7View.findViewById(R.id.textView1);
		linear_quiz7image = (RelativeLayout) quiz7View.findViewById(R.id.linear_quiz7bottomimage);

		//Eighth Quiz Page
		quiz8View = findViewById(R.id.QuizMainPage8);
		txt_quiz8radioheading = (TextView) quiz8View.findViewById(R.id.textView1);
		linear_quiz8image = (RelativeLayout) quiz8View.findViewById(R.id.linear_quiz8bottonimage);

		txt_skin1 = (TextView) type1view.findViewById(R.id.textViewSkinType111);
		quiz1_next = (ImageView) quiz1view.findViewById(R.id.imageViewQuiz1next);

		quiz2_next = (ImageView) quiz2view.findViewById(R.id.imageViewQuiz2next);
		quiz2_prev  = (ImageView) quiz2view.findViewById(R.id.imageViewQuiz2prev);

		quiz3_next = (ImageView) quiz3View.findViewById(R.id.imageViewQuiz3next);
		quiz3_prev  = (ImageView) quiz3View.findViewById(R.id.imageViewQuiz3prev);

		quiz4_next = (ImageView) quiz4View.findViewById(R.id.imageViewQuiz4next);
		quiz4_prev  = (ImageView) quiz4View.findViewById(R.id.imageViewQuiz4prev);

		quiz5_next = (ImageView) quiz5View.findViewById(R.id.imageViewQuiz5next);
		quiz5_prev  = (ImageView) quiz5View.findViewById(R.id.imageViewQuiz5prev);

		quiz6_next = (ImageView) quiz6View.findViewById(R.id.imageViewQuiz6next);
		quiz6_prev  = (ImageView) quiz6View.findViewById(R.id.imageViewQuiz6prev);

		quiz7_next = (ImageView) quiz7View.findViewById(R.id.imageViewQuiz7next);
		quiz7_prev  = (ImageView) quiz7View.findViewById(R.id.imageViewQuiz7prev);

		quiz8_next = (ImageView) quiz8View.findViewById(R.id.imageViewQuiz8next);
		quiz8_prev  = (ImageView) quiz8View.findViewById(R.id.imageViewQuiz8prev);


		but_backQuizOne = (Button) quiz1view.findViewById(R.id.buttonBackQuizone);
		Quiz1r1 = (RadioButton) quiz1view.findViewById(R.id.firstquizradio1);
		Quiz1r2 = (RadioButton) quiz1view.findViewById(R.id.firstquizradio2);
		Quiz1r3 = (RadioButton) quiz1view.findViewById(R.id.firstquizradio3);
		Quiz1r4 = (RadioButton) quiz1view.findViewById(R.id.firstquizradio4);
		Quiz1r5 = (RadioButton) quiz1view.findViewById(R.id.firstquizradio5);

		rg_quiz1 = (RadioGroup) quiz1view.findViewById(R.id.radioGroupQuiz1);
		rg_quiz2 = (RadioGroup) quiz2view.findViewById(R.id.radioGroupQuiz2);
		rg_quiz3 = (RadioGroup) quiz3View.findViewById(R.id.radioGroupQuiz3);
		rg_quiz4 = (RadioGroup) quiz4View.findViewById(R.id.radioGroupQuiz4);
		rg_quiz5 = (RadioGroup) quiz5View.findViewById(R.id.radioGroupQuiz5);
		rg_quiz6 = (RadioGroup) quiz6View.findViewById(R.id.radioGroupQuiz6);
		rg_quiz7 = (RadioGroup) quiz7View.findViewById(R.id.radioGroupQuiz7);
		rg_quiz8 = (RadioGroup) quiz8View.findViewById(R.id.radioGroupQuiz8);

		// getId gives the id each group has from its layout. The Next handlers hand these ids to
		// checkradiobuttononclick, which compares them with getId again.
		radio_group1 = rg_quiz1.getId();
		radio_group2 = rg_quiz2.getId();
		radio_group3 = rg_quiz3.getId();
		radio_group4 = rg_quiz4.getId();
		radio_group5 = rg_quiz5.getId();
		radio_group6 = rg_quiz6.getId();
		radio_group7 = rg_quiz7.getId();
		radio_group8 = rg_quiz8.getId();

		Quiz2r1 = (RadioButton) quiz2view.findViewById(R.id.Secondquizradio1);
		Quiz2r2 = (RadioButton) quiz2view.findViewById(R.id.Secondquizradio2);
		Quiz2r3 = (RadioButton) quiz2view.findViewById(R.id.Secondquizradio3);
		Quiz2r4 = (RadioButton) quiz2view.findViewById(R.id.Secondquizradio4);
		Quiz2r5 = (RadioButton) quiz2view.findViewById(R.id.Secondquizradio5);

		Quiz3r1 = (RadioButton) quiz3View.findViewById(R.id.Thirdquizradio1);
		Quiz3r2 = (RadioButton) quiz3View.findViewById(R.id.Thirdquizradio2);
		Quiz3r3 = (RadioButton) quiz3View.findViewById(R.id.Thirdquizradio3);
		Quiz3r4 = (RadioButton) quiz3View.findViewById(R.id.Thirdquizradio4);
		Quiz3r5 = (RadioButton) quiz3View.findViewById(R.id.Thirdquizradio5);

		Quiz4r1 = (RadioButton) quiz4View.findViewById(R.id.Fourthquizradio1);
		Quiz4r2 = (RadioButton) quiz4View.findViewById(R.id.Fourthquizradio2);
		Quiz4r3 = (RadioButton) quiz4View.findViewById(R.id.Fourthquizradio3);
		Quiz4r4 = (RadioButton) quiz4View.findViewById(R.id.Fourthquizradio4);
		Quiz4r5 = (RadioButton) quiz4View.findViewById(R.id.Fourthquizradio5);

		Quiz5r1 = (RadioButton) quiz5View.findViewById(R.id.Fifthquizradio1);
		Quiz5r2 = (RadioButton) quiz5View.findViewById(R.id.Fifthquizradio2);
		Quiz5r3 = (RadioButton) quiz5View.findViewById(R.id.Fifthquizradio3);
		Quiz5r4 = (RadioButton) quiz5View.findViewById(R.id.Fifthquizradio4);
		Quiz5r5 = (RadioButton) quiz5View.findViewById(R.id.Fifthquizradio5);	

		Quiz6r1 = (RadioButton) quiz6View.findViewById(R.id.Sixthquizradio1);
		Quiz6r2 = (RadioButton) quiz6View.findViewById(R.id.Sixthquizradio2);
		Quiz6r3 = (RadioButton) quiz6View.findViewById(R.id.Sixthquizradio3);
		Quiz6r4 = (RadioButton) quiz6View.findViewById(R.id.Sixthquizradio4);
		Quiz6r5 = (RadioButton) quiz6View.findViewById(R.id.Sixthquizradio5);

		Quiz7r1 = (RadioButton) quiz7View.findViewById(R.id.Seventhquizradio1);
		Quiz7r2 = (RadioButton) quiz7View.findViewById(R.id.Seventhquizradio2);
		Quiz7r3 = (RadioButton) quiz7View.findViewById(R.id.Seventhquizradio3);
		Quiz7r4 = (RadioButton) quiz7View.findViewById(R.id.Seventhquizradio4);
		Quiz7r5 = (RadioButton) quiz7View.findViewById(R.id.Seventhquizradio5);

		Quiz8r1 = (RadioButton) quiz8View.findViewById(R.id.Eightquizradio1);
		Quiz8r2 = (RadioButton) quiz8View.findViewById(R.id.Eightquizradio2);
		Quiz8r3 = (RadioButton) quiz8View.findViewById(R.id.Eightquizradio3);
		Quiz8r4 = (RadioButton) quiz8View.findViewById(R.id.Eightquizradio4);
		Quiz8r5 = (RadioButton) quiz8View.findViewById(R.id.Eightquizradio5);


		// Only the 480 by 800 set is retuned in code. setTextSize values are scaled pixels and
		// setPadding values are raw pixels, so these numbers fit that one screen.
		if(width == 480 && height == 800){
			txt_skinmainpageheading.setTextSize(18);
			txt_skinmainpageheading.setPadding(0, 80, 0, 10);

			image_girl.setPadding(0, 40, 0, 0);
			linear_skindescription.setPadding(15,10, 15,0);

			txt_skinresultheading.setTextSize(18);
			txt_skinresultheading.setPadding(10,10, 0, 0);
			txt_skinresultheading.setGravity(Gravity.CENTER);

			txt_skin1.setTextSize(14);
			txt_skin1.setPadding(0, 5, 0, 0);
			txt_skin1.setGravity(Gravity.CENTER);

			tv_skinscore.setTextSize(14);
			tv_skinscore.setPadding(5, 5, 0, 0);
			tv_skinscore.setGravity(Gravity.CENTER);

			linear_skinresulttop.setPadding(5, 5, 0,0);

			Quiz1r1.setHeight(30);
			Quiz1r2.setHeight(30);
			Quiz1r3.setHeight(30);
			Quiz1r4.setHeight(30);
			Quiz1r5.setHeight(30);

			txt_quiz1mainheading.setTextSize(16);
			txt_quiz1mainheading.setPadding(0, 15, 0, 0);

			txt_quiz1skindescription.setTextSize(12);
			txt_quiz1skindescription.setPadding(10, 5, 0, 0);

			txt_quiz1radioheading.setTextSize(14);
			txt_quiz1radioheading.setPadding(10, 5, 0, 0);

			txt_quiz2radioheading.setPadding(10, 10, 0, 0);

			linear_quiz2image.setPadding(0, 32, 0, 10);

			txt_quiz3radioheading.setPadding(10, 10, 0, 0);
			linear_quiz3image.setPadding(0, 1, 0, 10);

			txt_quiz4radioheading.setPadding(10, 10, 0, 0);
			linear_quiz4image.setPadding(0, 0, 0, 10);

			txt_quiz5radioheading.setPadding(10, 10, 0, 0);
			linear_quiz5image.setPadding(0, 0, 0, 10);

			txt_quiz6radioheading.setPadding(10, 10, 0, 0);
			linear_quiz6image.setPadding(0, 32, 0, 10);

			txt_quiz7radioheading.setPadding(10, 10, 0, 0);
			linear_quiz7image.setPadding(0, 32, 0, 10);

			txt_quiz8radioheading.setPadding(10, 10, 0, 0);
			linear_quiz8image.setPadding(0, 32, 0, 10);


		}

		//on radio button selection; the score of a question is the index of the chosen option.

		rg_quiz1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			// Reads the checked button back from the group and stores its position among the
			// group's children. If the five options are the group's only children the value runs 0
			// to 4, so picking the third option stores 2.
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {

				int radioId = rg_quiz1.getCheckedRadioButtonId(); 
				View radiobutton =rg_quiz1.findViewById(radioId);
				int index = rg_quiz1.indexOfChild(radiobutton);
				i1 = index; 

			}
		});

		rg_quiz2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {

				int radioId = rg_quiz2.getCheckedRadioButtonId(); 
				View radiobutton =rg_quiz2.findViewById(radioId);
				int index = rg_quiz2.indexOfChild(radiobutton);
				i2 = index;

			}
		});

		rg_quiz3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {

				int radioId = rg_quiz3.getCheckedRadioButtonId(); 
				View radiobutton =rg_quiz3.findViewById(radioId);
				int index = rg_quiz3.indexOfChild(radiobutton);
				i3 = index;

			}
		});

		rg_quiz4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {

				int radioId = rg_quiz4.getCheckedRadioButtonId(); 
				View radiobutton =rg_quiz4.findViewById(radioId);
				int index = rg_quiz4.indexOfChild(radiobutton);
				i4 = index;

			}
		});

		rg_quiz5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {

				int radioId = rg_quiz5.getCheckedRadioButtonId(); 
				View radiobutton =rg_quiz5.findViewById(radioId);
				int index = rg_quiz5.indexOfChild(radiobutton);
				i5 = index;

			}
		});

		rg_quiz6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {

				int radioId = rg_quiz6.getCheckedRadioButtonId(); 
				View radiobutton =rg_quiz6.findViewById(radioId);
				int index = rg_quiz6.indexOfChild(radiobutton);
				i6 = index;

			}
		});

		rg_quiz7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {

				int radioId = rg_quiz7.getCheckedRadioButtonId(); 
				View radiobutton =rg_quiz7.findViewById(radioId);
				int index = rg_quiz7.indexOfChild(radiobutton);
				i7 = index;

			}
		});

		rg_quiz8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {

				int radioId = rg_quiz8.getCheckedRadioButtonId(); 
				View radiobutton =rg_quiz8.findViewById(radioId);
				int index = rg_quiz8.indexOfChild(radiobutton);
				i8 = index; 

			}
		});


		quiz1_next.setOnTouchListener(new View.OnTouchListener() {

			// onTouch runs for each touch event the image receives, not once per tap, so the page
			// check can run on both press and release. Returning false leaves the event
			// unconsumed.
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				checkradiobuttononclick(radio_group1);

				return false;
			}
		});


		quiz2_next.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				checkradiobuttononclick(radio_group2);
				return false;
			}
		});

		quiz2_prev.setOnClickListener(new View.OnClickListener() {

			// Previous on quiz page n shows flipper index n - 1, so here page 2 goes back to page
			// 1. No answer check is made when going back, and the stored answers stay as they
			// were.
			@Override
			public void onClick(View v) {
				vf.setDisplayedChild(1);
			}
		});

		quiz3_next.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				checkradiobuttononclick(radio_group3);
				return false;
			}
		});

		quiz3_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				vf.setDisplayedChild(2);

			}
		});


		quiz4_next.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				checkradiobuttononclick(radio_group4);
				return false;
			}
		});

		quiz4_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				vf.setDisplayedChild(3);
			}
		});


		quiz5_next.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				checkradiobuttononclick(radio_group5);
				return false;
			}
		});

		quiz5_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				vf.setDisplayedChild(4);
			}
		});

		quiz6_next.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				checkradiobuttononclick(radio_group6);
				return false;
			}
		});

		quiz6_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				vf.setDisplayedChild(5);

			}
		});


		quiz7_next.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				checkradiobuttononclick(radio_group7);	
				return false;
			}
		});

		quiz7_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				vf.setDisplayedChild(6);	
			}
		});

		quiz8_next.setOnTouchListener(new View.OnTouchListener() {

			// This is the last page. checkradiobuttononclick moves to the result page only if an
			// option is checked, but SumToSkin runs right after it whatever the check decided, and
			// it fills the result texts from all eight stored positions.
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				checkradiobuttononclick(radio_group8);

				SumToSkin();

				but_clear.setVisibility(1);
				but_Save.setVisibility(1);
				return false;
			}
		});

		quiz8_prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				vf.setDisplayedChild(7);
			}
		});

		but_go.setOnClickListener(new View.OnClickListener() {

			// With Take Quiz chosen the flow starts at quiz page 1. Any other text goes to
			// buttonclickNextPage, which either shows that type's result without a score or, for
			// text that names no type, opens dialog 0.
			@Override
			public void onClick(View v) {
				if(edit_skin.getText().toString().equalsIgnoreCase("Take Quiz")){
					vf.setDisplayedChild(1);
				}
				else{
					but_clear.setVisibility(1);
					but_Save.setVisibility(1);
					buttonclickNextPage();

				}
			}
		});

		but_Save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				SaveSkinType();	
				// SaveSkinType closes the cursor and database before the saved message is shown,
				// so the dialog's buttons only tidy the view.
				showDialog(1);
			}
		});


		but_backQuizOne.setOnClickListener(new View.OnClickListener() {

			// Restarts Skin inside the host. SkinTypeStack.STS's local activity manager starts it
			// under the id "Skin_type" with FLAG_ACTIVITY_CLEAR_TOP, and its decor view replaces
			// the one on screen, so the start page is shown again.
			@Override
			public void onClick(View v) {

				Intent intent = new Intent().setClass(getParent(), Skin.class); 
				View view = SkinTypeStack.STS.getLocalActivityManager().
						startActivity("Skin_type", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				SkinTypeStack.STS.replaceView(view);

				edit_skin.getEditableText().clear();
				edit_skin.setFocusable(true);
				edit_skin.setFocusableInTouchMode(true);
			}
		});

		but_back.setOnClickListener(new View.OnClickListener() {

			// This button is on the result page. After a quiz it returns to the last quiz page at
			// index 8. After a type picked from the list it clears the text, makes the field
			// editable by touch again and goes to the start page.
			@Override
			public void onClick(View v) {

				if(edit_skin.getText().toString().equalsIgnoreCase("Take Quiz")){

					vf.setDisplayedChild(8);
					but_clear.setVisibility(1);
					but_Save.setVisibility(1);
				}
				else{

					edit_skin.getEditableText().clear();
					edit_skin.setFocusable(true);
					edit_skin.setFocusableInTouchMode(true);
					vf.setDisplayedChild(0);
				}
			}
		});

		but_clear.setOnClickListener(new View.OnClickListener() {

			// Restarts the activity through the host the same way as the first quiz page's back
			// button, so the start page replaces the shown result.
			@Override
			public void onClick(View v) {

				Intent intent = new Intent().setClass(getParent(), Skin.class);
				View view = SkinTypeStack.STS.getLocalActivityManager().
						startActivity("Skin_type", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
				SkinTypeStack.STS.replaceView(view);

				edit_skin.getEditableText().clear();

			}
		});

		but_insideframe.setOnClickListener(new View.OnClickListener() {

			// Every variant builds the same list popup from array; only its size, its item layout
			// and its offsets on screen differ.
			@Override
			public void onClick(View arg0) {

				// popup size and position are tuned per screen resolution
				if(width == 480 && height == 800){
					intializePopupWindow_NormalDevice();
				}
				else if(width == 720 && height == 1280){
					intializePopupWindow_LargeDevice();
				}
				else if( width == 720 && height == 1184){
					intializePopupWindow_Large();
				}
				else if(width == 1080 && height == 1776){
					intializePopupWindow_Updated();
				}
				else{
					 intializePopupWindow();
				}
			}
		});
		
	}
	@Override
	protected void onDestroy() {

		super.onDestroy();

		unbindDrawables(skinmain);
		unbindDrawables(skinpage);
		unbindDrawables(type1view);
		unbindDrawables(quiz1view);
		unbindDrawables(quiz2view);
		unbindDrawables(quiz3View);
		unbindDrawables(quiz4View);
		unbindDrawables(quiz5View);
		unbindDrawables(quiz6View);
		unbindDrawables(quiz7View);
		unbindDrawables(quiz8View);

		System.gc();
	}

	/**
	 * Works depth first: for a view group the children are visited before removeAllViews, because
	 * removing first would leave nothing to walk. A leaf view only loses its background's
	 * callback.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Adds the code-built banner to the start page and requests an ad. It must run only once,
	 * because addView rejects a view that already has a parent.
	 */
	private void displayAdds() throws SocketException {
		adViewLayout.addView(myAdView);
		AdRequest re = new AdRequest();
		myAdView.loadAd(re);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private boolean  buttonclickNextPage() {

		boolean bool = false;

		String string_skinNew = edit_skin.getText().toString();

		if(string_skinNew.equalsIgnoreCase("Take Quiz")){

			bool = true;
		}
		else
			if(string_skinNew.equalsIgnoreCase("Type I")){

				getSkinType("1");
				tv_skinscore.setVisibility(View.GONE);
				vf.setDisplayedChild(9);	
			}

			else
				if(string_skinNew.equalsIgnoreCase("Type II")){

					getSkinType("2");
					tv_skinscore.setVisibility(View.GONE);
					vf.setDisplayedChild(9);	
				}
				else
					if(string_skinNew.equalsIgnoreCase("Type III")){
						getSkinType("3");
						tv_skinscore.setVisibility(View.GONE);
						vf.setDisplayedChild(9);	
					}
					else
						if(string_skinNew.equalsIgnoreCase("Type IV")){

							getSkinType("4");
							tv_skinscore.setVisibility(View.GONE);	
							vf.setDisplayedChild(9);
						}
						else
							if(string_skinNew.equalsIgnoreCase("Type V")){

								getSkinType("5");	
								tv_skinscore.setVisibility(View.GONE);
								vf.setDisplayedChild(9);	
							}
							else
								if(string_skinNew.equalsIgnoreCase("Type VI")){

									getSkinType("6");	
									tv_skinscore.setVisibility(View.GONE);
									vf.setDisplayedChild(9);	
								}
								else
								{
									showDialog(0);

								}
		return bool;
	}

	/**
	 * Adds the eight stored positions and maps the total in steps of six: up to 6 is type 1, 7 to
	 * 12 is type 2, and so on, with 31 and above giving type 6. For example, positions
	 * 2,1,3,0,2,4,1,2 sum to 15, which falls in 13 to 18 and loads type 3. The score text is set
	 * before the range check, so it shows the raw total, here "Your score : 15 points".
	 */
	private boolean SumToSkin() {
		boolean bool = true;
		int Sum = i1+i2+i3+i4+i5+i6+i7+i8;

		tv_skinscore.setText("Your score : "+Sum+" points");

		if(Sum <=6){
			getSkinType("1");
			tv_skinscore.setVisibility(1);
		} 
		else if((Sum >= 7) && (Sum <=12)){
			getSkinType("2");
			tv_skinscore.setVisibility(1);
		}
		else if((Sum >= 13) && (Sum <=18)){
			getSkinType("3");
			tv_skinscore.setVisibility(1);
		}
		else if((Sum >= 19) && (Sum <=24)){
			getSkinType("4");
			tv_skinscore.setVisibility(1);
		}
		else if((Sum >= 25) && (Sum <=30)){
			getSkinType("5");
			tv_skinscore.setVisibility(1);
		}
		else if((Sum >= 31)){
			getSkinType("6");
			tv_skinscore.setVisibility(1);
		}
		else {
			bool = false;
		}
		return bool;
	}

	/**
	 * Each page's Next passes its own group id. If any of that group's five buttons is checked,
	 * the flipper moves to the page after it: group n goes to index n + 1, and group 8 goes to the
	 * result at 9. Otherwise dialog 2 asks for an answer, and an id that matches no group does
	 * nothing.
	 */
	private void checkradiobuttononclick(int radiogroup_id) {

		if(radiogroup_id ==rg_quiz1.getId()){

			if(Quiz1r1.isChecked() || Quiz1r2.isChecked() || Quiz1r3.isChecked()||
					Quiz1r4.isChecked() || Quiz1r5.isChecked() ){

				vf.setDisplayedChild(2);

			}
			else{
				showDialog(2);
			}
		}

		else
			if(radiogroup_id ==rg_quiz2.getId()){

				if(Quiz2r1.isChecked() || Quiz2r2.isChecked() || Quiz2r3.isChecked()||
						Quiz2r4.isChecked() || Quiz2r5.isChecked() ){

					vf.setDisplayedChild(3);	

				}
				else{
					showDialog(2);
				}
			}
			else
				if(radiogroup_id ==rg_quiz3.getId()){

					if(Quiz3r1.isChecked() || Quiz3r2.isChecked() || Quiz3r3.isChecked()||
							Quiz3r4.isChecked() || Quiz3r5.isChecked() ){

						vf.setDisplayedChild(4);	
					}
					else{
						showDialog(2);
					}
				}
				else
					if(radiogroup_id ==rg_quiz4.getId()){

						if(Quiz4r1.isChecked() || Quiz4r2.isChecked() || Quiz4r3.isChecked()||
								Quiz4r4.isChecked() || Quiz4r5.isChecked() ){

							vf.setDisplayedChild(5);
						}
						else{
							showDialog(2);
						}
					}
					else
						if(radiogroup_id ==rg_quiz5.getId()){

							if(Quiz5r1.isChecked() || Quiz5r2.isChecked() || Quiz5r3.isChecked()||
									Quiz5r4.isChecked() || Quiz5r5.isChecked() ){

								vf.setDisplayedChild(6);		
							}
							else{
								showDialog(2);
							}
						}
						else
							if(radiogroup_id ==rg_quiz6.getId()){

								if(Quiz6r1.isChecked() || Quiz6r2.isChecked() || Quiz6r3.isChecked()||
										Quiz6r4.isChecked() || Quiz6r5.isChecked() ){

									vf.setDisplayedChild(7);	
								}
								else{
									showDialog(2);
								}
							}
							else
								if(radiogroup_id ==rg_quiz7.getId()){

									if(Quiz7r1.isChecked() || Quiz7r2.isChecked() || Quiz7r3.isChecked()||
											Quiz7r4.isChecked() || Quiz7r5.isChecked() ){

										vf.setDisplayedChild(8);		
									}
									else{
										showDialog(2);
									}
								}
								else
									if(radiogroup_id ==rg_quiz8.getId()){

										if(Quiz8r1.isChecked() || Quiz8r2.isChecked() || Quiz8r3.isChecked()||
												Quiz8r4.isChecked() || Quiz8r5.isChecked() ){

											vf.setDisplayedChild(9);		
										}
										else{
											showDialog(2);
										}
									}
	}

	/**
	 * Sized from the display. On 480 by 800 the popup is 280 by 195 pixels and is shown
	 * horizontally centred with offsets -52 and 208. This variant uses the updatedlistview item
	 * layout; the other variants differ in these numbers and use listview.
	 */
	public void intializePopupWindow_NormalDevice () {

		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popwindow, 
				(ViewGroup) findViewById(R.id.pop_element));

		Display disp = getWindowManager().getDefaultDisplay();

		pop=  new PopupWindow(layout, 
				disp.getWidth()-200, 
				disp.getHeight()-605, 
				true);

		ListView lv = (ListView) layout.findViewById(R.id.listView1);

		lv.setAdapter(new ArrayAdapter(context, 
				R.layout.updatedlistview, R.id.textView_list,array));
		lv.setVerticalFadingEdgeEnabled(false);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				pop.dismiss();

				// pos is a position in the adapter built on array, so array[pos] is the clicked
				// entry. The popup closes first, and the text set here is what but_go reads later.
				edit_skin.setText(array[pos]);
			}
		});

		pop.showAtLocation(layout, Gravity.CENTER_HORIZONTAL, -52,208);

	}

	/**
	 * On a 720 by 1280 display this size works out to 390 by 375 pixels, shown at offsets -108 and
	 * 285.
	 */
	public void intializePopupWindow_LargeDevice () {

		System.out.println("intializePopupWindow_LargeDevice");

		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popwindow, 
				(ViewGroup) findViewById(R.id.pop_element));

		Display disp = getWindowManager().getDefaultDisplay();

		pop=  new PopupWindow(layout, 
				disp.getWidth()-330, 
				disp.getHeight()-905, 

				true);

		ListView lv = (ListView) layout.findViewById(R.id.listView1);

		lv.setAdapter(new ArrayAdapter(context, 
				R.layout.listview, R.id.textView_list,array));
		lv.setVerticalFadingEdgeEnabled(false);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				pop.dismiss();

				edit_skin.setText(array[pos]);
			}
		});

		pop.showAtLocation(layout, Gravity.CENTER_HORIZONTAL, -108,285);

	}

	/**
	 * On a 720 by 1184 display this works out to 372 by 320 pixels, shown at offsets -108 and 292.
	 */
	public void intializePopupWindow_Large () {

		System.out.println("intializePopupWindow_Large");

		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popwindow, 
				(ViewGroup) findViewById(R.id.pop_element));

		Display disp = getWindowManager().getDefaultDisplay();

		pop=  new PopupWindow(layout, 
				disp.getWidth()-348, 
				disp.getHeight()-864, 

				true);

		ListView lv = (ListView) layout.findViewById(R.id.listView1);

		lv.setAdapter(new ArrayAdapter(context, 
				R.layout.listview, R.id.textView_list,array));
		lv.setVerticalFadingEdgeEnabled(false);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				pop.dismiss();

				edit_skin.setText(array[pos]);
			}
		});

		pop.showAtLocation(layout, Gravity.CENTER_HORIZONTAL, -108,292);

	}

	/**
	 * This is the fallback for sizes no other branch matches. Its size is the display minus 270 by
	 * 668 pixels, so it follows the screen; for instance 540 by 960 gives 270 by 292.
	 */
	public void intializePopupWindow () {

		System.out.println("intializePopupWindow");

		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popwindow, 
				(ViewGroup) findViewById(R.id.pop_element));

		Display disp = getWindowManager().getDefaultDisplay();

		pop=  new PopupWindow(layout, 
				disp.getWidth()-270, 
				disp.getHeight()-668,

				true);

		ListView lv = (ListView) layout.findViewById(R.id.listView1);

		lv.setAdapter(new ArrayAdapter(context, 
				R.layout.listview, R.id.textView_list,array));
		lv.setVerticalFadingEdgeEnabled(false);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				pop.dismiss();

				edit_skin.setText(array[pos]);
			}
		});

		pop.showAtLocation(layout, Gravity.CENTER_HORIZONTAL, -78,210);

	}

	/**
	 * On a 1080 by 1776 display this works out to 560 by 496 pixels, shown at offsets -165 and
	 * 444.
	 */
	public void intializePopupWindow_Updated () {

		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popwindow, 
				(ViewGroup) findViewById(R.id.pop_element));

		Display disp = getWindowManager().getDefaultDisplay();

		pop=  new PopupWindow(layout, 
				disp.getWidth()-520, 
				disp.getHeight()-1280,

				true);

		ListView lv = (ListView) layout.findViewById(R.id.listView1);

		lv.setAdapter(new ArrayAdapter(context, 
				R.layout.listview, R.id.textView_list,array));
		lv.setVerticalFadingEdgeEnabled(false);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				pop.dismiss();

				edit_skin.setText(array[pos]);
			}
		});

		pop.showAtLocation(layout, Gravity.CENTER_HORIZONTAL, -165,444);

	}

	/**
	 * Activity.showDialog calls this once per id and then reuses the dialog. Id 0 covers text that
	 * names no type, 1 the saved message and 2 a quiz page without an answer. All three are built
	 * on getParent(), the embedding activity, and any other id gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog1 = null;

		switch(id){
		case 0:

			AlertDialog.Builder builder2 = new AlertDialog.Builder( getParent() );
			dialog1 =  builder2.setTitle("Alert")
					.setMessage("Please Select Skin Type")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.create();
			break;

		case 1:

			AlertDialog.Builder builder1 = new AlertDialog.Builder( getParent() );
			dialog1 =  builder1.setTitle("Info")
					.setMessage("Your Skin type has been saved." +
							"This would be used for computations in the SPF/Time section.")
							.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {

									// Hides Save and Clear once the saved message is confirmed, so
									// a second save cannot reach the cursor that SaveSkinType
									// already closed.
									but_Save.setVisibility(View.GONE);
									but_clear.setVisibility(View.GONE);
								}
							})
							// Back closes the message as Ok does, since the saved cursor is closed.
							.setOnCancelListener(new DialogInterface.OnCancelListener() {
								public void onCancel(DialogInterface dialog) {

									but_Save.setVisibility(View.GONE);
									but_clear.setVisibility(View.GONE);
								}
							})
							.create();
			break;

		case 2:

			AlertDialog.Builder builder = new AlertDialog.Builder( getParent() );

			dialog1 =  builder.setTitle("Alert")
					.setMessage("To continue, please select at least one option.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					})
					.create();
			break;
		}
		return dialog1;
	}

	/**
	 * Loads the row for one skin type and fills the result texts. Id goes unquoted into the SQL,
	 * and callers pass only the digits "1" to "6". The cursor stays open in result, because
	 * SaveSkinType reads it later; the one it replaces is closed.
	 */
	private void getSkinType(String Id) {
		// The database handle is fetched on every call. SaveSkinType closes it, and the helper
		// opens it again on the next lookup.
		mDB = mdbhelper.getReadableDatabase();	
		if (result != null) result.close();
		String string_query = "select * from skin_details where skin_type = "+Id;

		result = mDB.rawQuery(string_query, null);		

		// Each matching row overwrites the texts, so if one type has duplicate rows the last one
		// shows. The loop leaves the cursor past its end, which is why SaveSkinType rewinds it
		// with moveToFirst.
		while (result.moveToNext()){

			int _skin_type = result.getInt(result
					.getColumnIndexOrThrow("skin_type"));	
			String _min = result.getString(result
					.getColumnIndexOrThrow("minimum_range"));
			String _max = result.getString(result
					.getColumnIndexOrThrow("maximum_range"));
			String _skin_desc = result.getString(result
					.getColumnIndexOrThrow("long_description"));
			tv_db.setText(_skin_desc);
			// For example, a row with skin_type 3, minimum_range 13 and maximum_range 18 gives
			// "Type III: (13-18 points)". A skin_type outside 1 to 6 sets only the description
			// text.
			switch(_skin_type){

			case 1:
				txt_skin1.setText("Type I: ("+_min+"-"+_max+" points)");
				break;

			case 2:
				txt_skin1.setText("Type II: ("+_min+"-"+_max+" points)");
				break;

			case 3:
				txt_skin1.setText("Type III: ("+_min+"-"+_max+" points)");
				break;

			case 4:
				txt_skin1.setText("Type IV: ("+_min+"-"+_max+" points)");
				break;

			case 5:
				txt_skin1.setText("Type V: ("+_min+"-"+_max+" points)");
				break;

			case 6:
				txt_skin1.setText("Type VI: ("+_min+"-"+_max+" points)");
				break;

			default:
				break;
			}

		}
	}

	/**
	 * Needs getSkinType to have run since the last save, so that result is set and open; otherwise
	 * the cursor calls below fail.
	 */
	public void SaveSkinType() {

		mDB =  mdbhelper.getReadableDatabase();

		String _skin_type_saveskin = null ;

		// Walks every row and keeps the last skin_type as text. With no rows the value stays null,
		// and the concatenation below then stores the text 'null'.
		if (result.moveToFirst()){
			do{

				 _skin_type_saveskin = result.getString(result
						.getColumnIndexOrThrow("skin_type"));

			}while (result.moveToNext());

		}

		// Each save inserts a new row; rows from earlier saves are left in user_details.
		String sqlQuery1 = "insert into user_details(skin_type) values ('"+_skin_type_saveskin+"')";
		mDB.execSQL(sqlQuery1);

		GetterSetter.setSkin_type(_skin_type_saveskin);

		// Both the cursor and the database are closed here. getSkinType replaces result and
		// fetches the database again on the next lookup.
		result.close();
		mDB.close();
	}

}
