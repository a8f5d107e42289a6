package com.brivavio.mdm.security;

import android.content.ComponentName;
import android.content.Context;

/**
 * @ClassName: MdmSecurityManager
 *
 * @Description: The set of APIs for device security related system settings listed below are supported:
 *
 *  1. Screen lock related apis : including check/set.
 *  2. Secure startUp related apis : including check/set.
 *  3. Certificate related apis : including install/uninstall.
 *  4. Camera related apis : including check/set.
 *  5. Location settings related apis : including check/set.
 *  6. These 11 levels of settings include {@code gps; wifi/wlan; 4g/3g;
 *                                      4g/3g roaming;2g; 2g roaming; sms; mms;
 *                                      wap pusha; wap siga; csd},
 *     You can choose to lock any one of these levels of settings, so that
 *     the user can not change the locked settings.
 *  7. Screen capture related apis : including check/set.
 *  8. Active admin related apis : including set.
 *  9. Factory reset related apis : including reset.
 * 10. Usb related apis : including check/set.
 * 11. Pc transfer related apis : including check/set.
 */
public class MdmSecurityManager {

    private final String TAG = "MdmSecurityManager";

    /**
     * Private so instances come only from get(Context), and no class outside this one can
     * construct or extend it.
     */
    private MdmSecurityManager() {}

    /**
     * Allow or disallow changing screen lock settings.
     *
     * @param allow
     *          allow changing screen lock or not
     *
     * @throws NoSuchMethodError
     */
    public void allowChangeScreenLock(boolean allow) throws NoSuchMethodError{
        // NoSuchMethodError is an Error, not an Exception. The throws clause does not force
        // callers to catch it, and catch (Exception e) will not catch it.
        throw new RuntimeException("Stub");
    }

    /**
     * Check if change screen lock is allowed or not.
     *
     * @return
     *          true if change screen lock is allowed.
     *          false if change screen  lock is disallowed.
     *
     * @throws NoSuchMethodError
     */
    public boolean isChangeScreenLockAllowed() throws NoSuchMethodError{
        // Like allowChangeScreenLock, this declares NoSuchMethodError, which callers must catch by
        // name if they want to handle it.
        throw new RuntimeException("Stub");
    }

