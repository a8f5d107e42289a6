package com.brivavio.mdm.security;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Process;
import android.provider.Settings;

import com.brivavio.mdm.application.MdmApplicationManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Collections;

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
    private static final String ALLOW_CHANGE_SCREEN_LOCK = "mdm_allow_change_screen_lock";
    private static final String ALLOW_SECURE_START_UP_SETTINGS = "mdm_allow_secure_start_up_settings";
    private static final String CAMERA_DISABLED = "mdm_camera_disabled";
    private static final String DISALLOW_LOCATION_SETTINGS = "mdm_disallow_location_settings";
    private static final String SCREEN_CAPTURE_DISABLED = "mdm_screen_capture_disabled";
    /** The PKCS12 key store in the files folder that installCertificate writes. */
    private static final String CERTIFICATE_STORE = "mdm_certificates.p12";
    private Context mContext;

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
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CHANGE_SCREEN_LOCK, allow ? 1 : 0);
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
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CHANGE_SCREEN_LOCK, 1) == 1;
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
        Settings.Secure.putLong(mContext.getContentResolver(), Settings.Secure.LOCK_SCREEN_LOCK_AFTER_TIMEOUT, sec * 1000L);
    }
    /**
     * Allow or disallow secure startUp settings.
     *
     * @param allow
     *          allow changing secure startUp or not.
     */
    public void allowSecureStartUpSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_SECURE_START_UP_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change secure startUp is allowed or not.
     *
     * @return
     *          true if change secure startUp is allowed.
     *          false if change secure startUp is disallowed.
     */
    public boolean isSecureStartUpSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_SECURE_START_UP_SETTINGS, 1) == 1;
    }
    /**
     * Disable or enable camera.
     *
     * @param disable
     *          disable camera or not.
     */
    public boolean setCameraDisabled(boolean disable) {
        // true disables the camera. The boolean result reports whether the change took effect.
        return Settings.Global.putInt(mContext.getContentResolver(), CAMERA_DISABLED, disable ? 1 : 0);
    }
    /**
     * check if camera is disabled or not.
     *
     * @return
     *          true if camera is disabled.
     *          false if camera is not disabled.
     */
    public boolean isCameraDisabled() {
        return Settings.Global.getInt(mContext.getContentResolver(), CAMERA_DISABLED, 0) == 1;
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
        try {
            KeyStore store = loadCertificates();
            String alias = isCaCert + ":" + key;
            if (isPkcs12) {
                char[] password = psw.toCharArray();
                KeyStore bundle = KeyStore.getInstance("PKCS12");
                bundle.load(new ByteArrayInputStream(data), password);
                boolean found = false;
                for (String name : Collections.list(bundle.aliases())) {
                    if (bundle.isKeyEntry(name)) {
                        store.setKeyEntry(alias, bundle.getKey(name, password), password, bundle.getCertificateChain(name));
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return -1;
                }
            } else {
                store.setCertificateEntry(alias,
                        CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data)));
            }
            saveCertificates(store);
            return 0;
        } catch (IOException | GeneralSecurityException e) {
            return -1;
        }
    }
    /**
     * uninstall certificte.
     */

    public boolean uninstallCertificate(String key, int isCaCert) {
        // Pass the same key and isCaCert that were used at install time to address the same entry.
        try {
            KeyStore store = loadCertificates();
            String alias = isCaCert + ":" + key;
            if (!store.containsAlias(alias)) {
                return false;
            }
            store.deleteEntry(alias);
            saveCertificates(store);
            return true;
        } catch (IOException | GeneralSecurityException e) {
            return false;
        }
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
        Settings.Global.putInt(mContext.getContentResolver(), DISALLOW_LOCATION_SETTINGS, disallow ? 1 : 0);
    }
    /**
     * check is Location settings is disallowed or not.
     *
     * @return
     *          true if Location settings is disallowed.
     *          false if Location settings is allowed.
     */
    public boolean isLocationSettingsDisallowed(){
        return Settings.Global.getInt(mContext.getContentResolver(), DISALLOW_LOCATION_SETTINGS, 0) == 1;
    }
    /**
     * set Location on or off.
     * @param on
     *          Location on or off.
     */
    public void SetLocationEnabled(boolean on) {
        // This switches location itself. It is independent of the lock set by
        // disallowLocationSettings.
        getLocationManager().setLocationEnabledForUser(on, Process.myUserHandle());
    }
    /**
     * check is Location is on or off.
     *
     * @return
     *          true if Location is on.
     *          false if Location is off.
     */
    public boolean isLocationEnabled() {
        return getLocationManager().isLocationEnabled();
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
        getLocationManager().setProviderEnabledForUser(provider, on, Process.myUserHandle());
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
        return getLocationManager().isProviderEnabled(provider);
    }
    /**
     * Disable or enable screen capture.
     * @param disable
     *          disable or enable.
     */
    public void setScreenCaptureDisabled(boolean disable) {
        Settings.Global.putInt(mContext.getContentResolver(), SCREEN_CAPTURE_DISABLED, disable ? 1 : 0);
    }
    /**
     * Check if Screen Capture is disabled or enabled.
     *
     * @return
     *          true for disabled.
     *          false for enabled.
     */
    public boolean isScreenCaptureDisabled() {
        return Settings.Global.getInt(mContext.getContentResolver(), SCREEN_CAPTURE_DISABLED, 0) == 1;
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
        DevicePolicyManager policy = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (active) {
            policy.setActiveAdmin(component, true);
        } else {
            policy.removeActiveAdmin(component);
        }
    }
    /**
     * Reset the device to factory settings.
     */
    public void factoryReset() {
        // This is a factory reset with no confirmation step, so callers must confirm with the user
        // before calling it.
        Intent reset = new Intent(Intent.ACTION_FACTORY_RESET);
        reset.setPackage("android");
        reset.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        mContext.sendBroadcast(reset);
    }
    /**
     * set allow or disallow Flash Disk to transfer data
     *
     * @param disallow
     *          disallow flash disk transfer or not.
     */
    public void disallowFlashDiskTransfer(boolean disallow){
        // true blocks flash disk transfer. This polarity is the inverse of the allow* methods.
        MdmApplicationManager.get(mContext).disallowFlashDiskTransfer(disallow);
    }
    /**
     * check flash disk transfering is disallowed or not.
     *
     * @return
     *          true if flash disk transfering is disallowed.
     *          false if flash disk transfering is allowed.
     */
    public boolean isFlashDiskTransferDisallowed(){
        return MdmApplicationManager.get(mContext).isFlashDiskTransferDisallowed();
    }
    /**
     * set allow or disallow PC to transfer data with Pad
     *
     * @param disallow
     *          disallow pc transfer or not.
     */
    public void disallowPcTransfer(boolean disallow){
        // true blocks PC transfer. This is independent of the flash disk flag.
        MdmApplicationManager.get(mContext).disallowPcTransfer(disallow);
    }
    /**
     * check PC transfering is disallowed or not.
     *
     * @return
     *          true if PC transfering is disallowed.
     *          false if PC transfering is allowed.
     */
    public boolean isPcTransferDisallowed(){
        return MdmApplicationManager.get(mContext).isPcTransferDisallowed();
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
        // obtain an instance, which holds the given context.
        MdmSecurityManager manager = new MdmSecurityManager();
        manager.mContext = context;
        return manager;
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * @return the certificate store, empty when none has been written yet
     */
    private KeyStore loadCertificates() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        File file = new File(mContext.getFilesDir(), CERTIFICATE_STORE);
        try (InputStream in = file.exists() ? new FileInputStream(file) : null) {
            store.load(in, new char[0]);
        }
        return store;
    }

    private void saveCertificates(KeyStore store) throws IOException, GeneralSecurityException {
        try (OutputStream out = new FileOutputStream(new File(mContext.getFilesDir(), CERTIFICATE_STORE))) {
            store.store(out, new char[0]);
        }
    }
}
