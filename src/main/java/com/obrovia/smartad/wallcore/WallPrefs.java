package com.obrovia.smartad.wallcore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Contains ads wall preferences to be shared and accessed between different ads classes.
 */
public class WallPrefs {
	/**
	 * Saves the current time as the last ads wall showup time in the shared preferences.
	 * @param appContext The application context. 
	 */
	public static void saveWallShowingTime(Context appContext) {
		SharedPreferences settings = appContext.getSharedPreferences(WallUtils.getPrefsName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor sprefEdit = settings.edit();
		// Stored in epoch seconds, not milliseconds, to match the comparison in launchWallIfDue.
		sprefEdit.putLong("wallShowingUpTime", System.currentTimeMillis() / 1000L);
		// commit() writes synchronously, so the time is saved before the wall activity starts.
		sprefEdit.commit();		
	}
	
	/**
	 * Gets the time of the last ad wall showup. 
	 * @param appContext The application context.
	 * @return Epoch in seconds of the last ads wall showup. 
	 */
	public static long getWallShowingTime(Context appContext) {
		SharedPreferences settings = appContext.getSharedPreferences(WallUtils.getPrefsName(), Context.MODE_PRIVATE);
		// 0 when the wall has never been shown, which places the last showup at the epoch.
		return settings.getLong("wallShowingUpTime", 0);
	}

}
