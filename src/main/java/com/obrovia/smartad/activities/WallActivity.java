/*
 * Full-screen ad wall that reads its settings and IDs from the launching intent's extras, loads
 * the built wall URL into the compound web view, and blocks closing until a timer fires. The task
 * scheduled in onCreate sets closable on the timer thread and posts a label update.
 * WallCloseListener and onKeyDown both read closable, so the label tap and the Back key do nothing
 * before then. onDestroy cancels the timer so a task that is still pending does not run after the
 * activity is gone.
 */
package com.obrovia.smartad.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrovia.smartad.AnimIds;
import com.obrovia.smartad.StringIds;
import com.obrovia.smartad.ViewIds;
import com.obrovia.smartad.controls.MMDCompoundWebView;
import com.obrovia.smartad.wallcore.AdSettings;
import com.obrovia.smartad.wallcore.WallUtils;

import java.util.Timer;

public class WallActivity extends Activity {
	TextView closingLabel;
	/**
	 * Set to true only by WallTimerTask once the delay passes; it gates both the label tap and the
	 * Back key.
	 */
	boolean closable = false;
	String googleAdId = "";
	Timer closeTimer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.v("ExampleVendor", "Wall activity running.");
		
		WallUtils.getZero();
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(com.obrovia.smartad.LayoutIds.smad_main);
		
		// The extras bundle must be present, with adsSettings carrying wallDuration, bgColor and
		// textColor. A missing bundle, or a color string that Color.parseColor rejects, throws
		// here and the activity fails to start.
		AdSettings adsSettings = (AdSettings) getIntent().getExtras().get("adsSettings");
		String mmdAppId = getIntent().getExtras().getString("mmdappid");
		googleAdId = getIntent().getExtras().getString("googleadvertisingid");
		
		FrameLayout layout = (FrameLayout) findViewById(ViewIds.mainLayout);
		MMDCompoundWebView webView = (MMDCompoundWebView) findViewById(ViewIds.webView);
		closingLabel = (TextView) findViewById(ViewIds.closingText);
		
		closingLabel.setText(getString(StringIds.closing_in, adsSettings.wallDuration));
		layout.setBackgroundColor(Color.parseColor(adsSettings.bgColor));
		closingLabel.setTextColor(Color.parseColor(adsSettings.textColor));

		String adUrl = WallUtils.normalizeUrl(WallUtils.buildWallUrl(this, adsSettings.wallUrl, mmdAppId, googleAdId));
		webView.getWebView().loadUrl(adUrl);
		closingLabel.setOnClickListener(new WallCloseListener(this));

		// The wall can only be closed once the delay (in seconds) has passed
		closeTimer = new Timer();
		// The delay is in milliseconds, so a wallDuration of 5 gives 5000 ms before the task runs.
		closeTimer.schedule(new WallTimerTask(this), adsSettings.wallDuration*1000);
		
		WallUtils.overridePendingTransition(this, AnimIds.slideinright, AnimIds.slideoutleft);
	}
	
	public void onPause()
	{
		super.onPause();
	}
	
	public void onResume()
	{
		super.onResume();
	}
	
	public void onStop()
	{
		super.onStop();
	}
	
	public void onDestroy()
	{
		super.onDestroy();
		// Cancelling drops a task that has not yet run and ends the timer thread, so nothing is
		// posted to this activity's label after it is destroyed.
		closeTimer.cancel();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(resultCode) 
		{
			// Only this exact result code from a launched activity closes the wall; any other code
			// leaves it open.
			case 0x12344321:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Skipping super here keeps the default Back handling from closing the wall while
			// closable is false; other keys, and Back once closable, always reach super.
			if (!closable) {
				return false;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
