/*
 * Drives the home screen end to end under Robolectric. The helpers launch the disclaimer and tabs,
 * type a city, press Go, and read back the shown place, UV image, date line, dialogs and saved
 * preferences. Background work is finished by idling the main looper after each action, and
 * failRequest reroutes AsyncTask execution to break one chosen request. The expected dates and
 * indexes hold only for the instant set in fixTheClock.
 */
package com.brirodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brirodex.host.Host;
import com.sun.brirodex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void fixTheClock() {
		// Every test starts from this instant; tests that need another time set the property again
		// before the screen is opened.
		System.setProperty("webservices.now", "2026-12-15T11:30:00Z");
	}

	static Home openHome() throws Exception {
		// Agreeing is needed before launchNext yields the Tabs activity. Home sits two levels
		// down: under tab tid_1's HomeTypeStack, then under that stack's Homepage entry.
		Host.launch().findViewById(R.id.button_agree).performClick();
		Tabs tabs = (Tabs) Host.launchNext();
		return (Home) ((HomeTypeStack) tabs.getLocalActivityManager().getActivity("tid_1"))
				.getLocalActivityManager().getActivity("Homepage");
	}

	static void search(Home home, String city) {
		((EditText) home.findViewById(R.id.editTextCityName)).setText(city);
		home.findViewById(R.id.button_InsideFrameGo).performClick();
		// Idling runs the posted callbacks so that results and dialogs exist before the caller
		// asserts.
		ShadowLooper.idleMainLooper();
	}

	static String text(Home home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	static AlertDialog alert() {
		// Only the most recent dialog is read, so a test dismisses each alert before provoking the
		// next one it checks.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String message() {
		return Shadows.shadowOf(alert()).getMessage().toString();
	}

	static void press(int button) {
		alert().getButton(button).performClick();
		// Idling lets the button's handler finish, including any dialog or activity it starts.
		ShadowLooper.idleMainLooper();
	}

	static int uvImage(Home home) {
		// Reads which drawable resource the image was created from, so tests compare resource ids
		// rather than pixels.
		return Shadows.shadowOf(((ImageView) home.findViewById(R.id.imageView_changesLocation)).getDrawable()).getCreatedFromResId();
	}

	/** The n-th request from now on (0 the next) finds no network; the others go through. */
	static void failRequest(int n) {
		// A one-element array is used because a lambda may capture only effectively final locals,
		// yet the count must change on every task.
		int[] request = { 0 };
		// Every AsyncTask started after this call passes through this executor. The n-th one,
		// counted from this call, runs with http.proxyPort set to 1.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			String port = System.getProperty("http.proxyPort");
			if (request[0]++ == n) {
				System.setProperty("http.proxyPort", "1");
			}
			try {
				task.run();
			} finally {
				// The finally block restores the previous port even if the task throws, so only
				// that one task sees the change.
				System.setProperty("http.proxyPort", port);
			}
		});
	}

	/** A finger's swipe from right to left, to the table page. */
	static void swipeToTable(Home home) {
		View swipe = home.findViewById(R.id.swipe_view);
		// All four events share down time t. x falls from 250 to 50 at a fixed y over 150 ms,
		// which makes a leftward drag.
		long t = SystemClock.uptimeMillis();
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 200, 0));
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 200, 0));
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 200, 0));
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 200, 0));
		ShadowLooper.idleMainLooper();
	}

	static String firstDate(Home home) {
		// Reads the first cell of the table's first row, where the tests expect the date.
		TableRow first = (TableRow) ((TableLayout) home.findViewById(R.id.datatableId)).getChildAt(0);
		return ((TextView) first.getChildAt(0)).getText().toString();
	}

	static SharedPreferences prefs() {
		// Same file name and mode the app's screens are asserted to write, so reads here see their
		// saved values.
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	}

	@Test
	public void goShowsThePlaceItsUvIndexAndDateAndSavesThem() throws Exception {
		Home home = openHome();
		// One search both displays the place and saves city, coordinates, index and date, all as
		// strings.
		search(home, "Sydney, Australia");
		assertEquals("Sydney, Australia", text(home, R.id.textViewLocation));
		assertEquals(R.drawable.uvindex11, uvImage(home));
		assertEquals("15 December 2026", text(home, R.id.headingValue));
		assertEquals("Sydney, Australia", prefs().getString("city", null));
		assertEquals("-33.8688", prefs().getString("latitude", null));
		assertEquals("151.2093", prefs().getString("longitude", null));
		assertEquals("11", prefs().getString("index", null));
		assertEquals("15 December 2026", prefs().getString("time", null));
	}

	@Test
	public void aUvIndexBelowHalfGivesTheLowUvAlert() throws Exception {
		Home home = openHome();
		search(home, "Reykjavik");
		assertEquals("Reykjavik, Iceland", text(home, R.id.textViewLocation));
		// Only the opening words are checked, so the rest of the message may change freely.
		assertTrue(message().startsWith("The UV Index for this location today is very low"));
	}

	@Test
	public void severalMatchesOpenThePopupAndAPickSetsTheLocation() throws Exception {
		Home home = openHome();
		search(home, "Paris");
		assertTrue(home.pop.isShowing());
		ListView list = (ListView) home.pop.getContentView().findViewById(R.id.listView_locations);
		assertEquals(3, list.getAdapter().getCount());
		// The index of the Texas entry is searched for rather than assumed, so the order of the
		// three matches does not matter.
		int texas = 0;
		while (!list.getAdapter().getItem(texas).equals("Paris, TX, USA")) {
			texas++;
		}
		// The click passes a null view, with the position used as both position and id.
		list.performItemClick(null, texas, texas);
		ShadowLooper.idleMainLooper();
		assertFalse(home.pop.isShowing());
		assertEquals("Paris, TX", text(home, R.id.textViewLocation));
		assertEquals("Paris, TX", prefs().getString("city", null));
		assertEquals("15 December 2026", text(home, R.id.headingValue));
	}

	@Test
	public void cancelClosesThePopupAndGoWorksAgain() throws Exception {
		Home home = openHome();
		search(home, "London");
		// Cancel must make Go usable again, which the following search relies on.
		home.pop.getContentView().findViewById(R.id.button_cancellocations).performClick();
		assertFalse(home.pop.isShowing());
		assertTrue(home.findViewById(R.id.button_InsideFrameGo).isClickable());
		search(home, "London, Canada");
		assertEquals("London, ON", text(home, R.id.textViewLocation));
	}

	@Test
	public void theMistakesTheCodeChecksAreNamed() throws Exception {
		Home home = openHome();
		search(home, "");
		assertEquals("Please enter city.", message());
		// Each mistake's alert is dismissed with the neutral button before the next search, since
		// message() reads only the latest dialog.
		press(AlertDialog.BUTTON_NEUTRAL);
		search(home, "Paris 75");
		assertEquals("Only alphabets, numerals, spaces and commas are allowed.", message());
		press(AlertDialog.BUTTON_NEUTRAL);
		search(home, "Atlantis");
		assertTrue(message().startsWith("Either the location you entered is invalid"));
	}

	@Test
	public void aFailedRequestAfterAGoodSearchIsReportedNotReplacedByTheOldPlace() throws Exception {
		Home home = openHome();
		search(home, "Sydney, Australia");
		// The first request after this call fails, so the next search gets nothing and must not
		// fall back to the place found before.
		failRequest(0);
		search(home, "Nairobi");
		assertTrue(message().startsWith("Either the location you entered is invalid"));
		press(AlertDialog.BUTTON_NEUTRAL);
		// This time the geocode answers and TEMIS does not.
		failRequest(1);
		search(home, "Nairobi");
		assertEquals("Nairobi, Kenya", text(home, R.id.textViewLocation));
		assertEquals("The latest UV information for this location is currently unavailable. Please try later.", message());
	}

	@Test
	public void withoutTheTimeZoneTheTableAsksForALookupInsteadOfFailing() throws Exception {
		Home home = openHome();
		// The third request fails. The alert that follows is dismissed before the swipe, so the
		// table's own message becomes the latest dialog.
		failRequest(2);
		search(home, "Sydney, Australia");
		press(AlertDialog.BUTTON_NEUTRAL);
		swipeToTable(home);
		assertTrue(message().startsWith("Please inquire the day\u2019s UVI on the Home Screen."));
	}

	@Test
	public void allowWithAFixShowsTheUvIndexOfTheCurrentPlace() throws Exception {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		ShadowLocationManager shadow = Shadows.shadowOf(lm);
		// The provider is enabled and a fix simulated before openHome, because the location prompt
		// appears as Home opens.
		shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-33.9);
		fix.setLongitude(151.1);
		fix.setTime(System.currentTimeMillis());
		// Time and elapsed realtime are both set to now, so the fix carries a current timestamp.
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadow.simulateLocation(fix);
		Home home = openHome();
		assertEquals("Sun Shield would like to use your current location.", message());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Sydney, Australia", text(home, R.id.textViewLocation));
		assertEquals(R.drawable.uvindex11, uvImage(home));
		assertEquals("15 December 2026", text(home, R.id.headingValue));
	}

	@Test
	public void allowWithoutAFixAsksForLocationSettings() throws Exception {
		// No location is simulated in this test, so allowing finds no fix.
		openHome();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(message().startsWith("Please check the location services in device settings."));
	}

	@Test
	public void dontAllowIsStored() throws Exception {
		openHome();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("dont", prefs().getString("dont", null));
		// A later start, in a new process, does not ask again.
		openHome();
		// The second launch shows no new dialog, so the latest one is the dismissed prompt and
		// isShowing is false.
		assertFalse(alert().isShowing());
	}

	@Test
	public void aLaterStartRestoresTheSavedPlaceAndFetchesItAgain() throws Exception {
		search(openHome(), "Sydney, Australia");
		// Moving the clock forward one day before the relaunch shows that the saved place is
		// fetched again, not replayed with its saved date.
		System.setProperty("webservices.now", "2026-12-16T11:30:00Z");
		Home home = openHome();
		assertEquals("Sydney, Australia", text(home, R.id.textViewLocation));
		assertEquals(R.drawable.uvindex11, uvImage(home));
		assertEquals("16 December 2026", text(home, R.id.headingValue));
	}

	@Test
	public void theSecondPageTablesTheComingDaysLeavingOutOneAlreadyPast() throws Exception {
		// 01:00 on 16 December in Sydney, while TEMIS's first day is 15 December.
		System.setProperty("webservices.now", "2026-12-15T14:00:00Z");
		Home home = openHome();
		search(home, "Sydney, Australia");
		swipeToTable(home);
		View swipe = home.findViewById(R.id.swipe_view);
		// scrollX equal to the width means the second page is fully in view.
		assertEquals(swipe.getWidth(), swipe.getScrollX());
		TableLayout table = (TableLayout) home.findViewById(R.id.datatableId);
		// Six rows remain once the past day is dropped, and the first row is the following day.
		// The third cell ends in DU.
		assertEquals(6, table.getChildCount());
		assertEquals("16 December 2026", firstDate(home));
		assertTrue(((TextView) ((TableRow) table.getChildAt(0)).getChildAt(2)).getText().toString().trim().endsWith(" DU"));
	}

	@Test
	@Config(qualifiers = "de")
	public void inAnotherLanguageTheTemisDatesStillReadAndShowInIt() throws Exception {
		Home home = openHome();
		search(home, "Sydney, Australia");
		// With a German locale the month name is German on both the heading and the table.
		assertEquals("15 Dezember 2026", text(home, R.id.headingValue));
		swipeToTable(home);
		assertEquals("15 Dezember 2026", firstDate(home));
	}

	@Test
	public void theTemisLinkAsksThenOpensTheBrowser() throws Exception {
		Home home = openHome();
		home.findViewById(R.id.textView_linknew).performClick();
		assertEquals("You are leaving Sun Shield and will be redirected to the browser.", message());
		// Only the positive button of the leaving dialog starts the VIEW intent.
		press(AlertDialog.BUTTON_POSITIVE);
		Intent view = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.temis.nl/", view.getDataString());
	}

	@Test
	public void withoutNetworkRetryOpensTabs() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app raises its alert at launch, and the alert's positive
		// button restarts Tabs.
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
		openHome();
		press(AlertDialog.BUTTON_POSITIVE);
		Intent retry = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Tabs.class.getName(), retry.getComponent().getClassName());
	}

	@Test
	public void aPlaceTheServicesHaveNoDataForIsUnavailable() throws Exception {
		// A saved point that is not on earth: TEMIS answers without data and the time zone not ok.
		prefs().edit().putString("city", "Nowhere").putString("index", "5").putString("time", "1 December 2026")
				.putString("latitude", "99.0").putString("longitude", "0.0").commit();
		// Launched after the preferences are written, so Home restores the saved point. Latitude
		// 99 lies outside plus or minus 90, and the date line ends empty.
		Home home = openHome();
		assertEquals("The latest UV information for this location is currently unavailable. Please try later.", message());
		assertEquals("", text(home, R.id.headingValue));
	}
}
