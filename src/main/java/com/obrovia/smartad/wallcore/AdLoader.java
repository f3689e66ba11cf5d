package com.obrovia.smartad.wallcore;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

/**
 * Loads ads wall settings from the server.
 */
public class AdLoader {
	Context appContext = null;
	String appId = "";
	AdSettings settings = null;
	/**
	 * Filled in by the settings task before the wall is launched, and left empty if the lookup
	 * fails.
	 */
	String advertisingId = "";

	public AdLoader(Context appContext, String appId) {
		this.appContext = appContext;
		this.appId = appId;
		// The AdSettings defaults stay in effect unless the server response replaces them.
		settings = new AdSettings();
	}
	/**
	 * Fetch application settings from the server.
	 */
	public void startFetch() {
		WallSettingsTask wallFetchTask = new WallSettingsTask(this);
		wallFetchTask.execute();
	}
	
	/**
	 * Calls Google Play Services to fetch the user's advertising ID.
	 * @return The Advertising ID, or empty string if it can't be retrieved for any reason.
	 */
	final String fetchAdvertisingId() {
		String adId = "";
		AdvertisingIdClient.Info adInfo;
		try {
			// This Play Services call blocks, so it must run off the main thread, as the settings
			// task does.
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
		} catch (IOException e) {
			return adId;
		} catch (GooglePlayServicesNotAvailableException e) {
			return adId;
		} catch (Exception e) {
			return adId;
		}
		adId = adInfo.getId();
		return adId;
	}
	
}
