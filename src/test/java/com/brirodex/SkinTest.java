/*
 * Drives the skin-type screen end to end under Robolectric. openTabs launches the disclaimer,
 * agrees and builds the Tabs activity; openSkin then switches to tab 1 and fetches the embedded
 * Skin activity by its id from SkinTypeStack.STS. Each test steps the Skin's ViewFlipper vf, whose
 * pages here are 0 for the main page, 1 to 8 for the quiz and 9 for the result. It checks texts,
 * dialogs, the saved row and the shared preferences. Clear, and Back on the first quiz page, put a
 * new Skin in place, so tests fetch it again through skin() after those buttons.
 */
package com.brirodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brirodex.host.Host;
import com.sun.brirodex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

// Real graphics, so images have their sizes and a tap finds them.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinTest {

	/**
	 * Indexed by quiz page minus one, in step with NEXT, so GROUPS[n] and NEXT[n] belong to the
	 * same page.
	 */
	static final int[] GROUPS = { R.id.radioGroupQuiz1, R.id.radioGroupQuiz2, R.id.radioGroupQuiz3, R.id.radioGroupQuiz4,
			R.id.radioGroupQuiz5, R.id.radioGroupQuiz6, R.id.radioGroupQuiz7, R.id.radioGroupQuiz8 };
	static final int[] NEXT = { R.id.imageViewQuiz1next, R.id.imageViewQuiz2next, R.id.imageViewQuiz3next, R.id.imageViewQuiz4next,
			R.id.imageViewQuiz5next, R.id.imageViewQuiz6next, R.id.imageViewQuiz7next, R.id.imageViewQuiz8next };

	/**
	 * The agree click makes the disclaimer call startActivity, and launchNext builds that started
	 * Tabs activity, so the two steps must run in this order.
	 */
	static Tabs openTabs() throws Exception {
		Host.launch().findViewById(R.id.button_agree).performClick();
		return (Tabs) Host.launchNext();
	}

	/**
	 * Looks the activity up by its id on every call instead of keeping it, because the group may
	 * have started a fresh Skin under the same id.
	 */
	static Skin skin() {
		return (Skin) SkinTypeStack.STS.getLocalActivityManager().getActivity("Skin_type");
	}

	static Skin openSkin() throws Exception {
		openTabs().getTabHost().setCurrentTab(1);
		// Idling runs the tab change's posted work, so the tab's embedded activity exists before
		// skin() looks for it.
		ShadowLooper.idleMainLooper();
		return skin();
	}

	static void go(Skin skin, String text) {
		((EditText) skin.findViewById(R.id.editTextSkinType)).setText(text);
		skin.findViewById(R.id.buttonGoNew).performClick();
		// Runs the click's posted messages, such as a dialog or a page change, before the caller
		// reads the screen.
		ShadowLooper.idleMainLooper();
	}

	/** Takes the quiz from the main page, choosing answer scores[n] on page n + 1. */
	static void takeQuiz(Skin skin, int... scores) {
		go(skin, "Take Quiz");
		for (int page = 0; page < 8; page++) {
			// The quiz starts on page 1, so loop index n must find page n + 1 shown; a Next that
			// did not advance fails here.
			assertEquals(page + 1, skin.vf.getDisplayedChild());
			RadioGroup group = (RadioGroup) skin.findViewById(GROUPS[page]);
			((RadioButton) group.getChildAt(scores[page])).setChecked(true);
			// A tap through the window rather than performClick, so the image needs a laid-out
			// size, which the native graphics mode gives.
			Host.tap(skin.findViewById(NEXT[page]));
		}
	}

	static String text(Skin skin, int id) {
		return ((TextView) skin.findViewById(id)).getText().toString();
	}

	@Test
	public void aTypePickedFromTheListShowsItsResultAndBackClearsTheField() throws Exception {
		Skin skin = openSkin();
		skin.findViewById(R.id.button_InsideFrame).performClick();
		ListView list = (ListView) skin.pop.getContentView().findViewById(R.id.listView1);
		// Seven entries with Take Quiz first, so a type's position is its numeral: position 3
		// gives Type III.
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("Take Quiz", list.getAdapter().getItem(0));
		list.performItemClick(null, 3, 3);
		// Picking an entry closes the popup and only fills the field; the result shows after Go.
		assertFalse(skin.pop.isShowing());
		assertEquals("Type III", text(skin, R.id.editTextSkinType));
		skin.findViewById(R.id.buttonGoNew).performClick();
		assertEquals(9, skin.vf.getDisplayedChild());
		assertEquals("Type III: (13-18 points)", text(skin, R.id.textViewSkinType111));
		assertTrue(text(skin, R.id.textViewnew1_db).startsWith("Sometimes burns"));
		// Back returns to page 0 and empties the field, so the next Go starts from nothing.
		skin.findViewById(R.id.buttonBack).performClick();
		assertEquals(0, skin.vf.getDisplayedChild());
		assertEquals("", text(skin, R.id.editTextSkinType));
	}

	@Test
	public void theQuizScoresEachAnswerByItsPlaceAndNamesTheType() throws Exception {
		Skin skin = openSkin();
		takeQuiz(skin, 1, 2, 0, 3, 1, 2, 2, 1);
		assertEquals(9, skin.vf.getDisplayedChild());
		assertEquals("Your score : 12 points", text(skin, R.id.textView_skinscore));
		// 12 is the top of the 7 to 12 band, so it still names Type II.
		assertEquals("Type II: (7-12 points)", text(skin, R.id.textViewSkinType111));
	}

	@Test
	public void previousGoesBackAPage() throws Exception {
		Skin skin = openSkin();
		go(skin, "Take Quiz");
		((RadioButton) skin.findViewById(R.id.firstquizradio1)).setChecked(true);
		Host.tap(skin.findViewById(R.id.imageViewQuiz1next));
		assertEquals(2, skin.vf.getDisplayedChild());
		skin.findViewById(R.id.imageViewQuiz2prev).performClick();
		assertEquals(1, skin.vf.getDisplayedChild());
	}

	@Test
	public void nextWithoutAnAnswerStaysAndAsks() throws Exception {
		Skin skin = openSkin();
		go(skin, "Take Quiz");
		Host.tap(skin.findViewById(R.id.imageViewQuiz1next));
		assertEquals(1, skin.vf.getDisplayedChild());
		assertEquals("To continue, please select at least one option.", HomeTest.message());
	}

	@Test
	public void theBandEdgesOfTheScoreNameTheirTypes() throws Exception {
		// Each pair is a total score and the type number it must give; the totals sit on both
		// sides of every band edge, from 6 up to 32, the most that eight answers of 4 can reach.
		int[][] edges = { { 6, 1 }, { 7, 2 }, { 12, 2 }, { 13, 3 }, { 18, 3 }, { 19, 4 }, { 24, 4 }, { 25, 5 }, { 30, 5 }, { 31, 6 }, { 32, 6 } };
		// Index 0 is unused so that a type number indexes its numeral directly.
		String[] roman = { "", "I", "II", "III", "IV", "V", "VI" };
		Skin skin = openSkin();
		for (int[] edge : edges) {
			int[] scores = new int[8];
			// Fills the answers greedily, each taking up to 4 of what is left; the update
			// subtracts the answer just set, so 13 becomes 4, 4, 4, 1 and then zeros.
			for (int i = 0, left = edge[0]; i < 8; i++, left -= scores[i - 1]) {
				scores[i] = Math.min(4, left);
			}
			takeQuiz(skin, scores);
			assertEquals("Your score : " + edge[0] + " points", text(skin, R.id.textView_skinscore));
			assertTrue(text(skin, R.id.textViewSkinType111).startsWith("Type " + roman[edge[1]] + ":"));
			// Clear replaces the Skin, so the next quiz runs on the new one fetched below.
			skin.findViewById(R.id.buttonClear).performClick();
			skin = skin();
		}
	}

	@Test
	public void saveStoresTheShownTypeAndSaysSo() throws Exception {
		Skin skin = openSkin();
		// Typing a type name and pressing Go shows its result page directly, without the quiz.
		go(skin, "Type V");
		skin.findViewById(R.id.buttonSave).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Your Skin type has been saved.This would be used for computations in the SPF/Time section.", HomeTest.message());
		// Back closes the message as Ok does: Save is not offered again for the same result.
		HomeTest.alert().onBackPressed();
		ShadowLooper.idleMainLooper();
		assertFalse(skin.findViewById(R.id.buttonSave).isShown());
		// The type is stored as its number, so Type V reads back as "5"; moveToLast reads the last
		// row in case earlier saves exist.
		SQLiteDatabase db = new DBHelper(RuntimeEnvironment.getApplication(), false).getReadableDatabase();
		try (Cursor saved = db.rawQuery("select skin_type from user_details", null)) {
			assertTrue(saved.moveToLast());
			assertEquals("5", saved.getString(0));
		}
	}

	@Test
	public void clearAndTheFirstPagesBackStartAFreshSkin() throws Exception {
		Skin skin = openSkin();
		takeQuiz(skin, 4, 4, 4, 4, 4, 4, 4, 4);
		skin.findViewById(R.id.buttonClear).performClick();
		Skin fresh = skin();
		// After Clear a different Skin must be under the same id, on page 0 with no answer
		// checked, -1 being RadioGroup's value for none.
		assertNotSame(skin, fresh);
		assertEquals(0, fresh.vf.getDisplayedChild());
		assertEquals(-1, ((RadioGroup) fresh.findViewById(R.id.radioGroupQuiz1)).getCheckedRadioButtonId());
		go(fresh, "Take Quiz");
		((RadioButton) fresh.findViewById(R.id.firstquizradio3)).setChecked(true);
		// Back from the first quiz page also replaces the Skin, dropping the answer just checked.
		fresh.findViewById(R.id.buttonBackQuizone).performClick();
		assertNotSame(fresh, skin());
		assertEquals(-1, ((RadioGroup) skin().findViewById(R.id.radioGroupQuiz1)).getCheckedRadioButtonId());
	}

	@Test
	public void textThatNamesNoTypeAsksForOne() throws Exception {
		Skin skin = openSkin();
		go(skin, "Type VII");
		assertEquals("Please Select Skin Type", HomeTest.message());
		assertEquals(0, skin.vf.getDisplayedChild());
	}

	@Test
	public void tabsOpenOnSkinTypeOnceWhenAsked() throws Exception {
		// A "1" under Key in myPrefs asks Tabs to open on the skin-type tab; Tabs removes the key,
		// so the next launch opens on tab 0 again.
		RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("Key", "1").commit();
		assertEquals(1, openTabs().getTabHost().getCurrentTab());
		assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("Key", null));
		assertEquals(0, openTabs().getTabHost().getCurrentTab());
	}
}
