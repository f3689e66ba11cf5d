// Stand-in for Google Play Services' advertising id client, which AdLoader calls.
// Play Services can't be had here: this gives an id made once per process, and no more.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
	private static final Info info = new Info(UUID.randomUUID().toString());

	/**
	 * Allows main thread; Play Services throws there.
	 */
	public static Info getAdvertisingIdInfo(Context context) throws IOException, GooglePlayServicesNotAvailableException {
		return info;
	}

	public static class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
