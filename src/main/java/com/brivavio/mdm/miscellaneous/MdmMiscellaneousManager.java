package com.brivavio.mdm.miscellaneous;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import com.brivavio.mdm.battery.MdmBatteryManager;
import com.brivavio.mdm.display.MdmDisplayManager;

/**
 * @ClassName: MdmMiscellaneousManager
 *
 * @Description: The set of APIs for device related system settings listed below are supported:
 *
 *  1. Font scale related apis : including check/set.
 *  2. Display scale related apis : including check/set.
 *  3. Battery saver mode related apis : including check/set.
 *  4. Storage manager related apis : including check/set.
 *  5. Magnify with triple tap related apis : including check/set.
 *  6. Magnify with button related apis :including check/set.
 *  7. Do not disturb related apis : including check/set.
 *  8. Stream volume related apis : including set.
 *  9. Add account related apis : including check/set.
 */
public class MdmMiscellaneousManager {

    private final String TAG = "MdmMiscellaneousManager";
    private static final String ALLOW_STORAGE_MANAGER_SETTINGS = "mdm_allow_storage_manager_settings";
    private static final String ALLOW_MAGNIFY_WITH_TRIPLE_TAP_SETTINGS = "mdm_allow_magnify_with_triple_tap_settings";
    private static final String ALLOW_MAGNIFY_WITH_BUTTON_SETTINGS = "mdm_allow_magnify_with_button_settings";
    private static final String ALLOW_DONOT_DISTURB_SETTINGS = "mdm_allow_donot_disturb_settings";
    private static final String ALLOW_ADD_ACCOUNTS = "mdm_allow_add_accounts";
    private Context mContext;

    /**
     * Private so instances come only from get(Context), and no class outside this one can
     * construct or extend it.
     */
    private MdmMiscellaneousManager() {}

    /**
     * Allow or disallow changing font scale settings.
     *
     * @param allow
     *          allow changing font scale or not.
     */
    public void allowChangeFontScale(boolean allow) {
        // This only decides whether the user may change font scale. The scale value itself is
        // applied separately through setFontScale.
        MdmDisplayManager.get(mContext).allowChangeFontScale(allow);
    }

    /**
     * Check if change font scale is allowed or not.
     *
     * @return
     *          true if change font scale is allowed.
     *          false if change font scale is disallowed.
     */
    public boolean isChangeFontScaleAllowed() {
        return MdmDisplayManager.get(mContext).isChangeFontScaleAllowed();
    }

    /**
     * set font scale.
     * @param scale
     *          size of font.
     */
    public void setFontScale(float scale){
        // Unlike setDisplayScale and setDisplayDensity, this takes a float, so fractional sizes
        // such as 1.15f can be passed.
        MdmDisplayManager.get(mContext).setFontScale(scale);
    }

    /**
     * Allow or disallow changing display scale settings.
     *
     * @param allow
     *          allow changing display scale or not.
     */
    public void allowDisplayScaleSettings(boolean allow) {
        MdmDisplayManager.get(mContext).allowDisplayScaleSettings(allow);
    }
    /**
     * Check if display scale settings is allowed or not.
     *
     * @return
     *          true if changing display scale is allowed.
     *          false if changing display scale is disallowed.
     */
    public boolean isDisplayScaleSettingsAllowed() {
        return MdmDisplayManager.get(mContext).isDisplayScaleSettingsAllowed();
    }

    /**
     * Set display scale.
     *
     * @param scale
     *          value of display scale.
     *
     */
    public void setDisplayScale(int scale){
        // Scale and density are two separate int entry points. Pass a scale here and a raw density
        // to setDisplayDensity; do not mix the two units.
        MdmDisplayManager.get(mContext).setDisplayScale(scale);
    }
    /**
     * set display density.
     * @param density
     *          value of display density.
     */
    public void setDisplayDensity(int density){
        MdmDisplayManager.get(mContext).setDisplayDensity(density);
    }

    /**
     * Allow or disallow power saving setting.
     *
     * @param allow
     *          allow changing power saving or not.
     */
    public void allowPowerSaveingModeSettings(boolean allow) {
        // This is the lock on the user's power saving setting. The mode itself is switched by
        // setPowerSaveingMode and read back by isPowerSavingMode.
        MdmBatteryManager.get(mContext).allowPowerSaveingModeSettings(allow);
    }
    /**
     * Check if power saving setting is allowed or not.
     *
     * @return
     *          true if power saving setting is allowed.
     *          false if power saving setting is disallowed.
     */
    public boolean isPowerSaveingModeSettingsAllowed() {
        return MdmBatteryManager.get(mContext).isPowerSaveingModeSettingsAllowed();
    }

    /**
     * Set power saving mode on or off.
     * @param on
     *          on or off power saving mode.
     */
    public void setPowerSaveingMode(boolean on){
        // This changes the mode regardless of the lock set by allowPowerSaveingModeSettings.
        // Locking and switching are independent calls.
        MdmBatteryManager.get(mContext).setPowerSaveingMode(on);
    }

    /**
     * check if power saving is on or off.
     * @return
     *          true if power saving is on.
     *          false if power saving is off.
     */
    public boolean isPowerSavingMode() {
        // This reports whether the mode is on, not whether the user may change it. Use
        // isPowerSaveingModeSettingsAllowed for the lock.
        return MdmBatteryManager.get(mContext).isPowerSavingMode();
    }

