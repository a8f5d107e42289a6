package com.brivavio.mdm.application;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInstaller;
import android.os.UserHandle;
import android.provider.Settings;

import com.brivavio.mdm.MdmSettings;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every method in this class works through the device's settings and package services.
 * The constructor is private, so code outside the class cannot create an instance and
 * get(Context) is the only public entry.
 */
public class MdmApplicationManager {
	private static final String ALLOW_CHANGE_DEVELOPMENT_OPTIONS = "mdm_allow_change_development_options";
	private static final String ALLOW_BACKGROUND_DATA_SETTINGS = "mdm_allow_background_data_settings";
	private static final String DISALLOW_APP_ANY_SETTINGS = "mdm_disallow_app_any_settings";
	private static final String DISALLOW_MOVE_PACKAGES = "mdm_disallow_move_packages";
	private static final String DISALLOW_FLASH_DISK_TRANSFER = "mdm_disallow_flash_disk_transfer";
	private static final String DISALLOW_PC_TRANSFER = "mdm_disallow_pc_transfer";
	private static final String DISABLED_SETTINGS_CATEGORIES = "mdm_disabled_settings_categories";
	private static final String ALWAYS_ALIVE = "mdm_always_alive";
	/** Entries of the form package:priority. */
	private static final String LAUNCH_ON_BOOT_COMPLETED = "mdm_launch_on_boot_completed";
	/** Followed by the userId. */
	private static final String INSTALL_NON_MARKET_PACKAGES = "mdm_install_non_market_packages_";
	private static final String ALWAYS_INSTALL_NON_MARKET_APP = "mdm_always_install_non_market_app";
	private static final String INSTALL_PACKAGE_WHITE_LIST = "mdm_install_package_white_list";
	private static final String INSTALL_PACKAGE_BLACK_LIST = "mdm_install_package_black_list";
	private static final String DISALLOW_UNINSTALL_PACKAGES = "mdm_disallow_uninstall_packages";
	private static final String EXCLUSIVE_APP = "mdm_exclusive_app";
	/** Followed by a number of its own for each install or uninstall. */
	private static final String ACTION_PACKAGE_RESULT = "com.brivavio.mdm.action.PACKAGE_RESULT_";
	private static final AtomicInteger sPackageResults = new AtomicInteger();
	private Context mContext;

	/**
	 * Only allow system use.
	 */
	private MdmApplicationManager() {

	}

