package com.brivavio.mdm.device;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.provider.Settings;

import com.brivavio.mdm.datetime.MdmDateTimeManager;

/**
 * The constructor is private, so get(Context) is the only public entry. Every method uses the
 * device's settings and services.
 */
public class MdmDeviceManager {
	private final String TAG = "MdmDeviceManager";
	private static final String STATUS_BAR_DISABLED = "mdm_status_bar_disabled";
	private static final String HOME_KEY_DISABLED = "mdm_home_key_disabled";
	private Context mContext;

	private MdmDeviceManager() {
	}

	/**
	 * set device adb debuggable,make sure call when
	 * MdmApplicationManager.setDevelopmentOptions is true
	 * 
	 * @param enabled
	 *            true : on; false :off
	 */
	public void setAdbDebuggable(boolean enabled) {
		Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.ADB_ENABLED, enabled ? 1 : 0);
	}

	/**
	 * check whether the device is adb debuggable,make sure call when
	 * MdmApplicationManager.setDevelopmentOptions is true
	 * 
	 * @return true: yes, false: no
	 */
	public boolean isAdbDebuggable() {
		return Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
	}

	/**
	 * set usb function
	 * 
	 * @param function
	 */
	public void setUsbFunction(String function) {
		// The function is passed as a free String, and this body does not check it.
		((UsbManager) mContext.getSystemService(Context.USB_SERVICE)).setCurrentFunctions(UsbManager.usbFunctionsFromString(function));
	}

	/**
	 * set the device's running datetime.year
	 * 
	 * @param year
	 *            startup 1970
	 * @param monthOfYear
	 *            range 0~11
	 * @param dayOfMonth
	 *            range 1~ 30/31/28/29(according to the specific month)
	 * @hide
	 * @return true set date success;false set date failed
	 */
	public boolean setDate(int year, int monthOfYear, int dayOfMonth) {
		// Same signature and ranges as MdmDateTimeManager.setDate, with monthOfYear zero-based. A
		// change to one should be matched in the other.
		return MdmDateTimeManager.get(mContext).setDate(year, monthOfYear, dayOfMonth);
	}

	/**
	 * set the device's running datetime.time
	 * 
	 * @param hourOfDay
	 *            range 0~23
	 * @param minute
	 *            range 0~59
	 * @hide
	 * @return true set date success;false set date failed
	 */
	public boolean setTime(int hourOfDay, int minute) {
		return MdmDateTimeManager.get(mContext).setTime(hourOfDay, minute);
	}

	/**
	 * set the device's running datetime
	 * 
	 * @param year
	 *            startup 1970
	 * @param monthOfYear
	 *            range 0~11
	 * @param dayOfMonth
	 *            range 1~ 30/31/28/29(according to the specific month)
	 * @param hourOfDay
	 *            range 0~23
	 * @param minute
	 *            range 0~59
	 * @hide
	 * @return true set date success;false set date failed
	 */
	public boolean setDateTime(int year, int monthOfYear, int dayOfMonth,
			int hourOfDay, int minute) {
		// Same signature and ranges as MdmDateTimeManager.setDateTime.
		return MdmDateTimeManager.get(mContext).setDateTime(year, monthOfYear, dayOfMonth, hourOfDay, minute);
	}

	/**
	 * set the device time's format to be 24-hour mode,just can call it when
	 * MdmDateTimeManager.AutoTimeSettingsAllowed should return false
	 * 
	 * @hide
	 */
	public void set24Hour(boolean is24Hour) {
		MdmDateTimeManager.get(mContext).set24Hour(is24Hour);
	}

	/**
	 * allow or disallow user to change time format between 24-hour and
	 * 12-hour,just can call it when MdmDateTimeManager.AutoTimeSettingsAllowed
	 * should return false
	 * 
	 * @hide
	 */
	public void disallow24HourSettings(boolean disallow) {
		// true blocks the user from switching format, matching is24HourSettingsDisallowed
		// returning true.
		MdmDateTimeManager.get(mContext).disallow24HourSettings(disallow);
	}

	/**
	 * whether user is disallowed to change 24-hour time format
	 * 
	 * @return true: disallowed,false: allowed
	 * @hide
	 */
	public boolean is24HourSettingsDisallowed() {
		return MdmDateTimeManager.get(mContext).is24HourSettingsDisallowed();
	}

	/**
	 * set device's launcher
	 * 
	 * @param pkg
	 * @param cls
	 * @hide
	 */
	public void setupDefaultLauncher(String pkg, String cls) {
		// Both a package and a class name are taken, so one activity is named rather than the
		// whole package.
		IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.addCategory(Intent.CATEGORY_DEFAULT);
		ComponentName launcher = new ComponentName(pkg, cls);
		mContext.getPackageManager().replacePreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY,
				new ComponentName[] { launcher }, launcher);
	}

	/**
	 * disable StatusBar while user swipe from the top-down of the RunningActivity
	 * 
	 * @param disalbed
	 * @hide
	 */
	public void disableStatusBar(boolean disalbed) {
		Settings.Global.putInt(mContext.getContentResolver(), STATUS_BAR_DISABLED, disalbed ? 1 : 0);
		applyStatusBarFlags();
	}

	/**
	 * Returns whether StatusBar should be disable
	 * 
	 * @return true: disabled,false: enabled
	 * @hide
	 */
	public boolean isStatusBarDisabled() {
		return Settings.Global.getInt(mContext.getContentResolver(), STATUS_BAR_DISABLED, 0) == 1;
	}

	/**
	 * Returns whether the input method (such as a virtual keyboard) should be
	 * shown while a hard keyboard is connected.
	 * 
	 * @return true: enabled,false: disabled
	 * @hide
	 */
	public boolean isShowImeWithHardKeyboardEnabled() {
		return Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.SHOW_IME_WITH_HARD_KEYBOARD, 0) == 1;
	}

	/**
	 * show the input method while a hard keyboard is connected
	 * @param alwaysVisible
	 * @hide
	 */
	public void setShowImeWithHardKeyboard(boolean alwaysVisible) {
		Settings.Secure.putInt(mContext.getContentResolver(), Settings.Secure.SHOW_IME_WITH_HARD_KEYBOARD, alwaysVisible ? 1 : 0);
	}

	/**
	 *disable home key,make sure call when set exclusive app
	 * @param disable true: disabled, false: enabled
	 * @hide
	 */
	public void setHomeKeyDisabled(boolean disable){
		// true disables the key, so a read from isHomeKeyDisabled returns true after a true is
		// set.
		Settings.Global.putInt(mContext.getContentResolver(), HOME_KEY_DISABLED, disable ? 1 : 0);
		applyStatusBarFlags();
	}

	/**
	 * Returns whether home key should be enable/disable
	 * 
	 * @return true: disable,false: enable
	 * @hide
	 */
	public boolean isHomeKeyDisabled() {
		return Settings.Global.getInt(mContext.getContentResolver(), HOME_KEY_DISABLED, 0) == 1;
	}

	public static MdmDeviceManager get(Context context) {
		MdmDeviceManager manager = new MdmDeviceManager();
		manager.mContext = context;
		return manager;
	}

	/**
	 * Applies both the status bar and the home key flag to the status bar.
	 */
	private void applyStatusBarFlags() {
		((StatusBarManager) mContext.getSystemService(Context.STATUS_BAR_SERVICE)).disable(
				(isStatusBarDisabled() ? StatusBarManager.DISABLE_EXPAND : 0)
						| (isHomeKeyDisabled() ? StatusBarManager.DISABLE_HOME : 0));
	}
}
