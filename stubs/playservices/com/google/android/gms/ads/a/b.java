// Stand-in for Google Play Services' advertising id info, under its shrunk name: a() is the id.
package com.google.android.gms.ads.a;

public class b {
	private final String id;

	b(String id) {
		this.id = id;
	}

	public String a() {
		return id;
	}
}
