/*
 * Checks the hourly UV tab after a Home lookup. It shows the looked-up place and date, loads one
 * of two chart pages and passes thirteen hourly values into it. Without a lookup, or when the peak
 * is zero, it shows an alert instead.
 */
package com.brirodex;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.brirodex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HourlyUviTest {

	@Before
	public void fixTheClock() {
		System.setProperty("webservices.now", "2026-12-15T11:30:00Z");
	}

	static HourlyUvi openHourly(Home home) {
		((Tabs) home.getParent().getParent()).getTabHost().setCurrentTab(2);
		ShadowLooper.idleMainLooper();
		// Tab 2 is selected through the Tabs host two parents above Home, and the page is fetched
		// from the stack held in HourlyUviTypeStack.HUT.
		return (HourlyUvi) HourlyUviTypeStack.HUT.getLocalActivityManager().getActivity("PlacesList");
	}

	@Test
	public void afterALookupTheDaysCurveIsDrawnForThePlace() throws Exception {
		Home home = HomeTest.openHome();
		HomeTest.search(home, "Sydney, Australia");
		HourlyUvi hourly = openHourly(home);
		assertEquals("15 December 2026", ((TextView) hourly.findViewById(R.id.textView_date)).getText().toString());
		assertEquals("Sydney, Australia", ((TextView) hourly.findViewById(R.id.textView_place)).getText().toString());
		WebView web = (WebView) hourly.findViewById(R.id.webView1);
		ShadowWebView shadow = Shadows.shadowOf(web);
		// Daylight saving in Sydney: the page of 7AM to 7PM.
		assertEquals("file:///android_asset/html/newupdatedindex2.html", shadow.getLastLoadedUrl());
		// Robolectric's WebView does not load pages, so the page-finished callback is called by
		// hand to let the activity push its data.
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		// The thirteen values are symmetric about the middle one, 11.2, and arrive as the last URL
		// loaded.
		assertEquals("javascript:PerformSimpleCalculation([0.7, 1.7, 3.5, 5.8, 8.6, 10.3, 11.2, 10.3, 8.6, 5.8, 3.5, 1.7, 0.7]);",
				shadow.getLastLoadedUrl());
	}

	@Test
	@Config(qualifiers = "w720dp-h1184dp")
	public void withoutDaylightSavingTheLargeScreenDrawsThe6AMPage() throws Exception {
		// The qualifier selects a 720 by 1184 dp screen configuration, and this place gets the
		// other of the two pages.
		Home home = HomeTest.openHome();
		HomeTest.search(home, "Nairobi");
		WebView web = (WebView) openHourly(home).findViewById(R.id.webView1);
		assertEquals("file:///android_asset/html/newupdatedindex.html", Shadows.shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void beforeALookupItAsksForOneAndOkOpensTabs() throws Exception {
		openHourly(HomeTest.openHome());
		assertEquals("Please inquire the day\u2019s UV Index for your location on the Home Screen. Hourly UVI levels would be computed based on that.",
				HomeTest.message());
		// The neutral button of this alert starts Tabs again.
		HomeTest.press(AlertDialog.BUTTON_NEUTRAL);
		Intent tabs = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Tabs.class.getName(), tabs.getComponent().getClassName());
	}

	@Test
	public void aPeakOfZeroSaysSo() throws Exception {
		Home home = HomeTest.openHome();
		HomeTest.search(home, "Reykjavik");
		openHourly(home);
		// A lookup whose peak is zero gets this alert in place of a chart.
		assertEquals("UVI Value for this location is 0 for the whole day.", HomeTest.message());
	}
}
