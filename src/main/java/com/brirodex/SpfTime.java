/*
 * Gives sun-protection advice from the stored skin type and the UV index across four ViewFlipper
 * pages: picker, safe hours, SPF level and no danger. onCreate checks UV and DST values in
 * GetterSetter, reads the skin type from SQLite and the last picked tube from SharedPreferences,
 * then wires a tube gallery and a rotatable dial of hours. A tube tap runs RunInBackground, whose
 * result drives showSpfLevel, setTextHours, sortTime and setClock to draw a clock with a pie
 * overlay. Releasing the dial calls checkSafehours1, which reads the hour label TimeZoneMethod's
 * thread writes and picks an SPF through OneHourType.
 */
package com.brirodex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.sun.brirodex.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SpfTime extends Activity {
	AdView adView;
	/**
	 * spfValue is the picked tube label taken from arraySpf by gallery position, for example
	 * "SPF15"; ok is the position string LoadPreferences reads under "OkOK", or "" when nothing
	 * was saved.
	 */
	String spfValue, ok;
	TextView NodangerData, NodangerCity, tv_dbvalue, tv_hours, tv_dynamiclocation,
			textCaution, textSkin, textCity, txt_locationsafe,
			tv_onclickchange, texthours, txt_safehoursdescription,
			skintypehours, txt_spfheading;
	ImageView imageSpfLevel, image, image_changelocations, image_spf,
			image_changelocations_safe, imageNoDanger, imageViewSpf;
	Button backNodanger, changeLocationNoDanger, but_changelocations,
			buttoncahngelocation, buttonBack, changeLocation, backLevel;
	private boolean allowRotating;
	private ImageView dialer;
	/**
	 * Gallery position from 0 to 4, shared by the arrow listeners, the saved preference and
	 * setSelection; the arrows keep it between 0 and drawables.size() - 1.
	 */
	private int selectedImagePosition = 0;
	int width, height;
	DisplayMetrics dm;
	/**
	 * Static, so it outlives the activity instance; onCreate resets it, the layout listener adds
	 * the centring translation and rotateDialer keeps composing rotations onto it.
	 */
	private static Matrix matrix;
	/**
	 * Sized 5 so the values 1 to 4 from getQuadrant index it directly; index 0 is never set.
	 * onFling reads index 3 to tell how a fling between quadrants 2 and 4 travelled.
	 */
	private boolean[] quadrantTouched;
	private GestureDetector detector;
	/**
	 * Zero until the first layout pass reports a size; the global layout listener uses that zero
	 * as its run-once guard, and getAngle centres touches on half of these.
	 */
	private int dialerWidth, dialerHeight;
	RelativeLayout rel, relimageDialer;
	/**
	 * Static bitmaps kept across instances: imageOriginal is decoded only while null, and
	 * imageScaled is rebuilt from it when the dial is sized.
	 */
	private static Bitmap imageOriginal, imageScaled;
	Context context;
	RadioButton rb_spf, rb_wheel;
	private ImageView leftarrow, rightarrow;
	Gallery good_gallery;
	// ------------------ Databse Field Creation----------------
	DBHelper mdbhelper;
	/**
	 * Overwritten in onCreate with the app's own database directory; OneHourType and SaveSkinType
	 * open DB_PATH + DB_NAME directly, while getSpfValue and getHours go through mdbhelper.
	 */
	private static String DB_PATH = "/data/data/com.sun.brirodex/databases/";
	private static String DB_NAME = "BriroDex.sqlite";
	private Cursor result;
	SQLiteDatabase mDB;
	public static final int SWIPE_MIN_DISTANCE = 120;
	public static final int SWIPE_MAX_OFF_PATH = 250;
	public static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * arrayTime and arrayHours are filled together by checkSafehours or checkSafehours1, so index
	 * i of one matches index i of the other.
	 */
	ArrayList<String> arrayTime = new ArrayList<String>();
	ArrayList<Float> arrayHours = new ArrayList<Float>();
	/**
	 * After sortTime, calculateSortTime is the rounded hours for display, such as "4" or "4.5",
	 * and calculateHours is the same value in tenths, such as "40" or "45"; setTextHours puts
	 * "-1.0" in calculateSortTime when the window runs past the list.
	 */
	String calculateHours, noDanger, calculateSortTime;
	int databaseValue;
	private GalleryImageAdapter galImageAdapter;
	static String _urlTimeZoneWS = "http://api.timezonedb.com/?key=YOUR_API_KEY&";
	static ViewFlipper vf;
	Document doc;
	static Elements dst, date_time, status;
	public int uv_value;
	/**
	 * Four pie segment sizes, refilled by setClock and summing to 120.
	 */
	ArrayList<Integer> arr = new ArrayList<Integer>();
	/**
	 * Numeric SPF values appended by getSpfValue; showSpfLevel reads index 0 as the lowest level
	 * and index 4 as the highest.
	 */
	ArrayList<Integer> arraySpf12 = new ArrayList<Integer>();
	/**
	 * Index of the current hour slot in arrayTime; showSpfLevel sets it only on a match, so
	 * otherwise it keeps its earlier value, 0 at first.
	 */
	int arrayTimePosition = 0;
	String uvIndex = "";
	List<PieDetailsItem> piedata = new ArrayList<PieDetailsItem>(0);
	/**
	 * Caution prefix; showSpfLevel appends the lowest SPF value from the table, giving for example
	 * "...at least SPF15".
	 */
	String text = "CAUTION: A higher level of SPF is needed, at least SPF";
	PopupWindow pop2;
	/**
	 * Set to true by getTimeDetails when the fetch throws; being static, it stays true for later
	 * instances.
	 */
	static Boolean flag;
	private List<Drawable> drawables;
	ArrayList<String> arraySpf = new ArrayList<String>();
	String skin_Type = null;
	/**
	 * Index 0 is empty so a skin type stored as "1" to "6" maps straight to "I" to "VI" via
	 * Integer.parseInt.
	 */
	ArrayList<String> roman = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spfflipper);
		// Kept so showSpfLevel can build clock views with this activity as their context.
		context = this;
		mdbhelper = new DBHelper(SpfTime.this, true);
		// getDatabasePath resolves the app's database file, and its parent plus a slash becomes
		// the directory prefix later joined with DB_NAME.
		DB_PATH = getDatabasePath(DB_NAME).getParent() + "/";
		// The order here must match the bottle drawables in getDrawableList, since one gallery
		// position picks both the image and arraySpf.get(position); showSpfLevel later strips
		// "SPF" to get the number.
		arraySpf.add("SPF4");
		arraySpf.add("SPF8");
		arraySpf.add("SPF15");
		arraySpf.add("SPF30");
		arraySpf.add("SPF50");
		roman.add("");
		roman.add("I");
		roman.add("II");
		roman.add("III");
		roman.add("IV");
		roman.add("V");
		roman.add("VI");
		vf = (ViewFlipper) findViewById(R.id.viewFlipperSpf);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		// Each screen size adds the same four pages at indexes 0 to 3, and the setDisplayedChild
		// calls rely on that order: 0 picker, 1 safe hours, 2 SPF level, 3 no danger. Only these
		// exact pixel sizes get dedicated layouts; any other size uses the last branch.
		if (width == 720 && height == 1280) {
			vf.addView(View.inflate(this,R.layout.newupdatedspftime,null),0);
			vf.addView(View.inflate(this,R.layout.newupdatedsafehours,null),1);
			vf.addView(View.inflate(this,R.layout.newupdatedspflevel1,null),2);
			vf.addView(View.inflate(this,R.layout.nodanger,null),3);
		} else if (width == 480 && height == 800) {
			vf.addView(View.inflate(this,R.layout.updatespftime,null),0);
			vf.addView(View.inflate(this,R.layout.updatedsample,null),1);
			vf.addView(View.inflate(this,R.layout.spflevel1,null),2);
			vf.addView(View.inflate(this,R.layout.updatednodanger,null),3);
		}else if (width == 720 && height == 1184) {
			vf.addView(View.inflate(this,R.layout.spftime,null),0);
			vf.addView(View.inflate(this,R.layout.newupdatedsafehours,null),1);
			vf.addView(View.inflate(this,R.layout.spflevel1default,null),2);
			vf.addView(View.inflate(this,R.layout.nodanger,null),3);
		}else {
			vf.addView(View.inflate(this,R.layout.spftime,null),0);
			vf.addView(View.inflate(this,R.layout.sample,null),1);
			vf.addView(View.inflate(this,R.layout.spflevel1default,null),2);
			vf.addView(View.inflate(this,R.layout.nodanger,null),3);
		}

		// ============================ SPF Level VIEWS ====================
		final View mainspfview = findViewById(R.id.spfMainPage);
		final View safehours_view = findViewById(R.id.SafeHours);
		final View spfLevelDescription = findViewById(R.id.dpfLevelDescription);
		final View spfNoDanger = findViewById(R.id.noDangerLayout);
		txt_safehoursdescription = (TextView) safehours_view
				.findViewById(R.id.textView1);
		txt_spfheading = (TextView) mainspfview
				.findViewById(R.id.textView_spfheading);
		NodangerData = (TextView) spfNoDanger.findViewById(R.id.dataNoDanger);
		NodangerCity = (TextView) spfNoDanger.findViewById(R.id.CityNoDanger);
		backNodanger = (Button) spfNoDanger
				.findViewById(R.id.buttonBackNoDanger);
		imageNoDanger = (ImageView) spfNoDanger
				.findViewById(R.id.imageViewNoDanger);
		changeLocationNoDanger = (Button) spfNoDanger
				.findViewById(R.id.buttonNoDanger);

		// --------------------------- spf level views--------

		texthours = (TextView) spfLevelDescription.findViewById(R.id.textHours);
		imageSpfLevel = (ImageView) spfLevelDescription.findViewById(R.id.textdpf);
		textSkin = (TextView) spfLevelDescription.findViewById(R.id.textSkin);
		textCity = (TextView) spfLevelDescription.findViewById(R.id.textCity);
		textCaution = (TextView) spfLevelDescription
				.findViewById(R.id.textCaution);
		changeLocation = (Button) spfLevelDescription
				.findViewById(R.id.buttonCahngeLocation);
		backLevel = (Button) spfLevelDescription
				.findViewById(R.id.buttonBackdpfLevel);
		image = (ImageView) spfLevelDescription.findViewById(R.id.imageUV);
		// ------ save hours -----
		image_changelocations = (ImageView) mainspfview
				.findViewById(R.id.imageView_changelocationsinspf);
		image_changelocations_safe = (ImageView) safehours_view
				.findViewById(R.id.imageView_changelocationsafehours);
		image_spf = (ImageView) safehours_view
				.findViewById(R.id.imageView_dpfbottles);
		imageViewSpf = (ImageView) safehours_view
				.findViewById(R.id.imageViewdpf);
		tv_dbvalue = (TextView) mainspfview.findViewById(R.id.textView_spfskin);
		txt_locationsafe = (TextView) safehours_view
				.findViewById(R.id.textView_locationsafehours);
		tv_hours = (TextView) safehours_view.findViewById(R.id.textView_hours);
		buttoncahngelocation = (Button) safehours_view
				.findViewById(R.id.button1hours);
		buttonBack = (Button) safehours_view.findViewById(R.id.buttonBackhours);
		// The ad view lives on the safe-hours page; showSpfLevel, checkSafehours1 and showNoDanger
		// each load a new request into it.
		adView = (AdView) safehours_view.findViewById(R.id.adViewadView);

		// ----------------- spf main view----------

		but_changelocations = (Button) mainspfview
				.findViewById(R.id.button_changelocation);
		tv_dynamiclocation = (TextView) mainspfview
				.findViewById(R.id.textView_locationdynamic);
		relimageDialer = (RelativeLayout) findViewById(R.id.rotaterellayout);
		skintypehours = (TextView) safehours_view
				.findViewById(R.id.textSkinType);
		leftarrow = (ImageView) findViewById(R.id.left_arrow_imageview);
		rightarrow = (ImageView) findViewById(R.id.right_arrow_imageview);
		good_gallery = (Gallery) findViewById(R.id.gallery);
		rb_wheel = (RadioButton) findViewById(R.id.radiogetwheel);
		tv_onclickchange = (TextView) findViewById(R.id.textViewOnclickchange);
		rb_spf = (RadioButton) findViewById(R.id.radiospf);
		rel = (RelativeLayout) findViewById(R.id.gallery_relative_layout);
		dialer = (ImageView) findViewById(R.id.imageView1);
		// The setup below runs only when both GetterSetter dialog values are null, the UV reading
		// is at least 0.5, the integer UV value is nonzero and a DST value is known; otherwise
		// dialog 12 or 3 appears, and its button opens Tabs.
		if (GetterSetter.getDialog() == null) {
			if (GetterSetter.getCheck_Dialogs() == null) {
				if (GetterSetter.getIamgeValue() < 0.5) {
					showDialog(12);
				} else {
					if ((GetterSetter.getUv_value() == 0)
							|| (GetterSetter.getDst() == null)) {
						showDialog(12);
					} else {

						// Values of 16 or more are stored back as 15, so uvIndex and uv_value
						// never exceed 15; the images treat 11 and above alike.
						if (GetterSetter.getUv_value() >= 16) {
							GetterSetter.setUv_value(15);
						}
						uvIndex = Integer.toString(GetterSetter.getUv_value());
						uv_value = GetterSetter.getUv_value();
						LoadPreferences();
						// An empty stored value means no tube was picked before, so the gallery
						// starts at SPF4.
						if (ok == "") {
							selectedImagePosition = 0;
						} else {
							selectedImagePosition = Integer.parseInt(ok);
						}
						AdRequest adRequest = new AdRequest();
						adView.loadAd(adRequest);
						// TimeZoneMethod only starts a thread and returns, so this catch covers
						// creating or starting it, not the request itself.
						try {
							TimeZoneMethod();
						} catch (Exception e) {
							vf.setDisplayedChild(0);
						}

						// Must run before the null check below: it sets skin_Type from
						// user_details, and with no rows skin_Type stays null, which brings up
						// dialog 0 asking for a skin type.
						SaveSkinType();
						// Builds drawables before the arrow listeners and gallery adapters read
						// drawables.size().
						getDrawableList();
						if (skin_Type == null) {
							good_gallery.setVisibility(Gallery.VISIBLE);
							relimageDialer
									.setVisibility(ImageView.INVISIBLE);
							showDialog(0);
						} else {
							tv_dynamiclocation.setText(GetterSetter.getCity());
							txt_locationsafe.setText(GetterSetter.getCity());
							txt_locationsafe.setPadding(0, 50, 0, 0);
							// skin_Type indexes roman, so a stored "3" shows "Your Skin Type :
							// Type III" on both the picker and the safe-hours page.
							tv_dbvalue.setText("Your Skin Type : Type "
									+ roman.get(Integer.parseInt(skin_Type)));
							skintypehours.setText("Your Skin Type : Type "
									+ roman.get(Integer.parseInt(skin_Type)));
							// The same UV badge goes on the picker page and the safe-hours page; 1
							// to 10 each have an image and 11 to 15 share uveleven.
							if (uv_value == 1) {
								image_changelocations
										.setImageResource(R.drawable.uvone);
								image_changelocations_safe
										.setImageResource(R.drawable.uvone);
							} else if (uv_value == 2) {
								image_changelocations
										.setImageResource(R.drawable.uvtwo);
								image_changelocations_safe
										.setImageResource(R.drawable.uvtwo);
							} else if (uv_value == 3) {
								image_changelocations
										.setImageResource(R.drawable.uvthree);
								image_changelocations_safe
										.setImageResource(R.drawable.uvthree);
							} else if (uv_value == 4) {
								image_changelocations
										.setImageResource(R.drawable.uvfour);
								image_changelocations_safe
										.setImageResource(R.drawable.uvfour);
							} else if (uv_value == 5) {
								image_changelocations
										.setImageResource(R.drawable.uvfive);
								image_changelocations_safe
										.setImageResource(R.drawable.uvfive);
							} else if (uv_value == 6) {
								image_changelocations
										.setImageResource(R.drawable.uvsix);
								image_changelocations_safe
										.setImageResource(R.drawable.uvsix);
							} else if (uv_value == 7) {
								image_changelocations
										.setImageResource(R.drawable.uvseven);
								image_changelocations_safe
										.setImageResource(R.drawable.uvseven);
							} else if (uv_value == 8) {
								image_changelocations
										.setImageResource(R.drawable.uveight);
								image_changelocations_safe
										.setImageResource(R.drawable.uveight);
							} else if (uv_value == 9) {
								image_changelocations
										.setImageResource(R.drawable.uvnine);
								image_changelocations_safe
										.setImageResource(R.drawable.uvnine);
							} else if (uv_value == 10) {
								image_changelocations
										.setImageResource(R.drawable.uvten);
								image_changelocations_safe
										.setImageResource(R.drawable.uvten);
							} else if (uv_value >= 11) {
								image_changelocations
										.setImageResource(R.drawable.uveleven);
								image_changelocations_safe
										.setImageResource(R.drawable.uveleven);
							}

							if (imageOriginal == null) {
								imageOriginal = BitmapFactory.decodeResource(
										getResources(),
										R.drawable.newdialler);
							}
							// Create a matrix for the manipulation
							if (matrix == null) {
								// matrix is static, so a later instance resets it rather than
								// keeping the rotations and translation an earlier dial left.
								matrix = new Matrix();
							} else {
								// Reinitialize the matrix
								matrix.reset();
							}
							rel.setVisibility(1);
							dialer.setVisibility(-1);
							relimageDialer
									.setVisibility(-1);
							// Restarts SpfTime through the local activity manager of
							// SpfTimeTypeStack.SPF with FLAG_ACTIVITY_CLEAR_TOP and swaps its
							// decor view in, then switches this screen to tube mode. Arrow
							// visibility follows the position: 0 shows only the right arrow, 1 to
							// 3 show both, 4 shows only the left.
							rb_spf.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent intent = new Intent()
									.setClass(getParent(), SpfTime.class);
									View view = SpfTimeTypeStack.SPF
											.getLocalActivityManager()
											.startActivity(
													"SPF/Time",
													intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
													.getDecorView();
									SpfTimeTypeStack.SPF.replaceView(view);
									
									tv_onclickchange.setText("Tap one of the tubes shown below to select the SPF level"+
									"available with you. Sun shield will tell you how long you can stay in the " +
									"sun, based on your skin type and the current time of the day.");
									dialer.setVisibility(-1);
									relimageDialer.setVisibility(-1);
									if (selectedImagePosition == 0) {
										rightarrow.setVisibility(1);
									} else if (selectedImagePosition == 1 ||
											selectedImagePosition == 2 ||
											selectedImagePosition == 3) {
										rightarrow.setVisibility(1);
										leftarrow.setVisibility(1);
									} else {
										leftarrow.setVisibility(1);
									}
									good_gallery.setVisibility(1);
									
								}
							});
							// Dial mode: hides the gallery and both arrows and shows the dial
							// container and image.
							rb_wheel.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									tv_onclickchange.setText("Select the number of hours you wish to stay in the sun. Sun Shield will recommend the SPF level you should use, based on your skin type and the current time of day.");
									leftarrow.setVisibility(-1);
									rightarrow.setVisibility(-1);
									good_gallery.setVisibility(-1);
									relimageDialer.setVisibility(1);
									dialer.setVisibility(1);
								
								}
							});
							// Runs for each touch event the arrow receives, moving one position
							// left but not below 0, then moves the gallery without animation;
							// returning false leaves the event unconsumed.
							leftarrow.setOnTouchListener(new View.OnTouchListener() {

								@Override
								public boolean onTouch(View v, MotionEvent event) {
									if (selectedImagePosition > 0) {
										selectedImagePosition--;
									}

									good_gallery.setSelection(
											selectedImagePosition, false);

									return false;
								}
							});
							// Moves one position right, up to drawables.size() - 1, which is 4 for
							// the five tubes.
							rightarrow.setOnTouchListener(new View.OnTouchListener() {

								@Override
								public boolean onTouch(View v, MotionEvent event) {
									if (selectedImagePosition < (drawables
											.size() - 1)) {
										selectedImagePosition++;
									}

									good_gallery.setSelection(
											selectedImagePosition, false);

									return false;
								}

							});
							good_gallery
									.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

										public void onItemSelected(AdapterView<?> a,
												View v, int pos, long id) {

											// Middle positions show both arrows; position 0 hides
											// the left arrow and the last position hides the right
											// one, each after resetting its image.
											if (pos > 0 && pos < drawables.size() - 1) {
												leftarrow.setVisibility(1);
												rightarrow.setVisibility(1);
												leftarrow.setImageDrawable(getResources()
														.getDrawable(R.drawable.left));
												rightarrow
														.setImageDrawable(getResources()
																.getDrawable(R.drawable.right));
											} else if (pos == 0) {
												leftarrow
														.setImageDrawable(getResources()
																.getDrawable(R.drawable.left));
												leftarrow
														.setVisibility(-1);
											} else if (pos == drawables.size() - 1) {
												rightarrow
														.setImageDrawable(getResources()
																.getDrawable(R.drawable.right));
												rightarrow
														.setVisibility(-1);
											}

										}

										public void onNothingSelected(AdapterView<?> a) {

										}
									});
							good_gallery
							.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView parent,
										View v, int position, long id) {
									// Position indexes arraySpf, so position 3 gives "SPF30".
									spfValue = arraySpf.get(position); // Get spfValue
									// Stores the position so LoadPreferences restores the same
									// tube on the next onCreate.
									SavePreferences("OkOK",
											Integer.toString(position));
									// Latitude and longitude from GetterSetter become the query
									// point; the response carries the TimeZone, Astronomy and
									// response elements that getTimeDetails selects.
									String url = "http://api.askgeo.com/v1/YOUR_ACCOUNT_ID/YOUR_API_KEY/query.xml?databases=TimeZone%2CAstronomy&points="
											+ GetterSetter.getLatitude()
											+ ","
											+ GetterSetter.getLongitude();
									// Errors thrown while starting the task land here; fetch and
									// parse failures are handled in onPostExecute, which shows
									// dialog 2.
									try {
										new RunInBackground()
										.execute(url);
									} catch (Exception e) {
										showDialog(2);
									}
								}

							});
							// ============================= Button Click Event
							// =============================================
							but_changelocations
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent()
													.setClass(getParent(),
															Tabs.class);
											startActivity(intent);
										}
									});

							
							// =========================== Saftey hours button
							// click event

							buttoncahngelocation
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent()
													.setClass(getParent(),
															Tabs.class);
											startActivity(intent);
										}
									});
							buttonBack
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// Back returns to page 0, the picker.
											vf.setDisplayedChild(0);

										}
									});

							// === Circular View =====

							allowRotating = true;
							// allowRotating gates FlingRunnable: touch-down clears it to stop a
							// running fling and touch-up sets it again.
							quadrantTouched = new boolean[5];
							// The detector receives every dial touch from MyOnTouchListener, which
							// is how onFling in MyGestureDetector is reached.
							detector = new GestureDetector(this,
									new MyGestureDetector());
							// An identity matrix shows the image unscaled until the layout
							// listener below can size it.
							Matrix mtrx = new Matrix();
							dialer.setImageMatrix(mtrx);
							dialer.invalidate();
							dialer.setOnTouchListener(new MyOnTouchListener());
							// Runs on every layout pass, but the zero-size guard lets the body run
							// once, when the dial first reports a nonzero size, cached in
							// dialerWidth and dialerHeight.
							dialer.getViewTreeObserver()
									.addOnGlobalLayoutListener(
											new ViewTreeObserver.OnGlobalLayoutListener() {
												public void onGlobalLayout() {
													if (dialerHeight == 0
															|| dialerWidth == 0) {
														dialerHeight = dialer
																.getHeight();
														dialerWidth = dialer
																.getWidth();
														// resize
														Matrix resize = new Matrix();
														// Scales both axes by the shorter view side over the
														// bitmap side, so a square bitmap fits the smaller
														// dimension. Example: a 400×300 view and a 600×600
														// bitmap give 300/600 = 0.5, a 300×300 bitmap.
														resize.postScale(
																(float) Math
																		.min(dialerWidth,
																				dialerHeight)
																		/ (float) imageOriginal
																				.getWidth(),
																(float) Math
																		.min(dialerWidth,
																				dialerHeight)
																		/ (float) imageOriginal
																				.getHeight());
														imageScaled = Bitmap
																.createBitmap(
																		imageOriginal,
																		0,
																		0,
																		imageOriginal
																				.getWidth(),
																		imageOriginal
																				.getHeight(),
																		resize,
																		false);
														// translate to the
														// image view's center
														float translateX = dialerWidth
																/ 2
																- imageScaled
																		.getWidth()
																/ 2;
														float translateY = dialerHeight
																/ 2
																- imageScaled
																		.getHeight()
																/ 2;
														// Comes after the reset in onCreate, so this
														// translation is the first step of the static
														// matrix, and rotations from rotateDialer compose
														// after it.
														matrix.postTranslate(
																translateX,
																translateY);
														dialer.setImageBitmap(imageScaled);
														dialer.setImageMatrix(matrix);
													}
												}
											});

							// ============== END===========

							DisplayMetrics dm = new DisplayMetrics();
							getWindowManager().getDefaultDisplay().getMetrics(
									dm);
							width = dm.widthPixels;
							height = dm.heightPixels;
							// Display size is read again to pick a gallery adapter for the screen;
							// the 480×800 branch also shrinks text and padding.
							if (width == 480 && height == 800) {

								tv_onclickchange.setTextSize(10);
								txt_spfheading.setPadding(0, 5, 0, 0);

								tv_dynamiclocation.setTextSize(12);
								tv_dynamiclocation.setPadding(0, 5, 0, 0);
								but_changelocations.setTextSize(13);
								tv_dbvalue.setPadding(0, 0, 0, 10);
								tv_dbvalue.setTextSize(12);
								but_changelocations.setWidth(50);
								txt_safehoursdescription.setTextSize(13);
						
								// Each branch selects the saved position once its adapter is set,
								// so the tube picked last time is shown first.
								galImageAdapter = new GalleryImageAdapter_Samsung(
										this, drawables);
								good_gallery.setAdapter(galImageAdapter);

								if (drawables.size() > 0) {
									good_gallery.setSelection(
											selectedImagePosition, false);
								}
								if (drawables.size() == 1) {
									rightarrow.setImageDrawable(getResources()
											.getDrawable(R.drawable.right));
								}
								
								ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(
										image_changelocations.getLayoutParams());
								mlp.setMargins(50, 0, 0, 10);
								ViewGroup.MarginLayoutParams mlp_2 = new ViewGroup.MarginLayoutParams(
										image_spf.getLayoutParams());
								mlp_2.setMargins(50, 0, 0, 50);
							} else if (width == 720 && height == 1280) {
								galImageAdapter = new GalleryImageAdapter_SamsungSThree(
										this, drawables);
								good_gallery.setAdapter(galImageAdapter);

								if (drawables.size() > 0) {
									good_gallery.setSelection(
											selectedImagePosition, false);
								}
								if (drawables.size() == 1) {
									rightarrow.setImageDrawable(getResources()
											.getDrawable(R.drawable.right));
								}
							} else {
								galImageAdapter = new GalleryImageAdapter(this,
										drawables);
								good_gallery.setAdapter(galImageAdapter);

								if (drawables.size() > 0) {
									good_gallery.setSelection(
											selectedImagePosition, false);
								}
								if (drawables.size() == 1) {
									rightarrow.setImageDrawable(getResources()
											.getDrawable(R.drawable.right));
								}
							}

						}
					}
				}
			} else {
				showDialog(3);
			}
		} else {
			showDialog(3);
		}

	}

	/**
	 * Returns a 180×180 copy of img, stretching it when its aspect ratio differs, and changes the
	 * dial's visibility as a side effect.
	 */
	public Bitmap setImageSize(Bitmap img) {
		int width = 180, height = 180;
		Bitmap resizedbitmap = Bitmap.createScaledBitmap(img, width, height, true);
		dialer.setVisibility(1);
		return resizedbitmap;
	}

	/**
	 * Five bottles in the order of arraySpf; the gallery adapters and the arrow bounds depend on
	 * this list's order and length.
	 */
	private void getDrawableList() {
		drawables = new ArrayList<Drawable>();
		drawables.add(getResources().getDrawable(R.drawable.bottle4));
		drawables.add(getResources().getDrawable(R.drawable.bottle8));
		drawables.add(getResources().getDrawable(R.drawable.bottle15));
		drawables.add(getResources().getDrawable(R.drawable.bottle30));
		drawables.add(getResources().getDrawable(R.drawable.bottle50));
	}

	// ================= SPF LEVEL onehour FUNCTION=======================
	public void OneHourType(String str) {
		// Opens the SQLite file read-write for this call and closes it at the end; result and mDB
		// are fields that SaveSkinType also uses.
		mDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.OPEN_READWRITE);

		// Skin type, UV value and the hours label from the dial are concatenated into the SQL; a
		// row matches when uv_value lies between its UV start and end indexes.
		String sqlQuery1 = "SELECT SPF FROM protection_guidelines where skin_type ="
				+ skin_Type
				+ " and ("
				+ uv_value
				+ " between " + "uv_start_index and uv_end_index) and hours =" + str;
		if (mDB != null) {
			result = mDB.rawQuery(sqlQuery1, null);
		}
		// Every matching row updates both images, so the last row returned decides what shows; an
		// SPF label outside the five known ones leaves them unchanged.
		if (result != null && result.moveToFirst()) {
			do {
				String _spf = result.getString(result
						.getColumnIndexOrThrow("SPF"));
				if (_spf.equalsIgnoreCase("SPF4")) {
					imageViewSpf.setImageResource(R.drawable.spffour);
					image_spf.setImageResource(R.drawable.bottle4);

				} else if (_spf.equalsIgnoreCase("SPF8")) {
					imageViewSpf.setImageResource(R.drawable.spfeight);
					image_spf.setImageResource(R.drawable.bottle8);
				} else if (_spf.equalsIgnoreCase("SPF15")) {
					imageViewSpf.setImageResource(R.drawable.spffifteen);
					image_spf.setImageResource(R.drawable.bottle15);
				} else if (_spf.equalsIgnoreCase("SPF30")) {
					imageViewSpf.setImageResource(R.drawable.spfthirteen);
					image_spf.setImageResource(R.drawable.bottle30);
				} else if (_spf.equalsIgnoreCase("SPF50")) {
					imageViewSpf.setImageResource(R.drawable.spffifty);
					image_spf.setImageResource(R.drawable.bottle50);
				}
			} while (result.moveToNext());
		}
		result.close();
		mDB.close();
	}

	// ========================== Circular Method =========================
	private double getAngle(double xTouch, double yTouch) {
		// Moves the origin to the dial centre with y pointing up. Example: on a 200×200 dial a
		// touch at (150, 50) gives x = 50, y = 50, quadrant 1, and asin(50/70.71) = 45°.
		double x = xTouch - (dialerWidth / 2d);
		double y = dialerHeight - yTouch - (dialerHeight / 2d);

		// Each quadrant turns the asin result a, which lies in -90 to 90, into a counter-clockwise
		// angle from 0 to 360: quadrant 2 gives 180 - a, 3 gives 180 - a with a negative, 4 gives
		// 360 + a. At the exact centre y / hypot is 0 / 0, which is NaN.
		switch (getQuadrant(x, y)) {
		case 1:
			return Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;

		case 2:
			return 180 - (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);

		case 3:
			return 180 + (-1 * Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);

		case 4:
			return 360 + Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;

		default:
			return 0;
		}
	}

	/**
	 * Points on an axis count toward the upper or right side: x = 0 belongs to 1 or 4, and y = 0
	 * to 1 or 2.
	 */
	private static int getQuadrant(double x, double y) {
		if (x >= 0) {
			return y >= 0 ? 1 : 4;
		} else {
			return y >= 0 ? 2 : 3;
		}
	}

	private void rotateDialer(float degrees) {
		// The pivot is the view centre from integer halves; each call composes onto the static
		// matrix, so angles accumulate.
		matrix.postRotate(degrees, dialerWidth / 2, dialerHeight / 2);
		dialer.setImageMatrix(matrix);
	}

	private class MyOnTouchListener implements View.OnTouchListener {
		private double startAngle;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// DOWN records the start angle and stops any fling; MOVE rotates by the change since
			// the last event and updates the start; UP picks an hour band from the last angle.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				for (int i = 0; i < quadrantTouched.length; i++) {
					quadrantTouched[i] = false;
				}
				allowRotating = false;
				startAngle = getAngle(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				double currentAngle = getAngle(event.getX(), event.getY());
				// Positive degrees turn the image clockwise on screen while getAngle grows
				// counter-clockwise, so start - current keeps the image under the finger: moving
				// from 30° to 40° rotates by -10°.
				rotateDialer((float) (startAngle - currentAngle));
				startAngle = currentAngle;
				break;
			case MotionEvent.ACTION_UP:
				// At UP startAngle holds the finger's last angle, not the dial's turn. Bands are
				// 52° wide with 20° gaps: 20–72 gives 2, 92–144 gives 1, 164–216 gives 5, 236–288
				// gives 4, 308–360 gives 3. A release at 100° picks 1 hour; a release in a gap, or
				// at 0°, picks nothing.
				allowRotating = true;
				// each wheel segment maps to a number of hours in the sun
				if (startAngle > 20 && startAngle < 72) {
					checkSafehours1("2");
				} else if (startAngle > 92 && startAngle < 144) {
					checkSafehours1("1");

				} else if (startAngle > 164 && startAngle < 216) {
					checkSafehours1("5");

				} else if (startAngle > 236 && startAngle < 288) {
					checkSafehours1("4");

				} else if (startAngle > 308 && startAngle < 360) {
					checkSafehours1("3");

				}
				break;
			}
			// set the touched quadrant to true
			quadrantTouched[getQuadrant(event.getX() - (dialerWidth / 2),
					dialerHeight - event.getY() - (dialerHeight / 2))] = true;
			// Each event first marks its quadrant, after the switch, so onFling can see the path;
			// then the event goes to the detector and is consumed by returning true.
			detector.onTouchEvent(event);
			return true;
		}
	}

	private class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		/**
		 * Adds the two velocity components into one signed speed and flips it for the listed start
		 * and end quadrant pairs, where the screen direction of the swipe means turning the other
		 * way; quadrantTouched[3] marks a 2-to-4 swipe that crossed quadrant 3.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// get the quadrant of the start and the end of the fling
			int q1 = getQuadrant(
					e1.getX() - (dialerWidth / 2),
					dialerHeight - e1.getY() - (dialerHeight / 2));
			int q2 = getQuadrant(
					e2.getX() - (dialerWidth / 2),
					dialerHeight - e2.getY() - (dialerHeight / 2));

			// the inversed rotations
			if ((q1 == 2 && q2 == 2 && Math.abs(velocityX) < Math
					.abs(velocityY)) || (q1 == 3 && q2 == 3)
					|| (q1 == 1 && q2 == 3)
					|| (q1 == 4 && q2 == 4 && Math.abs(velocityX) > Math
							.abs(velocityY)) || ((q1 == 2 && q2 == 3)
					|| (q1 == 3 && q2 == 2) || (q1 == 3 && q2 == 4) || (q1 == 4
					&& q2 == 3))
					|| (q1 == 2 && q2 == 4 && quadrantTouched[3])
					|| (q1 == 4 && q2 == 2 && quadrantTouched[3])) {

				dialer.post(new FlingRunnable(-1 * (velocityX + velocityY)));
			} else {
				// the normal rotation
				dialer.post(new FlingRunnable(velocityX + velocityY));
			}

			return true;
		}
	}

	/**
	 * Carries one fling's speed and reposts itself on the dial's message queue, one step per run,
	 * until the speed decays or a touch-down clears allowRotating.
	 */
	private class FlingRunnable implements Runnable {
		private float velocity;

		public FlingRunnable(float velocity) {
			this.velocity = velocity;
		}

		@Override
		public void run() {
			// Each step rotates velocity/75 degrees and divides velocity by 1.0666. Example: 1500
			// starts at 20° a step and drops to 5 or less after about 89 steps, roughly 320° in
			// all.
			if (Math.abs(velocity) > 5 && allowRotating) {
				rotateDialer(velocity / 75);
				velocity /= 1.0666F;

				// post this instance again
				dialer.post(this);
			}
		}
	}

	/**
	 * Collects the numeric SPF levels for the skin type and a UV index; rows are appended to
	 * arraySpf12 in the order SQLite returns them.
	 */
	public void getSpfValue(String str) {
		SQLiteDatabase db = mdbhelper.getReadableDatabase();
		String[] selectionArgs = { str };
		// The UV index goes in as the bound "?" argument while skin_Type is concatenated, so
		// skin_Type must be a bare number such as "3".
		String str3 = "select SPF  from protection_guidelines where skin_type="+ skin_Type+ " and (? between uv_start_index and uv_end_index)";
		Cursor cursor = db.rawQuery(str3, selectionArgs);
		if (cursor.moveToFirst()) {
			do {
				String spf = cursor.getString(0);
				spf = spf.replace("SPF", "");
				// "SPF30" becomes 30; a value that is not a number after removing "SPF" throws
				// NumberFormatException.
				arraySpf12.add(Integer.parseInt(spf));
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	/**
	 * Reads skin_type from every row of user_details, so the last row wins; with no rows skin_Type
	 * keeps its earlier value, null on first use.
	 */
	public void SaveSkinType() {
		String myPath = DB_PATH + DB_NAME;
		mDB = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		String sqlQuery1 = "SELECT skin_type FROM user_details";
		if (mDB != null) {
			result = mDB.rawQuery(sqlQuery1, null);
		}
		if (result != null && result.moveToFirst()) {
			do {
				skin_Type = result.getString(0);
			} while (result.moveToNext());
		}
		result.close();
		mDB.close();
	}

	// =================== Displaying the SPF Level UI========================
	public void showSpfLevel() {
		// call ad
		AdRequest adRequest = new AdRequest();
		// Loads an ad, builds the time lists, then classes the picked SPF against the table's
		// range for this skin type and UV index. Below the range shows 0 hours and a caution;
		// otherwise getHours and setTextHours yield a duration shown as a number with a pie, or as
		// "Rest of the day".
		adView.loadAd(adRequest);		
		
		// checkSafehours may already switch to page 3 when the hour has no slot; the rest of this
		// method still runs.
		checkSafehours();
		// An earlier pick on this page left its clock here.
		((LinearLayout) findViewById(R.id.clock)).removeAllViews();
		// Back rebuilds SpfTime in the tab stack the same way the SPF radio button does, replacing
		// this instance's view.
		backLevel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent()
						.setClass(getParent(), SpfTime.class);
				View view = SpfTimeTypeStack.SPF
						.getLocalActivityManager()
						.startActivity(
								"SPF/Time",
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
						.getDecorView();
				SpfTimeTypeStack.SPF.replaceView(view);
			}
		});

		// Unlike the other change-location buttons, this one uses this activity rather than the
		// parent as the intent's context.
		changeLocation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent().setClass(SpfTime.this, Tabs.class);
				startActivity(intent);
			}
		});

		// The picked label comes from arraySpf, so one of these five branches matches.
		if (spfValue.equalsIgnoreCase("SPF4")) {
			imageSpfLevel.setImageResource(R.drawable.spffour);
		} else if (spfValue.equalsIgnoreCase("SPF8")) {
			imageSpfLevel.setImageResource(R.drawable.spfeight);
		} else if (spfValue.equalsIgnoreCase("SPF15")) {
			imageSpfLevel.setImageResource(R.drawable.spffifteen);
		} else if (spfValue.equalsIgnoreCase("SPF30")) {
			imageSpfLevel.setImageResource(R.drawable.spfthirteen);
		} else if (spfValue.equalsIgnoreCase("SPF50")) {
			imageSpfLevel.setImageResource(R.drawable.spffifty);
		}
		// Uses the same roman mapping as onCreate, so "2" shows " Type II".
		textSkin.setText(" Type " + roman.get(Integer.parseInt(skin_Type)));
		textCity.setText(GetterSetter.getCity());
		setImage();
		// Scans every slot; a label of "2PM" in the 6AM–6PM list gives position 8.
		for (int i = 0; i < arrayTime.size(); i++) {
			if (GetterSetter.getUniversalTime().trim().equals(arrayTime.get(i))) {
				arrayTimePosition = i;
			}
		}
		getSpfValue(uvIndex);
		int minValue = 0, maxValue = 0, pickedSPF = 0;
		// With no rows dialog 3 appears and min, max and picked all stay 0, which falls into the
		// last branch below. Fewer than five entries make get(4) throw, which the catch in
		// onPostExecute turns into dialog 2.
		if (arraySpf12.size() == 0) {
			showDialog(3);
		} else {
			minValue = arraySpf12.get(0);
			maxValue = arraySpf12.get(4);
			// "SPF30" gives 30 for the range checks.
			pickedSPF = Integer.parseInt(spfValue.replace("SPF", ""));
		}

		// Example: table levels 15 to 50 with SPF8 picked gives this caution branch; SPF50 picked
		// with levels up to 30 gives the above-range branch; anything in between uses the last
		// branch.
		if (pickedSPF < minValue) {
			// ------------- SET >STATIC CLOCK WITH COLOR AND TIMMING
			// ------------
			GetterSetter.setColor(1);
			// Colour code 1 marks the too-weak case for the clock; the other branches use 2 when
			// no pie is drawn.
			texthours.setText("0 Hours");
			textCaution.setText(text + minValue);
			textCaution.setVisibility(TextView.VISIBLE);

			// A 720×1280 screen gets UpdatedAnalogClock and any other size AnalogClock1; the same
			// split recurs in each branch below.
			if (width == 720 && height == 1280) {

				// The clock container was emptied above, so it holds only this clock.
				UpdatedAnalogClock clock = new UpdatedAnalogClock(context, null, 0, 0);

				LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
				finalLayout.addView(clock);
				clock.setVisibility(TextView.VISIBLE);
			} else {
				AnalogClock1 clock = new AnalogClock1(context, null, 0, 0);
				LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
				finalLayout.addView(clock);
				clock.setVisibility(TextView.VISIBLE);
			}
		} else if (pickedSPF > maxValue) {
			textCaution.setText("Minimum SPF level required : SPF" + maxValue);
			textCaution.setVisibility(TextView.VISIBLE);
			textCaution.setTextColor(Color.BLACK);
			spfValue = "SPF" + Integer.toString(pickedSPF);
			// Highest hours for the picked SPF; 0 means no matching row and is treated as 5 hours.
			databaseValue = getHours(uvIndex);
			if (databaseValue == 0) {
				databaseValue = 5;
			}
			int getValue = 12 - arrayTimePosition;

			setTextHours(databaseValue);
			// Either "-1.0" or more hours than slots remain means protection lasts past the last
			// slot.
			if (calculateSortTime.equals("-1.0") || Double.parseDouble(calculateSortTime) > getValue) {
				// rest of the day
				GetterSetter.setColor(2);
				texthours.setText("Rest of the day");
				
				if (width == 720 && height == 1280) {

					UpdatedAnalogClock clock = new UpdatedAnalogClock(context, null, 0, 0);

					LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
					finalLayout.addView(clock);
					clock.setVisibility(TextView.VISIBLE);
				} else {
				AnalogClock1 clock = new AnalogClock1(context, null, 0, 0);
				LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
				finalLayout.addView(clock);
				clock.setVisibility(TextView.VISIBLE);
				}

			} else if (calculateHours == null) {
				// calculateHours is still null when sortTime never ran. The clock is then shown
				// without a pie.
				GetterSetter.setColor(2);
				calculateHours = "0";
			
				if (width == 720 && height == 1280) {

					UpdatedAnalogClock clock = new UpdatedAnalogClock(context, null, 0, 0);

					LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
					finalLayout.addView(clock);
					clock.setVisibility(TextView.VISIBLE);
				} else {
				AnalogClock1 clock = new AnalogClock1(context, null, 0, 0);
				LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
				finalLayout.addView(clock);
				clock.setVisibility(TextView.VISIBLE);
				}
			} else {
				// Shows the rounded duration, such as "4.5 Hours", beside the pie.
				texthours.setText(calculateSortTime + " Hours");
				// CalculateTime from GetterSetter is the rounded clock hour and calculateHours the
				// duration in tenths, for example hour 2 with "45" for 4.5 hours.
				setClock(Integer.parseInt(GetterSetter.getCalculateTime()
						.trim()), Integer.parseInt(calculateHours), new int[] {
						Color.GREEN, Color.YELLOW, Color.GREEN, Color.YELLOW });
			}
		} else if (minValue <= pickedSPF && pickedSPF <= maxValue) {
			// Hours Setting
			databaseValue = getHours(uvIndex);
			// Same 5-hour default as in the above-range branch.
			if (databaseValue == 0) {
				databaseValue = 5;
			}
			// getValue counts the slots left up to the last entry of arrayTime. At 2PM in the
			// 6AM–6PM list (index 8) it is 4, so 4.5 hours shows "Rest of the day". So does a
			// "-1.0" from setTextHours, whose window runs past the last slot.
			int getValue = 12 - arrayTimePosition;

			setTextHours(databaseValue);
			if (calculateSortTime.equals("-1.0") || Double.parseDouble(calculateSortTime) > getValue) {
				// rest of the day
				GetterSetter.setColor(2);
				texthours.setText("Rest of the day");
				if (width == 720 && height == 1280) {

					UpdatedAnalogClock clock = new UpdatedAnalogClock(context, null, 0, 0);

					LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
					finalLayout.addView(clock);
					clock.setVisibility(TextView.VISIBLE);
				} else {
				AnalogClock1 clock = new AnalogClock1(context, null, 0, 0);
				LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
				finalLayout.addView(clock);
				clock.setVisibility(TextView.VISIBLE);
				}
			} else if (calculateHours == null) {
				GetterSetter.setColor(2);
				calculateHours = "0";
				if (width == 720 && height == 1280) {

					UpdatedAnalogClock clock = new UpdatedAnalogClock(context, null, 0, 0);

					LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
					finalLayout.addView(clock);
					clock.setVisibility(TextView.VISIBLE);
				} else {
				AnalogClock1 clock = new AnalogClock1(context, null, 0, 0);
				LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
				finalLayout.addView(clock);
				clock.setVisibility(TextView.VISIBLE);
				}
			} else {
				texthours.setText(calculateSortTime + " Hours");
				setClock(Integer.parseInt(GetterSetter.getCalculateTime()
						.trim()), Integer.parseInt(calculateHours), new int[] {
						Color.GREEN, Color.YELLOW, Color.GREEN, Color.YELLOW });
			}
		}
	}

	// =========== METHOD FOR SET CLOCK FOR SPF LEVEL =============

	public void setClock(int x, int y, int[] colors) {
		// Splits a 120-unit circle, 10 units per clock hour, into four segments: a wrapped part of
		// the window, the span before the window, the window of y units, and the rest. x is the
		// starting hour and y the duration in tenths.
		int total=0;

		int firstCord = 0;
		int thirdCord = y;
		int secondCord;
		// secondCord is the distance of hour x from 3 o'clock in units: hour 9 gives 60, hour 1
		// gives 10 + 90 = 100.
		if ((x * 10) >= 30) {
			secondCord = (x * 10) - 30;
		} else {
			secondCord = (x * 10) + 90;
		}

		int fourthCord = 120 - (secondCord + thirdCord);
		// When the window runs past 120, the overflow becomes firstCord and is taken from both the
		// window and the span before it. Example x = 2, y = 45: second 110, third 45, fourth -35,
		// so first 35, third 10, second 75, fourth 0, total 120.
		if (fourthCord < 0) {
			firstCord = fourthCord * -1;
			thirdCord = thirdCord - firstCord;
			secondCord = secondCord - firstCord;
		}
		// Without overflow nothing changes: x = 9 and y = 30 give 0, 60, 30, 30.
		fourthCord = 120 - (firstCord + secondCord + thirdCord);

		// arr and piedata are fields that this method fills afresh. colors is indexed by position
		// in arr, so it needs as many entries as arr holds.
		arr.clear();
		piedata.clear();
		arr.add(firstCord);
		arr.add(secondCord);
		arr.add(thirdCord);
		arr.add(fourthCord);
		int[] items = convertIntegers(arr);
		for (int i = 0; i < items.length; ++i) {
			int itemCount = items[i];

			PieDetailsItem item = new PieDetailsItem();
			item.count = itemCount;
			total += itemCount;
			// Callers pass green, yellow, green, yellow, so the two window parts, first and third,
			// are green.
			item.color = colors[i];
			piedata.add(item);
		}
		
		// The pie is drawn into an 80×80 off-screen bitmap; 0x0fffffff is a nearly transparent
		// white background.
		int size = 80;
		int BgColor = 0x0fffffff;
		
		// ARGB_8888 keeps alpha, so the clock face behind the bitmap shows through.
		Bitmap mBaggroundImage = Bitmap.createBitmap(size, size,
				Bitmap.Config.ARGB_8888);
		View_PieChart piechart = new View_PieChart(this);

		piechart.setLayoutParams(new ViewGroup.LayoutParams(size, size));

		piechart.setGeometry(size, size, 15, 11, 14, 18, BgColor);

		piechart.setSkinparams(BgColor);

		piechart.setData(piedata, total);

		piechart.invalidate();

		// draw is called directly on a Canvas over the bitmap, so the chart never joins the view
		// tree; only the bitmap is shown.
		piechart.draw(new Canvas(mBaggroundImage));

		ImageView mImageView = new ImageView(this);
		mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The clock face is the ImageView's background and the pie bitmap its foreground, added to
		// the emptied clock layout.
		mImageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.clck));
		mImageView.setImageBitmap(mBaggroundImage);
		LinearLayout finalLayout = (LinearLayout) findViewById(R.id.clock);
		finalLayout.addView(mImageView);

	}

	/**
	 * Unboxes in order; a null element throws NullPointerException.
	 */
	public static int[] convertIntegers(List<Integer> integers) {
		int[] ret = new int[integers.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = integers.get(i);
		}
		return ret;
	}

	/**
	 * Highest hours value for the skin type, UV index and picked SPF; max over no rows is NULL,
	 * which getInt reads as 0.
	 */
	public int getHours(String str) {
		int j = 0;
		SQLiteDatabase db = mdbhelper.getReadableDatabase();
		String[] selectionArgs = { str };
		// The SPF label is inserted as a quoted string, to match values like 'SPF30' in the table.
		String str3 = "select max(hours) from protection_guidelines where skin_type="
				+ skin_Type
				+ " and (? between uv_start_index and uv_end_index) and SPF='"
				+ spfValue + "'";
		Cursor cursor = db.rawQuery(str3, selectionArgs);
		if (cursor.moveToFirst()) {
			do {
				j = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return j;
	}

	// =========================Method for setting the HOURS===============
	public void setTextHours(int databaseValue) {
		float k = 0;
		// Sums only when the window of databaseValue slots starting at the current one ends by
		// index 11. Example: noon (index 6) with 2 hours gives 1.0 + 1.09 = 2.09.
		if ((arrayTimePosition + databaseValue) < 13) {
			for (int i = 0; i < databaseValue; i++) {

				Float h = arrayHours.get(arrayTimePosition + i);
				k = k + h;
			}
			DecimalFormat dtime = new DecimalFormat("#.##");

			// Rounds to two decimals before sortTime reads the digits after the point.
			k = Float.valueOf(dtime.format(k));
			sortTime(k);
		} else {
			// Example: at 3PM (index 9) with 4 hours the sum 13 is not below 13, so "-1.0".
			calculateSortTime = "-1.0";
		}
	}

	/**
	 * UV badge on the SPF-level page from GetterSetter's value; 0 or below sets nothing.
	 */
	public void setImage() {
		if (GetterSetter.getUv_value() == 1) {
			image.setImageResource(R.drawable.uvone);
		} else if (GetterSetter.getUv_value() == 2) {
			image.setImageResource(R.drawable.uvtwo);
		} else if (GetterSetter.getUv_value() == 3) {
			image.setImageResource(R.drawable.uvthree);
		} else if (GetterSetter.getUv_value() == 4) {
			image.setImageResource(R.drawable.uvfour);
		} else if (GetterSetter.getUv_value() == 5) {
			image.setImageResource(R.drawable.uvfive);
		} else if (GetterSetter.getUv_value() == 6) {
			image.setImageResource(R.drawable.uvsix);
		} else if (GetterSetter.getUv_value() == 7) {
			image.setImageResource(R.drawable.uvseven);
		} else if (GetterSetter.getUv_value() == 8) {
			image.setImageResource(R.drawable.uveight);
		} else if (GetterSetter.getUv_value() == 9) {
			image.setImageResource(R.drawable.uvnine);
		} else if (GetterSetter.getUv_value() == 10) {
			image.setImageResource(R.drawable.uvten);
		} else if (GetterSetter.getUv_value() >= 11) {
			image.setImageResource(R.drawable.uveleven);
		}
	}

	// ==========================Sort Time=====================

	public void sortTime(float flt) {
		// Float.toString keeps a decimal point, so both tokens exist: 2.09 gives "2" and "09".
		String f = Float.toString(flt);

		StringTokenizer st = new StringTokenizer(f, ".");
		String str1 = st.nextToken(); // hour
		String str = st.nextToken();
		int i;
		String hours = "", decimal = "";
		// for checking for minites
		if (str.length() <= 1) {
			// A single digit is a tenth, so "3" becomes 30 to compare against the hundredths
			// thresholds.
			i = Integer.parseInt(str + "0");
		} else {
			i = Integer.parseInt(str);
		}

		// Fractions under .25 round down, .25 to .74 to a half, .75 and above up a whole hour:
		// 2.09 gives "2" and "20", 4.3 gives "4.5" and "45", 3.8 gives "4" and "40".
		if ((i < 25)) {
			hours = str1;
			calculateHours = hours + "0";
		}
		if (i >= 25 && i < 50) {
			hours = str1;
			decimal = ".5";
			calculateHours = hours + "5";
		}
		if (i >= 50 && i < 75) {
			hours = str1;
			decimal = ".5";
			calculateHours = hours + "5";
		}
		if (i >= 75) {
			int i2 = Integer.parseInt(str1) + 1; // adding +1 to hour
			String dtStr = Integer.toString(i2);
			hours = dtStr;
			calculateHours = hours + "0";
		}

		calculateSortTime = hours + decimal;

	}

	// DST false gives 6AM–6PM and true gives 7AM–7PM, 13 slots each, aligned index for index with
	// the 13 values in arrayHours, which are symmetric about index 6. Both lists are fields, and
	// each call fills them afresh.
	public void checkSafehours() {
		arrayTime.clear();
		arrayHours.clear();
		if ((GetterSetter.getDst().trim().equals("false"))) {
			arrayTime.add("6AM");
			arrayTime.add("7AM");
			arrayTime.add("8AM");
			arrayTime.add("9AM");
			arrayTime.add("10AM");
			arrayTime.add("11AM");
			arrayTime.add("12PM");
			arrayTime.add("1PM");
			arrayTime.add("2PM");
			arrayTime.add("3PM");
			arrayTime.add("4PM");
			arrayTime.add("5PM");
			arrayTime.add("6PM");
		} else {
			arrayTime.add("7AM");
			arrayTime.add("8AM");
			arrayTime.add("9AM");
			arrayTime.add("10AM");
			arrayTime.add("11AM");
			arrayTime.add("12PM");
			arrayTime.add("1PM");
			arrayTime.add("2PM");
			arrayTime.add("3PM");
			arrayTime.add("4PM");
			arrayTime.add("5PM");
			arrayTime.add("6PM");
			arrayTime.add("7PM");
		}
		// Add Hours
		arrayHours.add((float) 16.67);
		// setTextHours adds these per-slot values from the current slot: 8AM and 9AM in the 6AM
		// list give 3.23 + 1.92 = 5.15.
		arrayHours.add((float) 6.67);
		arrayHours.add((float) 3.23);
		arrayHours.add((float) 1.92);
		arrayHours.add((float) 1.30);
		arrayHours.add((float) 1.09);
		arrayHours.add((float) 1.0);
		arrayHours.add((float) 1.09);
		arrayHours.add((float) 1.3);
		arrayHours.add((float) 1.92);
		arrayHours.add((float) 3.23);
		arrayHours.add((float) 6.67);
		arrayHours.add((float) 16.67);

		// A current hour outside the list, before the first slot, after the last, or "00AM", shows
		// page 3 with the matching start hour.
		if (!arrayTime.contains(GetterSetter.getUniversalTime().trim())) {
			if ((GetterSetter.getDst().trim().equals("false"))) {
				noDanger = "No UV danger now. Please check after 6AM for recommendations.";
				vf.setDisplayedChild(3);
				showNoDanger();
			} else {
				noDanger = "No UV danger now. Please check after 7AM for recommendations.";
				vf.setDisplayedChild(3);
				showNoDanger();
			}
		}
	}

	/**
	 * Dial counterpart of checkSafehours: it reads UniversalTime1, the label TimeZoneMethod's
	 * thread writes, instead of UniversalTime.
	 */
	public void checkSafehours1(String str) {
		// The label comes from the thread started in onCreate, which may not have finished when
		// the dial is released; a null label or DST value shows dialog 2.
		if (GetterSetter.getDst() == null || GetterSetter.getUniversalTime1() == null) {
			showDialog(2);
		} else {
			arrayTime.clear();
			arrayHours.clear();
			if ((GetterSetter.getDst().trim().equals("false"))) {
				arrayTime.add("6AM");
				arrayTime.add("7AM");
				arrayTime.add("8AM");
				arrayTime.add("9AM");
				arrayTime.add("10AM");
				arrayTime.add("11AM");
				arrayTime.add("12PM");
				arrayTime.add("1PM");
				arrayTime.add("2PM");
				arrayTime.add("3PM");
				arrayTime.add("4PM");
				arrayTime.add("5PM");
				arrayTime.add("6PM");
			} else {
				arrayTime.add("7AM");
				arrayTime.add("8AM");
				arrayTime.add("9AM");
				arrayTime.add("10AM");
				arrayTime.add("11AM");
				arrayTime.add("12PM");
				arrayTime.add("1PM");
				arrayTime.add("2PM");
				arrayTime.add("3PM");
				arrayTime.add("4PM");
				arrayTime.add("5PM");
				arrayTime.add("6PM");
				arrayTime.add("7PM");
			}
			// Add Hours
			arrayHours.add((float) 16.67);
			arrayHours.add((float) 6.67);
			arrayHours.add((float) 3.23);
			arrayHours.add((float) 1.92);
			arrayHours.add((float) 1.30);
			arrayHours.add((float) 1.09);
			arrayHours.add((float) 1.0);
			arrayHours.add((float) 1.09);
			arrayHours.add((float) 1.3);
			arrayHours.add((float) 1.92);
			arrayHours.add((float) 3.23);
			arrayHours.add((float) 6.67);
			// When the hour has a slot, page 1 shows and OneHourType picks the SPF for the chosen
			// hours; arrayHours is not read on this path.
			if (arrayTime.contains(GetterSetter.getUniversalTime1().trim())) {
				vf.setDisplayedChild(1);
				OneHourType(str);

				// "1" reads as singular, and "5" reads "5+ hours" since it is the largest choice
				// on the dial.
				if (str.trim().equals("1")) {
					tv_hours.setText("Time in sun : " + str + " hour");
				} else if (str.trim().equals("5")) {
					tv_hours.setText("Time in sun : " + str + "+ hours");
				} else {
					tv_hours.setText("Time in sun : " + str + " hours");
				}
				AdRequest adRequest = new AdRequest();
				adView.loadAd(adRequest);
			} else if ((GetterSetter.getDst().trim().equals("false"))) {
				noDanger = "No UV danger now. Please check after 6AM for recommendations.";
				vf.setDisplayedChild(3);
				showNoDanger();
			} else {
				noDanger = "No UV danger now. Please check after 7AM for recommendations.";
				vf.setDisplayedChild(3);
				showNoDanger();
			}
		}
	}

	/**
	 * Fills page 3 and sets its listeners again on each call; setting a click listener replaces
	 * the previous one.
	 */
	public void showNoDanger() {
		NodangerData.setText(noDanger);
		NodangerCity.setText(GetterSetter.getCity());
		// call ad
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		// On page 3, Back returns to the picker and change location opens Tabs.
		backNodanger.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				vf.setDisplayedChild(0);
			}
		});

		changeLocationNoDanger.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent().setClass(getParent(), Tabs.class);
				startActivity(intent);
			}
		});
		setImageNodanger();
	}

	/**
	 * Same UV-to-image mapping as setImage, applied to the no-danger page.
	 */
	public void setImageNodanger() {
		if (GetterSetter.getUv_value() == 1) {
			imageNoDanger.setImageResource(R.drawable.uvone);
		} else if (GetterSetter.getUv_value() == 2) {
			imageNoDanger.setImageResource(R.drawable.uvtwo);
		} else if (GetterSetter.getUv_value() == 3) {
			imageNoDanger.setImageResource(R.drawable.uvthree);
		} else if (GetterSetter.getUv_value() == 4) {
			imageNoDanger.setImageResource(R.drawable.uvfour);
		} else if (GetterSetter.getUv_value() == 5) {
			imageNoDanger.setImageResource(R.drawable.uvfive);
		} else if (GetterSetter.getUv_value() == 6) {
			imageNoDanger.setImageResource(R.drawable.uvsix);
		} else if (GetterSetter.getUv_value() == 7) {
			imageNoDanger.setImageResource(R.drawable.uvseven);
		} else if (GetterSetter.getUv_value() == 8) {
			imageNoDanger.setImageResource(R.drawable.uveight);
		} else if (GetterSetter.getUv_value() == 9) {
			imageNoDanger.setImageResource(R.drawable.uvnine);
		} else if (GetterSetter.getUv_value() == 10) {
			imageNoDanger.setImageResource(R.drawable.uvten);
		} else if (GetterSetter.getUv_value() >= 11) {
			imageNoDanger.setImageResource(R.drawable.uveleven);
		}
	}

	// ================================ Dialog==================

	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs: Android calls this once per id and reuses the result for later
		// showDialog calls. getParent() is the builder's context, so the activity runs inside a
		// parent activity. An unlisted id returns null.
		Dialog dialog = null;
		AlertDialog dialog1;
		switch (id) {

		// === If Skin dont selected ================

		case 0:
			// Each dialog has one neutral Ok button; cases 0, 3 and 12 open Tabs, while 1 and 2
			// only dismiss.
			dialog1 = new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"Please select your Skin Type first. This section needs your Skin Type information for its computations")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Saves "Key" = "1" in myPrefs before opening Tabs.
							SavePreferences("Key", "1");
							Intent inete = new Intent(SpfTime.this, Tabs.class);
							startActivity(inete);

						}
					}).create();
			dialog = dialog1;
			break;

		case 1:
			dialog1 = new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"The latest UV information for this location is currently unavailable. Please try later.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
			dialog = dialog1;
			break;
		case 2:
			dialog1 = new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"Local timezone information could not be retrieved. Please try again.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();
			dialog = dialog1;
			break;
		case 3:
			dialog1 = new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"Please inquire the day's UVI on the Home Screen."
							+"This section needs the UVI information for its computations")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent inten = new Intent(SpfTime.this, Tabs.class);
							startActivity(inten);
						}
					}).create();
			dialog = dialog1;
			break;
		case 12:
			dialog1 = new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"The UV Index for this location today is very low (< 0.5)."
							+ " Please check back later for possibly higher values that could require you "
							+ "to take significant sun protection measures.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent inten = new Intent(SpfTime.this, Tabs.class);
							startActivity(inten);
						}
					}).create();
			dialog = dialog1;
			break;
		}
		return dialog;
	}

	// =========================== Timezone method start
	static String statu = null;
	static String url = "";
	static String calculateTime, universalTime;

	// Fetches the time zone and local time on a new thread and writes the hour label through
	// setUniversalTime1. statu is returned right after start(), so it holds whatever an earlier
	// request left, null at first. Network and parse errors are caught inside the thread and
	// clear the hour label, so the wheel reports the failure instead of using an old hour.
	public static String TimeZoneMethod() {
		// Runs off the UI thread and writes only static fields and GetterSetter, touching no
		// views.
		Thread neworkThread = new Thread() {
			@Override
			public void run() {
				// Same parse as onPostExecute, but it writes DST and the hour label through
				// setUniversalTime1, plus whatever setTime stores.
				SimpleDateFormat sdfUs = new SimpleDateFormat("hh:mm a");
				url = "http://api.askgeo.com/v1/YOUR_ACCOUNT_ID/YOUR_API_KEY/query.xml?databases=TimeZone%2CAstronomy&points="
						+ GetterSetter.getLatitude()
						+ ","
						+ GetterSetter.getLongitude();
				try {
					// Allows up to 30 seconds for the response.
					Document doc = Jsoup.connect(url).timeout(30 * 1000).get();
					dst = doc.select("TimeZone");
					date_time = doc.select("Astronomy");
					status = doc.select("response");

					// statu, the DST flag and date_Time each take the value from the last matching
					// element.
					for (Element element : status) {
						statu = element.attr("message");
					}
					// A status message other than "ok" skips parsing; a null statu on the first
					// request throws and lands in the catch.
					if (statu.trim().equals("ok")) {
						for (Element element : dst) {
							GetterSetter.setDst(element.attr("InDstNow"));
						}
						String date_Time = null;
						for (Element element : date_time) {
							date_Time = element.attr("CurrentDateTimeIso8601");
						}
						// The date comes before "T" and the time after it; splitting on "+" drops
						// a positive offset, so "14:40:00+02:00" gives "14:40:00".
						StringTokenizer stst = new StringTokenizer(date_Time,
								"T");
						String date = stst.nextToken();
						String time = stst.nextToken();
						StringTokenizer stTime = new StringTokenizer(time, "+");
						String originalDate = stTime.nextToken();

						StringTokenizer stTime1 = new StringTokenizer(
								originalDate, ":");
						String originalHour = stTime1.nextToken();
						String originalMinite = stTime1.nextToken();
						int hourOfDay = Integer.parseInt(originalHour);
						int minuteOfHour = Integer.parseInt(originalMinite);
						// 12:00 to 12:30 is labelled 12PM and 12:31 to 12:59 is 1PM, rounding the
						// noon hour the way setTime rounds others.
						if (hourOfDay == 12 && (minuteOfHour <= 30)) {
							universalTime = "12PM";
							GetterSetter
									.setUniversalTime1(universalTime);
							return;
						} else if (hourOfDay == 12 && (minuteOfHour > 30)) {
							universalTime = "1PM";
							GetterSetter
									.setUniversalTime1(universalTime);
							return;
						} else {
							// Parsing with "hh" is lenient, so a 24-hour value maps onto the
							// 12-hour clock: 15:40 becomes "03:40 PM", then "3:40".
							SimpleDateFormat sdfMilitryDate1 = new SimpleDateFormat(
									"yyyy-MM-dd hh:mm:ss");
							Date dta = null;
							try {
								dta = sdfMilitryDate1.parse(date + " "
										+ originalDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							String startDateTime1 = sdfUs.format(dta);
							String updateTime = startDateTime1;

							// replaceFirst removes a leading zero so the hour token parses
							// plainly: "09:10 AM" becomes "9:10 AM".
							if (updateTime.startsWith("0")) {
								updateTime = updateTime.replaceFirst("0", "");
							}			
							// The marker from "a" comes from the default locale; this branch keys
							// off "AM", and anything else goes to the PM branch.
							if (updateTime.endsWith("AM")) {

								String hourMinite = updateTime
										.replace(" AM", "AM");
								updateTime = hourMinite.replace("AM", "");

								StringTokenizer st = new StringTokenizer(
										updateTime, ":");
								int hour = Integer.parseInt(st.nextToken());
								int minute = Integer.parseInt(st.nextToken());
								// Label examples: 9:10 AM gives "9AM", 11:45 AM rounds to "12PM",
								// and 12:10 AM, just after midnight, gives "00AM", which matches
								// no slot.
								if (hour == 12 && minute <= 30) {
									universalTime = "00AM";
								} else {

									setTime(updateTime);
									if (calculateTime.trim().equals("12")) {
										universalTime = calculateTime + "PM";
									} else {
										universalTime = calculateTime + "AM";
									}
								}
								GetterSetter
										.setUniversalTime1(universalTime);
								return;
							}
							// PM CASE

							else {

								String hourMinite = updateTime.replace(" PM",
										"PM");
								updateTime = hourMinite.replace("PM", "");

								StringTokenizer st = new StringTokenizer(
										updateTime, ":");
								int hour = Integer.parseInt(st.nextToken());
								int minute = Integer.parseInt(st.nextToken());
								// After 11:30 PM the next hour is midnight, labelled "00AM"; 3:40
								// PM rounds to "4PM".
								if ((hour == 11) && (minute > 30)) {
									universalTime = "00AM";
								} else {

									setTime(updateTime);
									universalTime = calculateTime + "PM";
								}
								GetterSetter
										.setUniversalTime1(universalTime);
								return;
							}
						}
					} else {
						Log.v("error else", "UV Information Not available");
						GetterSetter.setUniversalTime1(null);
					}
					} catch (Exception e) {
						GetterSetter.setUniversalTime1(null);
				}

			}
		};
		neworkThread.start();
		return statu;
	}

	/**
	 * Rounds "h:mm" to the nearest hour, 30 minutes going up, and stores the raw hour, the minutes
	 * and the rounded hour in GetterSetter: "4:40" gives "5".
	 */
	public static void setTime(String st1) {
		StringTokenizer st = new StringTokenizer(st1, ":");
		String str1 = st.nextToken(); // hour
		GetterSetter.setDate_Type(str1);
		// for checking for minites
		int hour = Integer.parseInt(str1);
		String str = st.nextToken();
		GetterSetter.setMinite_Type(str);
		if (Integer.parseInt(str) >= 30) {

			int h = hour + 1;
			String dtStr = Integer.toString(h);
			calculateTime = getDate(dtStr);
			GetterSetter.setCalculateTime(calculateTime);
			GetterSetter.setDate(calculateTime);

		} else {
			calculateTime = getDate(str1);
			GetterSetter.setCalculateTime(calculateTime);
			GetterSetter.setDate(calculateTime);

		}
	}

	/**
	 * Parses the hour with lenient "hh" and reformats it as two digits, so "13" becomes "01".
	 * Every zero is then removed except in "10": "04" gives "4" and "12" stays. An unparsable
	 * value falls back to the current hour.
	 */
	public static String getDate(String str) {
		SimpleDateFormat sdfDB = new SimpleDateFormat("hh");
		SimpleDateFormat sdfMilitry = new SimpleDateFormat("hh");
		Date date = null;

		try {
			date = sdfMilitry.parse(str);
		} catch (ParseException e) {
		}
		if (date == null) {
			date = new Date();
		}
		String hours = sdfDB.format(date);
		if (!(hours.trim().equals("10"))) {
			hours = hours.replace("0", "");
		}
		return hours;
	}

	/**
	 * Writes one string to the private "myPrefs" file; commit writes it synchronously.
	 */
	public void SavePreferences(String key, String value) {
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString(key, value);
		prefsEditor.commit();

	}

	/**
	 * Reads the saved gallery position, "" when the key is absent.
	 */
	private void LoadPreferences() {
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		ok = myPrefs.getString("OkOK", "");
	}

	/**
	 * Shows a focusable progress popup 150 pixels narrower and 30 pixels taller than the display;
	 * onPostExecute dismisses it through pop2.
	 */
	private void showProgressPopup() {
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.progress,
				(ViewGroup) findViewById(R.id.pop_element));

		Display disp = getWindowManager().getDefaultDisplay();
		pop2 = new PopupWindow(layout, disp.getWidth() - 150,
				disp.getHeight() + 30, true);
		pop2.showAtLocation(layout, Gravity.CENTER, 0, 0);

	}

	// The fetch runs in doInBackground. onPostExecute parses on the UI thread and writes
	// UniversalTime, CalculateTime and Date, which showSpfLevel reads.
	public class RunInBackground extends AsyncTask<String, String, Void> {
		/**
		 * These shadow the outer static fields of the same names; getTimeDetails, declared in this
		 * class, fills them and onPostExecute reads them.
		 */
		Elements date_time, dst, status;

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the fetch starts.
			showProgressPopup();
		}

		@Override
		protected Void doInBackground(String... params) {
			// Runs off the UI thread; only the Jsoup fetch happens here.
			getTimeDetails(params[0]);// query
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed first, so the popup goes away on success and failure alike.
			pop2.dismiss();
			SimpleDateFormat sdfUs = new SimpleDateFormat("hh:mm a");
			SimpleDateFormat sdfMilitryDate = new SimpleDateFormat(
					"dd MMMM yyyy");
			try {
				// If the fetch failed these fields are still null, the loop throws, and the catch
				// below shows dialog 2; an empty status leaves statu from an earlier request.
				for (Element element : status) {
					statu = element.attr("message");
				}
				if (statu.trim().equals("ok")) {
					for (Element element : dst) {
						GetterSetter.setDst(element.attr("InDstNow"));
					}
					String date_Time = null;
					for (Element element : date_time) {
						date_Time = element.attr("CurrentDateTimeIso8601");
					}

					StringTokenizer stst = new StringTokenizer(date_Time, "T");
					String date = stst.nextToken();
					String time = stst.nextToken();
					// Keeps "HH:mm:ss" and drops any offset, whatever its sign.
					time = time.substring(0, 8);
					StringTokenizer stTime1 = new StringTokenizer(time, ":");
					String originalHour = stTime1.nextToken();
					String originalMinite = stTime1.nextToken();
					int hourOfDay = Integer.parseInt(originalHour);
					int minuteOfHour = Integer.parseInt(originalMinite);
					// The noon hour bypasses setTime and writes CalculateTime and Date directly:
					// 12:20 gives "12" and 12:45 gives "1", which setClock reads as the starting
					// hour.
					if (hourOfDay == 12 && (minuteOfHour <= 30)) {
						universalTime = "12PM";

						GetterSetter.setCalculateTime(originalHour
								.trim());
						GetterSetter.setDate(originalHour.trim());
						GetterSetter.setDate_Type(originalHour.trim());
						GetterSetter.setMinite_Type(originalMinite);
						GetterSetter.setUniversalTime(universalTime);
					} else if (hourOfDay == 12 && (minuteOfHour > 30)) {

						// 12:31 to 12:59 rounds to the 1 o'clock slot.
						universalTime = "1PM";
						GetterSetter.setCalculateTime("1");
						GetterSetter.setDate("1");
						GetterSetter.setDate_Type(originalHour);
						GetterSetter.setMinite_Type(originalMinite);
						GetterSetter.setUniversalTime(universalTime);

					}

					else {

						SimpleDateFormat sdfMilitryDate1 = new SimpleDateFormat(
								"yyyy-MM-dd hh:mm:ss");
						// If parsing fails dta stays null and formatting it throws, which the
						// catch below turns into dialog 2.
						Date dta = null;
						try {
							dta = sdfMilitryDate1.parse(date + " " + time);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						String startDateTime1 = sdfUs.format(dta);

						System.out.println("startDateTime1startDateTime1"
								+ startDateTime1);
						String updateTime = startDateTime1;
						if (updateTime.startsWith("0")) {
							updateTime = updateTime.replaceFirst("0", "");
						}

						if (updateTime.endsWith("AM")) {
						
							String hourMinite = updateTime
									.replace(" AM", "AM");
							updateTime = hourMinite.replace("AM", "");

							StringTokenizer st = new StringTokenizer(
									updateTime, ":");
							int hour = Integer.parseInt(st.nextToken());
							int minute = Integer.parseInt(st.nextToken());
							// The "00AM" cases skip setTime, leaving CalculateTime from an earlier
							// request.
							if (hour == 12 && minute <= 30) {
								universalTime = "00AM";

							} else {

								setTime(updateTime);
								if (calculateTime.trim().equals("12")) {
									universalTime = calculateTime + "PM";
								} else {
									universalTime = calculateTime + "AM";
								}
							}
							GetterSetter.setUniversalTime(universalTime);
						}
						// PM CASE
						else {

							String hourMinite = updateTime.replace(" PM", "PM");
							updateTime = hourMinite.replace("PM", "");

							StringTokenizer st = new StringTokenizer(
									updateTime, ":");
							int hour = Integer.parseInt(st.nextToken());
							int minute = Integer.parseInt(st.nextToken());
							// 11:31 PM onward becomes "00AM", as in TimeZoneMethod.
							if ((hour == 11) && (minute > 30)) {
								universalTime = "00AM";
							} else {

								setTime(updateTime);
								universalTime = calculateTime + "PM";
							}
							GetterSetter.setUniversalTime(universalTime);
						}
					}
				} else {
					// A non-ok status still falls through to page 2 and showSpfLevel, which then
					// works with the previous time values.
					Log.v("error else", "UV Information Not available");
				}
			

			// Page 2 is shown before showSpfLevel, which may still switch to page 3 when the
			// current hour has no slot.
			vf.setDisplayedChild(2);
			if (statu == null) {
				showDialog(2);
			} else {
				showSpfLevel();
			}

		} catch (Exception e) {

			showDialog(2);
		}

	}

	/**
	 * Fetches with a 20-second timeout and selects the three elements; on failure it sets flag and
	 * leaves the fields unset.
	 */
	void getTimeDetails(String url) {
		try {

			Document doc = Jsoup.connect(url).timeout(20 * 1000).get();
			dst = doc.select("TimeZone");
			date_time = doc.select("Astronomy");
			status = doc.select("response");

		} catch (Exception e) {
			flag = true;
		}

	}

} }
