/*
 * Shows the UV index for one location, plus a table of UV and ozone values by day, inside a
 * two-page swipe view whose layouts are chosen by exact screen size. A location comes from the
 * device, from coordinates saved in SharedPreferences, or from a typed city name that the
 * geocoding XML service turns into candidate addresses; several candidates are offered in a popup.
 * Once coordinates are set, getTemisData scrapes the TEMIS page into the lists held by dao and
 * getTimeZone fetches the local date, whose handler calls checkCondition to pick today's row. The
 * fields latitude, longitude, int_v1_forimage and dao, and the GetterSetter values, are shared by
 * these steps. The table page is rebuilt from dao when the user swipes forward.
 */
package com.brirodex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solririo.AddressObject;
import com.solririo.DataObject;
import com.brivono.Utils;
import com.sun.brirodex.R;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import uk.co.jasonfry.android.tools.ui.PageControl;
import uk.co.jasonfry.android.tools.ui.SwipeView;

/**
 * Every dialog, spinner and the link confirmation is built on getParent(), so this activity must
 * run embedded in a parent activity. Managed dialogs are made by onCreateDialog on the first
 * showDialog(id) for each id and reused after that.
 */
@SuppressLint({"SimpleDateFormat", "CutPasteId"})
public class Home extends Activity {
	ViewFlipper vf;
	// Kept for the popup list adapters, which need a Context from inside listener code.
	Context context;
	// Popup listing several matching addresses. intializePopupWindow or
	// intializePopupWindowforSamsunSThree creates it anew each time, and it is dismissed by its
	// Cancel button or by picking an entry.
	PopupWindow pop;
	// Progress popup shown by showProgressPopup while the time-zone request runs.
	// RunInBackground.onPostExecute dismisses it, so each showProgressPopup call is paired with
	// one RunInBackground.
	PopupWindow pop2;
	// address_element holds every formatted_address node of the last geocoding answer, and
	// getCityInBackground.onPostExecute counts it to choose its branch. coordinates holds the
	// location nodes whose text is split into latitude and longitude.
	Elements address_element, address_component,
			coordinates, city_element, country_element, area_Name;
	// Filled from SharedPreferences by LoadPreferences; a missing key gives "". lat and lang are
	// the saved coordinates as text, city is the saved label, index the saved rounded UV index and
	// time the saved local date. locationService is "2" after the user allowed location use, and
	// dont is "dont" after they refused it.
	String lat, lang, city, time, index, ok, locationService, dont,
			currentlocation;
	// Shared parse target that the TEMIS and geocoding tasks write on their worker threads;
	// RunInBackground parses into its own local Document instead.
	Document  doc;
	Button button_go;
	// Spinner created in each geocoding task's onPreExecute and dismissed at the end of its
	// onPostExecute; a new search replaces the reference.
	ProgressDialog progDailog;
	// Table on the second page; the updateTable methods empty it and fill it with one row per
	// TEMIS day.
	TableLayout  tableData;
	// Base of the TEMIS query; getTemisData appends lon and lat to it.
	String _urlTemisWS = "http://www.temis.nl/uvradiation/nrt/uvindex.php?";
	// url is overwritten by each request builder with the address it is about to fetch. The
	// capitalised strings and temisDate are filled from preferences by LoadPreferences.
	String url, universalTime, calculateTime, timedont, UVDeatils, OzoneData,
			temisDate;
	// Running indices into the document-wide address_component list, used while parsing a
	// geocoding answer with several results. The Go button resets firstValue to 0 before each
	// typed search.
	int nextValue, firstValue = 0;	
	// Coordinates of the current location. They build the TEMIS and time-zone URLs and are copied
	// into GetterSetter and into the latitude and longitude preferences.
	double latitude, longitude;
	ImageView image_uvirange, image_showsDateUviOzone, image_mainpage;// imagview
																		// of
																		// main
																		// page
	// Text View of the Main page
	TextView txt_datemainpage, txt_homeheading, txt_copyright,
			txt_hometablebottomtext, txt_home_table_heading, txt_viewlocation;
	// Geocoding component type names. Each is compared with the first type element of an
	// address_component, so a component whose first type is something else is ignored even if a
	// later type would match.
	String locality = "locality";
	String administrative_area_level_1 = "administrative_area_level_1";
	String country = "country";
	String sublocality = "sublocality";
	TextView tv_changeviewlocations, textView_linknew; // textview of
														// tableview
	EditText edittext_cityname;
	// First word of the typed search, cut at the first comma if there is one, else at the first
	// space: "Paris, France" gives "Paris" and "New York" gives "New". It stays null until the
	// first search, and while it is null, geocoding answers are treated as reverse lookups of the
	// current location.
	String txt_Serach;
	Boolean flag;
	// Rounded UV index of the first TEMIS row, set by TemisWS. It picks the main-page image and
	// gates table building, where a value of zero or below shows dialog 10.
	int int_v1_forimage; // Uv index Image
	// dotsImage and Linear_images_at_bottom are bound to the same view. dotsImage is made visible
	// whenever a location label is shown and hidden when there is none.
	LinearLayout dotsImage, Linear_images_at_bottom, linear_hometablebottontext,
			linear_bottom_images_hometable; // UV index image
	// Raw pixel size from DisplayMetrics. Layout choices compare exact pairs (720x1280, 720x1184,
	// 540x960, 480x800), so any other size, such as 1080x1920, takes the default branch of each
	// check.
	int width;
	int height;
	// Holds two pages: index 0 is the main UV view and index 1 the table view.
	SwipeView mswipeviews;

	// Holds the TEMIS lists (dates, rounded UV values, ozone text), which TemisWS fills three
	// cells at a time. It also holds the list of candidate AddressObjects from the geocoding
	// parse.
	DataObject dao;
	// Page dots, linked to mswipeviews in onCreate.
	PageControl pagecontrol;

	// Builds the swipe pages, binds widgets from them, reads preferences and then picks how to get
	// a location. The order matters: the widget lookups only work after both pages are added, and
	// the startup branch reads fields that LoadPreferences fills.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homeflipper);

		dao = new DataObject();

		context = this;

		mswipeviews = (SwipeView) findViewById(R.id.swipe_view);
		pagecontrol = (PageControl) findViewById(R.id.page_control);

		mswipeviews.setHorizontalScrollBarEnabled(false);
		pagecontrol.setHorizontalScrollBarEnabled(false);
		mswipeviews.setSmoothScrollingEnabled(false);

		// The display size is read once here and reused by every later layout and table choice.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
			
			// Only an exact 720x1280 screen gets the newupdated layouts; every other screen gets
			// the homexml pair. Both pairs must contain HomeView and HomeTableView, which the
			// lookups below depend on.
			if (width == 720 && height == 1280) {
				mswipeviews.addView(View.inflate(this, R.layout.newupdatedhome, null), 0);
				mswipeviews.addView(View.inflate(this, R.layout.newupdatedhometable, null), 1);
				
			} else {
				mswipeviews.addView(View.inflate(this, R.layout.homexml, null), 0);
				mswipeviews.addView(View.inflate(this, R.layout.hometablexml, null), 1);
			}	
			
			
			
		// Looked up through the activity after the pages are attached; the widget lookups that
		// follow are scoped to these two roots.
		View tableview = findViewById(R.id.HomeTableView);
		View mainhome = findViewById(R.id.HomeView);
		
		txt_datemainpage = (TextView) mainhome.findViewById(R.id.headingValue);
		image_mainpage = (ImageView) mainhome.findViewById(R.id.imageView_changesLocation);
		dotsImage = (LinearLayout) mainhome.findViewById(R.id.linear_images_at_bottom);
		txt_homeheading = (TextView) mainhome.findViewById(R.id.textView_homepageheading);
		Linear_images_at_bottom = (LinearLayout) mainhome.findViewById(R.id.linear_images_at_bottom);
		image_uvirange = (ImageView) mainhome.findViewById(R.id.imageView_uvirange);
		txt_viewlocation = (TextView) mainhome.findViewById(R.id.textViewLocation);
		edittext_cityname = (EditText) mainhome.findViewById(R.id.editTextCityName);
		button_go = (Button) mainhome.findViewById(R.id.button_InsideFrameGo);
		
		// Table-page widgets; tableData receives the rows built by the updateTable methods.
		tableData  = (TableLayout) tableview.findViewById(R.id.datatableId);
		tv_changeviewlocations = (TextView) tableview.findViewById(R.id.textView_Locationontablepage);
		txt_home_table_heading = (TextView) tableview.findViewById(R.id.textView_hometableheading);
		image_showsDateUviOzone = (ImageView) tableview.findViewById(R.id.imageView_showsDateUviOzone);
		linear_hometablebottontext = (LinearLayout) tableview.findViewById(R.id.linear_hometableatbottom);
		txt_hometablebottomtext = (TextView) tableview.findViewById(R.id.textView_hometablebottomtext);
		txt_copyright = (TextView) tableview.findViewById(R.id.textView_cpy);
		textView_linknew = (TextView) tableview.findViewById(R.id.textView_linknew);
		linear_bottom_images_hometable = (LinearLayout) tableview.findViewById(R.id.linear_bottom_images_hometable);
		
		// A 540x960 screen keeps the default layouts but gets 20sp headings.
		if (width == 540 && height == 960) {
				txt_homeheading.setTextSize(20);
				txt_home_table_heading.setTextSize(20);
		}
		

		// Must run before the branch below, which reads ok, locationService, index, time, city,
		// lat, lang and dont.
		LoadPreferences();
		GetterSetter.setCheck_Dialogs(null);

