// Stand-in for Google Play Services' advertising id client, under the shrunk name AdLoader calls.
// Play Services can't be had here: this gives an id made once per process, and no more.
package com.google.android.gms.ads.a;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class a {
	private static final b info = new b(UUID.randomUUID().toString());

	public static b b(Context context) throws IOException, com.google.android.gms.common.e {
		return info;
	}
}
