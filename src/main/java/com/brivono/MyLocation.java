/*
 * Reads cached fixes only and requests no updates, so the callback fires synchronously. It may
 * receive null when no enabled provider has a fix yet.
 */
package com.brivono;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Hands the newest last-known fix of the enabled GPS and network providers, or null, to the
 * result before getLocation returns.
 */
public class MyLocation {

	public abstract static class LocationResult {
		public abstract void gotLocation(Location location);
	}

	public void getLocation(Context context, LocationResult result) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			if (lm.isProviderEnabled(provider)) {
				Location fix = lm.getLastKnownLocation(provider);
				// GPS is checked first, and a network fix replaces it only when strictly newer, so
				// equal times keep the GPS fix.
				if (fix != null && (best == null || fix.getTime() > best.getTime())) {
					best = fix;
				}
			}
		}
		result.gotLocation(best);
	}
}
