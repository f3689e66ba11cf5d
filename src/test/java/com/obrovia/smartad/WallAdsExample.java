/*
 * Runs the whole wall flow under Robolectric against a local HTTPS server that answers the
 * settings request from stubs/wallsettings.json, with the app id taken from the appId system
 * property or "example-app". It polls until the host activity starts the wall, then builds
 * WallActivity from that intent and prints the URL its web view loads and the closing label,
 * before and after waiting for "Close". It asserts only that the wall starts.
 */
package com.obrovia.smartad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obrovia.smartad.activities.WallActivity;
import com.obrovia.smartad.controls.MMDCompoundWebView;

import adserver.AdServer;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host app's part, under Robolectric: mvn -B test -Dtest=WallAdsExample -DappId=my-app
 */
@RunWith(RobolectricTestRunner.class)
public class WallAdsExample {

	@Test
	public void run() throws Exception {
		AdServer server = new AdServer(443, Path.of("stubs/wallsettings.json")).start();
		Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		WallAds.initWallAds(app, System.getProperty("appId", "example-app"));

		Intent wallIntent = null;
		// The async executor is not overridden here, so real time must pass: up to 100 rounds of
		// 100 ms sleep plus a main-looper idle, about ten seconds at most.
		for (int i = 0; i < 100 && wallIntent == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			wallIntent = shadowOf(app).getNextStartedActivity();
		}
		// The server is stopped before the check so a failed run does not leave the port bound.
		server.stop();
		if (wallIntent == null) {
			throw new AssertionError("The wall was not started");
		}

		// The captured intent carries the extras the wall needs, so building the activity from it
		// shows what the host would open.
		WallActivity wall = Robolectric.buildActivity(WallActivity.class, wallIntent).setup().get();
		TextView label = (TextView) wall.findViewById(ViewIds.closingText);
		MMDCompoundWebView webView = (MMDCompoundWebView) wall.findViewById(ViewIds.webView);
		System.out.println("Wall loads: " + shadowOf(webView.getWebView()).getLastLoadedUrl());
		System.out.println("Label: " + label.getText());
		// This waits up to about ten seconds for the countdown to end, but prints the label
		// whether or not it reached "Close".
		for (int i = 0; i < 100 && !"Close".equals(label.getText().toString()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Label: " + label.getText());
	}
}
