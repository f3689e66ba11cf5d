package com.obrovia.smartad;

import android.content.Context;
import android.util.Log;

import com.obrovia.smartad.wallcore.AdLoader;
import com.obrovia.smartad.wallcore.WallUtils;

/**
 * Class that handles ads wall fetching.
 */
public class WallAds {
	// Store the application context
	private static Context appContext=null;

	/**
	 * Initialize wall ads.
	 * @param appContext The Android application context.
	 * @param appId The App ID.
	 */
	public static void initWallAds(Context appContext, String appId) {
		Log.v("AdWall", "AdWall is initializing wall ads.");
		WallAds.appContext = appContext;
		WallUtils.getZero();
		// Without an active connection nothing is fetched or shown, but the context is still
		// stored.
		if (WallUtils.isNetworkAvailable(WallAds.appContext)) {
			// The loader fetches settings in the background and may then launch the wall.
			AdLoader adsLoader = new AdLoader(appContext, appId);
			adsLoader.startFetch();
		}
	}
}
