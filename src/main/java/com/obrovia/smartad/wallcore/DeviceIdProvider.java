package com.obrovia.smartad.wallcore;

import android.content.Context;
import android.provider.Settings;

/**
 * Provides the device identifier sent with the wall requests.
 */
public class DeviceIdProvider {
	/**
	 * Gets the device's Android ID.
	 * @param appContext The application context.
	 * @return The Settings.Secure.ANDROID_ID of the device.
	 */
	public static String getDeviceId(Context appContext) {
		// Settings.Secure.getString gives null when the setting is absent; no fallback is applied
		// here.
		return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
