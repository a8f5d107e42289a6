/*
 * Checks MdmNetworkManager under Robolectric. Country, band, airplane mode and the Wi-Fi tuning
 * values are read from Settings.Global keys, and SSID lists come back as strings. Radio switches
 * are checked through the Bluetooth, Wi-Fi, NFC and telephony services or their shadows. Wi-Fi
 * network setup is checked on the configurations WifiManager holds, including a failure injected
 * through its shadow. The global helper reads an int with -1 as the missing value.
 */
package com.brivavio.mdm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.brivavio.mdm.LockFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MdmNetworkManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final MdmNetworkManager network = MdmNetworkManager.get(app);
	private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

	@Test
	public void lockFlags() throws Exception {
		LockFlags.walk(network);
	}

	@Test
	public void countryCodeAndFrequencyBand() {
		network.setCountryCode("DE");
		network.setFrequencyBand(2);
		// The country code lives in its own mdm_country_code key, while the band goes to
		// WIFI_FREQUENCY_BAND.
		assertEquals("DE", Settings.Global.getString(app.getContentResolver(), "mdm_country_code"));
		assertEquals(2, global(Settings.Global.WIFI_FREQUENCY_BAND));
	}

	@Test
	public void airplaneMode() {
		network.setAirplaneModeOn(true);
		assertEquals(1, global(Settings.Global.AIRPLANE_MODE_ON));
	}

	@Test
	public void wifiTuningValues() {
		network.setWifiRoamingTriger(-70);
		network.setWifiRoamingDelta(10);
		network.setWifiPhyMode(6);
		network.setWifiDataRate(54);
		network.setWifiSURTime(true);
		network.setWifiWorkAtHDE(false);
		network.setWifiAgcMode(1);
		network.setWifiPowerSaveMode(1);
		network.setWifiSsidFilter(2);
		// Booleans are stored as 1 and 0, so setWifiSURTime(true) and setWifiWorkAtHDE(false)
		// appear as 1 and 0, in the same order as the keys read below.
		assertEquals(Arrays.asList(-70, 10, 6, 54, 1, 0, 1, 1, 2), Arrays.asList(global("mdm_wifi_roaming_triger"),
				global("mdm_wifi_roaming_delta"), global("mdm_wifi_phy_mode"), global("mdm_wifi_data_rate"),
				global("mdm_wifi_sur_time"), global("mdm_wifi_work_at_hde"), global("mdm_wifi_agc_mode"),
				global("mdm_wifi_power_save_mode"), global("mdm_wifi_ssid_filter")));
	}

	@Test
	public void ssidListsKeepOrderWithoutRepeats() {
		network.addBlackSSID("a");
		network.addBlackSSID("b");
		// Adding a again is ignored, so the black list is a,b until a is removed. The white list
		// is separate and is untouched by the black-list calls.
		network.addBlackSSID("a");
		network.addWhiteSSID("w");
		network.removeBlackSSID("a");
		assertEquals("b", network.loadSSIDBlackList());
		network.clearSSIDBlackList();
		network.addWhiteSSID("x");
		network.removeWhiteSSID("w");
		// After clearing, an empty string is expected, not null.
		assertEquals("", network.loadSSIDBlackList());
		// x was appended and w removed, leaving only x.
		assertEquals("x", network.loadSSIDWhiteList());
		network.clearSSIDWhiteList();
		assertEquals("", network.loadSSIDWhiteList());
	}

	@Test
	public void bluetoothSwitch() {
		BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		network.setBluetoothOn(true);
		// The state is read from the shared BluetoothAdapter, so the switch must act on that
		// adapter.
		assertTrue(adapter.isEnabled());
		network.setBluetoothOn(false);
		assertFalse(adapter.isEnabled());
	}

	@Test
	public void wifiSwitch() {
		network.setWifiOn(false);
		assertFalse(wifi.isWifiEnabled());
		network.setWifiOn(true);
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void setSsidConfiguresEachSafeType() {
		// OPEN_MODE needs no key, so an empty password is passed.
		assertTrue(network.setSSID("open", "", MdmNetworkManager.OPEN_MODE));
		assertTrue(network.setSSID("wep", "key", MdmNetworkManager.WEP_MODE));
		assertTrue(network.setSSID("wpa", "passphrase", MdmNetworkManager.WPA_MODE));
		List<WifiConfiguration> configs = wifi.getConfiguredNetworks();
		// Configurations come back in the order added. SSID, WEP key and pre-shared key are each
		// wrapped in double quotes, which WifiConfiguration uses for text values.
		assertEquals("\"open\"", configs.get(0).SSID);
		assertTrue(configs.get(0).allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
		assertEquals("\"key\"", configs.get(1).wepKeys[0]);
		assertEquals("\"passphrase\"", configs.get(2).preSharedKey);
		assertTrue(configs.get(2).allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
		// From here the shadow makes addNetwork fail, which setSSID must report as false.
		shadowOf(wifi).setAddNetworkFailure();
		assertFalse(network.setSSID("more", "passphrase", MdmNetworkManager.WPA_MODE));
	}

	@Test
	public void removeSsidRemovesEveryNetworkOfThatName() {
		network.setSSID("home", "passphrase", MdmNetworkManager.WPA_MODE);
		network.setSSID("office", "passphrase", MdmNetworkManager.WPA_MODE);
		network.setSSID("home", "other", MdmNetworkManager.WPA_MODE);
		// Two networks are named home, and both must be deleted, leaving only office. A second
		// removal returns false because none of that name is left.
		assertTrue(network.removeSSID("home"));
		assertEquals(1, wifi.getConfiguredNetworks().size());
		assertEquals("\"office\"", wifi.getConfiguredNetworks().get(0).SSID);
		assertFalse(network.removeSSID("home"));
	}

	@Test
	public void hotspotAndNfcDisabling() {
		// Both start off. Each setter returns true, and its getter then reports the change.
		assertFalse(network.getWifiApDisabled() || network.getNfcDisabled());
		assertTrue(network.setWifiApDisabled(true) && network.setNfcDisabled(true));
		assertTrue(network.getWifiApDisabled() && network.getNfcDisabled());
	}

	@Test
	public void nfcSwitchWithoutAnAdapterFails() {
		// No NFC hardware or feature is set up, so there is no adapter to switch and false is
		// expected.
		assertFalse(network.setNfcOn(true));
	}

	@Test
	public void nfcSwitch() {
		// Both the hardware flag and FEATURE_NFC are set so that getDefaultAdapter can return an
		// adapter.
		ShadowNfcAdapter.setNfcHardwareExists(true);
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		assertTrue(network.setNfcOn(true));
		assertTrue(NfcAdapter.getDefaultAdapter(app).isEnabled());
		assertTrue(network.setNfcOn(false));
		assertFalse(NfcAdapter.getDefaultAdapter(app).isEnabled());
	}

	@Test
	public void networkWhiteAndBlackLists() {
		assertTrue(network.addNetworkWhiteList(Arrays.asList("a", "b")));
		assertTrue(network.addNetworkBlackList(Collections.singletonList("c")));
		assertTrue(network.removeNetworkWhiteList(Collections.singletonList("a")));
		assertEquals(Collections.singletonList("b"), network.getNetworkWhiteList());
		// The two lists are separate: b is only white, c is only black, and a is gone after
		// removal. Every add and remove here returns true.
		assertTrue(network.isInNetworkWhiteList("b") && network.isInNetworkBlackList("c"));
		assertFalse(network.isInNetworkWhiteList("a") || network.isInNetworkBlackList("b"));
		assertTrue(network.removeNetworkBlackList(Collections.singletonList("c")));
		assertTrue(network.getNetworkBlackList().isEmpty());
	}

	@Test
	public void mobileDataSwitchAndDisallowing() {
		assertTrue(network.setMobileDataEnabled(true));
		// isDataEnabled on the telephony service confirms the switch reached it.
		assertTrue(((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled());
		assertTrue(network.setMobileDataEnabled(false));
		// Switching data off is not the same as disallowing it; the disallow flag stays false
		// until it is set on its own.
		assertFalse(network.isMobileDataDisallowed());
		assertTrue(network.setMobileDataDisallowed(true));
		assertTrue(network.isMobileDataDisallowed());
	}

	private int global(String key) {
		// -1 marks an unwritten key, distinct from a stored 0.
		return Settings.Global.getInt(app.getContentResolver(), key, -1);
	}
}
