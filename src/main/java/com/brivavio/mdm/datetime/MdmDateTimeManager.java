package com.brivavio.mdm.datetime;

import android.content.Context;

/**
 * The constructor is private, so instances come only through get(Context). Every method throws
 * RuntimeException, so no setting is read or written here.
 */
public class MdmDateTimeManager {
	private final String TAG = "MdmDateTimeManager";

	private MdmDateTimeManager() {

	}

	/**
	 * allow or disallow user to change date time setting
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowAutoTimeSettings(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether or allow user to change date time setting
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isAutoTimeSettingsAllowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set auto time settings on or off
	 * 
	 * @param enabled
	 *            true: enabled,false: disabled
	 * @hide
	 */
	public void setAutoTimeOn(boolean enabled) {
		throw new RuntimeException("Stub");
	}

	/**
	 * allow or disallow user to change timezone,call it when
	 * isAutoTimeSettingsAllowed should return false
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowAutoTimeZoneSettings(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether user can change timezone is allowed
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isAutoTimeZoneSettingsAllowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set auto time zone settings on or off,just call it when
	 * isAutoTimeSettingsAllowed should return true
	 * 
	 * @param enabled
	 *            true: enabled,false: disabled
	 * @hide
	 */
	public void setAutoTimeZoneOn(boolean enabled) {
		throw new RuntimeException("Stub");
	}

	/**
	 * allow or disallow user to select timezone
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowSelectTimeZone(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether user can select timezone is allowed
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isSelectTimeZoneAllowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set region zone info
	 * 
	 * @param regionZone
	 * @hide
	 */
	public void setRegionZone(String regionZone) {
		throw new RuntimeException("Stub");
	}

	/**
	 * allow or disallow user to modify ntp server settings,call it when
	 * isAutoTimeSettingsAllowed should return true.
	 * 
	 * @param allow
	 * @hide
	 */
	public void allowNtpServerSettings(boolean allow) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether or not user can change ntp server settings
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isNtpServerSettingsAllowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set ntp server host address url
	 * 
	 * @param server
	 *            host address,like 192.168.1.0
	 * @hide
	 */
	public void setNtpServer(String server) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether need push user press 'OK'button to chang 'ntp server'
	 * 
	 * @param enabled
	 *            true: push AlertDialog to user's choose false: dismiss
	 *            AlertDialog
	 * @hide
	 */
	public void forceRebootForNtpChanged(boolean enabled) {
		throw new RuntimeException("Stub");
	}

	/**
	 * whether should push user a dialog to user's choice to setting ntp server
	 * 
	 * @hide
	 */
	public boolean isForceRebootForNtpChanged() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set time interval to sync with server
	 * 
	 * @param miliseconds
	 *            time intervalance
	 * @hide
	 */
	public void setNtpInterval(long miliseconds) {
		// The interval is in milliseconds as a long. For example, one hour is 3_600_000 and one
		// day is 86_400_000.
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
	 * @return true set date success;false set date failed
	 */
	public boolean setDate(int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based: the first month is 0 and the twelfth is 11. Passing a
		// one-based month shifts the date by one month, and 12 falls outside the stated range.
		throw new RuntimeException("Stub");
	}

	/**
	 * set the device's running datetime.time
	 * 
	 * @param hourOfDay
	 *            range 0~23
	 * @param minute
	 *            range 0~59
	 * @return true set date success;false set date failed
	 */
	public boolean setTime(int hourOfDay, int minute) {
		// There is no seconds parameter, so seconds cannot be set through this method.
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
	 * @return true set date success;false set date failed
	 */
	public boolean setDateTime(int year, int monthOfYear, int dayOfMonth,
			int hourOfDay, int minute) {
		// Same ranges as setDate plus setTime in one call, so date and time are set together
		// rather than in two steps.
		throw new RuntimeException("Stub");
	}

	/**
	 * set the device time's format to be 24-hour mode,just call it
	 * when AutoTimeSettingsAllowed should return false;
	 */
	public void set24Hour(boolean is24Hour) {
		// Takes the format as a boolean: true selects 24-hour, false leaves 12-hour.
		throw new RuntimeException("Stub");
	}

	/**
	 * allow or disallow user to change 24-hour format,just call it
	 * when AutoTimeSettingsAllowed should return false
	 */
	public void disallow24HourSettings(boolean disallow) {
		// The flag reads as disallow, not allow. true blocks the user, which is the reverse of the
		// allow* methods in this class.
		throw new RuntimeException("Stub");
	}

	/**
	 * whether user is disallowed to change 24-hour time format
	 * 
	 * @return true: disallowed false: allowed
	 * @hide
	 */
	public boolean is24HourSettingsDisallowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * Static, so it needs no instance. It throws RuntimeException like every other method here.
	 */
	public static MdmDateTimeManager get(Context context) {
		throw new RuntimeException("Stub");
	}

}
