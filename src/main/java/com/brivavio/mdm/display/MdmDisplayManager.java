package com.brivavio.mdm.display;

import android.content.Context;

/**
 * The constructor is private, so get(Context) is the only public entry. Every method throws
 * RuntimeException.
 */
public class MdmDisplayManager {
	private final String TAG = "MdmDisplayManager";

	private MdmDisplayManager() {

	}

	/**
	 * allow or disallow user to change screen timeout setting
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowChangeScreenTimeout(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whetherChangeScreenTimeout allow
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isChangeScreenTimeoutAllowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * setScreenTimeout
	 * 
	 * @param timeoutInMills
	 *            delay time to screen off
	 * @hide
	 */
	public void setScreenTimeout(int timeoutInMills) {
		// The timeout is in milliseconds as an int. For example, 30 seconds is 30000. The largest
		// int, 2_147_483_647, is about 24.8 days.
		throw new RuntimeException("Stub");
	}

	/**
	 * allow or disallow user to change auto rotation settings
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowChangeAutoRotationSettings(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether user can change auto rotation settings is allowed
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isChangeAutoRotationSettingsAllowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * graphically lock orientation
	 * 
	 * @param lock
	 * @hide
	 */
	public void rotationLock(boolean lock) {
		throw new RuntimeException("Stub");
	}

	/**
	 * allow or disallow user to change stay awake settings
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowChangeStayAwakeSettings(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether user can change stay awake settings is allowed
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isChangeStayAwakeSettingsAllowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * stay awake on or off,just call it when
	 * StayAwakeSettingsAllowed should return true;
	 * 
	 * @param on
	 *            true: on false: off
	 * @hide
	 */
	public void stayAwakeWhilePlugIn(boolean on) {
		throw new RuntimeException("Stub");
	}

	/**
	 * allow or disallow user to change font scale settings
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowChangeFontScale(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether user can change font scale settings is allowed
	 * 
	 * @return true: allowed false: disallowed
	 */
	public boolean isChangeFontScaleAllowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set font scale 0.85F,"85%" 1.0F,"100%(default)" 1.15F,"115%" 1.3f,"130%"
	 * 
	 * @param scale
	 */
	public void setFontScale(float scale) {
		// scale is a float multiplier, not a percent. 1.15F means 115%, and passing 115 would be
		// read as 115 times.
		throw new RuntimeException("Stub");
	}

	/**
	 * allow or disallow user to change display scale settings
	 * 
	 * @param allow
	 * @hide
	 */
	public void allowDisplayScaleSettings(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether user can change display scale settings is allowed
	 * 
	 * @hide
	 */
	public boolean isDisplayScaleSettingsAllowed() {
		throw new RuntimeException("Stub");
	}
	
	/**
	 * setDisplayScale
	 * @param scale range from -3 to +3(SIZE_SMALLEST=-3;SIZE_LARGEST=+3)
	 * @hide
	 */
	public void setDisplayScale(int scale) {
		// From -3 to +3 gives seven steps, with 0 in the middle.
		throw new RuntimeException("Stub");
	}
	
	/**
	 * Takes a raw density int, unlike setDisplayScale's step index, so the two must not be given
	 * the same value.
	 */
	public void setDisplayDensity(int density) {
		throw new RuntimeException("Stub");
	}
	

	/**
	 * get MdmDisplayManager instance
	 * @param context
	 * @hide
	 */
	public static MdmDisplayManager get(Context context) {
		throw new RuntimeException("Stub");
	}
}
