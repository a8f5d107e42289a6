package com.brivavio.mdm.device;

import android.content.Context;

/**
 * The constructor is private, so get(Context) is the only public entry. Every method throws
 * RuntimeException.
 */
public class MdmDeviceManager {
	private final String TAG = "MdmDeviceManager";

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
		throw new RuntimeException("Stub");
	}

	/**
	 * check whether the device is adb debuggable,make sure call when
	 * MdmApplicationManager.setDevelopmentOptions is true
	 * 
	 * @return true: yes, false: no
	 */
	public boolean isAdbDebuggable() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set usb function
	 * 
	 * @param function
	 */
	public void setUsbFunction(String function) {
		// The function is passed as a free String, and this body does not check it.
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * set the device time's format to be 24-hour mode,just can call it when
	 * MdmDateTimeManager.AutoTimeSettingsAllowed should return false
	 * 
	 * @hide
	 */
	public void set24Hour(boolean is24Hour) {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * whether user is disallowed to change 24-hour time format
	 * 
	 * @return true: disallowed,false: allowed
	 * @hide
	 */
	public boolean is24HourSettingsDisallowed() {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * disable StatusBar while user swipe from the top-down of the RunningActivity
	 * 
	 * @param disalbed
	 * @hide
	 */
	public void disableStatusBar(boolean disalbed) {
		throw new RuntimeException("Stub");
	}

	/**
	 * Returns whether StatusBar should be disable
	 * 
	 * @return true: disabled,false: enabled
	 * @hide
	 */
	public boolean isStatusBarDisabled() {
		throw new RuntimeException("Stub");
	}

	/**
	 * Returns whether the input method (such as a virtual keyboard) should be
	 * shown while a hard keyboard is connected.
	 * 
	 * @return true: enabled,false: disabled
	 * @hide
	 */
	public boolean isShowImeWithHardKeyboardEnabled() {
		throw new RuntimeException("Stub");
	}

	/**
	 * show the input method while a hard keyboard is connected
	 * @param alwaysVisible
	 * @hide
	 */
	public void setShowImeWithHardKeyboard(boolean alwaysVisible) {
		throw new RuntimeException("Stub");
	}

	/**
	 *disable home key,make sure call when set exclusive app
	 * @param disable true: disabled, false: enabled
	 * @hide
	 */
	public void setHomeKeyDisabled(boolean disable){
		// true disables the key, so a read from isHomeKeyDisabled returns true after a true is
		// set.
		throw new RuntimeException("Stub");
	}

	/**
	 * Returns whether home key should be enable/disable
	 * 
	 * @return true: disable,false: enable
	 * @hide
	 */
	public boolean isHomeKeyDisabled() {
		throw new RuntimeException("Stub");
	}

	public static MdmDeviceManager get(Context context) {
		throw new RuntimeException("Stub");
	}
}
