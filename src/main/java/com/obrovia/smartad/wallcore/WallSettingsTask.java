/*
 * Fetches wall settings off the UI thread, then decides on the UI thread whether to open
 * WallActivity.
 */
package com.obrovia.smartad.wallcore;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.obrovia.smartad.activities.WallActivity;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background process to fetch settings from the server.
 */
class WallSettingsTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Shared with the creating AdLoader; doInBackground writes its advertisingId and settings,
	 * which launchWallIfDue later reads.
	 */
	final AdLoader owner;
	
	WallSettingsTask(AdLoader loader) {
		owner = loader;
	}	
	
	/**
	 * Fetches wall settings from the server.
	 */
	@Override
	protected Void doInBackground(Void... arg0) {
		Log.d("AdWall", "Getting google Advertising ID.");
		// Must run before the URL is built, since buildWallUrl sends it as gaid; empty if Play
		// Services gives no id.
		owner.advertisingId = owner.fetchAdvertisingId();
		Log.d("AdWall", "Fetching wall information.");
		String wallSettingsUrl = "https://adv.adwall.example" + "/remoting/getwallsettings.php";
		ByteArrayOutputStream adsInfoBos = WallUtils.fetchRemoteFile(WallUtils.normalizeUrl(
				WallUtils.buildWallUrl(owner.appContext, wallSettingsUrl, owner.appId, owner.advertisingId)));
		if(adsInfoBos == null) {
			Log.e("AdWall", "Failed to retrieve ads information.");
		} else {
			String adsInfoHTML = adsInfoBos.toString();
			try {
				JSONObject jsonADSInfo = new JSONObject(adsInfoHTML);
				// Fields are assigned one by one, so a JSONException part way leaves earlier
				// fields updated and later ones at their prior values.
				owner.settings.wallUrl = jsonADSInfo.getString("wallURL");
				owner.settings.wallDuration = jsonADSInfo.getInt("wallDuration");
				owner.settings.wallMinShowupPause = jsonADSInfo.getInt("wallMinShowupPause");
				owner.settings.bgColor = jsonADSInfo.getString("bgColor");
				owner.settings.textColor = jsonADSInfo.getString("textColor");
			} catch (JSONException e) {
				e.printStackTrace();
			}			
		}
		Log.v("AdWall", "Exiting wall information task.");
		// Moves control to onProgressUpdate on the UI thread, so the launch decision runs even
		// when the fetch failed and defaults remain.
		publishProgress();
		return null;
	}	

	@Override
	protected void onProgressUpdate(Void... values) {
		launchWallIfDue();
	}
	
	/**
	 * Launches the ad wall if the minimum pause since its last showup has passed.
	 */
	protected void launchWallIfDue(Void... values) {
		long now = System.currentTimeMillis() / 1000L;
		long lastWallTime = WallPrefs.getWallShowingTime(owner.appContext); 
		// Hours become seconds: with a pause of 1 and a last showing at 1000, the wall shows once
		// now exceeds 4600; a stored time after now also launches it.
		if( now > lastWallTime + (owner.settings.wallMinShowupPause) * 60 * 60 ||  
				lastWallTime > now ) { 
			Log.d("AdWall", "Launching ads wall");
			// Saved before starting the activity, so the pause counts from this launch even if
			// startActivity fails.
			WallPrefs.saveWallShowingTime(owner.appContext);
			Intent wallIntent = new Intent(owner.appContext, WallActivity.class);
			wallIntent.putExtra("adsSettings", owner.settings);
			wallIntent.putExtra("mmdappid", owner.appId);
			wallIntent.putExtra("googleadvertisingid", owner.advertisingId);			
			owner.appContext.startActivity(wallIntent);
		} else {
			Log.d("AdWall", "Not showing up ads wall because it's not the right time yet. Current=" + now + " Next=" + (lastWallTime + (owner.settings.wallMinShowupPause) * 60 * 60));
		}
	}
	
}
