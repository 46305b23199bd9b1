/*
 * A shared data store reached through a static slot, which must be filled with set_dataObject
 * before get_dataObject returns an instance. It holds lists of ozone strings, UV integers, date
 * strings, addresses and further strings. The set methods append one element rather than replacing
 * anything, and the get methods return the live lists.
 */
package com.solririo;

import java.util.ArrayList;

public class DataObject {

	private static DataObject _dataObject;
	
	ArrayList<String> ozone_arraylist = new ArrayList<String>();
	ArrayList<Integer> uv_arraylist = new ArrayList<Integer>();
	ArrayList<String> date_arraylist = new ArrayList<String>();
	ArrayList<AddressObject> countrylist = new ArrayList<AddressObject>();
	ArrayList<String> UvNon_arraylist=new ArrayList<String>();
	
	public ArrayList<String> getUvNon_arraylist() {
		return UvNon_arraylist;
	}

	public void setUvNon_arraylist(String uvNon_arraylist) {
		this.UvNon_arraylist.add(uvNon_arraylist);
	}

	public static DataObject get_dataObject() {
		return _dataObject;
	}

	public static void set_dataObject(DataObject _dataObject) {
		DataObject._dataObject = _dataObject;
	}

	/**
	 * Static, so it is shared independently of whichever instance is in the slot.
	 */
	public static String date_time = null ;
	

	public static String getDate_time() {
		return date_time;
	}

	public static void setDate_time(String date_time) {
		DataObject.date_time = date_time;
	}

	public  ArrayList<String> getOzoneDetails()
	{
		return ozone_arraylist;
	}

	public void setOzoneData(String str_ref)
	{	
		ozone_arraylist.add(str_ref);

	}

	public  ArrayList<String> getDateDetails()
	{
		return date_arraylist;
	}

	public void setDateDetails(String str_ref)
	{	
		date_arraylist.add(str_ref);
	}

	public  ArrayList<Integer> getUVDetails()
	{
		return uv_arraylist;
	}

	public void setUVDetails(int str_ref)
	{	
		uv_arraylist.add(str_ref);
	}

	public ArrayList<AddressObject> getCountrylist(){
		return countrylist;
	}

	public void setCountrylist(AddressObject citi){
		this.countrylist.add(citi);
	}

	public void clearCountryList()
	{
		countrylist.clear();
	}

	/**
	 * Clears only the UV, date and ozone lists; countrylist and UvNon_arraylist keep their
	 * contents.
	 */
	public void clearTemisList()
	{
		uv_arraylist.clear();
		date_arraylist.clear();
		ozone_arraylist.clear();
	}

}
