package com.brivavio.mdm.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MdmDateTimeManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();
	private final MdmDateTimeManager dateTime = MdmDateTimeManager.get(app);

	@Test
	public void locksAndFlagsKeepTheirDefaultsUntilSet() {
		assertTrue(dateTime.isAutoTimeSettingsAllowed() && dateTime.isAutoTimeZoneSettingsAllowed()
				&& dateTime.isSelectTimeZoneAllowed() && dateTime.isNtpServerSettingsAllowed());
		assertFalse(dateTime.isForceRebootForNtpChanged() || dateTime.is24HourSettingsDisallowed());
		dateTime.allowAutoTimeSettings(false);
		dateTime.allowAutoTimeZoneSettings(false);
		dateTime.allowSelectTimeZone(false);
		dateTime.allowNtpServerSettings(false);
		dateTime.forceRebootForNtpChanged(true);
		dateTime.disallow24HourSettings(true);
		assertFalse(dateTime.isAutoTimeSettingsAllowed() || dateTime.isAutoTimeZoneSettingsAllowed()
				|| dateTime.isSelectTimeZoneAllowed() || dateTime.isNtpServerSettingsAllowed());
		assertTrue(dateTime.isForceRebootForNtpChanged() && dateTime.is24HourSettingsDisallowed());
	}

	@Test
	public void autoTimeAndAutoTimeZoneSwitches() {
		dateTime.setAutoTimeOn(true);
		dateTime.setAutoTimeZoneOn(false);
		assertEquals(1, Settings.Global.getInt(resolver, Settings.Global.AUTO_TIME, -1));
		assertEquals(0, Settings.Global.getInt(resolver, Settings.Global.AUTO_TIME_ZONE, -1));
	}

	@Test
	public void regionZoneBecomesTheDeviceTimeZone() {
		dateTime.setRegionZone("Asia/Tokyo");
		assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
	}

	@Test
	public void ntpServerAndInterval() {
		dateTime.setNtpServer("ntp.example.org");
		dateTime.setNtpInterval(86_400_000L);
		assertEquals("ntp.example.org", Settings.Global.getString(resolver, Settings.Global.NTP_SERVER));
		assertEquals(86_400_000L, Settings.Global.getLong(resolver, "mdm_ntp_interval", 0));
	}

	@Test
	public void clockTakesDateAndTimeWithZeroBasedMonths() {
		assertTrue(dateTime.setDateTime(2030, 11, 31, 23, 59));
		Calendar clock = clock();
		assertEquals(2030, clock.get(Calendar.YEAR));
		assertEquals(Calendar.DECEMBER, clock.get(Calendar.MONTH));
		assertEquals(31, clock.get(Calendar.DAY_OF_MONTH));
		assertEquals(23 * 60 + 59, clock.get(Calendar.HOUR_OF_DAY) * 60 + clock.get(Calendar.MINUTE));
		assertEquals(0, clock.get(Calendar.SECOND) + clock.get(Calendar.MILLISECOND));

		assertTrue(dateTime.setDate(2031, 1, 28));
		assertEquals(Calendar.FEBRUARY, clock().get(Calendar.MONTH));
		assertEquals(28, clock().get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void setTimeKeepsTodayAndClearsSeconds() {
		Calendar today = Calendar.getInstance();
		assertTrue(dateTime.setTime(7, 45));
		Calendar clock = clock();
		assertEquals(today.get(Calendar.DAY_OF_YEAR), clock.get(Calendar.DAY_OF_YEAR));
		assertEquals(7 * 60 + 45, clock.get(Calendar.HOUR_OF_DAY) * 60 + clock.get(Calendar.MINUTE));
		assertEquals(0, clock.get(Calendar.SECOND) + clock.get(Calendar.MILLISECOND));
	}

	@Test
	public void clockRefusalIsReported() {
		assertTrue(dateTime.setDate(2030, 0, 1));
		assertFalse(dateTime.setDate(2029, 0, 1));
	}

	@Test
	public void hourFormat() {
		dateTime.set24Hour(true);
		assertEquals("24", Settings.System.getString(resolver, Settings.System.TIME_12_24));
		dateTime.set24Hour(false);
		assertEquals("12", Settings.System.getString(resolver, Settings.System.TIME_12_24));
	}

	/** The device clock: Robolectric keeps the time set by SystemClock.setCurrentTimeMillis as uptime. */
	private static Calendar clock() {
		Calendar clock = Calendar.getInstance();
		clock.setTimeInMillis(SystemClock.uptimeMillis());
		return clock;
	}
}
