/*
 * A plain holder for one address result: address, city, country and area name plus latitude and
 * longitude, each stored as a string with its own getter and setter. DataObject keeps a list of
 * these.
 */
package com.solririo;

public class AddressObject {
	
	private String address_element , city_element, country_element,area_Name;
	/**
	 * Held as text rather than numbers, unlike GetterSetter's double coordinates.
	 */
	private String latitude , longitude;
	public String getAddress_element() {
		return address_element;
	}

	public void setAddress_element(String address_element) {
		this.address_element = address_element;
	}

	public String getCity_element() {
		return city_element;
	}

	public void setCity_element(String city_element) {
		this.city_element = city_element;
	}

	public String getCountry_element() {
		return country_element;
	}

	public void setCountry_element(String country_element) {
		this.country_element = country_element;
	}

	public String getArea_Name() {
		return area_Name;
	}

	public void setArea_Name(String area_Name) {
		this.area_Name = area_Name;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	
	
	
}
