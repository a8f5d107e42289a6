/*
 * Checks MdmDateTimeManager under Robolectric by reading back what each setter writes. Auto time,
 * NTP server and interval are read from Settings.Global, the hour format from Settings.System, the
 * region from the default TimeZone, and clock changes from SystemClock. Under Robolectric the
 * clock cannot be set backwards, so tests order their date calls with that in mind.
 */
package com.brivavio.mdm.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.os.SystemClock;
import android.provider.Settings;

import com.brivavio.mdm.LockFlags;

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
	public void lockFlags() throws Exception {
		LockFlags.walk(dateTime);
	}

	@Test
	public void autoTimeAndAutoTimeZoneSwitches() {
		dateTime.setAutoTimeOn(true);
		dateTime.setAutoTimeZoneOn(false);
		// A -1 default separates an unwritten key from a written 0.
		assertEquals(1, Settings.Global.getInt(resolver, Settings.Global.AUTO_TIME, -1));
		assertEquals(0, Settings.Global.getInt(resolver, Settings.Global.AUTO_TIME_ZONE, -1));
	}

	@Test
	public void regionZoneBecomesTheDeviceTimeZone() {
		dateTime.setRegionZone("Asia/Tokyo");
		// The region is expected to become the JVM default time zone.
		assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
	}

	@Test
	public void ntpServerAndInterval() {
		dateTime.setNtpServer("ntp.example.org");
		dateTime.setNtpInterval(86_400_000L);
		// The reboot flag is off by default and independent of the server and interval writes.
		assertFalse(dateTime.isForceRebootForNtpChanged());
		dateTime.forceRebootForNtpChanged(true);
		assertTrue(dateTime.isForceRebootForNtpChanged());
		assertEquals("ntp.example.org", Settings.Global.getString(resolver, Settings.Global.NTP_SERVER));
		// The interval is stored in milliseconds under mdm_ntp_interval; 86,400,000 ms is one day.
		assertEquals(86_400_000L, Settings.Global.getLong(resolver, "mdm_ntp_interval", 0));
	}

	/** Robolectric keeps the time set by SystemClock.setCurrentTimeMillis as its uptime. */
	@Test
	public void clockTakesDateAndTimeWithZeroBasedMonths() {
		Calendar expected = Calendar.getInstance();
		// clear() zeroes seconds and milliseconds, so the expected instant is exactly 23:59:00.000
		// on 31 December 2030 in the default zone.
		expected.clear();
		expected.set(2030, Calendar.DECEMBER, 31, 23, 59);
		// Month 11 means December, because months are zero-based as in Calendar.
		assertTrue(dateTime.setDateTime(2030, 11, 31, 23, 59));
		assertEquals(expected.getTimeInMillis(), SystemClock.uptimeMillis());
		// 1 January 2030 lies before the time just set, and the clock only moves forward, so this
		// fails. 28 February 2031 lies after it and succeeds.
		assertFalse(dateTime.setDate(2030, 0, 1));
		assertTrue(dateTime.setDate(2031, 1, 28));
		expected.setTimeInMillis(SystemClock.uptimeMillis());
		// Reading the clock back as a Calendar confirms that month 1 landed in February.
		assertEquals(Calendar.FEBRUARY, expected.get(Calendar.MONTH));
	}

	@Test
	public void setTimeKeepsTodayAndClearsSeconds() {
		Calendar expected = Calendar.getInstance();
		// The expected value keeps today's date from Calendar.getInstance(), with seconds and
		// milliseconds zeroed, matching what setTime is expected to write.
		expected.set(Calendar.HOUR_OF_DAY, 7);
		expected.set(Calendar.MINUTE, 45);
		expected.set(Calendar.SECOND, 0);
		expected.set(Calendar.MILLISECOND, 0);
		assertTrue(dateTime.setTime(7, 45));
		assertEquals(expected.getTimeInMillis(), SystemClock.uptimeMillis());
	}

	@Test
	public void hourFormat() {
		dateTime.set24Hour(true);
		// The hour format is stored as the strings 24 and 12 in Settings.System.
		assertEquals("24", Settings.System.getString(resolver, Settings.System.TIME_12_24));
		dateTime.set24Hour(false);
		assertEquals("12", Settings.System.getString(resolver, Settings.System.TIME_12_24));
	}
}