	/**
	 * allow/disallow user to change development option settings
	 * 
	 * @param allowChange
	 *            true :enable
	 * 
	 * @hide
	 */
	public void allowChangeDevelopmentOptions(boolean allowChange) {
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CHANGE_DEVELOPMENT_OPTIONS, allowChange ? 1 : 0);
	};

	/**
	 * 
	 * @return true : user can change development options false: user can not
	 *         change development options
	 * @hide
	 */
	public boolean isChangeDevelopmentOptionsAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CHANGE_DEVELOPMENT_OPTIONS, 1) == 1;
	};

	/**
	 * enable/disable development options inner application
	 * 
	 * @param enabled
	 *            true: enabled,false: disabled
	 * @hide
	 */
	public void setDevelopmentOptions(boolean enabled) {
		Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, enabled ? 1 : 0);
	};

	/**
	 * allow/disallow user to change background setting
	 * 
	 * @param allowChange
	 *            true :enable
	 * 
	 * @hide
	 */
	public void allowBackgroundDataSettings(boolean allowChange) {
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_BACKGROUND_DATA_SETTINGS, allowChange ? 1 : 0);
	};

	/**
	 * 
	 * @return true : user can change background data settings false: user can
	 *         not change background data settings
	 * @hide
	 */
	public boolean isBackgroundDataSettingsAllowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_BACKGROUND_DATA_SETTINGS, 1) == 1;
	};

	/**
	 * Disable the Settings menu on the system《Settings》-《Applications》--》some
	 * application's menu
	 * 
	 * @param disable
	 *            true: disabled，false: not disabled
	 * @hide
	 */
	public void disallowAppAnySettings(boolean disable) {
		Settings.Global.putInt(mContext.getContentResolver(), DISALLOW_APP_ANY_SETTINGS, disable ? 1 : 0);
	};

	/**
	 * 
	 * @return true: disabled false: not disabled
	 * @hide
	 */
	public boolean isAppAnySettingsDisallowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), DISALLOW_APP_ANY_SETTINGS, 0) == 1;
	};

	/**
	 * Disable the system's 《Settings》-《Applications》-(Applications)apk move menu
	 * item
	 * 
	 * @param disable
	 *            true: disabled，false: not disabled
	 * @hide
	 */
	public void disallowMovePackages(boolean disable) {
		Settings.Global.putInt(mContext.getContentResolver(), DISALLOW_MOVE_PACKAGES, disable ? 1 : 0);
	};

	/**
	 * 
	 * @return true: disabled false: not disabled
	 * @hide
	 */
	public boolean isMovePackagesDisallowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), DISALLOW_MOVE_PACKAGES, 0) == 1;
	};

	/**
	 * disallow USB transfer
	 * 
	 * @param disable
	 *            true: disallow USB transfer false:allow USB transfer
	 * @hide
	 */
	public void disallowFlashDiskTransfer(boolean disable) {
		Settings.Global.putInt(mContext.getContentResolver(), DISALLOW_FLASH_DISK_TRANSFER, disable ? 1 : 0);
	}

	/**
	 * Returns the USB transfer status
	 * 
	 * @return true: disallow USB transfer false:allow USB transfer
	 * @hide
	 */
	public boolean isFlashDiskTransferDisallowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), DISALLOW_FLASH_DISK_TRANSFER, 0) == 1;
	}

	/**
	 * disallow PC transfer
	 * 
	 * @param disable
	 *            true: disallow PC transfer false:allow PC transfer
	 * @hide
	 */
	public void disallowPcTransfer(boolean disable) {
		Settings.Global.putInt(mContext.getContentResolver(), DISALLOW_PC_TRANSFER, disable ? 1 : 0);
	}

	/**
	 * Returns the PC transfer status
	 * 
	 * @return true: disallow PC transfer false:allow PC transfer
	 * @hide
	 */
	public boolean isPcTransferDisallowed() {
		return Settings.Global.getInt(mContext.getContentResolver(), DISALLOW_PC_TRANSFER, 0) == 1;
	}

	/**
	 * disable/enable package
	 * 
	 * @param packageName
	 * @param newState
	 *            unmanaged COMPONENT_ENABLED_STATE_DEFAULT:0 disable
	 *            COMPONENT_ENABLED_STATE_DISABLED:2 enable
	 *            COMPONENT_ENABLED_STATE_ENABLED:1
	 *            COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:4
	 *            COMPONENT_ENABLED_STATE_DISABLED_USER:3
	 * 
	 * @hide
	 */
	public void setApplicationEnabledSetting(String packageName, int newState) {
		// newState is a plain int and this body does not check it, so only the values listed above
		// carry meaning. Any other int gets no guard from this method.
		mContext.getPackageManager().setApplicationEnabledSetting(packageName, newState, 0);
	}

	/**
	 * unmanaged COMPONENT_ENABLED_STATE_DEFAULT:0 disable
	 * COMPONENT_ENABLED_STATE_DISABLED:2 enable COMPONENT_ENABLED_STATE_ENABLED:1
	 * COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:4
	 * COMPONENT_ENABLED_STATE_DISABLED_USER:3
	 * 
	 * @param packageName
	 * @return status
	 * @hide
	 */
	public int getApplicationEnabledSetting(String packageName) {
		return mContext.getPackageManager().getApplicationEnabledSetting(packageName);
	}

	/**
	 * remove all recents
	 * 
	 * @param userId
	 * @hide
	 */
	public void removeAllRecents(int userId) {
		ActivityTaskManager.getInstance().removeAllVisibleRecentTasks();
	}

	/**
	 * delete app caches
	 * 
	 * @param pkgName
	 * @param userId
	 * @hide
	 */
	public void deleteApplicationCacheFilesAsUser(String pkgName, int userId) {
		mContext.getPackageManager().deleteApplicationCacheFilesAsUser(pkgName, userId, null);
	}

	/**
	 * clear app data
	 * 
	 * @param pkgName
	 * @param userId
	 * @hide
	 */
	public void clearApplicationUserData(String pkgName, int userId) {
		((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData(pkgName, null);
	}

	/**
	 * get installed packages as userId
	 * 
	 * @param userId
	 * @return packageNames
	 * @hide
	 */
	public List<String> getInstalledApplicationsAsUser(int userId) {
		// Returns package names as strings, not richer package records, and is scoped to the given
		// userId.
		List<String> packageNames = new ArrayList<>();
		for (ApplicationInfo info : mContext.createContextAsUser(UserHandle.of(userId), 0).getPackageManager()
				.getInstalledApplications(0)) {
			packageNames.add(info.packageName);
		}
		return packageNames;
	}

	/**
	 * silent install with observer
	 * 
	 * @param filePathString
	 * @param mdmPackageObserver
	 * @hide
	 */
	public void silentInstall(String filePathString,
			MdmPackageObserver mdmPackageObserver) {
		// The result comes back through MdmPackageObserver.onPackageChange as one boolean, so a
		// failure carries no reason.
		PackageInstaller installer = mContext.getPackageManager().getPackageInstaller();
		try (InputStream in = new FileInputStream(filePathString)) {
			int sessionId = installer.createSession(
					new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
			try (PackageInstaller.Session session = installer.openSession(sessionId)) {
				try (OutputStream out = session.openWrite("base.apk", 0, -1)) {
					in.transferTo(out);
				}
				session.commit(resultSender(mdmPackageObserver));
			}
		} catch (IOException e) {
			mdmPackageObserver.onPackageChange(false);
		}
	}

	/**
	 * silent uninstall with observer
	 * 
	 * @param packageName
	 * @param mdmPackageObserver
	 * @hide
	 */
	public void silentUninstall(String packageName,
			MdmPackageObserver mdmPackageObserver) {
		mContext.getPackageManager().getPackageInstaller().uninstall(packageName, resultSender(mdmPackageObserver));
	}

	/**
	 * All categories travel as one int mask, so at most 32 flags fit.
	 * getDisabledSettingsCategories returns the same int form, so a value read back can be passed
	 * here again unchanged.
	 */
	public void setSettingsCategoriesDisalbed(int clsMasks) {
		Settings.Global.putInt(mContext.getContentResolver(), DISABLED_SETTINGS_CATEGORIES, clsMasks);
	}

	public int getDisabledSettingsCategories() {
		return Settings.Global.getInt(mContext.getContentResolver(), DISABLED_SETTINGS_CATEGORIES, 0);
	}

	/**
	 * force to kill the target application
	 * 
	 * @param pkg
	 * @param uid
	 * @param reason
	 */
	public void killApplication(String pkg, int uid, String reason) {
		// Takes both a package name and a uid, so the caller must supply a uid that belongs to
		// pkg.
		((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).forceStopPackageAsUser(pkg,
				UserHandle.getUserId(uid));
	}

	/**
	 * set packages always alive in MDM proxy service
	 * 
	 * @param added
	 *            (packagenames to be kept alive)
	 * @param removed
	 *            (packagenames to not be kept alive anymore)
	 */
	public void alwaysAlive(List<String> added, List<String> removed) {
		// Additions and removals go in one call. To only add or only remove, the other list still
		// has to be passed.
		MdmSettings.updateList(mContext.getContentResolver(), ALWAYS_ALIVE, added, removed);
	}

	/**
	 * get packages need to be always alive
	 */
	public List<String> getAlwaysAlive() {
		return MdmSettings.getList(mContext.getContentResolver(), ALWAYS_ALIVE);
	}

	/**
	 * set packages with priorities to launch when boot completed
	 * 
	 * @param added
	 *            (bundle packages with priorities to launch on boot completed )
	 * @param removed
	 *            (bundle packages to not launch on boot completed)
	 */
	public void launchOnBootCompleted(List<PackageBundle> added,
			List<String> removed) {
		List<String> fresh = new ArrayList<>();
		List<String> replaced = new ArrayList<>(removed);
		for (PackageBundle bundle : added) {
			fresh.add(bundle.getPackageName() + ":" + bundle.getPriority());
			replaced.add(bundle.getPackageName());
		}
		List<String> stale = new ArrayList<>();
		for (String entry : MdmSettings.getList(mContext.getContentResolver(), LAUNCH_ON_BOOT_COMPLETED)) {
			if (replaced.contains(entry.substring(0, entry.lastIndexOf(':')))) {
				stale.add(entry);
			}
		}
		MdmSettings.updateList(mContext.getContentResolver(), LAUNCH_ON_BOOT_COMPLETED, fresh, stale);
	}

	/**
	 * get packages with priorities the command `Launch on boot completed`
	 */
	public List<PackageBundle> getLaunchOnBootCompletedPackages() {
		List<PackageBundle> bundles = new ArrayList<>();
		for (String entry : MdmSettings.getList(mContext.getContentResolver(), LAUNCH_ON_BOOT_COMPLETED)) {
			int colon = entry.lastIndexOf(':');
			bundles.add(new PackageBundle(entry.substring(0, colon), Integer.parseInt(entry.substring(colon + 1))));
		}
		return bundles;
	}

	/**
	 * enable/disable the supporting for target user to install APKs from non-Market
	 * 
	 * @param pckName
	 * @param enabled
	 * @param userId
	 */
	public void enableInstallNonMarketApp(String pckName, boolean enabled, int userId) {
		// Unlike alwaysInstallNonMarketApp, this is scoped to one package and one userId.
		List<String> pkg = Collections.singletonList(pckName);
		List<String> none = Collections.emptyList();
		MdmSettings.updateList(mContext.getContentResolver(), INSTALL_NON_MARKET_PACKAGES + userId,
				enabled ? pkg : none, enabled ? none : pkg);
	}

	/**
	 * get list of packages that can be downloaded from non Market
	 * @param userId
	 * 
	 * @return non-market packages
	 */
	public List<String> getInstallNonMarketPackages(int userId) {
		return MdmSettings.getList(mContext.getContentResolver(), INSTALL_NON_MARKET_PACKAGES + userId);
	}

	/**
	 * check if this user can install non-market apk
	 * 
	 * @param packageName
	 * @param userId
	 */
	public boolean canInstallNonMarketApp(String packageName, int userId) {
		return Settings.Global.getInt(mContext.getContentResolver(), ALWAYS_INSTALL_NON_MARKET_APP, 0) == 1
				|| getInstallNonMarketPackages(userId).contains(packageName);
	}

	/**
	 * all allow install APKs from non-Market for all user
	 * 
	 * @param enabled
	 *            true: enabled,false: disabled
	 * @hide
	 */
	public void alwaysInstallNonMarketApp(boolean enabled) {
		Settings.Global.putInt(mContext.getContentResolver(), ALWAYS_INSTALL_NON_MARKET_APP, enabled ? 1 : 0);
	};

	/**
	 * set package whitelist to cap package download
	 * 
	 * @param added
	 * @param removed
	 */
	public void installPackageWhiteList(List<String> added, List<String> removed) {
		// Whitelist and blacklist each use their own added/removed pair. They are kept through
		// separate methods and are not merged here.
		MdmSettings.updateList(mContext.getContentResolver(), INSTALL_PACKAGE_WHITE_LIST, added, removed);
	}

	/**
	 * get package whitelist
	 */
	public List<String> getInstallPackageWhiteList() {
		return MdmSettings.getList(mContext.getContentResolver(), INSTALL_PACKAGE_WHITE_LIST);
	}

	/**
	 * set package blacklist to cap package download
	 * 
	 * @param added
	 * @param removed
	 */
	public void installPackageBlackList(List<String> added, List<String> removed) {
		MdmSettings.updateList(mContext.getContentResolver(), INSTALL_PACKAGE_BLACK_LIST, added, removed);
	}

	/**
	 * get package blacklist
	 */
	public List<String> getInstallPackageBlackList() {
		return MdmSettings.getList(mContext.getContentResolver(), INSTALL_PACKAGE_BLACK_LIST);
	}

	/**
	 * set up packages not allowed to be uninstall
	 * 
	 * @param added
	 * @param removed
	 */
	public void disallowUninstallPackages(List<String> added, List<String> removed) {
		MdmSettings.updateList(mContext.getContentResolver(), DISALLOW_UNINSTALL_PACKAGES, added, removed);
	}

	/**
	 * get packages cannot be uninstall
	 */
	public List<String> getDisallowUninstallPackages() {
		return MdmSettings.getList(mContext.getContentResolver(), DISALLOW_UNINSTALL_PACKAGES);
	}

	/**
	 * set up exclusive app on device
	 * 
	 * @param pkg
	 */
	public void setExclusiveApp(String pkg) {
		Settings.Global.putString(mContext.getContentResolver(), EXCLUSIVE_APP, pkg);
	}

	/**
	 * Takes a UserHandle, while the other per-user methods in this class take an int userId.
	 */
	public void sendAsUser(Intent intent, UserHandle user, String permission) {
		mContext.sendBroadcastAsUser(intent, user, permission);
	}

	public void send(Intent intent, String permission) {
		mContext.sendBroadcast(intent, permission);
	}

	/*
	 * get the MdmApplicationManager instance
	 * 
	 * @param context
	 */
	public static MdmApplicationManager get(Context context) {
		// Static, so it can be called without an instance. It returns a manager holding the
		// given context.
		MdmApplicationManager manager = new MdmApplicationManager();
		manager.mContext = context;
		return manager;
	}

	/**
	 * @return where the installer sends its result: a receiver registered for this one call,
	 *         which unregisters itself and reports EXTRA_STATUS to the observer
	 */
	private IntentSender resultSender(final MdmPackageObserver observer) {
		String action = ACTION_PACKAGE_RESULT + sPackageResults.incrementAndGet();
		mContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				mContext.unregisterReceiver(this);
				observer.onPackageChange(intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
						PackageInstaller.STATUS_FAILURE) == PackageInstaller.STATUS_SUCCESS);
			}
		}, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
		Intent result = new Intent(action).setPackage(mContext.getPackageName());
		return PendingIntent.getBroadcast(mContext, 0, result, PendingIntent.FLAG_MUTABLE).getIntentSender();
	}
}
