package com.brivavio.mdm.display;

import android.content.Context;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * The constructor is private, so get(Context) is the only public entry. Every method uses the
 * device's settings.
 */
public class MdmDisplayManager {
	private final String TAG = "MdmDisplayManager";
	private static final String ALLOW_CHANGE_SCREEN_TIMEOUT = "mdm_allow_change_screen_timeout";
	private static final String ALLOW_CHANGE_AUTO_ROTATION_SETTINGS = "mdm_allow_change_auto_rotation_settings";
	private static final String ALLOW_CHANGE_STAY_AWAKE_SETTINGS = "mdm_allow_change_stay_awake_settings";
	private static final String ALLOW_CHANGE_FONT_SCALE = "mdm_allow_change_font_scale";
	private static final String ALLOW_DISPLAY_SCALE_SETTINGS = "mdm_allow_display_scale_settings";
	private Context mContext;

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
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CHANGE_SCREEN_TIMEOUT, allow ? 1 : 0);
	}

	/**
	 * whetherChangeScreenTimeout allow
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isChangeScreenTimeoutAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CHANGE_SCREEN_TIMEOUT, 1) == 1;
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
		Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeoutInMills);
	}

	/**
	 * allow or disallow user to change auto rotation settings
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowChangeAutoRotationSettings(boolean allow) {
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CHANGE_AUTO_ROTATION_SETTINGS, allow ? 1 : 0);
	}

	/**
	 * whether user can change auto rotation settings is allowed
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isChangeAutoRotationSettingsAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CHANGE_AUTO_ROTATION_SETTINGS, 1) == 1;
	}

	/**
	 * graphically lock orientation
	 * 
	 * @param lock
	 * @hide
	 */
	public void rotationLock(boolean lock) {
		Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, lock ? 0 : 1);
	}

	/**
	 * allow or disallow user to change stay awake settings
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowChangeStayAwakeSettings(boolean allow) {
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CHANGE_STAY_AWAKE_SETTINGS, allow ? 1 : 0);
	}

	/**
	 * whether user can change stay awake settings is allowed
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isChangeStayAwakeSettingsAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CHANGE_STAY_AWAKE_SETTINGS, 1) == 1;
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
		Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN, on
				? BatteryManager.BATTERY_PLUGGED_AC | BatteryManager.BATTERY_PLUGGED_USB | BatteryManager.BATTERY_PLUGGED_WIRELESS
				: 0);
	}

	/**
	 * allow or disallow user to change font scale settings
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowChangeFontScale(boolean allow) {
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CHANGE_FONT_SCALE, allow ? 1 : 0);
	}

	/**
	 * whether user can change font scale settings is allowed
	 * 
	 * @return true: allowed false: disallowed
	 */
	public boolean isChangeFontScaleAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CHANGE_FONT_SCALE, 1) == 1;
	}

	/**
	 * set font scale 0.85F,"85%" 1.0F,"100%(default)" 1.15F,"115%" 1.3f,"130%"
	 * 
	 * @param scale
	 */
	public void setFontScale(float scale) {
		// scale is a float multiplier, not a percent. 1.15F means 115%, and passing 115 would be
		// read as 115 times.
		Settings.System.putFloat(mContext.getContentResolver(), Settings.System.FONT_SCALE, scale);
	}

	/**
	 * allow or disallow user to change display scale settings
	 * 
	 * @param allow
	 * @hide
	 */
	public void allowDisplayScaleSettings(boolean allow) {
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_DISPLAY_SCALE_SETTINGS, allow ? 1 : 0);
	}

	/**
	 * whether user can change display scale settings is allowed
	 * 
	 * @hide
	 */
	public boolean isDisplayScaleSettingsAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_DISPLAY_SCALE_SETTINGS, 1) == 1;
	}
	
	/**
	 * setDisplayScale
	 * @param scale range from -3 to +3(SIZE_SMALLEST=-3;SIZE_LARGEST=+3)
	 * @hide
	 */
	public void setDisplayScale(int scale) {
		// From -3 to +3 gives seven steps, with 0 in the middle.
		setDisplayDensity(DisplayMetrics.DENSITY_DEVICE_STABLE * (10 + scale) / 10);
	}
	
	/**
	 * Takes a raw density int, unlike setDisplayScale's step index, so the two must not be given
	 * the same value.
	 */
	public void setDisplayDensity(int density) {
		Settings.Secure.putString(mContext.getContentResolver(), Settings.Secure.DISPLAY_DENSITY_FORCED, Integer.toString(density));
	}
	

	/**
	 * get MdmDisplayManager instance
	 * @param context
	 * @hide
	 */
	public static MdmDisplayManager get(Context context) {
		MdmDisplayManager manager = new MdmDisplayManager();
		manager.mContext = context;
		return manager;
	}
}
