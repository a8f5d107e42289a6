package com.brivavio.mdm.application;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import java.util.List;

/**
 * Every method in this class throws RuntimeException, so no call returns a value or changes a
 * setting. The constructor is private, so code outside the class cannot create an instance and
 * get(Context) is the only public entry.
 */
public class MdmApplicationManager {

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
		throw new RuntimeException("Stub");
	};

	/**
	 * 
	 * @return true : user can change development options false: user can not
	 *         change development options
	 * @hide
	 */
	public boolean isChangeDevelopmentOptionsAllowed() {
		throw new RuntimeException("Stub");
	};

	/**
	 * enable/disable development options inner application
	 * 
	 * @param enabled
	 *            true: enabled,false: disabled
	 * @hide
	 */
	public void setDevelopmentOptions(boolean enabled) {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	};

	/**
	 * 
	 * @return true : user can change background data settings false: user can
	 *         not change background data settings
	 * @hide
	 */
	public boolean isBackgroundDataSettingsAllowed() {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	};

	/**
	 * 
	 * @return true: disabled false: not disabled
	 * @hide
	 */
	public boolean isAppAnySettingsDisallowed() {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	};

	/**
	 * 
	 * @return true: disabled false: not disabled
	 * @hide
	 */
	public boolean isMovePackagesDisallowed() {
		throw new RuntimeException("Stub");
	};

	/**
	 * disallow USB transfer
	 * 
	 * @param disable
	 *            true: disallow USB transfer false:allow USB transfer
	 * @hide
	 */
	public void disallowFlashDiskTransfer(boolean disable) {
		throw new RuntimeException("Stub");
	}

	/**
	 * Returns the USB transfer status
	 * 
	 * @return true: disallow USB transfer false:allow USB transfer
	 * @hide
	 */
	public boolean isFlashDiskTransferDisallowed() {
		throw new RuntimeException("Stub");
	}

	/**
	 * disallow PC transfer
	 * 
	 * @param disable
	 *            true: disallow PC transfer false:allow PC transfer
	 * @hide
	 */
	public void disallowPcTransfer(boolean disable) {
		throw new RuntimeException("Stub");
	}

	/**
	 * Returns the PC transfer status
	 * 
	 * @return true: disallow PC transfer false:allow PC transfer
	 * @hide
	 */
	public boolean isPcTransferDisallowed() {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * remove all recents
	 * 
	 * @param userId
	 * @hide
	 */
	public void removeAllRecents(int userId) {
		throw new RuntimeException("Stub");
	}

	/**
	 * delete app caches
	 * 
	 * @param pkgName
	 * @param userId
	 * @hide
	 */
	public void deleteApplicationCacheFilesAsUser(String pkgName, int userId) {
		throw new RuntimeException("Stub");
	}

	/**
	 * clear app data
	 * 
	 * @param pkgName
	 * @param userId
	 * @hide
	 */
	public void clearApplicationUserData(String pkgName, int userId) {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * All categories travel as one int mask, so at most 32 flags fit.
	 * getDisabledSettingsCategories returns the same int form, so a value read back can be passed
	 * here again unchanged.
	 */
	public void setSettingsCategoriesDisalbed(int clsMasks) {
		throw new RuntimeException("Stub");
	}

	public int getDisabledSettingsCategories() {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * get packages need to be always alive
	 */
	public List<String> getAlwaysAlive() {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * get packages with priorities the command `Launch on boot completed`
	 */
	public List<PackageBundle> getLaunchOnBootCompletedPackages() {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * get list of packages that can be downloaded from non Market
	 * @param userId
	 * 
	 * @return non-market packages
	 */
	public List<String> getInstallNonMarketPackages(int userId) {
		throw new RuntimeException("Stub");
	}

	/**
	 * check if this user can install non-market apk
	 * 
	 * @param packageName
	 * @param userId
	 */
	public boolean canInstallNonMarketApp(String packageName, int userId) {
		throw new RuntimeException("Stub");
	}

	/**
	 * all allow install APKs from non-Market for all user
	 * 
	 * @param enabled
	 *            true: enabled,false: disabled
	 * @hide
	 */
	public void alwaysInstallNonMarketApp(boolean enabled) {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}

	/**
	 * get package whitelist
	 */
	public List<String> getInstallPackageWhiteList() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set package blacklist to cap package download
	 * 
	 * @param added
	 * @param removed
	 */
	public void installPackageBlackList(List<String> added, List<String> removed) {
		throw new RuntimeException("Stub");
	}

	/**
	 * get package blacklist
	 */
	public List<String> getInstallPackageBlackList() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set up packages not allowed to be uninstall
	 * 
	 * @param added
	 * @param removed
	 */
	public void disallowUninstallPackages(List<String> added, List<String> removed) {
		throw new RuntimeException("Stub");
	}

	/**
	 * get packages cannot be uninstall
	 */
	public List<String> getDisallowUninstallPackages() {
		throw new RuntimeException("Stub");
	}

	/**
	 * set up exclusive app on device
	 * 
	 * @param pkg
	 */
	public void setExclusiveApp(String pkg) {
		throw new RuntimeException("Stub");
	}

	/**
	 * Takes a UserHandle, while the other per-user methods in this class take an int userId.
	 */
	public void sendAsUser(Intent intent, UserHandle user, String permission) {
		throw new RuntimeException("Stub");
	}

	public void send(Intent intent, String permission) {
		throw new RuntimeException("Stub");
	}

	/*
	 * get the MdmApplicationManager instance
	 * 
	 * @param context
	 */
	public static MdmApplicationManager get(Context context) {
		// Static, so it can be called without an instance. It throws RuntimeException like every
		// other method here.
		throw new RuntimeException("Stub");
	}
}
