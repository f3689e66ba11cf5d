// Stand-in for Google Play Services' "services not available" exception, under its shrunk name.
package com.google.android.gms.common;

public class e extends Exception {
}
