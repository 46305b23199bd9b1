/*
 * Starts a location request, waits up to 100 ms on the context's monitor, then returns whatever
 * location has arrived by then, which may be null.
 */
package com.brivono;

import android.content.Context;
import android.location.Location;

public class Utils {
	public static Location getMyLocation(Context context) {
		MyLocationResult result = new MyLocationResult();
		MyLocation location = new MyLocation();
		location.getLocation(context, result);
		synchronized (context) {
		try {
		context.wait(100);
		} catch (InterruptedException e) {}
		}
		return result.getLocation();
		}
}
