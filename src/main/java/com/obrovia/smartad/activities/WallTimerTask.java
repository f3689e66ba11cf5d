/*
 * Runs once on the Timer thread after the wall delay, unlocking closing, then hands the label
 * update to the UI thread through post.
 */
package com.obrovia.smartad.activities;

import android.util.Log;

import java.util.TimerTask;

public class WallTimerTask extends TimerTask {

	final WallActivity wall;
	
	protected WallTimerTask (WallActivity wall) {
		this.wall = wall;
	}
	
	@Override
	public void run() {
		Log.d("ExampleVendor", "Wall timer is called. Wall can now be closed");
		
		wall.closable = true;
		
		wall.closingLabel.post(new CloseTextUpdater(this));
	}

}