    /**
     * Lock the screen after the given delay.
     *
     * @param sec
     *          screen lock delay time. 
     */
    public void lockScreenAfter(int sec){
        // sec is a delay in seconds. For example, 30 locks the screen half a minute after the
        // call.
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow secure startUp settings.
     *
     * @param allow
     *          allow changing secure startUp or not.
     */
    public void allowSecureStartUpSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change secure startUp is allowed or not.
     *
     * @return
     *          true if change secure startUp is allowed.
     *          false if change secure startUp is disallowed.
     */
    public boolean isSecureStartUpSettingsAllowed() {
        throw new RuntimeException("Stub");
    }
    /**
     * Disable or enable camera.
     *
     * @param disable
     *          disable camera or not.
     */
    public boolean setCameraDisabled(boolean disable) {
        // true disables the camera. The boolean result reports whether the change took effect.
        throw new RuntimeException("Stub");
    }
    /**
     * check if camera is disabled or not.
     *
     * @return
     *          true if camera is disabled.
     *          false if camera is not disabled.
     */
    public boolean isCameraDisabled() {
        throw new RuntimeException("Stub");
    }
    /**
     * Install certificte.
     * @param data
     *          data of certificte.
     * @param isPkcs12
     *          is pkcs12 encode or not.
     *
     * @param key
     *          key of certificte.
     * @param psw
     *          password of certificte.
     * @param isCaCert
     *          usage of certificte.
     *
     * @return result of install certificte.
     */
    public int installCertificate(byte[] data, boolean isPkcs12, String key, String psw, int isCaCert) {
        // isCaCert is an int, not a boolean, and the result is an int code rather than a success
        // flag. key names the entry so it can be passed to uninstallCertificate later.
        throw new RuntimeException("Stub");
    }
    /**
     * uninstall certificte.
     */

    public boolean uninstallCertificate(String key, int isCaCert) {
        // Pass the same key and isCaCert that were used at install time to address the same entry.
        throw new RuntimeException("Stub");
    }
    /**
     * disallow location settings or not
     *
     * @param disallow
     *          disallow locaton settings or not.
     */
    public void disallowLocationSettings(boolean disallow){
        // The polarity is inverted compared with the allow* methods: true blocks the user from
        // changing location settings.
        throw new RuntimeException("Stub");
    }
    /**
     * check is Location settings is disallowed or not.
     *
     * @return
     *          true if Location settings is disallowed.
     *          false if Location settings is allowed.
     */
    public boolean isLocationSettingsDisallowed(){
        throw new RuntimeException("Stub");
    }
    /**
     * set Location on or off.
     * @param on
     *          Location on or off.
     */
    public void SetLocationEnabled(boolean on) {
        // This switches location itself. It is independent of the lock set by
        // disallowLocationSettings.
        throw new RuntimeException("Stub");
    }
    /**
     * check is Location is on or off.
     *
     * @return
     *          true if Location is on.
     *          false if Location is off.
     */
    public boolean isLocationEnabled() {
        throw new RuntimeException("Stub");
    }
    /**
     * Setting one level of location,so user can not modify it.
     * There are 11 kinds of level, :
     * provider like :
     * LocationManager.GPS_PROVIDER
     * LocationManager.WIFI_PROVIDER
     * LocationManager.CATEGORY_GPRS_WIFI
     * LocationManager.CATEGORY_GPRS_WIFI_ROAMING
     * LocationManager.CATEGORY_SMS
     * LocationManager.CATEGORY_MMS
     * LocationManager.CATEGORY_WAP_PUSH
     * LocationManager.CATEGORY_WAP_SIGNAL
     * LocationManager.CATEGORY_CSD.
     *
     * @param provider
     *           level of location.
     * @param on
     *           on or off.
     */
    public void setProviderEnabledForUser(String provider, boolean on) {
        // provider is one of the listed level names. Each level is locked or unlocked on its own,
        // so every level to fix needs its own call.
        throw new RuntimeException("Stub");
    }
    /**
     * get current location level status.
     *
     * @param provider
     *           level of location.
     * @return
     *          true if is on.
     *          false if is off.
     */
    public boolean isProviderEnabled(String provider) {
        // This returns the state of one provider only. Query each level separately.
        throw new RuntimeException("Stub");
    }
    /**
     * Disable or enable screen capture.
     * @param disable
     *          disable or enable.
     */
    public void setScreenCaptureDisabled(boolean disable) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if Screen Capture is disabled or enabled.
     *
     * @return
     *          true for disabled.
     *          false for enabled.
     */
    public boolean isScreenCaptureDisabled() {
        throw new RuntimeException("Stub");
    }
    /**
     * Set active[or not] an admin component silently.
     *
     * @param component
     *          the admin component.
     * @param active
     *          active[or not] component as admin
     */
    public void setSilentActiveAdmin(ComponentName component, boolean active) {
        // The admin is activated or deactivated without prompting the user.
        throw new RuntimeException("Stub");
    }
    /**
     * Reset the device to factory settings.
     */
    public void factoryReset() {
        // This is a factory reset with no confirmation step, so callers must confirm with the user
        // before calling it.
        throw new RuntimeException("Stub");
    }
    /**
     * set allow or disallow Flash Disk to transfer data
     *
     * @param disallow
     *          disallow flash disk transfer or not.
     */
    public void disallowFlashDiskTransfer(boolean disallow){
        // true blocks flash disk transfer. This polarity is the inverse of the allow* methods.
        throw new RuntimeException("Stub");
    }
    /**
     * check flash disk transfering is disallowed or not.
     *
     * @return
     *          true if flash disk transfering is disallowed.
     *          false if flash disk transfering is allowed.
     */
    public boolean isFlashDiskTransferDisallowed(){
        throw new RuntimeException("Stub");
    }
    /**
     * set allow or disallow PC to transfer data with Pad
     *
     * @param disallow
     *          disallow pc transfer or not.
     */
    public void disallowPcTransfer(boolean disallow){
        // true blocks PC transfer. This is independent of the flash disk flag.
        throw new RuntimeException("Stub");
    }
    /**
     * check PC transfering is disallowed or not.
     *
     * @return
     *          true if PC transfering is disallowed.
     *          false if PC transfering is allowed.
     */
    public boolean isPcTransferDisallowed(){
        throw new RuntimeException("Stub");
    }

    /**
     * Get {code MdmSecurityManager} instance.
     *
     * @param context
     *          context to use.
     *
     * @return
     *          {code MdmSecurityManager} instance.
     */
    public static MdmSecurityManager get(Context context) {
        // This is a static factory. With the constructor private, it is the only way callers
        // obtain an instance. The body throws RuntimeException, as every method in this class
        // does, so callers must expect that exception.
        throw new RuntimeException("Stub");
    }
}
