/*
 * Checks MdmDisplayManager under Robolectric by reading back the System, Global and Secure
 * settings each setter writes. It also runs the generic lock-flag walk.
 */
package com.brivavio.mdm.display;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.brivavio.mdm.LockFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MdmDisplayManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();
	private final MdmDisplayManager display = MdmDisplayManager.get(app);

	@Test
	public void lockFlags() throws Exception {
		LockFlags.walk(display);
	}

	@Test
	public void screenTimeoutIsWrittenInMilliseconds() {
		display.setScreenTimeout(30000);
		// 30000 ms, which is 30 seconds, is stored as given with no unit change.
		assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 0));
	}

	@Test
	public void rotationLockTurnsAutoRotationOff() {
		display.rotationLock(true);
		// Locking rotation means ACCELEROMETER_ROTATION is 0, and unlocking restores 1. The -1
		// default shows that the key was really written.
		assertEquals(0, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1));
		display.rotationLock(false);
		assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, -1));
	}

	@Test
	public void stayAwakeCoversEveryPowerSource() {
		display.stayAwakeWhilePlugIn(true);
		// 7 is 1 | 2 | 4, the plugged-in bits for AC, USB and wireless power, so the screen stays
		// on for every source. false writes 0.
		assertEquals(7, Settings.Global.getInt(resolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN, 0));
		display.stayAwakeWhilePlugIn(false);
		assertEquals(0, Settings.Global.getInt(resolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN, -1));
	}

	@Test
	public void fontScaleIsAMultiplier() {
		display.setFontScale(1.15f);
		assertEquals(1.15f, Settings.System.getFloat(resolver, Settings.System.FONT_SCALE, 0f), 0f);
	}

	@Test
	public void displayScaleStepsTenthsOfTheStableDensity() {
		display.setDisplayScale(2);
		// Step 2 adds two tenths: the stable density times 12 / 10 in integer arithmetic. For
		// example, a stable density of 160 would give 192.
		assertEquals(String.valueOf(DisplayMetrics.DENSITY_DEVICE_STABLE * 12 / 10),
				Settings.Secure.getString(resolver, Settings.Secure.DISPLAY_DENSITY_FORCED));
	}

	@Test
	public void displayDensityIsWrittenRaw() {
		display.setDisplayDensity(480);
		// A density is written as its decimal string, with no scaling.
		assertEquals("480", Settings.Secure.getString(resolver, Settings.Secure.DISPLAY_DENSITY_FORCED));
	}
}
