/*
 * Exercises the SPF/Time tab at fixed instants. openSpf sets the instant through the
 * webservices.now property, looks a place up on Home, saves a skin type through the skin-type tab
 * and switches to tab 3, where the SpfTime activity is fetched from SpfTimeTypeStack.SPF. Tests
 * pick sunscreen tubes in the gallery or turn the dial, then read the pages of the activity's
 * ViewFlipper vf: 1 for the dial's SPF advice, 2 for a tube's hours, 3 for no danger. State passes
 * between screens through GetterSetter statics and the database, and some tests call SpfTime's
 * helpers directly.
 */
package com.brirodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirodex.host.Host;
import com.sun.brirodex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

// Real graphics, so images have their sizes and a tap finds them.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpfTimeTest {

	/** Looks the place up on Home at the given instant, saves the skin type (unless null), opens SPF/Time. */
	static SpfTime openSpf(String now, String place, String skinType) throws Exception {
		// Set before Home opens, so the lookup and every later reading of the time see this
		// instant.
		System.setProperty("webservices.now", now);
		Home home = HomeTest.openHome();
		HomeTest.search(home, place);
		// Home sits inside a group activity whose parent is Tabs.
		Tabs tabs = (Tabs) home.getParent().getParent();
		if (skinType != null) {
			tabs.getTabHost().setCurrentTab(1);
			ShadowLooper.idleMainLooper();
			SkinTest.go(SkinTest.skin(), skinType);
			// No idle after Save: the tab switch below idles the looper, which runs anything Save
			// posted first.
			SkinTest.skin().findViewById(R.id.buttonSave).performClick();
		}
		tabs.getTabHost().setCurrentTab(3);
		ShadowLooper.idleMainLooper();
		// The first SPF page is registered as PlacesList; later pages start under SPF/Time, as the
		// time-zone test shows.
		return (SpfTime) SpfTimeTypeStack.SPF.getLocalActivityManager().getActivity("PlacesList");
	}

	static void pickTube(SpfTime spf, int position) {
		((Gallery) spf.findViewById(R.id.gallery)).performItemClick(null, position, position);
		ShadowLooper.idleMainLooper();
	}

	static String text(SpfTime spf, int id) {
		return ((TextView) spf.findViewById(id)).getText().toString();
	}

	static int image(SpfTime spf, int id) {
		// Compares drawables by the resource they were loaded from, so tests can assert against
		// R.drawable ids.
		return Shadows.shadowOf(((ImageView) spf.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aTubeShowsHowLongItProtectsAtThisHour() throws Exception {
		// 11AM in Sydney, in daylight saving; UV index 11.
		SpfTime spf = openSpf("2026-12-15T00:00:00Z", "Sydney, Australia", "Type II");
		assertEquals("Sydney, Australia", text(spf, R.id.textView_locationdynamic));
		assertEquals("Your Skin Type : Type II", text(spf, R.id.textView_spfskin));
		assertEquals(R.drawable.uveleven, image(spf, R.id.imageView_changelocationsinspf));
		pickTube(spf, 2);
		assertEquals(2, spf.vf.getDisplayedChild());
		assertEquals(R.drawable.spffifteen, image(spf, R.id.textdpf));
		assertEquals(" Type II", text(spf, R.id.textSkin));
		assertEquals("Sydney, Australia", text(spf, R.id.textCity));
		// At UV index 11, SPF15 protects skin type II for 3.5 hours from 11AM.
		assertEquals("3.5 Hours", text(spf, R.id.textHours));
		LinearLayout clock = (LinearLayout) spf.findViewById(R.id.clock);
		// While the protection ends within the day the clock shows an image; when it reaches past
		// the day, as in the next test, it holds an AnalogClock1.
		assertTrue(clock.getChildAt(0) instanceof ImageView);
	}

	@Test
	public void aTubeCanCoverTheRestOfTheDayOrNotBeEnough() throws Exception {
		// 3PM in Sydney: three hours of SPF15 reach past 7PM.
		SpfTime spf = openSpf("2026-12-15T04:00:00Z", "Sydney, Australia", "Type II");
		pickTube(spf, 2);
		assertEquals("Rest of the day", text(spf, R.id.textHours));
		// The colour code is a shared GetterSetter static: it is 2 here and 1 with the caution
		// below.
		assertEquals(2, GetterSetter.getColor());
		assertTrue(((LinearLayout) spf.findViewById(R.id.clock)).getChildAt(0) instanceof AnalogClock1);
		// 5PM: the three hours run past the last slot.
		spf = openSpf("2026-12-15T06:00:00Z", "Sydney, Australia", "Type II");
		pickTube(spf, 2);
		assertEquals("Rest of the day", text(spf, R.id.textHours));

		// Skin type I needs at least SPF8 at UV index 11.
		spf = openSpf("2026-12-15T00:00:00Z", "Sydney, Australia", "Type I");
		pickTube(spf, 0);
		assertEquals("0 Hours", text(spf, R.id.textHours));
		assertEquals("CAUTION: A higher level of SPF is needed, at least SPF8", text(spf, R.id.textCaution));
		assertEquals(1, GetterSetter.getColor());
	}

	@Test
	public void theDialReleasedInASectorGivesTheSafeHoursPage() throws Exception {
		SpfTime spf = openSpf("2026-12-15T00:00:00Z", "Sydney, Australia", "Type II");
		// The dial needs the time zone, which is fetched in the background after the page opens;
		// this waits until it is known.
		waitForTheTimeZone(true);
		spf.findViewById(R.id.radiogetwheel).performClick();
		turnTheDialToTwoHours(spf);
		assertEquals(1, spf.vf.getDisplayedChild());
		assertEquals("Time in sun : 2 hours", text(spf, R.id.textView_hours));
		// Skin type II at UV index 11 for two hours: SPF8.
		assertEquals(R.drawable.spfeight, image(spf, R.id.imageViewdpf));
		assertEquals(R.drawable.bottle8, image(spf, R.id.imageView_dpfbottles));
	}

	@Test
	public void withoutASkinTypeItAsksForOneAndTabsOpenOnSkinType() throws Exception {
		openSpf("2026-12-15T00:00:00Z", "Sydney, Australia", null);
		assertEquals("Please select your Skin Type first. This section needs your Skin Type information for its computations",
				HomeTest.message());
		// The neutral button stores the tab request in myPrefs and starts Tabs, which then opens
		// on the skin-type tab.
		HomeTest.press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("Key", null));
		Tabs tabs = (Tabs) Host.launchNext();
		assertEquals(1, tabs.getTabHost().getCurrentTab());
	}

	@Test
	public void beforeALookupOrAtAVeryLowIndexItSaysSo() throws Exception {
		Home home = HomeTest.openHome();
		((Tabs) home.getParent().getParent()).getTabHost().setCurrentTab(3);
		ShadowLooper.idleMainLooper();
		assertEquals("Please inquire the day's UVI on the Home Screen.This section needs the UVI information for its computations",
				HomeTest.message());
		HomeTest.press(AlertDialog.BUTTON_NEUTRAL);
		// Here the started Tabs intent is only checked, not launched.
		Intent tabs = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Tabs.class.getName(), tabs.getComponent().getClassName());

		// Per the message, a lookup for Reykjavik at 12:00Z in December gives an index under 0.5,
		// which stops the page with that message.
		openSpf("2026-12-15T12:00:00Z", "Reykjavik", "Type II");
		assertTrue(HomeTest.message().startsWith("The UV Index for this location today is very low (< 0.5)."));
	}

	@Test
	public void outsideTheDaysHoursThereIsNoDanger() throws Exception {
		// 10:30PM in Sydney.
		SpfTime spf = openSpf("2026-12-15T11:30:00Z", "Sydney, Australia", "Type II");
		pickTube(spf, 1);
		// Outside the day's hours a tube opens page 3 instead of the hours page.
		assertEquals(3, spf.vf.getDisplayedChild());
		assertEquals("Sydney, Australia", text(spf, R.id.CityNoDanger));
		assertEquals("No UV danger now. Please check after 7AM for recommendations.", text(spf, R.id.dataNoDanger));
		// Back on the same page the next morning, at 11AM, a tube gives its hours.
		spf.findViewById(R.id.buttonBackNoDanger).performClick();
		// Only the instant changes and the page is not opened again, so SpfTime must read the time
		// at each pick.
		System.setProperty("webservices.now", "2026-12-16T00:00:00Z");
		pickTube(spf, 2);
		assertEquals("3.5 Hours", text(spf, R.id.textHours));
		// One child: the earlier clock is replaced, not added to.
		assertEquals(1, ((LinearLayout) spf.findViewById(R.id.clock)).getChildCount());
	}

	@Test
	public void withoutTheTimeZoneTheDialSaysSo() throws Exception {
		SpfTime spf = openSpf("2026-12-15T00:00:00Z", "Sydney, Australia", "Type II");
		waitForTheTimeZone(true);
		// The network goes; the SPF choice opens a fresh page, whose time-zone request fails.
		System.setProperty("http.proxyPort", "1");
		spf.findViewById(R.id.radiospf).performClick();
		spf = (SpfTime) SpfTimeTypeStack.SPF.getLocalActivityManager().getActivity("SPF/Time");
		// Waits until the fresh page's failed request has left the time zone unknown.
		waitForTheTimeZone(false);
		spf.findViewById(R.id.radiogetwheel).performClick();
		turnTheDialToTwoHours(spf);
		assertEquals("Local timezone information could not be retrieved. Please try again.", HomeTest.message());
	}

	static void waitForTheTimeZone(boolean known) throws InterruptedException {
		// Polls every 50 ms for at most 100 rounds, about 5 seconds, and returns either way, so
		// the asserts after it decide the outcome.
		for (int i = 0; i < 100 && (GetterSetter.getUniversalTime1() != null) != known; i++) {
			Thread.sleep(50);
		}
	}

	static void turnTheDialToTwoHours(SpfTime spf) {
		View dial = spf.findViewById(R.id.imageView1);
		// c is half the width and serves for both axes, which treats the dial as square. The touch
		// goes down at (c, c/4), near the top, then moves and releases at (1.6c, 0.4c), up and to
		// the right of the centre at 45 degrees.
		float c = dial.getWidth() / 2f;
		// From the top towards 45 degrees, the sector of two hours.
		Host.touch(dial, new float[] { c, c / 4 }, new float[] { c + c * 0.6f, c - c * 0.6f }, new float[] { c + c * 0.6f, c - c * 0.6f });
	}

	@Test
	public void theArrowsStepThroughTheTubesAndHideAtTheEnds() throws Exception {
		SpfTime spf = openSpf("2026-12-15T00:00:00Z", "Sydney, Australia", "Type II");
		Gallery gallery = (Gallery) spf.findViewById(R.id.gallery);
		View left = spf.findViewById(R.id.left_arrow_imageview);
		View right = spf.findViewById(R.id.right_arrow_imageview);
		ShadowLooper.idleMainLooper();
		// The gallery starts on the first of its five tubes, where only the right arrow shows.
		assertEquals(0, gallery.getSelectedItemPosition());
		assertTrue(!left.isShown() && right.isShown());
		Host.tap(right);
		assertEquals(1, gallery.getSelectedItemPosition());
		assertTrue(left.isShown() && right.isShown());
		for (int i = 0; i < 3; i++) {
			Host.tap(right);
		}
		// Four taps in all reach position 4, the last tube, where the right arrow hides.
		assertEquals(4, gallery.getSelectedItemPosition());
		assertTrue(left.isShown() && !right.isShown());
		Host.tap(left);
		assertEquals(3, gallery.getSelectedItemPosition());
	}

	@Test
	public void theGuidelinesGiveTheSmallestSpfThatCoversEachHour() {
		List<String> rows = new ArrayList<>();
		try (Cursor cursor = new DBHelper(RuntimeEnvironment.getApplication(), false).getReadableDatabase().rawQuery(
				"select SPF from protection_guidelines where skin_type = 2 and (? between uv_start_index and uv_end_index)",
				new String[] { "11" })) {
			while (cursor.moveToNext()) {
				rows.add(cursor.getString(0));
			}
		}
		// Five rows in table order for type II at index 11; the second, SPF8, matches what the
		// two-hour dial gives above.
		assertEquals(List.of("SPF4", "SPF8", "SPF15", "SPF30", "SPF30"), rows);
	}

	@Test
	public void sortTimeRoundsToTheHalfHour() {
		// sortTime needs no window, so a bare SpfTime is enough.
		SpfTime spf = new SpfTime();
		// Each value rounds to the nearest half hour: 2.1 gives 2, 2.37 and 2.5 give 2.5, and 2.8
		// gives 3. calculateHours holds ten times that value as text, such as 25.
		float[] in = { 2.1f, 2.37f, 2.5f, 2.8f };
		String[][] out = { { "2", "20" }, { "2.5", "25" }, { "2.5", "25" }, { "3", "30" } };
		for (int i = 0; i < in.length; i++) {
			spf.sortTime(in[i]);
			assertEquals(out[i][0], spf.calculateSortTime);
			assertEquals(out[i][1], spf.calculateHours);
		}
	}

	@Test
	public void setClockSplitsTheDialIntoFourSegments() throws Exception {
		SpfTime spf = openSpf("2026-12-15T00:00:00Z", "Sydney, Australia", "Type II");
		int[] colors = { 1, 2, 3, 4 };
		// With the same colours the four segment counts add up to 120 both times; the second call
		// also shows that piedata is rebuilt, not extended.
		spf.setClock(5, 30, colors);
		assertEquals("[0, 20, 30, 70]", counts(spf.piedata));
		assertTrue(((LinearLayout) spf.findViewById(R.id.clock)).getChildAt(0) instanceof ImageView);
		// Again on the same page: past the end of the dial the overflow comes first.
		spf.setClock(2, 20, colors);
		assertEquals("[10, 100, 10, 0]", counts(spf.piedata));
	}

	static String counts(List<PieDetailsItem> items) {
		List<Integer> counts = new ArrayList<>();
		for (PieDetailsItem item : items) {
			counts.add(item.count);
		}
		return counts.toString();
	}

	@Test
	public void theHourLabelsDropLeadingZerosAndRoundToTheNearestHour() {
		// Hours become 12-hour labels without a leading zero: 13 gives 1, 08 gives 8, and 12 stays
		// 12.
		assertEquals("1", SpfTime.getDate("13"));
		assertEquals("12", SpfTime.getDate("12"));
		assertEquals("10", SpfTime.getDate("10"));
		assertEquals("8", SpfTime.getDate("08"));
		// setTime splits hours and minutes into GetterSetter and rounds the hour: 3:45 rounds up
		// to 4, while 3:10 stays 3.
		SpfTime.setTime("3:45");
		assertEquals("4", GetterSetter.getCalculateTime());
		assertEquals("3", GetterSetter.getDate_Type());
		assertEquals("45", GetterSetter.getMinite_Type());
		SpfTime.setTime("3:10");
		assertEquals("3", GetterSetter.getCalculateTime());
	}
}
