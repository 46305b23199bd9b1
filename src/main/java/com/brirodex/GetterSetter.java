/*
 * A process-wide store of static values that screens read and write to pass data between them,
 * such as the day's UV figures, the chosen place and dialog flags. Every field is public static,
 * so the getters and setters are just another path to the same variables. Values last only as long
 * as the process and start as null, 0 or 0.0. HourlyUvi reads dialog, check_Dialogs,
 * uvHourlyIndex, date_uv, city and dst from here.
 */
package com.brirodex;

import android.app.Application;

public class GetterSetter extends Application {


    
    public static String date=null;
public static String StringUvIndex=null;


public static String sizeOne=null;

public static String getSizeOne() {
		return sizeOne;
	}
	public static void setSizeOne(String sizeOne) {
		GetterSetter.sizeOne = sizeOne;
	}
	/**
	 * HourlyUvi draws its curve only while this and check_Dialogs are both null; any non-null
	 * value makes it show its alert instead.
	 */
	public static String dialog=null;

public static String getDialog() {
		return dialog;
	}
	public static void setDialog(String dialog) {
		GetterSetter.dialog = dialog;
	}
	public static String check_Dialogs=null;

public static String getCheck_Dialogs() {
		return check_Dialogs;
	}
	public static void setCheck_Dialogs(String check_Dialogs) {
		GetterSetter.check_Dialogs = check_Dialogs;
	}
public static String date_uv=null;
public static String date_Type=null;
	public static String minite_Type=null;
	public static String getDate_Type() {
		return date_Type;
	}
	public static void setDate_Type(String date_Type) {
		GetterSetter.date_Type = date_Type;
	}
	public static String getMinite_Type() {
		return minite_Type;
	}
	public static void setMinite_Type(String minite_Type) {
		GetterSetter.minite_Type = minite_Type;
	}
/**
 * Primitive fields such as this default to 0 rather than null, so there is no unset state distinct
 * from zero.
 */
public static float iamgeValue;
public static float getIamgeValue() {
		return iamgeValue;
	}
	public static void setIamgeValue(float iamgeValue) {
		GetterSetter.iamgeValue = iamgeValue;
	}
	public static int color=0;
	public static int getColor() {
		return color;
	}
	public static void setColor(int color) {
		GetterSetter.color = color;
	}
	
    public static String universalTime1=null;
    
    
    
    public static String getUniversalTime1() {
		return universalTime1;
	}
	public static void setUniversalTime1(String universalTime1) {
		GetterSetter.universalTime1 = universalTime1;
	}
	public static String getStringUvIndex() {
		return StringUvIndex;
	}
	/**
	 * Assigns without the class prefix because the parameter name differs in case from the field.
	 */
	public static void setStringUvIndex(String stringUvIndex) {
		StringUvIndex = stringUvIndex;
	}
	public static String getDate() {
		return date;
	}
	public static void setDate(String date) {
		GetterSetter.date = date;
	}
	public static int redGreen=0;
	public static int getRedGreen() {
		return redGreen;
	}
	public static void setRedGreen(int redGreen) {
		GetterSetter.redGreen = redGreen;
	}
	/**
	 * HourlyUvi treats exactly 0 as a zero-UV day and shows its notice; any other value becomes
	 * the peak of its hourly curve.
	 */
	public static float uvHourlyIndex=0;
	public static float getUvHourlyIndex() {
		return uvHourlyIndex;
	}
	public static void setUvHourlyIndex(float uvHourlyIndex) {
		GetterSetter.uvHourlyIndex = uvHourlyIndex;
	}
	public static String calculateTime=null;
    public static String getCalculateTime() {
		return calculateTime;
	}
	public static void setCalculateTime(String calculateTime) {
		GetterSetter.calculateTime = calculateTime;
	}
	public static String universalTime=null;
    public static String getUniversalTime() {
		return universalTime;
	}
	public static void setUniversalTime(String universalTime) {
		GetterSetter.universalTime = universalTime;
	}
	/**
	 * HourlyUvi trims this and compares it with "false" and "true" to pick the chart page; null
	 * sends it to its alert.
	 */
	public static String dst=null;
    public static String getDst() {
		return dst;
	}
	public static void setDst(String dst) {
		GetterSetter.dst = dst;
	}
	public static String city=null;
	public static String country=null;
	/**
	 * Coordinates are kept as doubles here, whereas AddressObject holds them as strings.
	 */
	public static double latitude;
	public static double longitude;
	public static String getCity() {
		return city;
	}
	public static void setCity(String city) {
		GetterSetter.city = city;
	}
	public static String getCountry() {
		return country;
	}
	public static void setCountry(String country) {
		GetterSetter.country = country;
	}
	public static double getLatitude() {
		return latitude;
	}
	public static void setLatitude(double latitude) {
		GetterSetter.latitude = latitude;
	}
	public static double getLongitude() {
		return longitude;
	}
	public static void setLongitude(double longitude) {
		GetterSetter.longitude = longitude;
	}
	/**
	 * These accessors use date_type, which is a separate field from date_Type because Java names
	 * are case-sensitive.
	 */
	public static String getDate_type() {
		return date_type;
	}
	public static void setDate_type(String date_type) {
		GetterSetter.date_type = date_type;
	}
	public static String getLocations_new() {
		return locations_new;
	}
	public static void setLocations_new(String locations_new) {
		GetterSetter.locations_new = locations_new;
	}
	public static String date_type=null;
public static String locations_new=null;
	public static String getLocations() {
		return locations;
	}
	public static void setLocations(String locations) {
		GetterSetter.locations = locations;
	}
	public static String locations=null;
	public static int uv_value=0;
	public static String skin_type=null;
	
	public static int getUv_value() {
		return uv_value;
	}
	public static void setUv_value(int uv_value) {
		GetterSetter.uv_value = uv_value;
	}
	public static String getSkin_type() {
		return skin_type;
	}
	public static void setSkin_type(String skin_type) {
		GetterSetter.skin_type = skin_type;
	}
	
	/**
	 * HourlyUvi shows this string as the date above its hourly chart.
	 */
	public static String getDate_uv() {
		return date_uv;
	}
	public static void setDate_uv(String date_uv) {
		GetterSetter.date_uv = date_uv;
	}
	
	
}
