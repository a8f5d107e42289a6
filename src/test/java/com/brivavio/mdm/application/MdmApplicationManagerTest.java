/*
 * Checks MdmApplicationManager under Robolectric: each test calls a manager method, then reads
 * back the framework state or Settings value it should leave, using shadows where the plain API
 * cannot show the effect. A @Before step installs a fake package so that package calls have a
 * target. Installer results come back through an observer that appends each outcome to results.
 * Some tests enable HostShadows classes to capture calls Robolectric would ignore, and sendStatus
 * fires the captured IntentSender and drains the main looper so the result arrives before the
 * asserts.
 */
package com.brivavio.mdm.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.UserHandle;
import android.provider.Settings;

import com.brivavio.mdm.HostShadows;
import com.brivavio.mdm.LockFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MdmApplicationManagerTest {
	private static final String PACKAGE = "com.example.app";
	private final Application app = RuntimeEnvironment.getApplication();
	private final MdmApplicationManager apps = MdmApplicationManager.get(app);
	/**
	 * Every onPackageChange call is appended, so a test can assert both the outcome and that it
	 * was reported exactly once.
	 */
	private final List<Boolean> results = new ArrayList<>();
	private final MdmPackageObserver observer = new MdmPackageObserver() {
		@Override
		public void onPackageChange(boolean success) {
			results.add(success);
		}
	};

	@Before
	public void installPackage() {
		PackageInfo info = new PackageInfo();
		info.packageName = PACKAGE;
		// Registers the package with the shadow package manager so that enable-state, clear-data,
		// force-stop and listing calls find it.
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void lockFlags() throws Exception {
		LockFlags.walk(apps);
	}

	@Test
	public void developmentOptionsSwitch() {
		apps.setDevelopmentOptions(true);
		assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0));
	}

	@Test
	public void applicationEnabledSetting() {
		apps.setApplicationEnabledSetting(PACKAGE, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getApplicationEnabledSetting(PACKAGE));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, apps.getApplicationEnabledSetting(PACKAGE));
	}

	@Test
	@Config(shadows = HostShadows.RecentTasks.class)
	public void removeAllRecentsClearsVisibleRecentTasks() {
		// The counter is static, so it is zeroed first to count only this test's call.
		HostShadows.RecentTasks.removals = 0;
		apps.removeAllRecents(0);
		assertEquals(1, HostShadows.RecentTasks.removals);
	}

	@Test
	@Config(shadows = HostShadows.PackageCaches.class)
	public void cacheIsDeletedForTheUser() {
		HostShadows.PackageCaches.deleted.clear();
		// User 10 must reach the package manager unchanged, giving the recorded entry
		// com.example.app@10.
		apps.deleteApplicationCacheFilesAsUser(PACKAGE, 10);
		assertEquals(Collections.singletonList(PACKAGE + "@10"), HostShadows.PackageCaches.deleted);
	}

	@Test
	public void userDataIsCleared() {
		apps.clearApplicationUserData(PACKAGE, 0);
		ShadowApplicationPackageManager packages = Shadow.extract(app.getPackageManager());
		assertEquals(Collections.singletonList(PACKAGE), packages.getClearedApplicationUserDataPackages());
	}

	@Test
	public void killApplicationStopsThePackageForTheUidsUser() {
		// UserHandle.getUid(10, 10_123) packs user 10 and app id 10123 into the uid 1,010,123. The
		// assertions expect the manager to recover user 10 from it and stop the package only for
		// that user, not for user 0.
		apps.killApplication(PACKAGE, UserHandle.getUid(10, 10_123), "test");
		ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		assertTrue(shadowOf(activities).isPackageForceStoppedAsUser(PACKAGE, 10));
		assertFalse(shadowOf(activities).isPackageForceStoppedAsUser(PACKAGE, 0));
	}

	@Test
	public void installedApplicationsAreListedByName() {
		// Applications are listed by package name, so contains finds the package installed in
		// @Before.
		assertTrue(apps.getInstalledApplicationsAsUser(0).contains(PACKAGE));
	}

	@Test
	@Config(shadows = HostShadows.InstallSession.class)
	public void silentInstallReportsTheInstallerSuccessOnce() throws Exception {
		File apk = new File(app.getCacheDir(), "app.apk");
		// Gives the install a readable file at the path the manager is handed.
		Files.write(apk.toPath(), new byte[] { 'P', 'K' });
		apps.silentInstall(apk.getPath(), observer);
		// Exactly one session was created. The InstallSession shadow then captures the commit's
		// sender without reporting anything.
		assertEquals(1, app.getPackageManager().getPackageInstaller().getAllSessions().size());
		sendStatus(HostShadows.InstallSession.committed, PackageInstaller.STATUS_SUCCESS);
		// A second, identical status checks that the observer is told only once: results must hold
		// a single true.
		sendStatus(HostShadows.InstallSession.committed, PackageInstaller.STATUS_SUCCESS);
		assertEquals(Collections.singletonList(true), results);
	}

	@Test
	public void silentInstallOfAnUnreadableFileFailsAtOnce() {
		// No file is written, so false is expected right away, with no status sent by the test.
		apps.silentInstall(new File(app.getCacheDir(), "missing.apk").getPath(), observer);
		assertEquals(Collections.singletonList(false), results);
	}

	@Test
	public void silentUninstallReportsTheInstallerFailure() throws Exception {
		apps.silentUninstall(PACKAGE, observer);
		// Robolectric's installer shadow keeps the status receiver given to uninstall.
		// STATUS_FAILURE sent through it must reach the observer as false.
		sendStatus(shadowOf(app.getPackageManager().getPackageInstaller()).getLastUninstalledStatusReceiver(PACKAGE),
				PackageInstaller.STATUS_FAILURE);
		assertEquals(Collections.singletonList(false), results);
	}

	@Test
	public void disabledSettingsCategories() {
		assertEquals(0, apps.getDisabledSettingsCategories());
		// 0b101 sets bits 0 and 2. The mask is expected back unchanged, and 0 is the default
		// before any write.
		apps.setSettingsCategoriesDisalbed(0b101);
		assertEquals(0b101, apps.getDisabledSettingsCategories());
	}

	@Test
	public void alwaysAliveKeepsOrderWithoutRepeats() {
		assertTrue(apps.getAlwaysAlive().isEmpty());
		apps.alwaysAlive(Arrays.asList("a", "b"), Collections.emptyList());
		// Trace: the first call stores a,b. The second removes a and appends only c, since b is
		// already present, leaving b,c.
		apps.alwaysAlive(Arrays.asList("b", "c"), Collections.singletonList("a"));
		assertEquals(Arrays.asList("b", "c"), apps.getAlwaysAlive());
	}

	@Test
	public void launchOnBootKeepsTheNewestPriority() {
		apps.launchOnBootCompleted(Arrays.asList(new PackageBundle("a", 1), new PackageBundle("b", 2)), Collections.emptyList());
		// Trace: after the first call the list is a1,b2. This call removes b, skips a as already
		// present and adds c3. The next call gives c priority 5 while the order stays a then c.
		apps.launchOnBootCompleted(Arrays.asList(new PackageBundle("a", 1), new PackageBundle("c", 3)), Collections.singletonList("b"));
		apps.launchOnBootCompleted(Collections.singletonList(new PackageBundle("c", 5)), Collections.emptyList());
		assertEquals("[[mPackageName = a mPriority = 1], [mPackageName = c mPriority = 5]]",
				apps.getLaunchOnBootCompletedPackages().toString());
	}

	@Test
	public void packageBundleSurvivesAParcel() {
		Parcel parcel = Parcel.obtain();
		new PackageBundle("a", 7).writeToParcel(parcel, 0);
		// Rewinding to 0 is needed before reading, or createFromParcel would start at the end of
		// the written data.
		parcel.setDataPosition(0);
		PackageBundle bundle = PackageBundle.CREATOR.createFromParcel(parcel);
		assertEquals("a", bundle.getPackageName());
		assertEquals(7, bundle.getPriority());
	}

	@Test
	public void nonMarketInstallsPerPackageAndUser() {
		apps.enableInstallNonMarketApp(PACKAGE, true, 10);
		assertEquals(Collections.singletonList(PACKAGE), apps.getInstallNonMarketPackages(10));
		assertTrue(apps.getInstallNonMarketPackages(0).isEmpty());
		assertTrue(apps.canInstallNonMarketApp(PACKAGE, 10));
		assertFalse(apps.canInstallNonMarketApp(PACKAGE, 0));
		// The list is kept per user, so enabling for user 10 leaves user 0 empty.
		// alwaysInstallNonMarketApp(true) then lets any package through on user 0, even one never
		// listed.
		apps.alwaysInstallNonMarketApp(true);
		assertTrue(apps.canInstallNonMarketApp("other", 0));
		apps.enableInstallNonMarketApp(PACKAGE, false, 10);
		assertTrue(apps.getInstallNonMarketPackages(10).isEmpty());
	}

	@Test
	public void installListsAndUninstallListAreKeptApart() {
		apps.installPackageWhiteList(Collections.singletonList("w"), Collections.emptyList());
		apps.installPackageBlackList(Collections.singletonList("b"), Collections.emptyList());
		// The three lists are stored apart, so entries added to one must not appear in another.
		// Removing v touches only the uninstall list.
		apps.disallowUninstallPackages(Arrays.asList("u", "v"), Collections.emptyList());
		apps.disallowUninstallPackages(Collections.emptyList(), Collections.singletonList("v"));
		assertEquals(Collections.singletonList("w"), apps.getInstallPackageWhiteList());
		assertEquals(Collections.singletonList("b"), apps.getInstallPackageBlackList());
		assertEquals(Collections.singletonList("u"), apps.getDisallowUninstallPackages());
	}

	@Test
	public void exclusiveApp() {
		apps.setExclusiveApp(PACKAGE);
		// Reads mdm_exclusive_app directly to confirm the package name is stored as given in
		// Settings.Global.
		assertEquals(PACKAGE, Settings.Global.getString(app.getContentResolver(), "mdm_exclusive_app"));
	}

	@Test
	public void broadcastsCarryTheirPermissionAndUser() {
		List<Intent> received = new ArrayList<>();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received.add(intent);
			}
		}, new IntentFilter("com.example.PING"), Context.RECEIVER_EXPORTED);
		shadowOf(app).grantPermissions("com.example.GRANTED");
		apps.send(new Intent("com.example.PING"), "com.example.GRANTED");
		apps.send(new Intent("com.example.PING"), "com.example.NOT_GRANTED");
		apps.sendAsUser(new Intent("com.example.PING"), UserHandle.of(10), "com.example.NOT_GRANTED");
		// Broadcasts are delivered on the main looper, so it must be idled before counting.
		shadowOf(Looper.getMainLooper()).idle();
		// Of the two plain sends, only the one whose permission was granted reaches the receiver.
		assertEquals(1, received.size());
		// The sendAsUser intent is counted from the shadow's record for user 10, not from the
		// receiver.
		assertEquals(1, shadowOf(app).getBroadcastIntentsForUser(UserHandle.of(10)).size());
	}

	/** Plays the installer: reports status through the IntentSender it was given. */
	private void sendStatus(IntentSender sender, int status) throws Exception {
		sender.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, status), null, null);
		// Idling delivers the status intent to whatever receiver the manager set up, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
