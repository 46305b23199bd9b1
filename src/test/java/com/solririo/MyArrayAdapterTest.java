/*
 * Builds MyArrayAdapter over one Address and reads the row it makes with no view to reuse and no
 * parent. The address lines are joined with no space, each followed by a comma, so "1 Main St" and
 * "Springfield" give "1 Main St,Springfield,".
 */
package com.solririo;

import static org.junit.Assert.assertEquals;

import android.location.Address;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyArrayAdapterTest {

	@Test
	public void aRowJoinsTheAddressLinesEachFollowedByAComma() {
		Address address = new Address(Locale.US);
		address.setAddressLine(0, "1 Main St");
		address.setAddressLine(1, "Springfield");
		MyArrayAdapter adapter = new MyArrayAdapter(RuntimeEnvironment.getApplication(),
				android.R.layout.simple_dropdown_item_1line, Arrays.asList(address));
		TextView row = (TextView) adapter.getView(0, null, null);
		assertEquals("1 Main St,Springfield,", row.getText().toString());
	}
}
