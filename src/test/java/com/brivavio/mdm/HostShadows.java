/*
 * Robolectric shadows that a test installs through @Config(shadows = ...). Each one takes over a
 * single framework call that the default shadows do not carry out. It either stores what it
 * received in a public static field for the test to read, or forwards to a setter of the existing
 * shadow. Those fields are static and outlive a single test, so tests that read a counter or a
 * list reset it before acting.
 */
package com.brivavio.mdm;

import android.app.ActivityTaskManager;
import android.app.ApplicationPackageManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.IntentSender;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInstaller;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPackageInstaller;

import java.util.ArrayList;
import java.util.List;

/** The device's part where Robolectric's shadows ignore a call: each records it or carries it out. */
public final class HostShadows {

	private HostShadows() {
	}

	@Implements(value = ActivityTaskManager.class, isInAndroidSdk = false)
	public static class RecentTasks {
		/**
		 * Counts calls across the whole JVM, so a test zeroes it before calling the code under
		 * test.
		 */
		public static int removals;

		@Implementation
		protected void removeAllVisibleRecentTasks() {
			removals++;
		}
	}

	@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
	public static class PackageCaches extends ShadowApplicationPackageManager {
		public static final List<String> deleted = new ArrayList<>();

		@Implementation
		@Override
		protected void deleteApplicationCacheFilesAsUser(String packageName, int userId, IPackageDataObserver observer) {
			// Records each call as package@user, e.g. com.example.app@10, so one list entry checks
			// both arguments. The observer is never notified.
			deleted.add(packageName + "@" + userId);
		}
	}

	/** Keeps the installer's result sender for the test to report a status through. */
	@Implements(value = PackageInstaller.Session.class)
	public static class InstallSession extends ShadowPackageInstaller.ShadowSession {
		public static IntentSender committed;

		@Implementation
		@Override
		protected void commit(IntentSender statusReceiver) {
			// The sender is only stored, never invoked, so no install status reaches the caller
			// until the test sends one through it.
			committed = statusReceiver;
		}
	}

	@Implements(value = UsbManager.class)
	public static class UsbFunctions {
		public static long current;

		@Implementation
		protected void setCurrentFunctions(long functions) {
			current = functions;
		}
	}

	@Implements(value = DevicePolicyManager.class)
	public static class Admins extends ShadowDevicePolicyManager {
		@Implementation
		protected void setActiveAdmin(ComponentName component, boolean refreshing) {
			// Drops the refreshing flag and forwards to the base shadow's one-argument setter.
			setActiveAdmin(component);
		}
	}

	@Implements(value = LocationManager.class)
	public static class Providers extends ShadowLocationManager {
		@Implementation
		protected boolean setProviderEnabledForUser(String provider, boolean enabled, UserHandle user) {
			// Applies the switch for any user and always reports success.
			setProviderEnabled(provider, enabled);
			return true;
		}
	}
}
