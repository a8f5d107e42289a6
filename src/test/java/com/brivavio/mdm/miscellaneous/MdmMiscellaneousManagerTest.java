/*
 * Checks MdmMiscellaneousManager under Robolectric. Its display and power-saving calls are read
 * back through MdmDisplayManager, MdmBatteryManager and the shared settings. Its own switches are
 * checked through Settings.Secure, NotificationManager and AudioManager. The density helper reads
 * the forced density string.
 */
package com.brivavio.mdm.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.brivavio.mdm.LockFlags;
import com.brivavio.mdm.battery.MdmBatteryManager;
import com.brivavio.mdm.display.MdmDisplayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MdmMiscellaneousManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();
	private final MdmMiscellaneousManager misc = MdmMiscellaneousManager.get(app);

	@Test
	public void displayAndPowerSavingShareTheirManagersSettings() {
		misc.allowChangeFontScale(false);
		misc.setPowerSaveingMode(true);
		// Flags set on this manager are read through the other managers, so both sides must use
		// one store.
		assertFalse(MdmDisplayManager.get(app).isChangeFontScaleAllowed());
		assertTrue(MdmBatteryManager.get(app).isPowerSavingMode());
		misc.setFontScale(1.3f);
		assertEquals(1.3f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, 0f), 0f);
		misc.setDisplayScale(0);
		// Step 0 is expected to force the stable density itself, unscaled.
		assertEquals(String.valueOf(DisplayMetrics.DENSITY_DEVICE_STABLE), density());
		misc.setDisplayDensity(320);
		// A raw density replaces the scaled value written just before.
		assertEquals("320", density());
	}

	@Test
	public void lockFlags() throws Exception {
		LockFlags.walk(misc);
	}

	@Test
	public void storageManagerAndMagnificationSwitches() {
		misc.setStorageManager(true);
		misc.setMagnifyWithTripleTap(true);
		misc.setMagnifyWithButton(false);
		// The -1 defaults show that each key was written, and false writes 0 rather than leaving
		// the key unset.
		assertEquals(1, Settings.Secure.getInt(resolver, Settings.Secure.AUTOMATIC_STORAGE_MANAGER_ENABLED, -1));
		assertEquals(1, Settings.Secure.getInt(resolver, Settings.Secure.ACCESSIBILITY_DISPLAY_MAGNIFICATION_ENABLED, -1));
		assertEquals(0, Settings.Secure.getInt(resolver, Settings.Secure.ACCESSIBILITY_DISPLAY_MAGNIFICATION_NAVBAR_ENABLED, -1));
	}

	@Test
	public void doNotDisturbSetsTheInterruptionFilter() {
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		misc.setDonotDisturbOn(true);
		// Turning do-not-disturb on maps to INTERRUPTION_FILTER_PRIORITY, and turning it off maps
		// to INTERRUPTION_FILTER_ALL.
		assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());
		misc.setDonotDisturbOn(false);
		assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());
	}

	@Test
	public void streamVolume() {
		misc.setStreamVolume(AudioManager.STREAM_MUSIC, 7);
		// The volume index goes to AudioManager for the given stream and is read back from that
		// same stream.
		assertEquals(7, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	private String density() {
		return Settings.Secure.getString(resolver, Settings.Secure.DISPLAY_DENSITY_FORCED);
	}
}
