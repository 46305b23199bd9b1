/*
 * Exercises the More tab: a five-row menu that flips a ViewFlipper to one page per row, a back
 * button on each page, and links that ask before opening the browser. BACK and LINKS pair each
 * view id with what the test expects of it, with BACK in menu order.
 */
package com.brirodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.sun.brirodex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * Index i is the back button of the page that row i opens, shown as child i + 1 of the
	 * flipper.
	 */
	static final int[] BACK = { R.id.buttonBackBrirodexMenu, R.id.buttonBack_colorcodes, R.id.button_Menu_usefullinks,
			R.id.buttonBack_aboutdpotonsol, R.id.buttonBack_enduser };

	/**
	 * Each pair is a link's view id and the exact address its VIEW intent must carry.
	 */
	static final Object[][] LINKS = {
			{ R.id.textView_link1_ultravoiletradiation, "http://www.who.int/topics/ultraviolet_radiation/en/" },
			{ R.id.textView_untersunprogram, "http://www.who.int/uv/en/index.html" },
			{ R.id.textView_international, "http://www.who.int/uv/resources/link/iolinks/en/index.html" },
			{ R.id.textView_children, "http://www.who.int/uv/resources/link/edulinks/en/index.html" },
			{ R.id.textView_who, "http://www.who.int/uv/resources/link/collcentlinks/en/index.html" },
			{ R.id.textView_primary, "http://www.who.int/uv/resources/link/patientlinks/en/index.html" },
			{ R.id.textView_pysician, "http://www.who.int/uv/resources/link/physicianlinks/en/index.html" },
			{ R.id.textView_skincancer, "http://www.who.int/uv/resources/link/cancerlinks/en/index.html" },
			{ R.id.textView_treatment, "http://www.who.int/uv/resources/link/cancertreatlinks/en/index.html" },
			{ R.id.textView_organization, "http://www.who.int/uv/resources/link/standardlinks/en/index.html" },
			{ R.id.textView_uvreporting, "http://www.who.int/uv/resources/link/indexlinks/en/index.html" },
			{ R.id.textView_ozone, "http://www.temis.nl/protocols/O3total.html" },
			{ R.id.textView_linkdpotonsolutions, "http://www.appmaker.example/" } };

	static More openMore() throws Exception {
		((Tabs) HomeTest.openHome().getParent().getParent()).getTabHost().setCurrentTab(4);
		ShadowLooper.idleMainLooper();
		// Tab 4 is the More tab; the page is read from the stack held in MoreTypeStack.MTS under
		// PlacesList.
		return (More) MoreTypeStack.MTS.getLocalActivityManager().getActivity("PlacesList");
	}

	static void openRow(More more, int pos) {
		ListView list = (ListView) more.findViewById(R.id.listView1);
		// The row view is built through the adapter so the click carries a real view, with the
		// position also used as the id.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	@Test
	public void aMenuRowFlipsToItsPage() throws Exception {
		More more = openMore();
		ListView list = (ListView) more.findViewById(R.id.listView1);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Color Codes", list.getAdapter().getItem(1));
		openRow(more, 1);
		// Row 1 lands on child 2 because child 0 is the menu, and the flip also installs in and
		// out animations.
		assertEquals(2, more.vf.getDisplayedChild());
		assertNotNull(more.vf.getInAnimation());
		assertNotNull(more.vf.getOutAnimation());
	}

	@Test
	public void eachPagesButtonReturnsToTheMenu() throws Exception {
		More more = openMore();
		// Pages are opened and closed in turn, so each round starts again from the menu.
		for (int pos = 0; pos < 5; pos++) {
			openRow(more, pos);
			assertEquals(pos + 1, more.vf.getDisplayedChild());
			more.findViewById(BACK[pos]).performClick();
			assertEquals(0, more.vf.getDisplayedChild());
		}
	}

	@Test
	public void aLinkAsksAndContinueOpensItsAddressWhileCancelOpensNone() throws Exception {
		More more = openMore();
		for (Object[] link : LINKS) {
			more.findViewById((Integer) link[0]).performClick();
			assertEquals("You are leaving Sun Shield and will be redirected to the browser.", HomeTest.message());
			HomeTest.press(AlertDialog.BUTTON_POSITIVE);
			// Each started intent is taken off the queue, so the queue is empty once the loop
			// ends.
			Intent view = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(link[1], view.getDataString());
		}
		more.findViewById(R.id.textView_ozone).performClick();
		HomeTest.press(AlertDialog.BUTTON_NEGATIVE);
		// Cancel starts nothing, so the queue stays empty and the next intent is null.
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
