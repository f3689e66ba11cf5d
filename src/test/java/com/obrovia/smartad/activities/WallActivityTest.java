/*
 * Builds WallActivity directly from a hand-made intent whose AdSettings has a one-second duration
 * and its own colors, then checks what the wall shows. It covers the loaded ad URL, the countdown
 * label and colors, that back and taps do nothing before the countdown ends, that a tap on "Close"
 * finishes the wall, and that only one result code from a child finishes it.
 */
package com.obrovia.smartad.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.obrovia.smartad.ViewIds;
import com.obrovia.smartad.controls.MMDCompoundWebView;
import com.obrovia.smartad.wallcore.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallActivityTest {

	/**
	 * A one-second duration keeps the wait loop short. The two colors differ from each other so
	 * background and text can be told apart.
	 */
	private WallActivity openWall() {
		AdSettings settings = new AdSettings();
		settings.wallDuration = 1;
		settings.bgColor = "#102030";
		settings.textColor = "#405060";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallActivity.class);
		intent.putExtra("adsSettings", settings);
		intent.putExtra("mmdappid", "app-42");
		intent.putExtra("googleadvertisingid", "gaid-7");
		return Robolectric.buildActivity(WallActivity.class, intent).setup().get();
	}

	@Test
	public void wallShowsTheAdAndClosesOnlyAfterTheDelay() throws InterruptedException {
		WallActivity wall = openWall();
		MMDCompoundWebView webView = (MMDCompoundWebView) wall.findViewById(ViewIds.webView);
		String url = shadowOf(webView.getWebView()).getLastLoadedUrl();
		// The URL uses the default wallUrl with the same query layout as the settings request: app
		// id, version, platform, then op, and the gaid from the extra at the end.
		assertTrue(url, url.startsWith("https://adv.adwall.example/remoting/showwall.php?mmdappid=app-42&wallv=10&plt=android&op="));
		assertTrue(url, url.endsWith("&gaid=gaid-7"));

		TextView label = (TextView) wall.findViewById(ViewIds.closingText);
		assertEquals("Closing in 1 seconds", label.getText().toString());
		assertEquals(Color.parseColor("#102030"), ((ColorDrawable) wall.findViewById(ViewIds.mainLayout).getBackground()).getColor());
		assertEquals(Color.parseColor("#405060"), label.getCurrentTextColor());

		// While the countdown runs, onKeyDown must return false for back, and a tap on the label
		// must not finish the activity.
		assertFalse(wall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		label.performClick();
		assertFalse(wall.isFinishing());

		// Each sleep lets real time pass for the countdown and each idle runs its posted updates.
		// Fifty rounds allow about five seconds for a one-second wait.
		for (int i = 0; i < 50 && !"Close".equals(label.getText().toString()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Close", label.getText().toString());
		label.performClick();
		assertTrue(wall.isFinishing());
	}

	@Test
	public void onlyTheWallResultCodeFromAChildFinishesIt() {
		WallActivity wall = openWall();
		// The two result codes differ by one, so the test pins the exact code that closes the
		// wall.
		wall.onActivityResult(1, 0x12344320, null);
		assertFalse(wall.isFinishing());
		wall.onActivityResult(1, 0x12344321, null);
		assertTrue(wall.isFinishing());
	}
}
