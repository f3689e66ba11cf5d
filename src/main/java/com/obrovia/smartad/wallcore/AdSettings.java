/*
 * Holds ad wall settings; defaults apply until server JSON overwrites them, and Serializable lets
 * it ride an Intent.
 */
package com.obrovia.smartad.wallcore;

import java.io.Serializable;

/**
 * Settings information for the ad wall.
 */
public class AdSettings implements Serializable {

	public String wallUrl = "https://adv.adwall.example/remoting/showwall.php";
	public int wallDuration = 5;
	/**
	 * Counted in hours: WallSettingsTask multiplies it by 3600 seconds.
	 */
	public int wallMinShowupPause = 1;
	public String bgColor = "#F4F4F4";
	public String textColor = "#000000";
}
