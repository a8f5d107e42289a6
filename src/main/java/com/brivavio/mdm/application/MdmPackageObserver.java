package com.brivavio.mdm.application;

/**
 * If you want to listener install/uninstall result. You can derive from
 * MdmPackageObserver,and implement the function onPackageChange to do the real
 * job with result
 */
public abstract class MdmPackageObserver {
	/**
	 * 
	 * @param success
	 *            true :success false:failed
	 */
	public abstract void onPackageChange(boolean success);
}
