/*
 * An ArrayAdapter of Address objects that shows each address as a single comma-joined line of
 * text.
 */
package com.solririo;

import android.content.Context;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class MyArrayAdapter extends ArrayAdapter<Address> {

	Context mycontext;

	public MyArrayAdapter(Context current, int simple_dropdown_item_1line,
			List<Address> gcd_address) {
		super(current , simple_dropdown_item_1line,gcd_address);
		this.mycontext = current;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int ind = getItem(position).getMaxAddressLineIndex();
		addressLine = "";
		for(int i = 0 ; i <= ind ; i ++)
		{
			addressLine+=getItem(position).getAddressLine(i)+",";
		}
		TextView rowAddress = new TextView(mycontext);
		rowAddress.setText(addressLine);
		return rowAddress;

	}
	String addressLine ;
}
