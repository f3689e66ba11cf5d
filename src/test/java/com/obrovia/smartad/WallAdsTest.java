/*
 * Tests WallAds.initWallAds against a local HTTPS server that answers the settings request from a
 * file and records the last query. Each test gets a fresh server and host activity. Each calls
 * launch() and checks the started intent and the query: the settings fields and request layout,
 * the refusal of a repeat launch, no request without a network, defaults when the answer is
 * unusable, and the location fields.
 */
package com.obrovia.smartad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.obrovia.smartad.activities.WallActivity;
import com.obrovia.smartad.wallcore.AdSettings;

import adserver.AdServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WallAdsTest {
	/**
	 * The unreadable-settings test replaces this server mid-test, so tearDown stops whichever
	 * instance is current.
	 */
	private AdServer server;
	private Activity app;

	@Before
	public void setUp() throws Exception {
		// The settings task's background part runs at once, its progress on the next idle of the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		server = new AdServer(443, Path.of("stubs/wallsettings.json")).start();
		app = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Because the executor runs the background part at once, a single idle is enough to deliver
	 * the result. Returns null when no activity was started.
	 */
	private Intent launch() {
		WallAds.initWallAds(app, "app-42");
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void launchFetchesTheServersSettingsAndStartsTheWall() {
		Intent wall = launch();
		assertEquals(WallActivity.class.getName(), wall.getComponent().getClassName());
		String gaid = wall.getStringExtra("googleadvertisingid");
		assertFalse(gaid.isEmpty());
		String query = server.getLastQuery();
		// The expected query begins with the app id, wall version 10 and platform, and ends with
		// the same gaid that the wall's extra carries, so the request and the wall share one
		// advertising id.
		assertTrue(query, query.startsWith("mmdappid=app-42&wallv=10&plt=android&"));
		assertTrue(query, query.endsWith("&gaid=" + gaid));
		assertEquals("app-42", wall.getStringExtra("mmdappid"));
		AdSettings settings = (AdSettings) wall.getSerializableExtra("adsSettings");
		assertEquals("https://adv.adwall.example/remoting/showwall.php", settings.wallUrl);
		assertEquals(3, settings.wallDuration);
		assertEquals("#202830", settings.bgColor);
		assertEquals("#FFFFFF", settings.textColor);

		assertNull("a second call within the pause starts nothing", launch());
	}

	@Test
	public void noActiveNetworkMeansNoRequestAndNoWall() {
		// With no active network the test expects no wall, and a null query, which getLastQuery
		// returns only before any request reached the server.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(launch());
		assertNull(server.getLastQuery());
	}

	@Test
	public void unreadableSettingsStillStartTheWallWithDefaults() throws Exception {
		Path notJson = Files.createTempFile("wallsettings", ".json");
		Files.writeString(notJson, "<html>maintenance</html>");
		AdSettings defaults = new AdSettings();
		// There are two bad answers. A missing file makes the server reply 500 with the exception
		// text, and the temp file gives 200 with HTML instead of JSON. Both must still start the
		// wall with the default AdSettings values.
		for (Path answer : new Path[] { Path.of("stubs/no-such-file.json"), notJson }) {
			server.stop();
			server = new AdServer(443, answer).start();
			// The preferences are cleared before each round so the second launch in the loop is
			// not refused as a repeat within the pause.
			app.getSharedPreferences("MGDPrefs", Context.MODE_PRIVATE).edit().clear().commit();
			AdSettings settings = (AdSettings) launch().getSerializableExtra("adsSettings");
			assertEquals(defaults.wallUrl, settings.wallUrl);
			assertEquals(defaults.wallDuration, settings.wallDuration);
			assertEquals(defaults.bgColor, settings.bgColor);
		}
	}

	@Test
	public void lastKnownLocationGoesInTheRequest() {
		// Latitude 52.5 and longitude 13.25 are set as the last known GPS fix. The query must hold
		// them as adjacent lat and long fields with other fields on both sides.
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(52.5);
		location.setLongitude(13.25);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		launch();
		assertTrue(server.getLastQuery(), server.getLastQuery().contains("&lat=52.5&long=13.25&"));
	}
}
