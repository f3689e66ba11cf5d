package com.obrovia.smartad.wallcore;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * Helps find user location. 
 */
public class LocationHelper {
	// Store the application context 
	private static Context appContext = null;

	
	/**
	 * Fetches user's last known location.
	 * Requires permissions from the Android Manifest file.
	 * @return The user's last known location or null if it can't be determined.
	 */
	public static Location findLastKnownLocation(Context ctx) {
		Location myLocation = null; 
		try {
			appContext = ctx;
			LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
			Criteria crit = new Criteria();
			crit.setAccuracy(Criteria.ACCURACY_FINE);
			// Tries fine accuracy, then coarse, then the passive provider; the first provider with
			// a cached fix wins.
			String provider = locationManager.getBestProvider(crit, true);
			if (provider!=null) {
				myLocation = locationManager.getLastKnownLocation(provider);
				// A provider with no cached fix is treated like no provider, so the coarse step
				// still runs.
				if (myLocation==null)
					provider = null;
			}
			if (provider==null) {
				Criteria coarseCrit = new Criteria();
				coarseCrit.setAccuracy(Criteria.ACCURACY_COARSE);
				provider = locationManager.getBestProvider(coarseCrit, true);
				if (provider!=null) {
					myLocation = locationManager.getLastKnownLocation(provider);
					if (myLocation==null)
						provider = null;
				}
				if (provider==null) {
					// The provider stays null here, so the lookup below does not replace the
					// passive result.
					myLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);				
					if (myLocation==null)
						provider = null;
				}
			}
			if (provider!=null) {
				myLocation = locationManager.getLastKnownLocation(provider);
			}
		} catch (SecurityException e) {
			// Without the location permission the caller gets null, the same as having no fix.
			Log.w("AdWall", "Unable to receive location: permission not set.");
			myLocation = null;
		}
		return myLocation;
	}
}
