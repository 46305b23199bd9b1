/*
 * Keeps the last location passed to gotLocation; getLocation returns null until that callback
 * runs.
 */
package com.brivono;

import android.location.Location;

public class MyLocationResult extends MyLocation.LocationResult {

	private Location location;
	@Override
	public void gotLocation(Location loc) {
	location = loc;
	}
	public Location getLocation() {
	return location;
	}
	
}