    /**
     * Allow or disallow storage manager setting.
     *
     * @param allow
     *          allow changing storage manager setting or not.
     */
    public void allowStorageManagerSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_STORAGE_MANAGER_SETTINGS, allow ? 1 : 0);
    }

    /**
     * Check if storage manager setting is allowed or not.
     *
     * @return
     *          true if setting storage manager is allowed.
     *          false if setting storage manager is disallowed.
     */
    public boolean isStorageManagerSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_STORAGE_MANAGER_SETTINGS, 1) == 1;
    }

    /**
     * Set storage manager on or off.
     * @param on
     *          on or off storage manager.
     */
    public void setStorageManager(boolean on){
        // This switches the storage manager. Whether the user may change it afterwards is governed
        // only by allowStorageManagerSettings.
        Settings.Secure.putInt(mContext.getContentResolver(), Settings.Secure.AUTOMATIC_STORAGE_MANAGER_ENABLED, on ? 1 : 0);
    }

    /**
     * Allow or disallow setting magnify with triple tap setting.
     *
     * @param allow
     *          allow changing magnify with triple tap setting or not.
     */
    public void allowMagnifyWithTripleTapSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_MAGNIFY_WITH_TRIPLE_TAP_SETTINGS, allow ? 1 : 0);
    }

    /**
     * Check if setting magnify with triple tap setting is allowed or not.
     *
     * @return
     *          true if magnify with triple tap setting is allowed.
     *          false if magnify with triple tap setting is disallowed.
     */
    public boolean isMagnifyWithTripleTapSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_MAGNIFY_WITH_TRIPLE_TAP_SETTINGS, 1) == 1;
    }

    /**
     * Set magnify with triple tap on or off.
     * @param on
     *          on or off magnify with triple tap.
     */
    public void setMagnifyWithTripleTap(boolean on){
        // This switches the feature. The matching allow call decides separately whether the user
        // may turn it back.
        Settings.Secure.putInt(mContext.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_DISPLAY_MAGNIFICATION_ENABLED, on ? 1 : 0);
    }

    /**
     * Allow or disallow magnify with buttom setting.
     *
     * @param allow
     *          allow changing magnify with buttom setting or not.
     */
    public void allowMagnifyWithButtonSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_MAGNIFY_WITH_BUTTON_SETTINGS, allow ? 1 : 0);
    }

    /**
     * Check if setting magnify with button setting is allowed or not.
     *
     * @return
     *          true if magnify with button setting is allowed.
     *          false if magnify with button setting is disallowed.
     */
    public boolean isMagnifyWithButtonSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_MAGNIFY_WITH_BUTTON_SETTINGS, 1) == 1;
    }

    /**
     * Set magnify with button on or off.
     * @param on
     *          on or off magnify with button.
     */
    public void setMagnifyWithButton(boolean on){
        // This switches magnify with button. It is independent of the triple tap switch, so both
        // can be on at once.
        Settings.Secure.putInt(mContext.getContentResolver(),
                Settings.Secure.ACCESSIBILITY_DISPLAY_MAGNIFICATION_NAVBAR_ENABLED, on ? 1 : 0);
    }

    /**
     * Allow or disllow changing do no disturb setting.
     * @param allow
     *          allow changing do not disturb or not.
     */
    public void allowDonotDisturbSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_DONOT_DISTURB_SETTINGS, allow ? 1 : 0);
    }

    /**
     * Check if changing do not disturb setting is allowed or not.
     *
     * @return
     *          true if setting do not disturb is allowed.
     *          false if setting do not disturb is disallowed.
     */
    public boolean isDonotDisturbSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_DONOT_DISTURB_SETTINGS, 1) == 1;
    }

    /**
     * Set donot disturb is on or off.
     * @param on
     *          on or off donot disturb.
     */
    public void setDonotDisturbOn(boolean on){
        // This sets the state. The lock applied by allowDonotDisturbSettings is a separate flag
        // and is not changed here.
        ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).setInterruptionFilter(on
                ? NotificationManager.INTERRUPTION_FILTER_PRIORITY : NotificationManager.INTERRUPTION_FILTER_ALL);
    }

    /**
     * Set volume of a given stream type.
     * @param streamType
     *          1 is system stream type.
     *          2 is ring stream type.
     *          3 is media stream type. etc...
     * @param volume
     *          1-15 is volume range.
     */
    public void setStreamVolume(int streamType, int volume){
        // Stream types 1, 2 and 3 match AudioManager.STREAM_SYSTEM, STREAM_RING and STREAM_MUSIC.
        // volume is an absolute step, not a percentage: in the 1 to 15 range, half volume is about
        // 7 or 8.
        ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(streamType, volume, 0);
    }

    /**
     * Allow or disallow to add account.
     * @param allow
     *          allow adding account or not.
     */
    public void allowAddAccounts(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_ADD_ACCOUNTS, allow ? 1 : 0);
    }

    /**
     * Check if adding account is allowed or not.
     *
     * @return
     *          true if adding account is allowed.
     *          false if adding account is disallowed.
     */
    public boolean isAddAccountsAllowed() {
        // This reports only the add account lock. Accounts already on the device are not listed or
        // counted here.
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_ADD_ACCOUNTS, 1) == 1;
    }

    /**
     * Get {code MdmMiscellaneousManager} instance.
     *
     * @param context
     *          context to use.
     *
     * @return
     *          {code MdmMiscellaneousManager} instance.
     */
    public static MdmMiscellaneousManager get(Context context) {
        // This is a static factory. With the constructor private, it is the only way callers
        // obtain an instance, which holds the given context.
        MdmMiscellaneousManager manager = new MdmMiscellaneousManager();
        manager.mContext = context;
        return manager;
    }
}
