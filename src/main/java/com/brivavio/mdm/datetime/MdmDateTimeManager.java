package com.brivavio.mdm.datetime;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.Calendar;

/**
 * The constructor is private, so instances come only through get(Context). Every method reads or
 * writes the device's date, time and time zone settings, or sets its clock.
 */
public class MdmDateTimeManager {
	private final String TAG = "MdmDateTimeManager";
	private static final String ALLOW_AUTO_TIME_SETTINGS = "mdm_allow_auto_time_settings";
	private static final String ALLOW_AUTO_TIME_ZONE_SETTINGS = "mdm_allow_auto_time_zone_settings";
	private static final String ALLOW_SELECT_TIME_ZONE = "mdm_allow_select_time_zone";
	private static final String ALLOW_NTP_SERVER_SETTINGS = "mdm_allow_ntp_server_settings";
	private static final String FORCE_REBOOT_FOR_NTP_CHANGED = "mdm_force_reboot_for_ntp_changed";
	private static final String NTP_INTERVAL = "mdm_ntp_interval";
	private static final String DISALLOW_24_HOUR_SETTINGS = "mdm_disallow_24_hour_settings";
	private Context mContext;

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
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_AUTO_TIME_SETTINGS, allow ? 1 : 0);
	}

	/**
	 * whether or allow user to change date time setting
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isAutoTimeSettingsAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_AUTO_TIME_SETTINGS, 1) == 1;
	}

	/**
	 * set auto time settings on or off
	 * 
	 * @param enabled
	 *            true: enabled,false: disabled
	 * @hide
	 */
	public void setAutoTimeOn(boolean enabled) {
		Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME, enabled ? 1 : 0);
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
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_AUTO_TIME_ZONE_SETTINGS, allow ? 1 : 0);
	}

	/**
	 * whether user can change timezone is allowed
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isAutoTimeZoneSettingsAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_AUTO_TIME_ZONE_SETTINGS, 1) == 1;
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
		Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, enabled ? 1 : 0);
	}

	/**
	 * allow or disallow user to select timezone
	 * 
	 * @param allow
	 *            true: allow , false: disallow
	 * @hide
	 */
	public void allowSelectTimeZone(boolean allow) {
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_SELECT_TIME_ZONE, allow ? 1 : 0);
	}

	/**
	 * whether user can select timezone is allowed
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isSelectTimeZoneAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_SELECT_TIME_ZONE, 1) == 1;
	}

	/**
	 * set region zone info
	 * 
	 * @param regionZone
	 * @hide
	 */
	public void setRegionZone(String regionZone) {
		((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).setTimeZone(regionZone);
	}

	/**
	 * allow or disallow user to modify ntp server settings,call it when
	 * isAutoTimeSettingsAllowed should return true.
	 * 
	 * @param allow
	 * @hide
	 */
	public void allowNtpServerSettings(boolean allow) {
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_NTP_SERVER_SETTINGS, allow ? 1 : 0);
	}

	/**
	 * whether or not user can change ntp server settings
	 * 
	 * @return true: allowed false: disallowed
	 * @hide
	 */
	public boolean isNtpServerSettingsAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_NTP_SERVER_SETTINGS, 1) == 1;
	}

	/**
	 * set ntp server host address url
	 * 
	 * @param server
	 *            host address,like 192.168.1.0
	 * @hide
	 */
	public void setNtpServer(String server) {
		Settings.Global.putString(mContext.getContentResolver(), Settings.Global.NTP_SERVER, server);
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
		Settings.Global.putInt(mContext.getContentResolver(), FORCE_REBOOT_FOR_NTP_CHANGED, enabled ? 1 : 0);
	}

	/**
	 * whether should push user a dialog to user's choice to setting ntp server
	 * 
	 * @hide
	 */
	public boolean isForceRebootForNtpChanged() {
		return Settings.Global.getInt(mContext.getContentResolver(), FORCE_REBOOT_FOR_NTP_CHANGED, 0) == 1;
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
		Settings.Global.putLong(mContext.getContentResolver(), NTP_INTERVAL, miliseconds);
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
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth);
		return SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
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
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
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
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return SystemClock.setCurrentTimeMillis(calendar.getTimeInMillis());
	}

	/**
	 * set the device time's format to be 24-hour mode,just call it
	 * when AutoTimeSettingsAllowed should return false;
	 */
	public void set24Hour(boolean is24Hour) {
		// Takes the format as a boolean: true selects 24-hour, false leaves 12-hour.
		Settings.System.putString(mContext.getContentResolver(), Settings.System.TIME_12_24, is24Hour ? "24" : "12");
	}

	/**
	 * allow or disallow user to change 24-hour format,just call it
	 * when AutoTimeSettingsAllowed should return false
	 */
	public void disallow24HourSettings(boolean disallow) {
		// The flag reads as disallow, not allow. true blocks the user, which is the reverse of the
		// allow* methods in this class.
		Settings.Global.putInt(mContext.getContentResolver(), DISALLOW_24_HOUR_SETTINGS, disallow ? 1 : 0);
	}

	/**
	 * whether user is disallowed to change 24-hour time format
	 * 
	 * @return true: disallowed false: allowed
	 * @hide
	 */
	public boolean is24HourSettingsDisallowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), DISALLOW_24_HOUR_SETTINGS, 0) == 1;
	}

	/**
	 * Static, so it needs no instance. It returns a manager that holds the given context.
	 */
	public static MdmDateTimeManager get(Context context) {
		MdmDateTimeManager manager = new MdmDateTimeManager();
		manager.mContext = context;
		return manager;
	}

}
