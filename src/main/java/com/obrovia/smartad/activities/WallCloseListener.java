/*
 * Click handler on the closing label that finishes the wall only after its timer has set closable;
 * earlier taps are ignored.
 */
package com.obrovia.smartad.activities;

import android.util.Log;
import android.view.View;

class WallCloseListener implements View.OnClickListener {

	final WallActivity wall;

	WallCloseListener(WallActivity wall) {
		this.wall = wall;
	}

	@Override
	public void onClick(View v) {
		if (wall.closable) {
			Log.d("ExampleVendor", "Exiting wall.");

			wall.finish();
		}

	}

}
