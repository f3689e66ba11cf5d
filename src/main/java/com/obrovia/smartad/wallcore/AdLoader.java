package com.obrovia.smartad.wallcore;

import android.content.Context;

import java.io.IOException;

/**
 * Loads ads wall settings from the server.
 */
public class AdLoader {
	Context appContext = null;
	String appId = "";
	AdSettings settings = null;
	String advertisingId = "";

	public AdLoader(Context appContext, String appId) {
		this.appContext = appContext;
		this.appId = appId;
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
		com.google.android.gms.ads.a.b adInfo;
		try {
			adInfo = com.google.android.gms.ads.a.a.b(appContext);
		} catch (IOException e) {
			return adId;
		} catch (com.google.android.gms.common.e e) {
			return adId;
		} catch (Exception e) {
			return adId;
		}
		adId = adInfo.a();
		return adId;
	}
	
}
