/*
 * Robolectric tests that drive MdmSecurityManager against the emulated Android framework and check
 * its effects through platform APIs: secure settings, a PKCS12 file in the app files directory,
 * LocationManager, DevicePolicyManager and recorded broadcasts. JUnit builds a new instance for
 * each test, so both fields are set up again before every test method. Tests that need
 * host-specific framework behaviour install shadows from HostShadows through @Config. Certificate
 * tests read binary fixtures from classpath resources beside this class.
 */
package com.brivavio.mdm.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.brivavio.mdm.HostShadows;
import com.brivavio.mdm.LockFlags;
import com.brivavio.mdm.application.MdmApplicationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;

@RunWith(RobolectricTestRunner.class)
public class MdmSecurityManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final MdmSecurityManager security = MdmSecurityManager.get(app);

	@Test
	public void lockFlags() throws Exception {
		LockFlags.walk(security);
		// Both flags must start off: with the or, either one already on fails the test.
		assertFalse(security.isCameraDisabled() || security.isScreenCaptureDisabled());
		// Only the camera setter's boolean result is checked, while the screen capture setter's
		// result is ignored.
		assertTrue(security.setCameraDisabled(true));
		security.setScreenCaptureDisabled(true);
		assertTrue(security.isCameraDisabled() && security.isScreenCaptureDisabled());
	}

	@Test
	public void lockScreenAfterSecondsIsStoredInMilliseconds() {
		security.lockScreenAfter(30);
		// The argument is in seconds, so 30 becomes 30 * 1000 = 30000 ms in the setting, and the
		// default of 0 makes a missing value fail.
		assertEquals(30_000L, Settings.Secure.getLong(app.getContentResolver(), Settings.Secure.LOCK_SCREEN_LOCK_AFTER_TIMEOUT, 0));
	}

	@Test
	public void certificatesAreStoredUnderKeyAndUse() throws Exception {
		// A return of 0 means success, and the DER file with the key flag false becomes a
		// certificate entry.
		assertEquals(0, security.installCertificate(resource("device.der"), false, "ca", null, 1));
		assertEquals(0, security.installCertificate(resource("device.p12"), true, "ca", "secret", 0));
		// Entries are named use then key with a colon, so the same key "ca" with uses 1 and 0
		// yields the two separate aliases checked below.
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(new File(app.getFilesDir(), "mdm_certificates.p12"))) {
			store.load(in, new char[0]);
		}
		assertTrue(store.isCertificateEntry("1:ca"));
		assertTrue(store.isKeyEntry("0:ca"));
		assertTrue(security.uninstallCertificate("ca", 1));
		// Removing the same alias a second time returns false because the entry is already gone.
		assertFalse(security.uninstallCertificate("ca", 1));
		// Removing use 1 left the use 0 entry in place, so it still uninstalls here.
		assertTrue(security.uninstallCertificate("ca", 0));
	}

	@Test
	public void unreadableCertificateDataFails() throws Exception {
		// Three arbitrary bytes do not parse as a certificate, which gives -1.
		assertEquals(-1, security.installCertificate(new byte[] { 1, 2, 3 }, false, "bad", null, 0));
		// A real PKCS12 opened with the wrong password also gives -1.
		assertEquals(-1, security.installCertificate(resource("device.p12"), true, "bad", "wrong", 0));
		security.installCertificate(resource("device.der"), false, "ca", null, 1);
		// The manager's own store now holds a certificate alone: a PKCS12 with no key entry.
		byte[] keyless = Files.readAllBytes(new File(app.getFilesDir(), "mdm_certificates.p12").toPath());
		// The empty password is the one this test uses to load that file above, so the failure
		// comes from the missing key rather than the password.
		assertEquals(-1, security.installCertificate(keyless, true, "bad", "", 1));
	}

	@Test
	public void locationSwitch() {
		security.SetLocationEnabled(false);
		assertFalse(security.isLocationEnabled());
		security.SetLocationEnabled(true);
		// Reads the platform LocationManager directly, so the switch must reach system state and
		// not only the manager's own view.
		assertTrue(((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled());
		assertTrue(security.isLocationEnabled());
	}

	@Test
	@Config(shadows = HostShadows.Providers.class)
	public void providerSwitch() {
		security.setProviderEnabledForUser(LocationManager.GPS_PROVIDER, false);
		assertFalse(security.isProviderEnabled(LocationManager.GPS_PROVIDER));
		security.setProviderEnabledForUser(LocationManager.GPS_PROVIDER, true);
		assertTrue(security.isProviderEnabled(LocationManager.GPS_PROVIDER));
	}

	@Test
	@Config(shadows = HostShadows.Admins.class)
	public void silentAdminActivation() {
		// The admin class needs no real implementation, since the shadowed DevicePolicyManager
		// only tracks the component.
		ComponentName admin = new ComponentName(app, "com.example.Admin");
		DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		security.setSilentActiveAdmin(admin, true);
		assertTrue(policy.isAdminActive(admin));
		security.setSilentActiveAdmin(admin, false);
		assertFalse(policy.isAdminActive(admin));
	}

	@Test
	public void factoryResetIsBroadcastToTheSystem() {
		security.factoryReset();
		// Takes the first recorded broadcast, which assumes factoryReset sends nothing before the
		// reset intent.
		Intent reset = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_FACTORY_RESET, reset.getAction());
		// Package "android" limits delivery to the system framework.
		assertEquals("android", reset.getPackage());
		assertTrue((reset.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) != 0);
	}

	@Test
	public void transferLocksShareTheApplicationManagerSettings() {
		MdmApplicationManager apps = MdmApplicationManager.get(app);
		security.disallowFlashDiskTransfer(true);
		apps.disallowPcTransfer(true);
		// Each value is set through one manager and read through the other, in both directions, to
		// show they share one store.
		assertTrue(apps.isFlashDiskTransferDisallowed() && security.isPcTransferDisallowed());
		apps.disallowFlashDiskTransfer(false);
		security.disallowPcTransfer(false);
		assertFalse(security.isFlashDiskTransferDisallowed() || apps.isPcTransferDisallowed());
	}

	private byte[] resource(String name) throws Exception {
		// A relative name is looked up in this class's package directory on the classpath.
		try (InputStream in = getClass().getResourceAsStream(name)) {
			return in.readAllBytes();
		}
	}
}