		if (ok != "1") {
			// Without an active or connecting network, dialog 5 is shown and no location or UV
			// request is made.
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnectedOrConnecting()) {
				// Clears the date and both location labels before any new data arrives.
				resetDate();
				// Saved as "2" when the user taps Allow in dialog 7. After that, the device
				// location is read at each start without asking.
				if (locationService.trim().equals("2")) {
					GetterSetter.setDialog(null);
					GetterSetter.setSizeOne("one");
					getCurrentLocation();
				} else if (index != "" && time != "" && city != "") {
					latitude = Double.parseDouble(lat);
					longitude = Double.parseDouble(lang);

					GetterSetter.setLatitude(latitude);
					GetterSetter.setLongitude(longitude);
					getCityDetailsDontAllow();
					dotsImage.setVisibility(View.VISIBLE);

					GetterSetter.setCity(city);
					txt_viewlocation.setText(city);
					tv_changeviewlocations.setText(city);

				} else {
					GetterSetter.setDialog("sun");
					// After a refusal in dialog 7 the dont preference is "dont", so the permission
					// dialog is not shown again and the page stays without a location until the
					// user searches.
					if (!dont.equals("dont")) {
						dotsImage.setVisibility(View.INVISIBLE);
						showDialog(7);
					}
				}
			} else {
				// No network: dialog 5 offers Retry or Continue instead of any request.
				showDialog(5);
			}
		}
		// Size tweaks for 480x800 screens are applied after the startup branch, on every start,
		// whatever route was taken.
		if (width == 480 && height == 800) {
			txt_homeheading.setPadding(0, 5, 0, 0);
			txt_datemainpage.setTextSize(12);
			txt_datemainpage.setPadding(0, 5, 0, 0); 
			image_uvirange.setMaxHeight(100);
			image_uvirange.setMaxWidth(100);
			image_uvirange.setPadding(0, 5, 0, 0);
			txt_viewlocation.setTextSize(12);
			txt_home_table_heading.setPadding(0, 5, 0, 0);
			tv_changeviewlocations.setTextSize(12);
			tv_changeviewlocations.setPadding(0, 5, 0, 0);			
			image_showsDateUviOzone.setPadding(0, 5, 0, 0);			
			linear_hometablebottontext.setPadding(0, 5, 0, 0);
			txt_hometablebottomtext.setPadding(45, 5, 0, 0);
			txt_hometablebottomtext.setTextSize(12);
			txt_copyright.setTextSize(12);
			txt_copyright.setPadding(45, 0, 0, 0);
		} 
		
		
		
		button_go.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Go stays disabled until RunInBackground.onPostExecute, an error dialog's OK
				// button or the popup's Cancel turns it back on, so taps during a search are
				// ignored.
				button_go.setClickable(false);
				// Reset so the multi-result parse in getCityDetails counts this answer's address
				// components from zero.
				firstValue = 0;
				GetterSetter.setDialog(null);
				flag = true;
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(button_go.getWindowToken(), 0);
				getDetailsOnCity();
			}
		});

		// The TEMIS link leaves the app only after the user confirms in a dialog.
		textView_linknew.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				confirmAndBrowse("http://www.temis.nl/");

			}

			private void confirmAndBrowse(final String browserUrl) {
				// Built on getParent() like the other dialogs here. Continue opens the address
				// with an ACTION_VIEW intent and closes the dialog; Cancel only closes it.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getParent());
				builder.setCancelable(true);
				builder.setMessage("You are leaving Sun Shield and will be redirected to the browser.");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Continue",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent i1 = new Intent(Intent.ACTION_VIEW,
										Uri.parse(browserUrl));
								startActivity(i1);
								dialog.dismiss();

							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}

						});
				AlertDialog alert = builder.create();
				alert.show();
			}

		});
		
		
		mswipeviews.setOnPageChangedListener(new SwipeView.OnPageChangedListener() {

			@Override
			public void onPageChanged(int oldPage, int newPage) {
			}
		});

		// SwipePageLoader replaces the empty listener set just above, so only its handler runs on
		// page changes.
		SwipePageLoader swipepageloader;
		swipepageloader = new SwipePageLoader();
		mswipeviews.setPageControl(pagecontrol);
		mswipeviews.setOnPageChangedListener(swipepageloader);
		
		// Enter only hides the keyboard and re-enables Go; it does not start a search. The event
		// is null for some editor actions, so those return false and keep their default handling.
		edittext_cityname.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean Return = false;
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

					InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					button_go.setClickable(true);
					in.hideSoftInputFromWindow(
							edittext_cityname.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					Return = true;
				}

				return Return;
			}

		});

	}

	@Override
	protected void onPause() {
		edittext_cityname.clearFocus();

		super.onPause();
	}
	private void hideKeyboard() {
		if(edittext_cityname != null) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edittext_cityname.getWindowToken(), 0);
		}
		
        }


	public void updateTable_SmallDevice() {
		while (tableData.getChildCount() >= 1) {
			tableData.removeViewAt(0);
		}
		// Populate the table
		Date date = null;
		DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
		try {
			date = formatter.parse(GetterSetter.getDate_type());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();
		int i;
		if (int_v1_forimage < 0.5) {
			showDialog(10);
		} else {
			if (dao.getDateDetails().size() == 0) {
				showDialog(10);
			} else {
				try {
					date = formatter.parse(dao.getDateDetails().get(0)
							.toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				long temis = date.getTime();
				if (time > temis) {

					i = 1;
				} else {
					// the local date is not after the first TEMIS date, so
					// the table starts from the first entry

					i = 0;
				}
				for (int position = (0 + i); position < dao.getUVDetails()
						.size(); position++) {
					// Create table row
					TableRow tableRow = new TableRow(this);
					tableRow.setBackgroundResource(R.drawable.cell);

					// Add the first column to the row
					TextView idText = new TextView(this);
					idText.setHeight(48);
					idText.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					idText.setWidth(180);
					idText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
					idText.setTextColor(Color.BLACK);
					String uv = dao.getDateDetails().get(position).toString();
					idText.setText(uv);

					tableRow.addView(idText);

					// Add the second column

					ImageView img = new ImageView(this);
					img.setScaleType(ScaleType.FIT_XY);
					img.setPadding(3, 7, 3, 3);
					if (dao.getUVDetails().get(position) == 0
							|| dao.getUVDetails().get(position) == 1) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvone);
						img.setImageBitmap(setImageSizeforOneTwo(bmp));
						// tempis value 0 and 1 are same
					} else if (dao.getUVDetails().get(position) == 2) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvtwo);
						img.setImageBitmap(setImageSizeforOneTwo(bmp));
					} else if (dao.getUVDetails().get(position) == 3) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvthree);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 4) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvfour);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 5) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvfive);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 6) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvsix);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 7) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvseven);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 8) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uveight);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 9) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvnine);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 10) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvten);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) >= 11) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uveleven);
						img.setImageBitmap(setImageSize(bmp));
					}
					tableRow.addView(img);

					// Add the third column
					TextView textTwo = new TextView(this);
					textTwo.setText("        "
							+ dao.getOzoneDetails().get(position).toString());
					textTwo.setTextColor(Color.BLACK);
				
					textTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
					tableRow.addView(textTwo);
					textTwo.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					textTwo.setPadding(20, 0, 0, 0);

					tableData.addView(tableRow);// <-- Add the row of data to
												// the table
				}
			}
		}

	}
	
	// Rebuilds the table page from dao for 480x800 screens, one row per TEMIS day: date text, a UV
	// image and the ozone text. The local date in GetterSetter decides whether the first TEMIS row
	// is dropped as an earlier day.
	public void updateTable_NormalDevice() {
		// All old rows are removed first, so a repeated forward swipe does not append a second
		// copy.
		while (tableData.getChildCount() >= 1) {
			tableData.removeViewAt(0);
		}
		// Populate the table
		Date date = null;
		// Same pattern that converdate and RunInBackground write in the device language, so the
		// local date and the TEMIS dates parse alike.
		DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
		try {
			date = formatter.parse(GetterSetter.getDate_type());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();
		int i;

		// The field is an int, so this test means zero or below: a TEMIS value of 0.4 rounds to 0
		// and shows dialog 10 instead of a table.
		if (int_v1_forimage < 0.5) {
			showDialog(10);
		} else {
			// No TEMIS rows at all also shows dialog 10, whose OK starts the Tabs activity.
			if (dao.getDateDetails().size() == 0) {
				showDialog(10);
			} else {
				try {
					date = formatter.parse(dao.getDateDetails().get(0)
							.toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				long temis = date.getTime();
				// If the local date is later than the first TEMIS date, the first row belongs to
				// an earlier day and the table starts at index 1. For example, a local date one
				// day after the first TEMIS date skips exactly one row; an equal or earlier local
				// date keeps all rows.
				if (time > temis) {

					i = 1;
				} else {
					// the local date is not after the first TEMIS date, so
					// the table starts from the first entry

					i = 0;
				}
				// The loop bound is the UV list, but the date and ozone lists are read at the same
				// index. TemisWS adds to all three for every TEMIS row, which keeps them the same
				// length.
				for (int position = (0 + i); position < dao.getUVDetails()
						.size(); position++) {
					// Create table row
					TableRow tableRow = new TableRow(this);
					tableRow.setBackgroundResource(R.drawable.cell);

					// Add the first column to the row
					TextView idText = new TextView(this);
					idText.setHeight(48);
					idText.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					idText.setWidth(180);
					idText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
					idText.setTextColor(Color.BLACK);
					String uv = dao.getDateDetails().get(position).toString();
					idText.setText(uv);

					tableRow.addView(idText);

					// Add the second column

					ImageView img = new ImageView(this);
					img.setScaleType(ScaleType.FIT_XY);
					img.setPadding(3, 7, 3, 3);
					// TEMIS values 0 and 1 share the first image and 11 and above share the last;
					// a negative value matches no branch and leaves the cell without an image.
					// Values 0 to 2 are scaled to 30x35 pixels, the rest to 45x35.
					if (dao.getUVDetails().get(position) == 0
							|| dao.getUVDetails().get(position) == 1) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvone);
						img.setImageBitmap(setImageSizeforOneTwo(bmp));
						// tempis value 0 and 1 are same
					} else if (dao.getUVDetails().get(position) == 2) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvtwo);
						img.setImageBitmap(setImageSizeforOneTwo(bmp));
					} else if (dao.getUVDetails().get(position) == 3) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvthree);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 4) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvfour);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 5) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvfive);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 6) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvsix);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 7) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvseven);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 8) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uveight);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 9) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvnine);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) == 10) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uvten);
						img.setImageBitmap(setImageSize(bmp));
					} else if (dao.getUVDetails().get(position) >= 11) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.uveleven);
						img.setImageBitmap(setImageSize(bmp));
					}
					tableRow.addView(img);

					// Add the third column
					TextView textTwo = new TextView(this);
					// Eight leading spaces push the ozone text to the right, on top of the padding
					// set below.
					textTwo.setText("        "
							+ dao.getOzoneDetails().get(position).toString());
					textTwo.setTextColor(Color.BLACK);
					textTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);					
					tableRow.addView(textTwo);
					textTwo.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					textTwo.setPadding(20, 0, 0, 0);

					tableData.addView(tableRow);// <-- Add the row of data to
												// the table
				}
			}
		}

	}
	
	// Same row logic as updateTable_NormalDevice, for 720x1280 screens. It uses 14sp text, the
	// celllarge row background and the protection large images, scaled to 40x55 for values 0 to 2
	// and to 80x55 otherwise.
	public void updateTable_LargeDevice() {
		while (tableData.getChildCount() >= 1) {
			tableData.removeViewAt(0);
		}
		// Populate the table
		Date date = null;
		DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
		try {
			date = formatter.parse(GetterSetter.getDate_type());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();
		int i;
		if (int_v1_forimage < 0.5) {
			showDialog(10);
		} else {
			if (dao.getDateDetails().size() == 0) {
				showDialog(10);
			} else {
				try {
					date = formatter.parse(dao.getDateDetails().get(0)
							.toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				long temis = date.getTime();
				if (time > temis) {

					i = 1;
				} else {
					// the local date is not after the first TEMIS date, so
					// the table starts from the first entry

					i = 0;
				}
				for (int position = (0 + i); position < dao.getUVDetails()
						.size(); position++) {
					// Create table row
					TableRow tableRow = new TableRow(this);
					// Each row fills the table width and sits 5 pixels below the previous one.
					TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 15);
				    tableRowParams.setMargins(0,5,0,0);
				    tableRow.setLayoutParams(tableRowParams);
					tableRow.setBackgroundResource(R.drawable.celllarge);

					// Add the first column to the row
					TextView idText = new TextView(this);
					idText.setGravity(Gravity.CENTER_HORIZONTAL	| Gravity.CENTER_VERTICAL);
					idText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					idText.setTextColor(Color.BLACK);
					 idText.setWidth(260); 
					 idText.setPadding(0, 12, 0, 0);
					String uv = dao.getDateDetails().get(position).toString();
					idText.setText(uv);

					tableRow.addView(idText);

					// Add the second column

					ImageView img = new ImageView(this);
					// CENTER_CROP here instead of FIT_XY; the bitmap is already scaled to a fixed
					// size before it is set.
					img.setScaleType(ScaleType.CENTER_CROP);
					img.setPadding(3, 7, 3, 3);
					if (dao.getUVDetails().get(position) == 0 || dao.getUVDetails().get(position) == 1) {
						Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.protectiononelarge);
						
						img.setImageBitmap(setImageSizeforOneTwoLarge(bmp));
						// tempis value 0 and 1 are same
					} else if (dao.getUVDetails().get(position) == 2) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectiontwolarge);
						img.setImageBitmap(setImageSizeforOneTwoLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 3) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionthreelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 4) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionfourlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 5) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionfivelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 6) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionsixlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 7) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionsevenlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 8) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectioneightlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 9) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionninelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 10) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectiontenlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) >= 11) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionelevenlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					}
					tableRow.addView(img);

					// Add the third column
					TextView textTwo = new TextView(this);
					textTwo.setText("        "
							+ dao.getOzoneDetails().get(position).toString());
					textTwo.setTextColor(Color.BLACK);
					textTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					tableRow.addView(textTwo);
					 // Rows are kept at least 40 pixels tall so the larger images fit.
					 tableRow.setMinimumHeight(40);
					textTwo.setPadding(0, 12, 0, 0);
					
					
					tableData.addView(tableRow);// <-- Add the row of data to	the table
				}
			}
		}

	}
	
	
	// Variant for 720x1184 screens, with the same filtering and row order. It uses 12sp text, rows
	// with no margins and a 220-pixel date column, and setImageSizeMedium scales the image for 11
	// and above to 60x40 instead of 80x55.
	public void updateTable_New() {
		while (tableData.getChildCount() >= 1) {
			tableData.removeViewAt(0);
		}
		// Populate the table
		Date date = null;
		DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
		try {
			date = formatter.parse(GetterSetter.getDate_type());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();
		int i;
		if (int_v1_forimage < 0.5) {
			showDialog(10);
		} else {
			if (dao.getDateDetails().size() == 0) {
				showDialog(10);
			} else {
				try {
					date = formatter.parse(dao.getDateDetails().get(0).toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				long temis = date.getTime();
				if (time > temis) {

					i = 1;
				} else {
					// the local date is not after the first TEMIS date, so
					// the table starts from the first entry

					i = 0;
				}
				for (int position = (0 + i); position < dao.getUVDetails()
						.size(); position++) {
					// Create table row
					TableRow tableRow = new TableRow(this);
					// Zero margins pack the rows tightly; setMinimumHeight(30) below keeps each
					// row at least 30 pixels tall.
					TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 10);
				    tableRowParams.setMargins(0,0,0,0);
				    tableRow.setLayoutParams(tableRowParams);
					tableRow.setBackgroundResource(R.drawable.cell);

					// Add the first column to the row
					TextView idText = new TextView(this);
					idText.setGravity(Gravity.CENTER_HORIZONTAL	| Gravity.CENTER_VERTICAL);
					idText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					idText.setTextColor(Color.BLACK);
					 idText.setWidth(220); 
					
					idText.setPadding(12, 6, 0, 0);
					String uv = dao.getDateDetails().get(position).toString();
					idText.setText(uv);

					tableRow.addView(idText);

					// Add the second column

					ImageView img = new ImageView(this);
					img.setScaleType(ScaleType.CENTER_CROP);
					img.setPadding(6, 6, 6, 0);
					if (dao.getUVDetails().get(position) == 0
							|| dao.getUVDetails().get(position) == 1) {
						Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.protectiononelarge);
						img.setImageBitmap(setImageSizeforOneTwoLarge(bmp));
						// tempis value 0 and 1 are same
					} else if (dao.getUVDetails().get(position) == 2) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectiontwolarge);
						img.setImageBitmap(setImageSizeforOneTwoLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 3) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionthreelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 4) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionfourlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 5) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionfivelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 6) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionsixlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 7) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionsevenlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 8) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectioneightlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 9) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionninelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 10) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectiontenlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) >= 11) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionelevenlarge);
						img.setImageBitmap(setImageSizeMedium(bmp));
					}
					tableRow.addView(img);

					// Add the third column
					TextView textTwo = new TextView(this);
					textTwo.setText("        "
							+ dao.getOzoneDetails().get(position).toString());
					textTwo.setTextColor(Color.BLACK);
					textTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					tableRow.addView(textTwo);
					tableRow.setMinimumHeight(30);
					textTwo.setPadding(12, 6, 0, 0);
					tableData.addView(tableRow);// <-- Add the row of data to	the table
				}
			}
		}

	}
	
	
	// Table builder for every screen size not matched in screenresolutions. The logic is the same
	// as the others, with a 350-pixel date column and rows offset 4 pixels left and 8 pixels from
	// the row above.
	public void updateTable_LargeDeviceNew() {
		while (tableData.getChildCount() >= 1) {
			tableData.removeViewAt(0);
		}
		// Populate the table
		Date date = null;
		DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
		try {
			date = formatter.parse(GetterSetter.getDate_type());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();
		int i;
		if (int_v1_forimage < 0.5) {
			showDialog(10);
		} else {
			if (dao.getDateDetails().size() == 0) {
				showDialog(10);
			} else {
				try {
					date = formatter.parse(dao.getDateDetails().get(0)
							.toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				long temis = date.getTime();
				if (time > temis) {

					i = 1;
				} else {
					i = 0;
				}
				for (int position = (0 + i); position < dao.getUVDetails()
						.size(); position++) {
					// Create table row
					TableRow tableRow = new TableRow(this);
					TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 10);
				    // The 8-pixel top margin separates the rows, which have no minimum height set
				    // in this variant.
				    tableRowParams.setMargins(4,8,0,0);
				    tableRow.setLayoutParams(tableRowParams);
					tableRow.setBackgroundResource(R.drawable.cell);

					// Add the first column to the row
					TextView idText = new TextView(this);
					idText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					idText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					idText.setTextColor(Color.BLACK);
					idText.setWidth(350); 
					idText.setPadding(0, 10, 0, 0);
					
					String uv = dao.getDateDetails().get(position).toString();
					idText.setText(uv);

					tableRow.addView(idText);

					// Add the second column

					ImageView img = new ImageView(this);
					img.setScaleType(ScaleType.CENTER_CROP);

					img.setPadding(6, 10, 0, 0);
					if (dao.getUVDetails().get(position) == 0
							|| dao.getUVDetails().get(position) == 1) {
						Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.protectiononelarge);
						img.setImageBitmap(setImageSizeforOneTwoLarge(bmp));
						// tempis value 0 and 1 are same
					} else if (dao.getUVDetails().get(position) == 2) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectiontwolarge);
						img.setImageBitmap(setImageSizeforOneTwoLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 3) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionthreelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 4) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionfourlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 5) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionfivelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 6) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionsixlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 7) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionsevenlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 8) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectioneightlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 9) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionninelarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) == 10) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectiontenlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					} else if (dao.getUVDetails().get(position) >= 11) {
						Bitmap bmp = BitmapFactory.decodeResource(
								getResources(), R.drawable.protectionelevenlarge);
						img.setImageBitmap(setImageSizeLarge(bmp));
					}
					tableRow.addView(img);

					// Add the third column
					TextView textTwo = new TextView(this);
					
					textTwo.setText("        "+ dao.getOzoneDetails().get(position).toString());
					textTwo.setTextColor(Color.BLACK);
					textTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					tableRow.addView(textTwo);
					textTwo.setPadding(20, 0, 0, 0);
					tableData.addView(tableRow);// <-- Add the row of data to	the table
				}
			}
		}

	}
	
	// Scales to exactly 40x55 pixels whatever the source aspect ratio; filtering is on, for a
	// smoother result. Used for UV values 0 to 2 in the large tables.
	public Bitmap setImageSizeforOneTwoLarge(Bitmap img) {
		int width = 40;
		int height = 55;

		Bitmap resizedbitmap = Bitmap.createScaledBitmap(img, width, height,
				true);

		return resizedbitmap;

	}
	
	// Scales to 30x35 pixels, used for UV values 0 to 2 in the normal table.
	public Bitmap setImageSizeforOneTwo(Bitmap img) {
		int width = 30;
		int height = 35;

		Bitmap resizedbitmap = Bitmap.createScaledBitmap(img, width, height,
				true);

		return resizedbitmap;

	}

	// Scales to 80x55 pixels, used for values 3 and above in the large tables. Each call works on
	// a freshly decoded resource bitmap.
	public Bitmap setImageSizeLarge(Bitmap img) {
		int width = 80;
		int height = 55;

		Bitmap resizedbitmap = Bitmap.createScaledBitmap(img, width, height,
				true);

		return resizedbitmap;

	}
	
	// Scales to 60x40 pixels, used in updateTable_New for values of 11 and above.
	public Bitmap setImageSizeMedium(Bitmap img) {
		int width = 60;
		int height = 40;

		Bitmap resizedbitmap = Bitmap.createScaledBitmap(img, width, height,
				true);

		return resizedbitmap;

	}

	// Scales to 45x35 pixels, used for values 3 and above in the normal table.
	public Bitmap setImageSize(Bitmap img) {
		int width = 45;
		int height = 35;

		Bitmap resizedbitmap = Bitmap.createScaledBitmap(img, width, height,
				true);

		return resizedbitmap;

	}

	// Reads the device location through Utils.getMyLocation and reverse-geocodes it with
	// getCityDetails, which leads on to the TEMIS and time-zone requests. With no fix, it falls
	// back to the saved coordinates and saved state; with no saved coordinates at all, it shows
	// dialog 0 about location services.
	public void getCurrentLocation() {
		try {
			Location currentLocation = Utils.getMyLocation(this);
			
			if (currentLocation != null) {
				latitude = currentLocation.getLatitude();
				longitude = currentLocation.getLongitude();
				GetterSetter.setLatitude(latitude);
				GetterSetter.setLongitude(longitude);
				getCityDetails();
			} else {

				// Saved coordinate text exists. It is reused only together with a saved index,
				// date and city, mirroring the startup branch in onCreate.
				if (lat != "" && lang != "") {
					if (index != "" && time != "" && city != "") {
						latitude = Double.parseDouble(lat);
						longitude = Double.parseDouble(lang);
						GetterSetter.setLatitude(latitude);
						GetterSetter.setLongitude(longitude);
						getCityDetailsDontAllow();
						dotsImage.setVisibility(View.VISIBLE);
						GetterSetter.setCity(city);
						txt_viewlocation.setText(city);
						tv_changeviewlocations.setText(city);
					} else {
						// Saved coordinates but no saved UV index, date or city: nothing is
						// fetched and the dots stay hidden.
						GetterSetter.setDialog("sun");
						dotsImage.setVisibility(View.INVISIBLE);
					}
				} else {
					showDialog(0);
				}

			}

		} catch (Exception e) {
			// Any failure, including saved coordinate text that does not parse, is only printed,
			// and the screen keeps its current state.
			e.printStackTrace();
		}
	}

	// Checks the typed city and starts the forward geocoding search. Empty text shows dialog 1,
	// and text with anything but letters, commas and spaces shows dialog 4.
	public void getDetailsOnCity() {
		try {
			String string_city = edittext_cityname.getText().toString();
			// The search word used later for filtering is set before the checks, so it changes
			// even when the text is rejected. A text starting with a comma gives an empty word,
			// and every locality contains the empty word when candidates are filtered.
			if (string_city.indexOf(",") != -1) {
				txt_Serach = string_city.split(",")[0];
			} else {
				txt_Serach = string_city.split(" ")[0];
			}
			// Length is measured on the untrimmed text, so a field of only spaces passes both this
			// test and the pattern.
			if (string_city.length() != 0) {
				if (checkEditTextBox(edittext_cityname, "Please do not use Symbols")) {
					// if city name has only Alpha and it is not empty. then
					// only call the function of map loading to get the infoamtion
					searchBasedOnCity(string_city);
				} else {
					showDialog(4);
				}
			} else {

				showDialog(1);// dialog if the city field is empty.
			}
		} catch (Exception e) {
			// Any unexpected failure while reading or checking the field shows dialog 6.
			showDialog(6);
		}
	}

	// Starts a forward geocoding request for the trimmed text. Only spaces are percent-encoded,
	// and the pattern check lets through nothing else but letters and commas, so "New York, NY"
	// becomes "New%20York,%20NY".
	public void searchBasedOnCity(String string_city) {
		url = "";
		Log.v("without trim", "" + string_city.length());
		Log.v("with trim", "" + string_city.trim().length());

		String newUrl = "http://maps.googleapis.com/maps/api/geocode/xml?address="
				+ string_city.trim() + "&sensor=false";

		try {
			new getCityInBackground().execute(newUrl.replace(" ", "%20"));
		} catch (Exception e) {
			// A failure to start the task shows dialog 13, the invalid-location message.
			showDialog(13);
		}
	}

	public void getTemisData() {
		// The query puts lon before lat. The TEMIS lists and the UV index are cleared before the
		// request so a new location's rows do not follow the old ones, and a failed request
		// leaves no index.
		url = _urlTemisWS + "lon=" + longitude + "&lat=" + latitude;
		System.out.println("url temis" + url);
		try {
			dao.clearTemisList();
			GetterSetter.setStringUvIndex(null);
			// RunTemisBackground.onPostExecute reads a still-null index string as a failed
			// request, which is why the reset above must come first.
			new RunTemisBackground().execute(url);
		} catch (Exception e) {
			showDialog(6);
		}
	}

	// Requests the time-zone and astronomy data for the current coordinates. RunInBackground shows
	// the progress popup first and, on an "ok" answer, sets the local date and calls
	// checkCondition.
	public void getTimeZone() {
		url = "http://api.askgeo.com/v1/ACCOUNT_ID/API_KEY/query.xml?databases=TimeZone%2CAstronomy&points="
				+ latitude + "," + longitude;
		Log.v("time url", "" + latitude + "," + longitude);
		try {
			new RunInBackground().execute(url);
		} catch (Exception e) {
			showDialog(6);
		}
	}

	// Reverse-geocodes the current coordinates through getCityInBackground, which shows a spinner
	// and parses the answer into dao before labelling the location.
	public void getCityDetails() {
		url = "http://maps.googleapis.com/maps/api/geocode/xml?latlng="
				+ latitude + "," + longitude + "&sensor=false";
		try {
			new getCityInBackground().execute(url);
		} catch (Exception e) {
			showDialog(6);
		}
	}

	// Used when the city label is already known from preferences. getCityInBackground1 parses
	// nothing; once its fetch ends, it starts the TEMIS and time-zone requests.
	public void getCityDetailsDontAllow() {
		url = "http://maps.googleapis.com/maps/api/geocode/xml?latlng="
				+ latitude + "," + longitude + "&sensor=false";
		try {
			new getCityInBackground1().execute(url);
		} catch (Exception e) {
			showDialog(6);
		}
	}

	/*********************************************************************
	 * Method: To run the Background data checking of temmis WebService details
	 * Input parameters:URL Output parameters:NOne Return value:None
	 *********************************************************************/
	public class RunTemisBackground extends AsyncTask<String, String, Void> {
		/**
		 * Runs on the worker thread. The scrape writes dao, int_v1_forimage and the TEMIS
		 * preferences there, and onPostExecute reads them on the UI thread after the scrape has
		 * finished.
		 */
		@Override
		protected Void doInBackground(String... url) {
			TemisWS(url[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// getTemisData set this to null before the request, so null here means the first
				// UV cell was not read this time, for example after an IOException or on a page
				// with no matching cells.
				if (GetterSetter.getStringUvIndex() == null) {
					showDialog(6);
				} else {
					// The raw first UV value decides the low-UV case: 0.3 shows dialog 12, while
					// 3.6 rounds to 4 and shows the matching image, the large set on 720x1280
					// screens.
					if (GetterSetter.getIamgeValue() < 0.5
							|| GetterSetter.getIamgeValue() == 0) {
						showDialog(12);
					} else {
						if (width == 720 && height == 1280) {
							uvIndexImageLarge();
						} else {
							uvIndexImageNormal();
						}
																			
					}
				
					// Copies the rounded index to GetterSetter whether or not the image was
					// changed.
					GetterSetter.setUv_value(int_v1_forimage);

				}
				
			} catch (Exception e) {
				showDialog(6);
			}
		}

		/**
		 * Scrapes TEMIS: the right-aligned, nowrap dd cells come three per day, in the order date,
		 * UV, ozone. Cell indexes 0, 3 … 18 are dates, 1, 4 … 19 are UV values and 2, 5 … 20 are
		 * ozone, so at most seven days are read and any later cells are skipped.
		 */
		void TemisWS(String historyUrl) {
			try {
				// Fetches and parses the page with Jsoup using a 20-second timeout.
				doc = Jsoup.connect(historyUrl).timeout(20000).get();
				Elements node = doc.select("dd").select("[align=right]")
						.select("[nowrap]");
				for (int i = 0; i < node.size(); i++) {
					if (i == 0 || i == 3 || i == 6 || i == 9 || i == 12
							|| i == 15 || i == 18) {
						// The date text loses its first run of two whitespace characters, and its
						// short month name is converted to the full name. Each date also
						// overwrites the temisDate preference, so the last day read is the one
						// kept.
						dao.setDateDetails(converdate(node.get(i).text()
								.replaceFirst("\\s{2}", "")));
						SavePreferences("temisDate", converdate(node.get(i)
								.text().replaceFirst("\\s{2}", "")));
					} else if (i == 1 || i == 4 || i == 7 || i == 10
							|| i == 13 || i == 16 || i == 19) {
						// The first UV cell is today's headline value. It is stored raw, rounded
						// into int_v1_forimage, published as the index string and saved as the
						// index preference; for example "2.5" becomes 3.
						if (i == 1) {
							GetterSetter.setUvHourlyIndex(Float.parseFloat(node
									.get(i).text()));
						}
						// Every UV cell is also kept as its original text, alongside the rounded
						// list.
						dao.setUvNon_arraylist(node.get(i).text());
						if (i == 1) {
							GetterSetter.setIamgeValue(Float.parseFloat(node
									.get(i).text()));
							int_v1_forimage = roundOffNumbers(node.get(i)
									.text());
							GetterSetter.setStringUvIndex(Integer
									.toString(int_v1_forimage));

							// Saved so that the next start can take the saved-state branch in
							// onCreate.
							SavePreferences("index",
									Integer.toString(int_v1_forimage));
						}
						// Saves the coming data for temis
						dao.setUVDetails(roundOffNumbers(node.get(i).text()));
					} else if (i == 2 || i == 5 || i == 8 || i == 11
							|| i == 14 || i == 17 || i == 20) {

						dao.setOzoneData(node.get(i).text());
					}
				}

				// The lists are saved in their toString form, such as "[3, 4, 5]".
				SavePreferences("UVDeatils", dao.getUVDetails().toString());
				SavePreferences("OzoneData", dao.getOzoneDetails().toString());
				SavePreferences("timedont", dao.getDateDetails().toString());
			} catch (IOException e) {
				
				// On an IOException the lists stay as getTemisData cleared them and the index
				// stays null, which onPostExecute reports with dialog 6.
				flag = true;

			}
		}

	}

	/*********************************************************************
	 * Method: To run the Background data checking of Map WebService of city
	 * details Input parameters:URL Return value:None
	 *********************************************************************/
	public class getCityInBackground extends AsyncTask<String, String, Void> {
		/**
		 * Addresses that passed the search-word filter in a multi-result answer, in document order
		 * and possibly repeated; onPostExecute removes the repeats.
		 */
		ArrayList<String> arraylist = new ArrayList<String>();
		ArrayList<String> addressValue = new ArrayList<String>();
		/**
		 * Both are set together when a parsed address contains "USA" or "Canada", and they then
		 * select short names for country and state. Once set, they stay set for later results of
		 * the same answer; each search uses a new task, so they start null again.
		 */
		String US = null;
		String CA = null;

		@Override
		protected Void doInBackground(String... url) {
			getCityDetails(url[0]);
			return null;
		}

		/**
		 * Spinner on the parent activity, not cancelable, so the user waits for the geocoding
		 * answer. It is dismissed at the end of onPostExecute even if handling the answer throws.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			progDailog = new ProgressDialog(getParent());
			progDailog.setMessage("Getting Location Details...");
			progDailog.setIndeterminate(false);
			progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progDailog.setCancelable(false);
			progDailog.show();
		}

		/**
		 * Acts on the parsed answer. For a typed search, one address is applied directly, none
		 * shows dialog 13, and several are de-duplicated and then applied or offered in the popup.
		 * With no typed search yet, the first parsed address is applied as the current location.
		 * Applying an address sets coordinates, labels and preferences, clears the field and
		 * starts the TEMIS and time-zone requests.
		 */
		@Override
		protected void onPostExecute(Void result) {
			try {
				addressValue.clear();
				if (txt_Serach != null) {
					// Exactly one formatted address, so dao holds the single AddressObject built
					// by getCityDetails.
					if (address_element.size() == 1) {
						AddressObject addressObject = dao.getCountrylist().get(0);
						addressValue.add(addressObject.getAddress_element());
						if (txt_Serach == null) {

							latitude = Double.valueOf(addressObject.getLatitude());
							longitude = Double.valueOf(addressObject.getLongitude());
							SavePreferences("latitude", Double.toString(latitude));
							SavePreferences("longitude", Double.toString(longitude));
							GetterSetter.setLatitude(latitude);
							GetterSetter.setLongitude(longitude);
							if (addressObject.getAddress_element().toString()
									.indexOf("USA") != -1
									|| addressObject.getAddress_element()
											.toString().indexOf("Canada") != -1) {
								if (addressObject.getArea_Name() == null
										|| addressObject.getCity_element() == null) {

									txt_viewlocation.setText(addressObject.getAddress_element());
									tv_changeviewlocations.setText(addressObject.getAddress_element());
									dotsImage.setVisibility(View.VISIBLE);
									GetterSetter.setCity(addressObject.getAddress_element());
									SavePreferences("city", addressObject.getAddress_element());

								} else {

									txt_viewlocation.setText(addressObject
											.getCity_element()
											+ ", "
											+ addressObject.getArea_Name());
									tv_changeviewlocations
											.setText(addressObject
													.getCity_element()
													+ ", "
													+ addressObject
															.getArea_Name());
									dotsImage.setVisibility(View.VISIBLE);

									GetterSetter.setCity(addressObject
											.getCity_element()
											+ ", "
											+ addressObject.getArea_Name());

								}

							} else {
								if (addressObject.getCity_element() == null
										|| addressObject.getCountry_element() == null) {

									txt_viewlocation.setText(addressObject
											.getAddress_element());
									tv_changeviewlocations
											.setText(addressObject
													.getAddress_element());
									dotsImage.setVisibility(View.VISIBLE);

									GetterSetter.setCity(addressObject
											.getAddress_element());

									SavePreferences("city", addressObject
											.getAddress_element());
								} else {

									txt_viewlocation.setText(addressObject
											.getCity_element()
											+ ", "
											+ addressObject.getCountry_element());
									tv_changeviewlocations
											.setText(addressObject
													.getCity_element()
													+ ", "
													+ addressObject
															.getCountry_element());
									dotsImage.setVisibility(View.VISIBLE);

									GetterSetter.setCity(addressObject.getCity_element()+ ", "+ addressObject
															.getCountry_element());
									SavePreferences("city", addressObject
											.getCity_element()
											+ ", "
											+ addressObject
													.getCountry_element());
								}

							}

							edittext_cityname.setText("");
							getTemisData();
							getTimeZone();

						} else {

							// Coordinates come from the text saved in the AddressObject and are
							// stored before the label is chosen.
							latitude = Double.valueOf(addressObject.getLatitude());
							longitude = Double.valueOf(addressObject.getLongitude());
							GetterSetter.setLatitude(latitude);
							GetterSetter.setLongitude(longitude);
							SavePreferences("latitude",Double.toString(latitude));
							SavePreferences("longitude",Double.toString(longitude));
							// Label rule. For USA or Canada the label is "city, state code" (a
							// locality with state short name "ON" gives "Toronto, ON"), or the
							// whole formatted address when either part is null. Elsewhere it is
							// "city, country" with the long country name, or the whole formatted
							// address when either part is null.
							if (addressObject.getAddress_element().toString().indexOf("USA") != -1
									|| addressObject.getAddress_element().toString().indexOf("Canada") != -1) {

								if (addressObject.getArea_Name() == null
										|| addressObject.getCity_element() == null) {

									txt_viewlocation
											.setText(addressObject.getAddress_element());
									tv_changeviewlocations
											.setText(addressObject.getAddress_element());
									dotsImage.setVisibility(View.VISIBLE);
									GetterSetter
											.setCity(addressObject.getAddress_element());
									SavePreferences("city",
											addressObject.getAddress_element());

								} else {
									txt_viewlocation.setText(addressObject .getCity_element()+ ", "+ addressObject.getArea_Name());
									tv_changeviewlocations .setText(addressObject .getCity_element()+ ", "+ addressObject .getArea_Name());
									dotsImage.setVisibility(View.VISIBLE);
									GetterSetter.setCity(addressObject .getCity_element()+ ", "+ addressObject.getArea_Name());
									SavePreferences("city",addressObject .getCity_element()+ ", "+ addressObject .getArea_Name());
								}

							} else {

								if (addressObject.getCity_element() == null || addressObject.getCountry_element() == null) {

									txt_viewlocation .setText(addressObject .getAddress_element());
									tv_changeviewlocations .setText(addressObject .getAddress_element());
									dotsImage.setVisibility(View.VISIBLE);
									GetterSetter .setCity(addressObject .getAddress_element());
									SavePreferences("city", addressObject .getAddress_element());
								} else {

									txt_viewlocation .setText(addressObject .getCity_element()+ ", "+ addressObject .getCountry_element());
									tv_changeviewlocations .setText(addressObject .getCity_element()+ ", "+ addressObject .getCountry_element());
									dotsImage.setVisibility(View.VISIBLE);
									GetterSetter
											.setCity(addressObject .getCity_element()+ ", "+ addressObject .getCountry_element());
									SavePreferences("city", addressObject .getCity_element()+ ", "+ addressObject .getCountry_element());
								}

							}
							// The field is cleared, then both requests start. The time-zone answer
							// later compares its date with the TEMIS rows.
							edittext_cityname.setText("");
							getTemisData();
							getTimeZone();
						}
					} else if (address_element.size() == 0) {
						// No formatted address: either the service found nothing or the fetch
						// failed, since getCityDetails resets address_element to empty on an
						// IOException.
						showDialog(13);
					} else {
						if (arraylist.size() != 0) {
							// Duplicates are removed in first-seen order, so [A, B, A] becomes [A,
							// B]; the task field is then pointed at the new list.
							ArrayList<String> uniqueList = new ArrayList<String>();
							System.out.println("before before" + arraylist);
							for (Object item : arraylist) {
								if (!uniqueList.contains(item)) {
									uniqueList.add((String) item);
								}
							}
							arraylist.clear();
							arraylist = uniqueList;
							System.out.println("after after" + arraylist);

							// One distinct address remains, so the first AddressObject is applied.
							// The multi-result parse stores missing parts as the text "null",
							// which is why Area_Name is compared with "null" here rather than with
							// null.
							if (arraylist.size() == 1) {

								AddressObject addressObject = dao
										.getCountrylist().get(0);
								latitude = Double.valueOf(addressObject
										.getLatitude());
								longitude = Double.valueOf(addressObject
										.getLongitude());
								if (addressObject.getAddress_element()
										.toString().indexOf("USA") != -1
										|| addressObject.getAddress_element()
												.toString().indexOf("Canada") != -1) {
	
									// With no state name for a USA or Canada address, the label
									// falls back to city and country.
									if (addressObject.getArea_Name().equals(
											"null")) {
	
										txt_viewlocation
												.setText(addressObject
														.getCity_element()
														+ ", "
														+ addressObject
																.getCountry_element());
										tv_changeviewlocations
												.setText(addressObject
														.getCity_element()
														+ ", "
														+ addressObject
																.getCountry_element());
	
										dotsImage.setVisibility(View.VISIBLE);
	
										GetterSetter
												.setCity(addressObject
														.getCity_element()
														+ ", "
														+ addressObject
																.getCountry_element());
										SavePreferences("city",
												addressObject.getCity_element()
														+ ", "
														+ addressObject
																.getCountry_element());
	
									} else {
	
										txt_viewlocation.setText(addressObject
												.getCity_element()
												+ ", "
												+ addressObject.getArea_Name());
										tv_changeviewlocations
												.setText(addressObject
														.getCity_element()
														+ ", "
														+ addressObject
																.getArea_Name());
										dotsImage.setVisibility(View.VISIBLE);
	
										GetterSetter
												.setCity(addressObject
														.getCity_element()
														+ ", "
														+ addressObject
																.getArea_Name());
										SavePreferences("city",
												addressObject.getCity_element()
														+ ", "
														+ addressObject
																.getArea_Name());
	
									}
	
								} else {
	
									txt_viewlocation.setText(addressObject
											.getCity_element()
											+ ", "
											+ addressObject.getCountry_element());
									tv_changeviewlocations
											.setText(addressObject
													.getCity_element()
													+ ", "
													+ addressObject
															.getCountry_element());
									dotsImage.setVisibility(View.VISIBLE);
	
									GetterSetter
											.setCity(addressObject
													.getCity_element()
													+ ", "
													+ addressObject
															.getCountry_element());
									SavePreferences("city",
											addressObject.getCity_element()
													+ ", "
													+ addressObject
															.getCountry_element());
	
								}
	
								edittext_cityname.setText("");
								GetterSetter.setLatitude(latitude);
								GetterSetter.setLongitude(longitude);
								SavePreferences("latitude",Double.toString(latitude));
								SavePreferences("longitude",Double.toString(longitude));
								getTemisData();
								getTimeZone();
	
							} else {
								
								// Several distinct addresses: the user picks one in a popup, which
								// leaves 290 pixels of the display height free on 720x1280 screens
								// and 220 on others. The popup keeps a reference to this list and
								// clears it when closed.
								if (width == 720 && height == 1280) {
									intializePopupWindowforSamsunSThree(arraylist);
								} else {
									intializePopupWindow(arraylist);
								}//for sumsng s3 required a popupwindow aligment

							}
	
						} else {
							// The filter kept nothing, because neither a locality nor a state or
							// region contained the search word, so dialog 8 asks for a fuller
							// name.
							showDialog(8);
						}
					}
				}

				else {

					// Reached only while no typed search has happened, so this answer is a reverse
					// lookup of the current location. txt_Serach becomes non-null here, and later
					// answers are then parsed through the typed-search branches.
					txt_Serach = "one";
					AddressObject addressObject = dao.getCountrylist().get(0);
					addressValue.add(addressObject.getAddress_element());
					if (txt_Serach == null) {

						latitude = Double.valueOf(addressObject.getLatitude());
						longitude = Double.valueOf(addressObject.getLongitude());
						SavePreferences("latitude", Double.toString(latitude));
						SavePreferences("longitude", Double.toString(longitude));
						GetterSetter.setLatitude(latitude);
						GetterSetter.setLongitude(longitude);
						if (addressObject.getAddress_element().toString()
								.indexOf("USA") != -1
								|| addressObject.getAddress_element()
										.toString().indexOf("Canada") != -1) {

							if (addressObject.getArea_Name() == null
									|| addressObject.getCity_element() == null) {

								txt_viewlocation.setText(addressObject.getAddress_element());
								tv_changeviewlocations.setText(addressObject.getAddress_element());
								dotsImage.setVisibility(View.VISIBLE);
								GetterSetter.setCity(addressObject.getAddress_element());
								SavePreferences("city", addressObject.getAddress_element());

							} else {
								txt_viewlocation.setText(addressObject.getCity_element()+ ", "+ addressObject.getArea_Name());
								tv_changeviewlocations.setText(addressObject .getCity_element()+ ", "+ addressObject.getArea_Name());
								dotsImage.setVisibility(View.VISIBLE);
								GetterSetter.setCity(addressObject.getCity_element()+ ", "+ addressObject.getArea_Name());
							}

						} else {
							if (addressObject.getCity_element() == null
									|| addressObject.getCountry_element() == null) {

								txt_viewlocation.setText(addressObject.getAddress_element());
								tv_changeviewlocations.setText(addressObject.getAddress_element());
								dotsImage.setVisibility(View.VISIBLE);

								GetterSetter.setCity(addressObject.getAddress_element());
								SavePreferences("city", addressObject.getAddress_element());
							} else {
								txt_viewlocation.setText(addressObject.getCity_element()+ ", "+ addressObject.getCountry_element());
								tv_changeviewlocations.setText(addressObject.getCity_element()+ ", "+ addressObject.getCountry_element());
								dotsImage.setVisibility(View.VISIBLE);
								GetterSetter.setCity(addressObject.getCity_element()+ ", "+ addressObject.getCountry_element());
								SavePreferences("city", addressObject .getCity_element()+ ", "+ addressObject.getCountry_element());
							}

						}
						edittext_cityname.setText("");
						getTemisData();
						getTimeZone();

					} else {

						// The first parsed address is applied in the same way as a single typed
						// match.
						latitude = Double.valueOf(addressObject.getLatitude());
						longitude = Double.valueOf(addressObject.getLongitude());
						GetterSetter.setLatitude(latitude);
						GetterSetter.setLongitude(longitude);
						SavePreferences("latitude", Double.toString(latitude));
						SavePreferences("longitude", Double.toString(longitude));

						if (addressObject.getAddress_element().toString()
								.indexOf("USA") != -1
								|| addressObject.getAddress_element()
										.toString().indexOf("Canada") != -1) {

							if (addressObject.getArea_Name() == null
									|| addressObject.getCity_element() == null) {

								txt_viewlocation
										.setText(addressObject.getAddress_element());
								tv_changeviewlocations
										.setText(addressObject.getAddress_element());
								dotsImage.setVisibility(View.VISIBLE);
								GetterSetter
										.setCity(addressObject.getAddress_element());
								SavePreferences("city",
										addressObject.getAddress_element());

							} else {

								txt_viewlocation.setText(addressObject.getCity_element()+ ", "+ addressObject.getArea_Name());
								tv_changeviewlocations.setText(addressObject.getCity_element()+ ", "+ addressObject.getArea_Name());
								dotsImage.setVisibility(View.VISIBLE);
								GetterSetter.setCity(addressObject.getCity_element()+ ", "+ addressObject.getArea_Name());
								SavePreferences("city",addressObject .getCity_element()+ ", "+ addressObject.getArea_Name());
							}

						} else {

							if (addressObject.getCity_element() == null
									|| addressObject.getCountry_element() == null) {

								txt_viewlocation.setText(addressObject.getAddress_element());
								tv_changeviewlocations.setText(addressObject.getAddress_element());
								dotsImage.setVisibility(View.VISIBLE);
								GetterSetter.setCity(addressObject.getAddress_element());
								SavePreferences("city", addressObject.getAddress_element());
							} else {

								txt_viewlocation.setText(addressObject.getCity_element()+ ", "+ addressObject.getCountry_element());
								tv_changeviewlocations.setText(addressObject.getCity_element()+ ", "+ addressObject.getCountry_element());
								dotsImage.setVisibility(View.VISIBLE);
								GetterSetter.setCity(addressObject.getCity_element()+ ", "+ addressObject.getCountry_element());
								SavePreferences("city",addressObject.getCity_element() + ", "+ addressObject .getCountry_element());
							}

						}
						edittext_cityname.setText("");
						getTemisData();
						getTimeZone();

					}
				}
			} catch (Exception e) {
				// Any failure while applying the answer, such as an empty candidate list or
				// coordinates that do not parse, shows dialog 13. If showing the dialog fails too,
				// the error is only logged.
				try {
					showDialog(13);
				} catch (Exception e2) {
					Log.d("sunshied", "Excetion E2  : " + e2);
				}

			}
			progDailog.dismiss();
			super.onPostExecute(result);
		}

		/**
		 * Worker-thread parse of a geocoding XML answer into dao's candidate list. A typed search
		 * with one result, or a lookup with no typed search yet, parses the first result into one
		 * AddressObject and publishes its coordinates at once. A typed search with several results
		 * parses every result and keeps those whose locality, or failing that region, contains the
		 * search word.
		 */
		void getCityDetails(String historyUrl) {
			try {
				doc = Jsoup.connect(historyUrl).timeout(20000).get();
				// Collected before branching; onPostExecute reads the same Elements to choose its
				// own branch.
				address_element = doc.select("formatted_address");
				if (txt_Serach != null) {
					if (address_element.size() == 1) {
						dao.clearCountryList();
						String localityString = null;
						String countryString = null;
						String administrativeString = null;
						Elements NamesElements;
						address_component = doc.select("address_component");
						// AddressObject class Object is created for saving the
						// address details of each address(address_element)
						// from the googleServiceDetails
						AddressObject addressObject = new AddressObject();
						// The USA/Canada test looks only at the formatted address text.
						if (address_element.get(0).text().toString()
								.indexOf("USA") != -1
								|| address_element.get(0).text().toString()
										.indexOf("Canada") != -1) {
							US = "USA";
							CA = "Canada";
						}
						/** First for loop for the Address_component of the particular address (address_element)**/
						for (int i = 0; i < address_component.size(); i++) {
							// The component is taken from the document-wide list; with a single
							// result, that list is exactly this result's components.
							Element personElement = doc.select(
									"address_component").get(i);
							Elements componentType = personElement
									.getElementsByTag("type");
							/** Country **/
							if (firstText(componentType).trim().equals(country)) {
								// Country: the short name, such as "US", for USA/Canada answers,
								// and the long name for others.
								if (US != null && CA != null) {
									//USA  and Canada 
									NamesElements = personElement.getElementsByTag("short_name");
									countryString = firstText(NamesElements);
								} else {
									// Other than USA and Canada
									NamesElements = personElement.getElementsByTag("long_name");
									countryString = firstText(NamesElements);
								}
								Log.v("countyr", countryString);

							}
							// A later locality or sublocality overwrites an earlier one, so the
							// last one in document order wins.
							if (firstText(componentType).trim().equals(locality) || firstText(componentType).trim().equals(sublocality)) {
								NamesElements = personElement.getElementsByTag("long_name");
								localityString = firstText(NamesElements);
								Log.v("locality", localityString);

							} else {
								// For USA/Canada the state short name is always taken. Elsewhere
								// the region's long name is taken only if no locality came before
								// it in the list, so with components ordered locality, region,
								// country the area stays null and the label becomes city and
								// country.
								if (US != null && CA != null) {
									/** State_Name **/

									if (firstText(componentType).trim().equals(administrative_area_level_1)) {
										NamesElements = personElement.getElementsByTag("short_name");
									
										administrativeString = firstText(NamesElements);
										Log.v("administrative",administrativeString);
									}
									
									
								} else {
									/** Administrative_Name **/
									if (localityString == null) {
										if (firstText(componentType).trim().equals(administrative_area_level_1)) {
											NamesElements = personElement.getElementsByTag("long_name");
										
											administrativeString = firstText(NamesElements);
											Log.v("administrative",administrativeString);
	
										}
	
									}
								}

							}

						}
						/** Address Element setting in the addressObject class object of each address **/
						addressObject.setAddress_element(address_element.get(0).text().toString());

						/** Area_Name setting in the addressObject class object of each address **/
						if (administrativeString == null) {
							addressObject.setArea_Name(null);
						
						} else {
							addressObject.setArea_Name(administrativeString);
						}
						/** city_element setting in the addressObject class object of each address **/
						if (localityString == null) {
							addressObject.setCity_element(null);
						} else {
							addressObject.setCity_element(localityString);
						}
						if (countryString == null) {
							addressObject.setCountry_element(null);
						} else {
							addressObject.setCountry_element(countryString);
						}

						/** Latitude setting in the addressObject class object of each address **/
						String[] temp;
						String delimiter = " ";
						coordinates = doc.select("location");
						// The location element's text joins its lat and lng children with a space,
						// so "10.5 20.25" gives latitude 10.5 and longitude 20.25.
						temp = coordinates.get(0).text().split(delimiter);
						latitude = Double.parseDouble(temp[0]);
						longitude = Double.parseDouble(temp[1]);
						GetterSetter.setLatitude(latitude);
						GetterSetter.setLongitude(longitude);
						GetterSetter.setCity(localityString + ", "+ administrativeString);
						addressObject.setLatitude(temp[0].toString());
						addressObject.setLongitude(temp[1].toString());
						// Adds the address to the country list
						dao.setCountrylist(addressObject);
					} else {
						// Several results: the previous candidates are dropped, then each result
						// is parsed into parallel lists before filtering.
						arraylist.clear();
						dao.clearCountryList();
						int i;
						nextValue = 0;

						/** First for loop for the Address_element of the particular addressUrl **/

						ArrayList<String> localityName = new ArrayList<String>();
						ArrayList<String> countryName = new ArrayList<String>();
						ArrayList<String> addressName = new ArrayList<String>();
						ArrayList<String> areaName = new ArrayList<String>();
						ArrayList<String> coordinates1 = new ArrayList<String>();
						for (int j = 0; j < address_element.size(); j++) {
							String localityString = null;
							String countryString = null;
							String administrativeString = null;
							Elements NamesElements;
							Element result = doc.select("result").get(j);
							Elements addressComponent = result .getElementsByTag("address_component");
							// firstValue becomes the end of this result's slice of the
							// document-wide component list. Example: results with 5 and 4
							// components give slices 0 to 4 and 5 to 8, and nextValue carries on
							// from where the previous result stopped.
							firstValue = firstValue + addressComponent.size();
							if (address_element.get(j).text().toString()
									.indexOf("USA") != -1
									|| address_element.get(j).text().toString()
											.indexOf("Canada") != -1) {
								US = "USA";
								CA = "Canada";
							}
							/** Second loop for the Address_component of the particular addressUrl (url)**/

							while (nextValue < (firstValue)) {
								Log.v("i value", "" + nextValue);
								Element personElement = doc.select("address_component").get(nextValue);
								Elements componentType = personElement .getElementsByTag("type");

								/** Country **/
								if (firstText(componentType).trim().equals(country)) {
									if (US != null && CA != null) {
										//USA  and Canada 
										NamesElements = personElement.getElementsByTag("short_name");
										countryString = firstText(NamesElements);
									} else {
										// Other than USA and Canada
										NamesElements = personElement.getElementsByTag("long_name");
										countryString = firstText(NamesElements);
									}
									Log.v("countyr", countryString);

								}
								if (firstText(componentType).trim().equals(locality) || firstText(componentType).trim().equals(sublocality)) {
									NamesElements = personElement.getElementsByTag("long_name");
									localityString = firstText(NamesElements);
									Log.v("locality", localityString);

								} else {
									if (US != null && CA != null) {
										/** State_Name **/

										if (firstText(componentType).trim().equals(administrative_area_level_1)) {
											NamesElements = personElement.getElementsByTag("short_name");
										
											administrativeString = firstText(NamesElements);
											Log.v("administrative",administrativeString);
										}
										
										
									} else {
										/** Administrative_Name **/
										if (localityString == null) {
											if (firstText(componentType).trim().equals(administrative_area_level_1)) {
												NamesElements = personElement.getElementsByTag("long_name");
											
												administrativeString = firstText(NamesElements);
												Log.v("administrative",administrativeString);

											}

										}
									}

								}

								nextValue = nextValue + 1;
							}
							coordinates = doc.select("location");
							addressName.add(address_element.get(j).text().toString());
							// Pairs the j-th location element with the j-th result.
							coordinates1.add(coordinates.get(j).text().toString());

							// Missing parts are stored as the text "null", which the popup
							// handlers and the single-distinct case in onPostExecute compare
							// against.
							if (localityString == null) {
								localityName.add("null");
							} else {
								localityName.add(localityString);
							}
							if (countryString == null) {
								countryName.add("null");
							} else {
								countryName.add(countryString);
							}
							if (administrativeString == null) {
								areaName.add("null");
							} else {
								areaName.add(administrativeString);
							}
						}
						String[] temp;
						String delimiter = " ";
						// address_element, city_element, country_element,
						// Area_Name
						for (i = 0; i < addressName.size(); i++) {
							AddressObject addressObject = new AddressObject();
							// Case-insensitive substring match on the locality, so the search word
							// "spring" keeps a locality named "Springfield".
							if (localityName.get(i).toLowerCase().contains(
									txt_Serach.toLowerCase())) {
								addressObject.setAddress_element(addressName .get(i));
								addressObject.setCity_element(localityName .get(i));
								addressObject.setCountry_element(countryName .get(i));
								addressObject.setArea_Name(areaName.get(i));
								temp = coordinates1.get(i).split(delimiter);
								addressObject.setLatitude(temp[0]);
								addressObject.setLongitude(temp[1]);
								dao.setCountrylist(addressObject);
								dao.setCountrylist(addressObject);
								arraylist.add(addressName.get(i));
							}

						} 
						// Only if no locality matched are the region names tried, in the same way.
						if (arraylist.size() == 0) {

							for (i = 0; i < addressName.size(); i++) {
								AddressObject addressObject = new AddressObject();
								if (areaName.get(i).toLowerCase().contains(txt_Serach.toLowerCase())) {
									addressObject.setAddress_element(addressName .get(i));
									addressObject.setCity_element(localityName .get(i));
									addressObject.setCountry_element(countryName .get(i));
									addressObject.setArea_Name(areaName.get(i));
									temp = coordinates1.get(i).split(delimiter);
									addressObject.setLatitude(temp[0]);
									addressObject.setLongitude(temp[1]);
									dao.setCountrylist(addressObject);
									arraylist.add(addressName.get(i));
								}

							}

						}

					}
				} else {
					// No typed search yet, so the answer is a reverse lookup and only the first
					// result is used.
					Log.v("calling", "calling");
					String localityString = null;
					String countryString = null;
					String administrativeString = null;
					Elements NamesElements;
					// AddressObject class Object is created for saving the
					// address details of each address_element from the
					// googleServiceDetails
					AddressObject addressObject = new AddressObject();
					dao.clearCountryList();
					if (address_element.get(0).text().toString()
							.indexOf("USA") != -1
							|| address_element.get(0).text().toString()
									.indexOf("Canada") != -1) {
						US = "USA";
						CA = "Canada";

					}
					Element result = doc.select("result").get(0);
					Elements addressComponent = result
							.getElementsByTag("address_component");
					/** First for loop for the Address_component of the particular address (address_element)**/
					for (int i = 0; i < addressComponent.size(); i++) {
						// Counts only the first result's components but reads them from the
						// document-wide list; the first result's components come first in the
						// document, so the indexes agree.
						Element personElement = doc.select("address_component").get(i);
						Elements componentType = personElement .getElementsByTag("type");
						/** Country **/
						if (firstText(componentType).trim().equals(country)) {
							if (US != null && CA != null) {
								//USA  and Canada 
								NamesElements = personElement.getElementsByTag("short_name");
								countryString = firstText(NamesElements);
							} else {
								// Other than USA and Canada
								NamesElements = personElement.getElementsByTag("long_name");
								countryString = firstText(NamesElements);
							}
							Log.v("countyr", countryString);

						}
						if (firstText(componentType).trim().equals(locality) || firstText(componentType).trim().equals(sublocality)) {
							NamesElements = personElement.getElementsByTag("long_name");
							localityString = firstText(NamesElements);
							Log.v("locality", localityString);

						} else {
							if (US != null && CA != null) {
								/** State_Name **/

								if (firstText(componentType).trim().equals(administrative_area_level_1)) {
									NamesElements = personElement .getElementsByTag("short_name");
									
									administrativeString = firstText(NamesElements);
									Log.v("administrative",administrativeString);
								}
								
								
							} else {
								/** Administrative_Name **/
								if (localityString == null) {
									
									if (firstText(componentType).trim().equals(administrative_area_level_1)) {
										NamesElements = personElement.getElementsByTag("long_name");
									
										administrativeString = firstText(NamesElements);
										Log.v("administrative",administrativeString);

									}

								}
							}

						}

					}
					/** Address Element setting in the addressObject class object of each address **/
					addressObject.setAddress_element(address_element.get(0).text().toString());

					/** Area_Name setting in the addressObject class object of each address **/
					if (administrativeString == null) {
						addressObject.setArea_Name(null);
					
					} else {
						addressObject.setArea_Name(administrativeString);
					}
					/** city_element setting in the addressObject class object of each address **/
					if (localityString == null) {
						addressObject.setCity_element(null);
					} else {
						addressObject.setCity_element(localityString);
					}
					if (countryString == null) {
						addressObject.setCountry_element(null);
					} else {
						addressObject.setCountry_element(countryString);
					}
					/** Latitude setting in the addressObject class object of each address **/
					String[] temp;
					String delimiter = " ";
					coordinates = doc.select("location");
					temp = coordinates.get(0).text().split(delimiter);
					// The first result's coordinates are published to GetterSetter straight away,
					// on the worker thread.
					latitude = Double.parseDouble(temp[0]);
					longitude = Double.parseDouble(temp[1]);
					GetterSetter.setLatitude(latitude);
					GetterSetter.setLongitude(longitude);
					GetterSetter.setCity(localityString + ", "+ administrativeString);
					addressObject.setLatitude(temp[0].toString());
					addressObject.setLongitude(temp[1].toString());
					// Adds the address to the country list
					dao.setCountrylist(addressObject);
				}
			} catch (IOException e) {
			
				// No answer: onPostExecute must not read the previous search's addresses.
				address_element = new Elements();
				flag = true;

			}
		}
	}

	/*********************************************************************
	 * Method: To run the Background data checking
	 * Input parameters:URL
	 * Output parameters: Null
	 * Return value: void
	 *********************************************************************/
	public class getCityInBackground1 extends AsyncTask<String, String, Void> {
		@Override
		protected Void doInBackground(String... url) {
			getCityDetails(url[0]);
			return null;
		}

		private void getCityDetails(String historyUrl) {
			try {
				doc = Jsoup.connect(url).timeout(20000).get();
			} catch (IOException e) {
				flag = true;
			}
		}

		/**
		 * Runs after the fetch ends, whatever its outcome, and starts the TEMIS and time-zone
		 * requests for the saved coordinates. A failure to start them shows dialog 6.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				getTemisData();
				getTimeZone();
			} catch (Exception e) {
				showDialog(6);
			}

		}

	}

	/*********************************************************************
	 * Method: To run the Background data checking of TimeZone WebService of city
	 * details Input parameters:URL Return value:None
	 *********************************************************************/
	public class RunInBackground extends AsyncTask<String, String, Void> {
		/**
		 * Filled by getTimeDetails on the worker thread; they stay null when the request fails.
		 */
		Elements date_time;
		Elements dst;
		Elements status;

		@Override
		protected Void doInBackground(String... url) {
			getTimeDetails(url[0]);
			return null;
		}

		@Override
		protected void onPreExecute() {
			// Shows the progress popup on the UI thread before the request; onPostExecute
			// dismisses it.
			showProgressPopup();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pop2.dismiss();
			// Go becomes usable again once the time-zone answer arrives, whether or not it
			// succeeded.
			button_go.setClickable(true);
			SimpleDateFormat universal = new SimpleDateFormat("hh:mm a");
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
			String status1 = null;
			try {

				// The message attribute of the last response element is kept. After a failed
				// request status is null, so the loop throws, status1 stays null and the catch
				// shows dialog 6.
				for (Element element : status) {
					status1 = element.attr("message");
				}

				// Any message other than "ok" leaves the date and the index as they are, with no
				// dialog.
				if (status1.trim().equals("ok")) {
					for (Element element : dst) {
						String str_textdst = element.attr("InDstNow");
						GetterSetter.setDst(str_textdst);
					}

					String date1 = null;
					for (Element element : date_time) {
						date1 = element.attr("CurrentDateTimeIso8601");
					}
					// Only the date part before "T" is used. A value of the form
					// yyyy-MM-ddThh:mm:ss gives yyyy-MM-dd, which is reformatted as dd MMMM yyyy
					// in the device language, the pattern that the table builders and
					// checkCondition parse.
					StringTokenizer st = new StringTokenizer(date1, "T");
					String date = st.nextToken();
					st.nextToken();

					SimpleDateFormat sdfMilitryDate = new SimpleDateFormat("yyyy-MM-dd");
					Date parsedDate = null;
					try {
						parsedDate = sdfMilitryDate.parse(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					String startDateTime1 = sdf.format(parsedDate);

					txt_datemainpage.setText(startDateTime1);
					// Date_type is what the table builders and checkCondition compare with the
					// TEMIS dates. Date_uv is the date shown for the UV value, and checkCondition
					// may replace it.
					GetterSetter.setDate_type(startDateTime1);
					GetterSetter.setDate_uv(startDateTime1);
					SavePreferences("time", startDateTime1);
					// Must follow setDate_type, because checkCondition parses that value.
					checkCondition();
				}
			} catch (Exception e) {
				if (status1 == null) {
					showDialog(6);
				}
			}

		}

		@SuppressLint("UseValueOf")
		void getTimeDetails(String historyUrl) {
			try {
				// A local Document, so the shared doc field used by the TEMIS and geocoding tasks
				// is not replaced by this answer.
				Document doc = Jsoup.connect(historyUrl).timeout(20000).get();
				dst = doc.select("TimeZone");
				date_time = doc.select("Astronomy");
				status = doc.select("response");

			} catch (IOException e) {
				flag = true;
			}

		}

	}

	// Installed on the swipe view in onCreate. With two pages, a forward swipe is the move from
	// the main page to the table, which is when the rows are built.
	private class SwipePageLoader implements SwipeView.OnPageChangedListener {

		@Override
		public void onPageChanged(int oldPage, int newPage) {
			// Dialog 10 appears when there is no date, or no headline UV and no TEMIS rows.
			// Otherwise only a forward swipe rebuilds the table from dao; swiping back does
			// nothing.
			if (GetterSetter.getDate_type() == null || (int_v1_forimage == 0 && dao.getDateDetails().size() == 0)) {
				showDialog(10);
			} else if (newPage > oldPage) {

				screenresolutions();
			}
		}
	}

	/*********************************************************************
	 * Method: To reset the date and location texts
	 * Input parameters:None
	 * Return value: None
	 *********************************************************************/
	public void resetDate() {
		// Called on start when a network is available, before a new location is fetched.
		txt_datemainpage.setText("");
		txt_viewlocation.setText("");
		tv_changeviewlocations.setText("");
	}

	/*********************************************************************
	 * Method: To reset the location text of the main page
	 * Input parameters: None
	 * Return value: None
	 *********************************************************************/
	public void resetCity() {
		txt_viewlocation.setText("");
	}

	/*********************************************************************
	 * Method: To show the UV index image of the main page
	 * Input parameters:None
	 * Return value:None
	 *********************************************************************/
	private void uvIndexImageNormal() {
		// Maps the rounded index to a main-page image: 0 shows the app icon, 1 to 10 each have
		// their own image, 11 and above share one, and a negative value leaves the image
		// unchanged. On the RunTemisBackground path the raw value is at least 0.5, which rounds to
		// 1 or more.
		if (int_v1_forimage == 0) {
			image_mainpage.setImageResource(R.drawable.icon);
		} else if (int_v1_forimage == 1) {
			image_mainpage.setImageResource(R.drawable.uvindex1);
		} else if (int_v1_forimage == 2) {
			image_mainpage.setImageResource(R.drawable.uvindex2);
		} else if (int_v1_forimage == 3) {
			image_mainpage.setImageResource(R.drawable.uvindex3);
		} else if (int_v1_forimage == 4) {
			image_mainpage.setImageResource(R.drawable.uvindex4);
		} else if (int_v1_forimage == 5) {
			image_mainpage.setImageResource(R.drawable.uvindex5);
		} else if (int_v1_forimage == 6) {
			image_mainpage.setImageResource(R.drawable.uvindex6);
		} else if (int_v1_forimage == 7) {
			image_mainpage.setImageResource(R.drawable.uvindex7);
		} else if (int_v1_forimage == 8) {
			image_mainpage.setImageResource(R.drawable.uvindex8);
		} else if (int_v1_forimage == 9) {
			image_mainpage.setImageResource(R.drawable.uvindex9);
		} else if (int_v1_forimage == 10) {
			image_mainpage.setImageResource(R.drawable.uvindex10);
		} else if (int_v1_forimage >= 11) {
			image_mainpage.setImageResource(R.drawable.uvindex11);
		}

	}
	
	private void uvIndexImageLarge() {
		// Same mapping using the large drawables; used on 720x1280 screens.
		if (int_v1_forimage == 0) {
			image_mainpage.setImageResource(R.drawable.icon);
		} else if (int_v1_forimage == 1) {
			image_mainpage.setImageResource(R.drawable.uvindexonelarge);
		} else if (int_v1_forimage == 2) {
			image_mainpage.setImageResource(R.drawable.uvindextwolarge);
		} else if (int_v1_forimage == 3) {
			image_mainpage.setImageResource(R.drawable.uvindexthreelarge);
		} else if (int_v1_forimage == 4) {
			image_mainpage.setImageResource(R.drawable.uvindexfourlarge);
		} else if (int_v1_forimage == 5) {
			image_mainpage.setImageResource(R.drawable.uvindexfivelarge);
		} else if (int_v1_forimage == 6) {
			image_mainpage.setImageResource(R.drawable.uvindexsixlarge);
		} else if (int_v1_forimage == 7) {
			image_mainpage.setImageResource(R.drawable.uvindexsevenlarge);
		}  else if (int_v1_forimage == 8) {
			image_mainpage.setImageResource(R.drawable.uvindexeightlarge);
		} else if (int_v1_forimage == 9) {
			image_mainpage.setImageResource(R.drawable.uvindexninelarge);
		} else if (int_v1_forimage == 10) {
			image_mainpage.setImageResource(R.drawable.uvindextenlarge);
		} else if (int_v1_forimage >= 11) {
			image_mainpage.setImageResource(R.drawable.uvindexelevenlarge);
		}

	}
	
	/********************************************************************************
	 * Method: Alphabet validator for the city and allowed only[a-zA-Z][ ][,] 
	 * Input parameters:EditText And String
	 * Return value:Boolean
	 *********************************************************************************/
	private boolean checkEditTextBox(EditText days, String string) {
		// The whole text must be letters, commas or spaces: "New York, NY" passes, while "St.
		// Louis" fails on the period and "Route 66" fails on the digits.
		Pattern ps = Pattern.compile("^[a-zA-Z, ]+$");
		Matcher ms = ps.matcher(days.getText().toString());
		return ms.matches();
	}

	/*********************************************************************
	 * Method: To create the New PopUpWindow window for city selection 
	 * Input parameters: List of the found addresses
	 * Return value: None
	 *********************************************************************/
	@SuppressLint("NewApi") public void intializePopupWindow(
			final ArrayList<String> arraylist_popup) {
		// Shows every distinct candidate address in a focusable popup that is as wide as the
		// display and 220 pixels shorter. arraylist_popup is the geocoding task's list, so
		// clearing it here also empties the adapter's data.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popuplocations, (ViewGroup)findViewById(R.id.pop_elementlocations));
		Display disp = getWindowManager().getDefaultDisplay();
		pop = new PopupWindow(layout, disp.getWidth(),disp.getHeight() - 220, true);
		// Closes the full pop window
		Button cancel_popup = (Button) layout.findViewById(R.id.button_cancellocations);
		cancel_popup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Cancel ends the search without a choice: the list is emptied and Go is
				// re-enabled.
				arraylist_popup.clear();
				button_go.setClickable(true);
				pop.dismiss();
			}
		});

		// Gets the list of the locations;
		ListView lv = (ListView) layout.findViewById(R.id.listView_locations);
		lv.setAdapter(new ArrayAdapter<String>(context, R.layout.listview,R.id.textView_list, arraylist_popup));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int pos, long id) {
				String selctedStart = arraylist_popup.get(pos);
				int i;
				int count = 0;
				AddressObject addressObject;
				// Finds the chosen address in dao by its formatted text. The last equal entry
				// wins, and index 0 is used when none matches.
				for (i = 0; i < dao.getCountrylist().size(); i++) {
					addressObject = dao.getCountrylist().get(i);				
					if ((selctedStart).equals(addressObject.getAddress_element())) {
						count = i;
					}
					Log.v("size size", "" + addressObject.getArea_Name());
				}
				addressObject = dao.getCountrylist().get(count);
				latitude = Double.valueOf(addressObject.getLatitude());
				longitude = Double.valueOf(addressObject.getLongitude());

				if (addressObject.getAddress_element().toString().indexOf("USA") != -1|| addressObject.getAddress_element().toString().indexOf("Canada") != -1) {

					// These candidates come from the multi-result parse, where missing parts are
					// the text "null".
					if (addressObject.getCity_element().equals("null")
							|| addressObject.getArea_Name().equals("null")) {

						txt_viewlocation
								.setText(addressObject.getAddress_element());
						tv_changeviewlocations
								.setText(addressObject.getAddress_element());
						dotsImage.setVisibility(View.VISIBLE);

						GetterSetter
								.setCity(addressObject.getAddress_element());
						SavePreferences("city",
								addressObject.getAddress_element());

					} else {

						txt_viewlocation.setText(addressObject
								.getCity_element()
								+ ", "
								+ addressObject.getArea_Name());

						tv_changeviewlocations.setText(addressObject
								.getCity_element()
								+ ", "
								+ addressObject.getArea_Name());
						dotsImage.setVisibility(View.VISIBLE);

						GetterSetter.setCity(addressObject.getCity_element()
								+ ", " + addressObject.getArea_Name());
						SavePreferences("city", addressObject.getCity_element()
								+ ", " + addressObject.getArea_Name());
					}

				} else {

					if (addressObject.getCity_element().equals("null")
							|| addressObject.getCountry_element().equals(
									"null")) {

						txt_viewlocation
								.setText(addressObject.getAddress_element());
						tv_changeviewlocations
								.setText(addressObject.getAddress_element());
						dotsImage.setVisibility(View.VISIBLE);

						GetterSetter
								.setCity(addressObject.getAddress_element());
						SavePreferences("city",
								addressObject.getAddress_element());

					} else {

						txt_viewlocation.setText(addressObject
								.getCity_element()
								+ ", "
								+ addressObject.getCountry_element());
						tv_changeviewlocations.setText(addressObject
								.getCity_element()
								+ ", "
								+ addressObject.getCountry_element());
						dotsImage.setVisibility(View.VISIBLE);

						GetterSetter.setCity(addressObject.getCity_element()
								+ ", " + addressObject.getCountry_element());
						SavePreferences("city", addressObject.getCity_element()
								+ ", " + addressObject.getCountry_element());
					}

				}
				edittext_cityname.setText("");
				GetterSetter.setLatitude(latitude);
				GetterSetter.setLongitude(longitude);
				SavePreferences("latitude", Double.toString(latitude));
				SavePreferences("longitude", Double.toString(longitude));
				// Starts both requests for the chosen place before the popup closes.
				getTemisData();
				getTimeZone();
				pop.dismiss();
				arraylist_popup.clear();

			}

		});

		// display the popup window
		pop.setBackgroundDrawable(null);
		pop.showAtLocation(layout, Gravity.CENTER, 0, 0);		

	}//end of intializePopupWindow()
	// Same as intializePopupWindow and used on 720x1280 screens, but it leaves 290 pixels of the
	// display height free instead of 220 and does not log.
	@SuppressLint("NewApi") public void intializePopupWindowforSamsunSThree(
			final ArrayList<String> arraylist_popup) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popuplocations, (ViewGroup)findViewById(R.id.pop_elementlocations));
		Display disp = getWindowManager().getDefaultDisplay();
		pop = new PopupWindow(layout, disp.getWidth(),disp.getHeight() - 290, true);
		// Closes the full pop window
		Button cancel_popup = (Button) layout.findViewById(R.id.button_cancellocations);
		cancel_popup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				arraylist_popup.clear();
				button_go.setClickable(true);
				pop.dismiss();
			}
		});

		// Gets the list of the locations;
		ListView lv = (ListView) layout.findViewById(R.id.listView_locations);
		lv.setAdapter(new ArrayAdapter<String>(context, R.layout.listview,R.id.textView_list, arraylist_popup));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int pos, long id) {
				String selctedStart = arraylist_popup.get(pos);
				int i;
				int count = 0;
				AddressObject addressObject;
				for (i = 0; i < dao.getCountrylist().size(); i++) {
					addressObject = dao.getCountrylist().get(i);				
					if ((selctedStart).equals(addressObject.getAddress_element())) {
						count = i;
					}
				}
				addressObject = dao.getCountrylist().get(count);
				latitude = Double.valueOf(addressObject.getLatitude());
				longitude = Double.valueOf(addressObject.getLongitude());

				if (addressObject.getAddress_element().toString().indexOf("USA") != -1|| addressObject.getAddress_element().toString().indexOf("Canada") != -1) {

					if (addressObject.getCity_element().equals("null")
							|| addressObject.getArea_Name().equals("null")) {

						txt_viewlocation
								.setText(addressObject.getAddress_element());
						tv_changeviewlocations
								.setText(addressObject.getAddress_element());
						dotsImage.setVisibility(View.VISIBLE);

						GetterSetter
								.setCity(addressObject.getAddress_element());
						SavePreferences("city",
								addressObject.getAddress_element());

					} else {

						txt_viewlocation.setText(addressObject
								.getCity_element()
								+ ", "
								+ addressObject.getArea_Name());

						tv_changeviewlocations.setText(addressObject
								.getCity_element()
								+ ", "
								+ addressObject.getArea_Name());
						dotsImage.setVisibility(View.VISIBLE);

						GetterSetter.setCity(addressObject.getCity_element()
								+ ", " + addressObject.getArea_Name());
						SavePreferences("city", addressObject.getCity_element()
								+ ", " + addressObject.getArea_Name());
					}

				}

					
					else {

					if (addressObject.getCity_element().equals("null")
							|| addressObject.getCountry_element().equals(
									"null")) {

						txt_viewlocation
								.setText(addressObject.getAddress_element());
						tv_changeviewlocations
								.setText(addressObject.getAddress_element());
						dotsImage.setVisibility(View.VISIBLE);

						GetterSetter
								.setCity(addressObject.getAddress_element());
						SavePreferences("city",
								addressObject.getAddress_element());

					} else {

						txt_viewlocation.setText(addressObject
								.getCity_element()
								+ ", "
								+ addressObject.getCountry_element());
						tv_changeviewlocations.setText(addressObject
								.getCity_element()
								+ ", "
								+ addressObject.getCountry_element());
						dotsImage.setVisibility(View.VISIBLE);

						GetterSetter.setCity(addressObject.getCity_element()
								+ ", " + addressObject.getCountry_element());
						SavePreferences("city", addressObject.getCity_element()
								+ ", " + addressObject.getCountry_element());
					}

				}
				edittext_cityname.setText("");
				GetterSetter.setLatitude(latitude);
				GetterSetter.setLongitude(longitude);
				SavePreferences("latitude", Double.toString(latitude));
				SavePreferences("longitude", Double.toString(longitude));
				getTemisData();
				getTimeZone();
				pop.dismiss();
				arraylist_popup.clear();

			}

		});

		// display the popup window
		pop.setBackgroundDrawable(null);
		pop.showAtLocation(layout, Gravity.CENTER, 0, 0);		

	}//end of intializePopupWindowforSamsunSThree()
	
	// Picks the table builder by exact pixel size: updateTable_LargeDevice for 720x1280,
	// updateTable_New for 720x1184 and updateTable_NormalDevice for 480x800. Anything else,
	// including 540x960, gets updateTable_LargeDeviceNew.
	private void screenresolutions() {
		if (width == 720 && height == 1280) {
			updateTable_LargeDevice();
		} else if (width == 720 && height == 1184) {
			updateTable_New();
		} else if (width == 480 && height == 800) {
			updateTable_NormalDevice();
		} else {
			updateTable_LargeDeviceNew();
		}
		
	}

	/*********************************************************************
	 * Method: Interface that shows the dialog messages(For All Dialogs)
	 * Input parameters: Int ID value
	 * Output parameters: Dialog 
	 * Return value: New dialog
	 *********************************************************************/
	@Override
	protected Dialog onCreateDialog(int id) {
		// Each id is built once, on its first showDialog, and the activity reuses that instance
		// afterwards. The listeners read fields when clicked, so they see current values. Every
		// dialog uses getParent() as its context, and an id not listed returns null.
		switch (id) {
		// Shown when there is neither a device location nor saved coordinates. Settings opens the
		// system location settings; Cancel saves "currentlocation" in preferences.
		case 0:
			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"Please check the location services in device settings. Location services must be enabled for the app to use your current location.")
					.setPositiveButton("Settings",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent callGPSSettingIntent = new Intent(
											android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									startActivity(callGPSSettingIntent);
								}
							})
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									GetterSetter.setDialog("sun");
									SavePreferences("currentlocation",
											"currentlocation");
									dialog.dismiss();
								}
							}).create();

		// Empty city field; OK only re-enables Go.
		case 1:
			return new AlertDialog.Builder(getParent()).setTitle("Alert")
					.setMessage("Please enter city.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									button_go.setClickable(true);
								}
							}).create();
		case 2:
			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage("Unable to retrive city information\n Please try again.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).create();

		case 3:
			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"GPS connection is disabled on your device Would u like to enable it")
					.setPositiveButton("Settings",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent callGPSSettingIntent = new Intent(
											android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
									startActivity(callGPSSettingIntent);
								}
							})
					.setNegativeButton("Continue",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create();
		// Text rejected by checkEditTextBox; OK clears and refocuses the field and re-enables Go.
		case 4:
			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"Only alphabets, numerals, spaces and commas are allowed.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									edittext_cityname.setFocusable(true);
									edittext_cityname.setFocusableInTouchMode(true);
									edittext_cityname.requestFocus();
									edittext_cityname.getEditableText().clear();
									button_go.setClickable(true);
								}
							}).create();
		// No network at start. Retry starts the Tabs activity; Continue hides the dots and shows
		// "No Internet Connection" in the location label.
		case 5:
			return new AlertDialog.Builder(getParent())
					.setTitle("Network Alert")
					.setMessage(
							"Please check the internet connection of your device.Internet needs to be available for Sun Shield to get you the latest UVI-related information.")
					.setPositiveButton("Retry",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									Intent i = new Intent(Home.this, Tabs.class);
									startActivity(i);
								}
							})
					.setNegativeButton("Continue",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dotsImage.setVisibility(View.INVISIBLE);
									txt_datemainpage.setText("");
									txt_viewlocation
											.setText("No Internet Connection");
									dialog.dismiss();
								}
							}).create();
		// UV data unavailable. When the saved index, date or city is missing, OK also clears the
		// labels and date, shows the icon and sets int_v1_forimage to 0, so a later swipe to the
		// table shows dialog 10 until data arrives.
		case 6:
			return new AlertDialog.Builder(getParent()).setTitle("Alert")
					.setMessage("The latest UV information for this location is currently unavailable. Please try later.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								@SuppressLint("NewApi") public void onClick(
										DialogInterface dialog, int which) {
									if (index == "" || time == "" || city == "") {
										txt_viewlocation.setText("");
										tv_changeviewlocations.setText("");
										txt_datemainpage.setText("");
										dotsImage.setVisibility(View.INVISIBLE);
										image_mainpage
												.setImageResource(R.drawable.icon);
										GetterSetter
												.setCheck_Dialogs("Dialog");
										int_v1_forimage = 0;
									}

									edittext_cityname.setFocusable(true);
									edittext_cityname.setFocusableInTouchMode(true);
									edittext_cityname.requestFocus();
									edittext_cityname.getEditableText().clear();

									button_go.setClickable(true);
									dialog.dismiss();
								}
							}).create();
		// Location permission prompt. Allow saves locationService "2", so later starts skip this
		// prompt, and reads the location now. Don't Allow saves "dont", so onCreate stops showing
		// the prompt.
		case 7:
			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage("Sun Shield would like to use your current location.")
					.setPositiveButton("Allow",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									GetterSetter.setDialog(null);
									SavePreferences("locationService", "2");
									GetterSetter.setSizeOne("one");
									getCurrentLocation();
								}
							})
					.setNegativeButton("Don't Allow",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									SavePreferences("dont", "dont");
									dialog.dismiss();
								}
							}).create();

		// No candidate matched the search word; OK clears and refocuses the field.
		case 8:
			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"No results found. Please try again with complete city/town names or with town names followed by state/country names.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									edittext_cityname.setFocusable(true);
									edittext_cityname.setFocusableInTouchMode(true);
									edittext_cityname.requestFocus();
									edittext_cityname.getEditableText()
											.clear();

									button_go.setClickable(true);
									dialog.dismiss();
								}
							}).create();
		case 9:
			return new AlertDialog.Builder(getParent()).setTitle("Alert")
					.setMessage("No results found.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									edittext_cityname.setFocusable(true);
									edittext_cityname.setFocusableInTouchMode(true);
									edittext_cityname.requestFocus();
									edittext_cityname.getEditableText().clear();
									button_go.setClickable(true);
									dialog.dismiss();

								}
							}).create();

		// The table page was reached with no usable data. OK re-enables Go and starts the Tabs
		// activity.
		case 10:

			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"Please inquire the day\u2019s UVI on the Home Screen. Informattion for this section will be populated simultaneously.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									button_go.setClickable(true);
									Intent i = new Intent(Home.this, Tabs.class);
									startActivity(i);
									
								}
							}).create();

		case 11:
			Dialog dialog11 = new Dialog(getParent(),android.R.style.Theme_Translucent);
			dialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog11.setContentView(R.layout.progressone);
			dialog11.setCancelable(true);
			dialog11.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
				}
			});
			return dialog11;
		// Headline UV below 0.5. OK shows the icon instead of an index image and hides the dots.
		case 12:
			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage("The UV Index for this location today is very low (< 0.5). Please check back later for possibly higher values that could require you to take significant sun protection measures.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									image_mainpage
											.setImageResource(R.drawable.icon);
									dotsImage.setVisibility(View.INVISIBLE);
									button_go.setClickable(true);
									dialog.dismiss();
								}
							}).create();

		// Geocoding found nothing or failed. OK resets the screen in the same way as dialog 6 and
		// clears the field.
		case 13:
			return new AlertDialog.Builder(getParent())
					.setTitle("Alert")
					.setMessage(
							"Either the location you entered is invalid or the location information is currently unavailable.")
					.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									if (index == "" || time == "" || city == "") {
										txt_viewlocation.setText("");
										tv_changeviewlocations.setText("");
										txt_datemainpage.setText("");
										dotsImage.setVisibility(View.INVISIBLE);
										image_mainpage
												.setImageResource(R.drawable.icon);
										GetterSetter
												.setCheck_Dialogs("Dialog");
										int_v1_forimage = 0;
									}
									edittext_cityname.setFocusable(true);
									edittext_cityname.setFocusableInTouchMode(true);
									edittext_cityname.requestFocus();
									edittext_cityname.getEditableText().clear();

									button_go.setClickable(true);
									dialog.dismiss();
								}
							}).create();

		}

		return null;

	}

	/*********************************************************************
	 * Method:To round off Floating into an integer
	 * Input parameters:String
	 * Output parameters:Float
	 * Return value:Integer
	 *********************************************************************/
	int roundOffNumbers(String roundnumbers) {
		// Math.round on a float rounds halves up: "2.5" gives 3, "2.49" gives 2 and "-0.5" gives
		// 0. Text that is not a number throws NumberFormatException.
		return Math.round(Float.parseFloat(roundnumbers));
	}

	/*********************************************************************
	 * Method: Date Format converter
	 * Input parameters: String
	 * Output parameters: String
	 * Return value: String .
	 *********************************************************************/
	public String converdate(String string_date) {
		// Converts a short month name to the full name, e.g. "dd MMM yyyy" text becomes "dd MMMM
		// yyyy". The short name is read in English, as TEMIS writes it; the full name is written
		// in the device's language, like the other dates. On a parse failure it returns "".
		SimpleDateFormat sdf3 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
		SimpleDateFormat new_sdf3 = new SimpleDateFormat("dd MMMM yyyy");
		String newDate = "";
		try {
			Date parsedDate = sdf3.parse(string_date);
			newDate = new_sdf3.format(parsedDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// After a parse failure, the empty string returned here is what TemisWS stores as that
		// day's date.
		return newDate;
	}

	/************************************************************************
	 * Method:Initialize the popup - (To show the status waiting message)
	 * Parameters: None
	 * Output parameters:None
	 * Return value:None .
	 ************************************************************************/
	private void showProgressPopup() {
		// A focusable popup 150 pixels narrower and 30 pixels taller than the display, centred.
		// Each call replaces pop2 with a new popup, so RunInBackground can dismiss only the most
		// recent one.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.progress,
				(ViewGroup) findViewById(R.id.pop_element));

		Display disp = getWindowManager().getDefaultDisplay();
		pop2 = new PopupWindow(layout, disp.getWidth() - 150,
				disp.getHeight() + 30, true);

		pop2.showAtLocation(layout, Gravity.CENTER, 0, 0);

	}

	/*********************************************************************
	 * Method:load the saved city details from the sharepreference
	 * Input parameters: None
	 * Output parameters:None
	 * Return value:None
	 *********************************************************************/

	private void LoadPreferences() {
		// Every value comes from the private "myPrefs" file that SavePreferences writes. Each
		// missing key yields "", which the startup checks in onCreate depend on.
		SharedPreferences myPrefs = getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		ok = myPrefs.getString("Key", "");
		locationService = myPrefs.getString("locationService", "");
		dont = myPrefs.getString("dont", "");
		city = myPrefs.getString("city", "");
		index = myPrefs.getString("index", "");
		time = myPrefs.getString("time", "");
		lat = myPrefs.getString("latitude", "");
		lang = myPrefs.getString("longitude", "");
		temisDate = myPrefs.getString("temisDate", "");
		UVDeatils = myPrefs.getString("UVDeatils", "");
		OzoneData = myPrefs.getString("OzoneData", "");
		timedont = myPrefs.getString("timedont", "");
		currentlocation = myPrefs.getString("currentlocation", "");

	}

	// Writes one key with commit(), which writes synchronously. TemisWS calls this from its worker
	// thread once per date, once for the index and once for each of the three lists.
	private void SavePreferences(String key, String value) {
		SharedPreferences myPrefs = getSharedPreferences("myPrefs",
				MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	/*********************************************************************
	 * Method:To check the Condition of the Temis date and apply Localy date equivalent value from the temis list 
	 * Input parameters:None
	 * Return value:None
	 *********************************************************************/
	public void checkCondition() {
		// Runs after the time-zone answer sets Date_type. When the local date is after the first
		// TEMIS date, the second UV value becomes the headline image, which needs at least two
		// TEMIS rows. When the local date is before it, the first TEMIS date is shown instead; on
		// the same day nothing changes.
		Date date = null;
		DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy");
		try {
			date = formatter.parse(GetterSetter.getDate_type());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long time = date.getTime();

		if (dao.getDateDetails().size() > 0) {

			try {
				date = formatter.parse(dao.getDateDetails().get(0).toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long temis = date.getTime();
			if (time > temis) {
				// This local variable hides the field, so the field keeps the first row's value
				// while GetterSetter and the image get the second row's. Example: UV values [3, 5]
				// with a local date one day after the first TEMIS date show image 5.
				int int_v1_forimage = dao.getUVDetails().get(1);
				GetterSetter.setStringUvIndex(Integer.toString(int_v1_forimage));
				
				if (GetterSetter.getStringUvIndex() == null) {
					showDialog(6);
				} else {	
					
					if (int_v1_forimage == 0) {
						image_mainpage.setImageResource(R.drawable.icon);
					} else if (int_v1_forimage == 1) {
						image_mainpage.setImageResource(R.drawable.uvindex1);
					} else if (int_v1_forimage == 2) {
						image_mainpage.setImageResource(R.drawable.uvindex2);
					} else if (int_v1_forimage == 3) {
						image_mainpage.setImageResource(R.drawable.uvindex3);
					} else if (int_v1_forimage == 4) {
						image_mainpage.setImageResource(R.drawable.uvindex4);
					} else if (int_v1_forimage == 5) {
						image_mainpage.setImageResource(R.drawable.uvindex5);
					} else if (int_v1_forimage == 6) {
						image_mainpage.setImageResource(R.drawable.uvindex6);
					} else if (int_v1_forimage == 7) {
						image_mainpage.setImageResource(R.drawable.uvindex7);
					} else if (int_v1_forimage == 8) {
						image_mainpage.setImageResource(R.drawable.uvindex8);
					} else if (int_v1_forimage == 9) {
						image_mainpage.setImageResource(R.drawable.uvindex9);
					} else if (int_v1_forimage == 10) {
						image_mainpage.setImageResource(R.drawable.uvindex10);
					} else if (int_v1_forimage >= 11) {
						image_mainpage.setImageResource(R.drawable.uvindex11);
					}
					
					GetterSetter.setUv_value(int_v1_forimage);

				}

			} else if (time < temis) {

				// The local date is earlier than TEMIS's first day, so the TEMIS date is shown and
				// published as the UV date.
				txt_datemainpage.setText(dao.getDateDetails().get(0).toString());
				GetterSetter.setDate_uv(dao.getDateDetails().get(0).toString());
			}

		}
	}

	/*********************************************************************
	 * Method: Returns the text of the first element, or an empty string
	 * Input parameters:Elements Data
	 * Return value:String
	 *********************************************************************/
	public String firstText(Elements elements) {
		// Returns "" rather than null when there are no elements, so callers can trim and compare
		// the result without a null check.
		String text = "";
		if (elements.size() > 0) {
			text = elements.get(0).text().toString();
		}
		return text;
	}

}
