/*
 * Covers the first start. Agreeing to the disclaimer stores Ok in myPrefs and hands over to a
 * five-tab host that opens on Home, while declining just finishes. With no network, two tabs are
 * disabled and Home reports the missing connection.
 */
package com.brirodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.TabHost;
import android.widget.TextView;

import com.brirodex.host.Host;
import com.sun.brirodex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void agreeStoresOkAndOpensTheFiveTabsOnHome() throws Exception {
		DisClaimer disclaimer = Host.launch();
		disclaimer.findViewById(R.id.button_agree).performClick();
		// Agreeing both stores Ok and finishes the disclaimer, which is why launchNext finds Tabs
		// next.
		assertEquals("Ok", disclaimer.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("Ok", null));
		assertTrue(disclaimer.isFinishing());

		Tabs tabs = (Tabs) Host.launchNext();
		TabHost tabHost = tabs.getTabHost();
		assertEquals(5, tabHost.getTabWidget().getTabCount());
		assertEquals(0, tabHost.getCurrentTab());
		// Home is reached through tab tid_1's stack activity, whose own manager holds it as
		// Homepage.
		Activity home = tabs.getLocalActivityManager().getActivity("tid_1");
		assertTrue(home instanceof HomeTypeStack);
		assertTrue(((HomeTypeStack) home).getLocalActivityManager().getActivity("Homepage") instanceof Home);
	}

	@Test
	public void agreeAndTabsKeepTheirPreferencesWhereWorldReadableFilesAreRefused() throws Exception {
		// An app that targets Android N or later may not open world-readable files.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		Host.launch().findViewById(R.id.button_agree).performClick();
		// Five tabs still appear, so both screens still read and write their preferences under
		// that target.
		assertEquals(5, ((Tabs) Host.launchNext()).getTabHost().getTabWidget().getTabCount());
	}

	@Test
	public void declineFinishesTheDisclaimer() throws Exception {
		DisClaimer disclaimer = Host.launch();
		disclaimer.findViewById(R.id.button_disagree).performClick();
		assertTrue(disclaimer.isFinishing());
	}

	@Test
	public void withoutNetworkHourlyAndSpfStayDisabledAndHomeAlerts() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the shadow reports that there is no connection.
		Shadows.shadowOf(cm).setActiveNetworkInfo(null);
		Host.launch().findViewById(R.id.button_agree).performClick();
		Tabs tabs = (Tabs) Host.launchNext();

		boolean[] enabled = new boolean[5];
		for (int i = 0; i < 5; i++) {
			enabled[i] = tabs.getTabHost().getTabWidget().getChildAt(i).isEnabled();
		}
		// Tabs 0, 1 and 4 stay enabled while tabs 2 and 3 are disabled.
		assertTrue(enabled[0] && enabled[1] && enabled[4]);
		assertFalse(enabled[2] || enabled[3]);
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Network Alert", Shadows.shadowOf(alert).getTitle().toString());
		// The negative button closes the alert, and Home then shows the no-connection text where
		// the location goes.
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		Home home = (Home) ((HomeTypeStack) tabs.getLocalActivityManager().getActivity("tid_1"))
				.getLocalActivityManager().getActivity("Homepage");
		assertEquals("No Internet Connection", ((TextView) home.findViewById(R.id.textViewLocation)).getText().toString());
	}
}
