/*
 * Checks MdmBatteryManager under Robolectric. Its readings are compared with values placed in the
 * sticky battery broadcast, Settings.Global and the power profile. Its actions are checked through
 * the PowerManager shadow and Settings.
 */
package com.brivavio.mdm.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;

import com.brivavio.mdm.LockFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MdmBatteryManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final MdmBatteryManager battery = MdmBatteryManager.get(app);

	@Test
	public void capacityComesFromThePowerProfile() {
		// Compares exactly, with delta 0, against the 1000.0 that the test environment supplies.
		assertEquals(1000.0, battery.getBatteryCapacity(), 0.0);
	}

	@Test
	public void levelAndTemperatureComeFromTheStickyBroadcast() {
		// -1 is expected for both readings while no ACTION_BATTERY_CHANGED sticky broadcast
		// exists.
		assertEquals(-1, battery.getBatteryLevel());
		assertEquals(-1, battery.getBatteryTemperature());
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30)
				.putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
		// The level is scaled to a percentage: 30 of scale 200 gives 30 * 100 / 200 = 15. The
		// temperature of 315 is passed through unscaled.
		assertEquals(15, battery.getBatteryLevel());
		assertEquals(315, battery.getBatteryTemperature());
	}

	@Test
	public void lowPowerTriggerLevelIsReadFromSettings() {
		// 0 is expected while the setting is unset.
		assertEquals(0, battery.getLowPowerTriggerLevel());
		Settings.Global.putInt(app.getContentResolver(), Settings.Global.LOW_POWER_MODE_TRIGGER_LEVEL, 20);
		assertEquals(20, battery.getLowPowerTriggerLevel());
	}

	@Test
	public void rebootAsksThePowerManager() {
		battery.reboot();
		assertEquals(1, shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).getTimesRebooted());
	}

	@Test
	public void powerSavingLockAndSwitch() throws Exception {
		LockFlags.walk(battery);
		assertFalse(battery.isPowerSavingMode());
		// The switch is checked through the LOW_POWER_MODE setting, and isPowerSavingMode must
		// report it afterwards.
		battery.setPowerSaveingMode(true);
		assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.LOW_POWER_MODE, 0));
		assertTrue(battery.isPowerSavingMode());
	}
}
