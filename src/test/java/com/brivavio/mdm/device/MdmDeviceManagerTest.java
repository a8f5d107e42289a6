/*
 * Checks MdmDeviceManager under Robolectric. Its setters are followed into Settings, the USB
 * manager, the package manager's preferred activities and the status bar shadow. Date, time and
 * hour-format calls are checked to share state with MdmDateTimeManager, so a flag set through one
 * manager is read back through the other. The status bar test shows how separate switches combine
 * into one disable mask.
 */
package com.brivavio.mdm.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.provider.Settings;

import com.brivavio.mdm.HostShadows;
import com.brivavio.mdm.datetime.MdmDateTimeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowStatusBarManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MdmDeviceManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final MdmDeviceManager device = MdmDeviceManager.get(app);

	@Test
	public void adbDebugging() {
		device.setAdbDebuggable(true);
		assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
		// isAdbDebuggable is expected to read the same ADB_ENABLED value back.
		assertTrue(device.isAdbDebuggable());
	}

	@Test
	@Config(shadows = HostShadows.UsbFunctions.class)
	public void usbFunctionIsParsedForTheUsbManager() {
		// The text mtp must become the UsbManager.FUNCTION_MTP bit. The UsbFunctions shadow
		// captures it because Robolectric would otherwise drop the call.
		device.setUsbFunction("mtp");
		assertEquals(UsbManager.FUNCTION_MTP, HostShadows.UsbFunctions.current);
	}

	@Test
	public void dateTimeAndHourFormatShareTheDateTimeManagerSettings() {
		MdmDateTimeManager dateTime = MdmDateTimeManager.get(app);
		// Trace: 23:00 today, then 1 June 2030 at 08:00 (month 5 is June). Moving on to 1 July
		// succeeds because it is later. Going back to 1 June fails because the test clock only
		// moves forward.
		assertTrue(device.setTime(23, 0));
		assertTrue(device.setDateTime(2030, 5, 1, 8, 0));
		assertTrue(device.setDate(2030, 6, 1));
		assertFalse(device.setDate(2030, 5, 1));
		device.set24Hour(true);
		assertEquals("24", Settings.System.getString(app.getContentResolver(), Settings.System.TIME_12_24));
		// Set through one manager and read through the other in both directions, so both managers
		// must use the same store.
		device.disallow24HourSettings(true);
		assertTrue(dateTime.is24HourSettingsDisallowed());
		dateTime.disallow24HourSettings(false);
		assertFalse(device.is24HourSettingsDisallowed());
	}

	@Test
	public void defaultLauncherBecomesThePreferredHome() {
		device.setupDefaultLauncher("com.example.home", "com.example.home.Launcher");
		List<IntentFilter> filters = new ArrayList<>();
		List<ComponentName> activities = new ArrayList<>();
		// Collects the preferred activities registered for the launcher's package, with filters
		// and activities at matching positions.
		app.getPackageManager().getPreferredActivities(filters, activities, "com.example.home");
		assertEquals(new ComponentName("com.example.home", "com.example.home.Launcher"), activities.get(0));
		// The filter must carry both ACTION_MAIN and CATEGORY_HOME to choose the launcher as the
		// home screen.
		assertTrue(filters.get(0).hasCategory(Intent.CATEGORY_HOME) && filters.get(0).hasAction(Intent.ACTION_MAIN));
	}

	@Test
	public void statusBarAndHomeKeyAreAppliedTogether() {
		ShadowStatusBarManager statusBar = Shadow.extract(app.getSystemService(Context.STATUS_BAR_SERVICE));
		device.disableStatusBar(true);
		// Each switch owns one bit of the shared disable mask: DISABLE_EXPAND for the status bar,
		// DISABLE_HOME for the home key. Turning the status bar back on clears only its own bit
		// and leaves DISABLE_HOME set.
		assertEquals(StatusBarManager.DISABLE_EXPAND, statusBar.getDisableFlags());
		device.setHomeKeyDisabled(true);
		assertEquals(StatusBarManager.DISABLE_EXPAND | StatusBarManager.DISABLE_HOME, statusBar.getDisableFlags());
		device.disableStatusBar(false);
		assertEquals(StatusBarManager.DISABLE_HOME, statusBar.getDisableFlags());
		assertTrue(device.isHomeKeyDisabled());
		assertFalse(device.isStatusBarDisabled());
	}

	@Test
	public void imeWithHardKeyboard() {
		device.setShowImeWithHardKeyboard(true);
		// Written to Settings.Secure, not Global, and read back by the matching getter.
		assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), Settings.Secure.SHOW_IME_WITH_HARD_KEYBOARD, 0));
		assertTrue(device.isShowImeWithHardKeyboardEnabled());
	}
}
