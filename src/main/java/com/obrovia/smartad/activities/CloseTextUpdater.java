/*
 * Runnable that WallTimerTask posts to the closing label, so the label becomes a bold close prompt
 * on the UI thread.
 */
package com.obrovia.smartad.activities;

import android.text.Html;

import com.obrovia.smartad.StringIds;

class CloseTextUpdater implements Runnable {

	final WallTimerTask timerTask;
	
	CloseTextUpdater(WallTimerTask timerTask) {
		this.timerTask = timerTask;
	}
	
	@Override
	public void run() {
		timerTask.wall.closingLabel.setText(Html.fromHtml("<b>" + timerTask.wall.getString(StringIds.close) + "</b>"));
	}

}
