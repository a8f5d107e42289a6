package com.brivavio.mdm.network;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivavio.mdm.MdmSettings;

import java.util.Collections;
import java.util.List;

/**
 * @ClassName: MdmNetworkManager
 *
 * @Description: The set of APIs for device network related system settings listed below are supported:
 *
 *  1. Country code related apis : including check/set.
 *  2. Frequency band related apis : including check/set.
 *  3. Airplane mode related apis : including check/set.
 *  4. Wireless wan roaming related apis : including check/set.
 *  5. Wireless wan data rate related apis : including set.
 *  6. Wireless wan/wlan related apis : including check/set.
 *  7. Wireless network related apis : including check/set.
 */
public class MdmNetworkManager {

    private final String TAG = "MdmNetworkManager";

    /** setSSID safe type: an open network. */
    public static final int OPEN_MODE = 0;
    /** setSSID safe type: a WEP network. */
    public static final int WEP_MODE = 1;
    /** setSSID safe type: a WPA network. */
    public static final int WPA_MODE = 2;

    private static final String ALLOW_CHANGE_COUNTRY_CODE_SETTINGS = "mdm_allow_change_country_code_settings";
    private static final String COUNTRY_CODE = "mdm_country_code";
    private static final String ALLOW_CHANGE_FREQUENCY_BAND_SETTINGS = "mdm_allow_change_frequency_band_settings";
    private static final String ALLOW_AIRPLANE_MODE_SETTINGS = "mdm_allow_airplane_mode_settings";
    private static final String ALLOW_WIFI_ROAMING_TRIGER_SETTINGS = "mdm_allow_wifi_roaming_triger_settings";
    private static final String WIFI_ROAMING_TRIGER = "mdm_wifi_roaming_triger";
    private static final String ALLOW_WIFI_ROAMING_DELTA_SETTINGS = "mdm_allow_wifi_roaming_delta_settings";
    private static final String WIFI_ROAMING_DELTA = "mdm_wifi_roaming_delta";
    private static final String ALLOW_WIFI_PHY_MODE_SETTINGS = "mdm_allow_wifi_phy_mode_settings";
    private static final String WIFI_PHY_MODE = "mdm_wifi_phy_mode";
    private static final String ALLOW_WIFI_DATA_RATE_SETTINGS = "mdm_allow_wifi_data_rate_settings";
    private static final String WIFI_DATA_RATE = "mdm_wifi_data_rate";
    private static final String ALLOW_WIFI_SUR_TIME_SETTINGS = "mdm_allow_wifi_sur_time_settings";
    private static final String WIFI_SUR_TIME = "mdm_wifi_sur_time";
    private static final String ALLOW_WIFI_WORK_AT_HDE_SETTINGS = "mdm_allow_wifi_work_at_hde_settings";
    private static final String WIFI_WORK_AT_HDE = "mdm_wifi_work_at_hde";
    private static final String ALLOW_WIFI_AGC_MODE_SETTINGS = "mdm_allow_wifi_agc_mode_settings";
    private static final String WIFI_AGC_MODE = "mdm_wifi_agc_mode";
    private static final String ALLOW_WIFI_POWER_SAVE_MODE_SETTINGS = "mdm_allow_wifi_power_save_mode_settings";
    private static final String WIFI_POWER_SAVE_MODE = "mdm_wifi_power_save_mode";
    private static final String ALLOW_WIFI_SSID_FILTER_SETTINGS = "mdm_allow_wifi_ssid_filter_settings";
    private static final String WIFI_SSID_FILTER = "mdm_wifi_ssid_filter";
    private static final String ALLOW_WIFI_SSID_CONFIG_SETTINGS = "mdm_allow_wifi_ssid_config_settings";
    private static final String SSID_BLACK_LIST = "mdm_ssid_black_list";
    private static final String SSID_WHITE_LIST = "mdm_ssid_white_list";
    private static final String ALLOW_BLUETOOTH_SETTINGS = "mdm_allow_bluetooth_settings";
    private static final String ALLOW_WIFI_SETTINGS = "mdm_allow_wifi_settings";
    private static final String ALLOW_WIFI_PROFILES_SETTINGS = "mdm_allow_wifi_profiles_settings";
    private static final String ALLOW_AUTO_CONNECT_SAVED_NETWORK = "mdm_allow_auto_connect_saved_network";
    private static final String ALLOW_CONNECT_UNSECURE_NETWORK = "mdm_allow_connect_unsecure_network";
    private static final String WIFI_AP_DISABLED = "mdm_wifi_ap_disabled";
    private static final String NFC_DISABLED = "mdm_nfc_disabled";
    private static final String NETWORK_WHITE_LIST = "mdm_network_white_list";
    private static final String NETWORK_BLACK_LIST = "mdm_network_black_list";
    private static final String MOBILE_DATA_DISALLOWED = "mdm_mobile_data_disallowed";
    private static final String ALLOW_USB_TETHERING = "mdm_allow_usb_tethering";
    private Context mContext;

    /**
     * Private so instances come only from get(Context), and no class outside this one can
     * construct or extend it.
     */
    private MdmNetworkManager() {}

        /**
         * Allow or disallow changing country code settings.
         *
         * @param allow
         *          allow changing country code or not.
         */
    public void allowChangeCountryCodeSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CHANGE_COUNTRY_CODE_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change country code is allowed or not.
     *
     * @return
     *          true if change country code is allowed.
     *          false if change country code is disallowed.
     */
    public boolean isChangeCountryCodeSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CHANGE_COUNTRY_CODE_SETTINGS, 1) == 1;
    }

    /**
     * Set country code.
     * @param countryCode
     *      countrt code.
     */
    public void setCountryCode(String countryCode){
        // The country code is passed as a String. An empty or null value is not checked here, so
        // callers must validate it before calling.
        Settings.Global.putString(mContext.getContentResolver(), COUNTRY_CODE, countryCode);
    }
    /**
     * Allow or disallow changing Frequency band settings.
     *
     * @param allow
     *          allow changing Frequency band or not.
     */
    public void allowChangeFrequencyBandSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CHANGE_FREQUENCY_BAND_SETTINGS, allow ? 1 : 0);
    }
    /**
         * Check if change frequency band is allowed or not.
         *
         * @return
         *          true if change frequency band is allowed.
         *          false if change frequency band is disallowed.
         */
    public boolean isChangeFrequencyBandSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CHANGE_FREQUENCY_BAND_SETTINGS, 1) == 1;
    }

    /**
     * Set Frequency Band.
     * @param freqBand
     *      frequency band.
     */
    public void setFrequencyBand(int freqBand){
        // The band is an int whose values are not listed here. Pass only values the device
        // accepts, because nothing here range-checks them.
        Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.WIFI_FREQUENCY_BAND, freqBand);
    }
    /**
         * Allow or disallow changing airplane mode settings.
         *
         * @param allow
         *          allow changing airplane mode or not.
         */
    public void allowAirplaneModeSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_AIRPLANE_MODE_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change airplane mode is allowed or not.
     *
     * @return
     *          true if change airplane mode is allowed.
     *          false if change airplane  mode is disallowed.
     */
    public boolean isAirplaneModeSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_AIRPLANE_MODE_SETTINGS, 1) == 1;
    }
    /**
     * set Airplane mode on or off.
     *
     * @param on
     *          on or off airplane mode.
     */
    public void setAirplaneModeOn(boolean on) {
        // This switches airplane mode itself. The user lock is a separate flag set by
        // allowAirplaneModeSettings.
        ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).setAirplaneMode(on);
    }
    /**
     * Allow or disallow changing wireless wan roaming triger settings.
     *
     * @param allow
     *          allow changing wireless wan roaming triger or not.
     */
    public void allowWifiRoamingTrigerSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_ROAMING_TRIGER_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan roaming triger is allowed or not.
     *
     * @return
     *          true if change wireless wan roaming triger is allowed.
     *          false if wireless wan roaming triger airplane mode is disallowed.
     */
    public boolean isWifiRoamingTrigerSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_ROAMING_TRIGER_SETTINGS, 1) == 1;
    }
    /**
     * Set wireless wan roaming triger.
     * @param value
     *         -127 -- -50  dBm
     */
    public void setWifiRoamingTriger(int value) {
        // value is a signal level in dBm, valid from -127 to -50. Numbers closer to zero are
        // stronger signals. For example, -70 is stronger than -80, and anything above -50 is
        // outside the range.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_ROAMING_TRIGER, value);
    }
    /**
     * Allow or disallow changing wireless wan roaming delta settings.
     *
     * @param allow
     *          allow changing wireless wan roaming delta or not.
     */
    public void allowWifiRoamingDeltaSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_ROAMING_DELTA_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan roaming delta is allowed or not.
     *
     * @return
     *          true if change wireless wan roaming delta is allowed.
     *          false if wireless wan roaming delta mode is disallowed.
     */
    public boolean isWifiRoamingDeltaSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_ROAMING_DELTA_SETTINGS, 1) == 1;
    }
    /**
     * Set wireless wan roaming delta.
     * @param value
     *         0 - 128  dBm
     */
    public void setWifiRoamingDelta(int value){
        // value is a difference in dB from 0 to 128, not an absolute level. For example, with a
        // trigger of -70 and a delta of 10, a candidate must reach about -60 to count as better.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_ROAMING_DELTA, value);
    }
    /**
     * Allow or disallow changing wireless wan phy mode settings.
     *
     * @param allow
     *          allow changing wireless wan phy mode or not.
     */
    public void allowWifiPhyModeSettings(boolean allow){
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_PHY_MODE_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan phy mode is allowed or not.
     *
     * @return
     *          true if change wireless wan phy mode is allowed.
     *          false if wireless wan phy mode is disallowed.
     */
    public boolean isWifiPhyModeSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_PHY_MODE_SETTINGS, 1) == 1;
    }
    /**
     * Set wireless wan phy mode.
     * @param value
     * 	3: DOT11_PHY_TYPE_G
     * 	6: DOT11_PHY_TYPE_HE
     */
    public void setWifiPhyMode(int value){
        // Only 3 and 6 are documented. Other ints are not validated here.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_PHY_MODE, value);
    }
    /**
     * Allow or disallow changing wireless wan data rate settings.
     *
     * @param allow
     *          allow changing wireless wan data rate or not.
     */
    public void allowWifiDataRateSettings(boolean allow){
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_DATA_RATE_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan data rate is allowed or not.
     *
     * @return
     *          true if change wireless wan data rate is allowed.
     *          false if wireless wan data rate is disallowed.
     */
    public boolean isWifiDataRateSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_DATA_RATE_SETTINGS, 1) == 1;
    }
    /**
     * Set wireless wan data rate.
     * @param value
     * 1:DOT11_DATA_RATE_1M
     * 2:DOT11_DATA_RATE_2M
     * 5:DOT11_DATA_RATE_5_5M
     * 6:DOT11_DATA_RATE_6M
     * 9:DOT11_DATA_RATE_9M
     * 11:DOT11_DATA_RATE_11M
     * 12:DOT11_DATA_RATE_12M
     * 18:DOT11_DATA_RATE_18M
     * 24:DOT11_DATA_RATE_24M
     * 36:DOT11_DATA_RATE_36M
     * 48:DOT11_DATA_RATE_48M
     * 54:DOT11_DATA_RATE_54M
     */
    public void setWifiDataRate(int value){
        // value is the rate in Mbps truncated to an integer. So 5 selects 5.5M and 11 selects 11M.
        // Numbers outside the listed twelve, such as 10, have no documented meaning.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_DATA_RATE, value);
    }
    /**
     * Allow or disallow changing wireless wan SUR time settings.
     *
     * @param allow
     *          allow changing wireless wan SUR time or not.
     */
    public void allowWifiSURTimeSettings(boolean allow){
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_SUR_TIME_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan SUR time is allowed or not.
     *
     * @return
     *          true if change wireless wan SUR time is allowed.
     *          false if wireless SUR time is disallowed.
     */
    public boolean isWifiSURTimeSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_SUR_TIME_SETTINGS, 1) == 1;
    }
    /**
     *  Turn on or off SUR.
     */
    public void setWifiSURTime(boolean on){
        // Unlike the other Wi-Fi setters, this takes a boolean, so only on or off can be chosen
        // and no time length is passed.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_SUR_TIME, on ? 1 : 0);
    }
    /**
     * Allow or disallow changing wireless wan work at HDE settings.
     *
     * @param allow
     *          allow changing wireless wan work at HDE or not.
     */
    public void allowWifiWorkAtHDESettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_WORK_AT_HDE_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan work at HDE is allowed or not.
     *
     * @return
     *          true if change wireless wan work at HDE is allowed.
     *          false if wireless work at HDE is disallowed.
     */
    public boolean isWifiWorkAtHDESettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_WORK_AT_HDE_SETTINGS, 1) == 1;
    }
    /**
     * Turn on or off WorkAtHDE.
     *
     * @param on
     *          on or off WorkAtHDE.
     */
    public void setWifiWorkAtHDE(boolean on){
        // This switches the mode. The user lock is controlled only by allowWifiWorkAtHDESettings.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_WORK_AT_HDE, on ? 1 : 0);
    }
    /**
     * Allow or disallow changing wireless wan agc mode settings.
     *
     * @param allow
     *          allow changing wireless wan agc mode or not.
     */
    public void allowWifiAgcModeSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_AGC_MODE_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan agc mode is allowed or not.
     *
     * @return
     *          true if change wireless wan agc mode is allowed.
     *          false if wireless agc mode is disallowed.
     */
    public boolean isWifiAgcModeSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_AGC_MODE_SETTINGS, 1) == 1;
    }
    /**
     * Turn on or off AgcMode.
     *
     * @param value
     *          0 -- enable Auto Agc mode
     * 		    1 -- set mode to Medium.
     */
    public void setWifiAgcMode(int value){
        // Despite the "Turn on or off" wording, this takes an int. 0 selects automatic mode and 1
        // fixes it at Medium.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_AGC_MODE, value);
    }
    /**
     * Allow or disallow changing wireless wan power save mode settings.
     *
     * @param allow
     *          allow changing wireless wan power save mode or not.
     */
    public void allowWifiPowerSaveModeSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_POWER_SAVE_MODE_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan power save mode is allowed or not.
     *
     * @return
     *          true if change wireless wan power save mode is allowed.
     *          false if wireless power save mode is disallowed.
     */
    public boolean isWifiPowerSaveModeSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_POWER_SAVE_MODE_SETTINGS, 1) == 1;
    }
    /**
     * Turn on or off PowerSaveMode.
     *
     * @param value
     *          0 -- PsMode Off
     *          1 --PsMode Min
     */
    public void setWifiPowerSaveMode(int value){
        // value is an int level, not a boolean. 0 turns power saving off and 1 selects the minimum
        // level.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_POWER_SAVE_MODE, value);
    }
    /**
     * Allow or disallow changing wireless wan ssid filter settings.
     *
     * @param allow
     *          allow changing wireless wan ssid filter or not.
     */
    public void allowWifiSsidFilterSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_SSID_FILTER_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan ssid filter is allowed or not.
     *
     * @return
     *          true if change wireless wan ssid filter is allowed.
     *          false if wireless ssid filter is disallowed.
     */
    public boolean isWifiSsidFilterSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_SSID_FILTER_SETTINGS, 1) == 1;
    }
    /**
     * Set ssid filter mode.
     * @param value
     *          0 -- Enabled Blacklist
     * 		    1 -- Enabled Whitelist
     * 		    2 -- Disabled
     */
    public void setWifiSsidFilter(int value){
        // This selects which list is used: 0 for the blacklist, 1 for the whitelist, 2 for
        // neither. The lists themselves are kept by the add, remove and clear methods, so
        // switching modes does not empty either list.
        Settings.Global.putInt(mContext.getContentResolver(), WIFI_SSID_FILTER, value);
    }
    /**
     * Allow or disallow changing wireless wan ssid config settings.
     *
     * @param allow
     *          allow changing wireless wan ssid config or not.
     */
    public void allowWifiSsidConfigSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_SSID_CONFIG_SETTINGS, allow ? 1 : 0);
    }
    /**
     * Check if change wireless wan ssid config is allowed or not.
     *
     * @return
     *          true if change wireless wan ssid config is allowed.
     *          false if wireless ssid config is disallowed.
     */
    public boolean isWifiSsidConfigSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_SSID_CONFIG_SETTINGS, 1) == 1;
    }
    /*
     * Load Black list of ssid.
     */
    public String loadSSIDBlackList(){
        // The blacklist is returned as one String rather than a List, so callers must parse it.
        return TextUtils.join(",", MdmSettings.getList(mContext.getContentResolver(), SSID_BLACK_LIST));
    }
    /**
     * Add blacklist of wlan ssid.
     */
    public void addBlackSSID(String ssid){
        // This adds one SSID per call. To replace the whole list, call clearSSIDBlackList first
        // and then add each entry.
        MdmSettings.updateList(mContext.getContentResolver(), SSID_BLACK_LIST, Collections.singletonList(ssid), Collections.emptyList());
    }
    /**
     * Remove blacklist of wlan ssid.
     */
    public void removeBlackSSID(String ssid) {
        // This removes a single SSID from the blacklist. The whitelist and the filter mode are
        // left as they are.
        MdmSettings.updateList(mContext.getContentResolver(), SSID_BLACK_LIST, Collections.emptyList(), Collections.singletonList(ssid));
    }
    /**
     * Clear blacklist of wlan ssid.
     */
    public void clearSSIDBlackList() {
        // This empties only the blacklist. If the filter mode is still 0, blacklist filtering
        // stays selected with no entries in the list.
        Settings.Global.putString(mContext.getContentResolver(), SSID_BLACK_LIST, "");
    }
    /*
     * Load whitelist of ssid.
     */
    public String loadSSIDWhiteList(){
        // Like loadSSIDBlackList, this returns a single String that callers must parse.
        return TextUtils.join(",", MdmSettings.getList(mContext.getContentResolver(), SSID_WHITE_LIST));
    }
    /**
     * Add whitelist of wlan ssid.
     */
    public void addWhiteSSID(String ssid){
        MdmSettings.updateList(mContext.getContentResolver(), SSID_WHITE_LIST, Collections.singletonList(ssid), Collections.emptyList());
    }
    /**
     * Remove whitelist of wlan ssid.
     */
    public void removeWhiteSSID(String ssid) {
        MdmSettings.updateList(mContext.getContentResolver(), SSID_WHITE_LIST, Collections.emptyList(), Collections.singletonList(ssid));
    }
    /**
     * Clear whitelist of wlan ssid.
     */
    public void clearSSIDWhiteList() {
        // This empties only the whitelist. If the filter mode is still 1, whitelist filtering
        // stays selected with no entries in the list.
        Settings.Global.putString(mContext.getContentResolver(), SSID_WHITE_LIST, "");
    }

    /**
     * Allow or disallow bluetooth setting.
     *
     * @param allow
     *          allow changing bluetooth setting or not
     */
    public void allowBluetoothSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_BLUETOOTH_SETTINGS, allow ? 1 : 0);
    }

    /**
     * Check if bluetooth settings is allowed or not.
     *
     * @return
     *          true if setting bluetooth is allowed.
     *          false if setting bluetooth is disallowed.
     */
    public boolean isBluetoothSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_BLUETOOTH_SETTINGS, 1) == 1;
    }

    /**
     * Set bluetooth on or off.
     * @param on
     *          on or off bluetooth.
     */
    public void setBluetoothOn(boolean on){
        // This switches Bluetooth. The user lock is set separately by allowBluetoothSettings.
        BluetoothAdapter adapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (on) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }

    /**
     * Allow or disallow wifi setting.
     *
     * @param allow
     *          allow changing wifi setting or not
     */
    public void allowWifiSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_SETTINGS, allow ? 1 : 0);
    }

    /**
     * Check if wifi settings is allowed or not.
     *
     * @return
     *          true if setting wifi is allowed.
     *          false if setting wifi is disallowed.
     */
    public boolean isWifiSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_SETTINGS, 1) == 1;
    }

    /**
     * Set wifi on or off.
     * @param on
     *          on or off wifi.
     */
    public void setWifiOn(boolean on){
        // This switches Wi-Fi. The user lock is set separately by allowWifiSettings.
        getWifiManager().setWifiEnabled(on);
    }

    /**
     * Allow or disallow wifi profiles setting.
     *
     * @param allow
     *          allow changing wifi profiles setting or not
     */
    public void allowWifiProfilesSettings(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_WIFI_PROFILES_SETTINGS, allow ? 1 : 0);
    }

    /**
     * Check if wifi profiles settings is allowed or not.
     *
     * @return
     *          true if setting wifi profiles is allowed.
     *          false if setting wifi profiles is disallowed.
     */
    public boolean isWifiProfilesSettingsAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_WIFI_PROFILES_SETTINGS, 1) == 1;
    }

    /**
     * Allow or disallow auto connect saved networks.
     *
     * @param allow
     *          allow auto connect saved networks or not
     */
    public void allowAutoConnectSavedNetwork(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_AUTO_CONNECT_SAVED_NETWORK, allow ? 1 : 0);
    }

    /**
     * Check if auto connect saved networks is allowed or not.
     *
     * @return
     *          true if auto connect saved networks is allowed.
     *          false if auto connect saved networks is disallowed.
     */
    public boolean isAutoConnectSavedNetworkAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_AUTO_CONNECT_SAVED_NETWORK, 1) == 1;
    }

    /**
     * Allow or disallow connect unsecure networks(open, wep).
     *
     * @param allow
     *          allow connect unsecure networks(open, wep) or not
     */
    public void allowConnectUnsecureNetwork(boolean allow) {
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_CONNECT_UNSECURE_NETWORK, allow ? 1 : 0);
    }

    /**
     * Check if connect unsecure networks(open, wep) allowed or not.
     *
     * @return
     *          true if make connection to unsecure networks(open, wep) is allowed.
     *          false if make connection to unsecure networks(open, wep) is disallowed.
     */
    public boolean isConnectUnsecureNetworkAllowed() {
        // This reports only the permission. Networks that are already connected are not examined
        // here.
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_CONNECT_UNSECURE_NETWORK, 1) == 1;
    }

    /**
     * Set wifi ssid and whether to autoconnects.
     *
     * @param ssid
     *          wifi ssid.
     * @param password
     *          wifi passwor
     * @param safeType
     *          wifi safe type: {@code WEP_MODE} or {@code WPA_MODE} or {@code OPEN_MODE}
     */
    public boolean setSSID(String ssid, String password, int safeType){
        // The boolean result is the only failure signal, so callers should check it. password
        // presumably has no use for an open network, but nothing here enforces that.
        WifiManager wifi = getWifiManager();
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (safeType == WPA_MODE) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = "\"" + password + "\"";
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            if (safeType == WEP_MODE) {
                config.wepKeys[0] = "\"" + password + "\"";
            }
        }
        int networkId = wifi.addNetwork(config);
        return networkId != WifiConfiguration.INVALID_NETWORK_ID && wifi.enableNetwork(networkId, true);
    }

    /**
     * Remove the item and its configuration data from the ResourceConfigured List
     * and the ResourceInUse list.
     *
     * @param ssid
     *          wifi ssid.
     *
     * @return
     *         true if remove {@code SSID} successfully.
     *         false if remove {@code SSID} failed.
     */
    public boolean removeSSID(String ssid) {
        // This matches by SSID string alone, so one call handles every entry that carries that
        // SSID.
        WifiManager wifi = getWifiManager();
        boolean found = false;
        boolean removed = true;
        for (WifiConfiguration config : wifi.getConfiguredNetworks()) {
            if (config.SSID.equals("\"" + ssid + "\"")) {
                found = true;
                removed &= wifi.removeNetwork(config.networkId);
            }
        }
        return found && removed;
    }

    /**
     * Disable or enable hotspots.
     * @param disable
     *          disable hotspots or not.
     */
    public boolean setWifiApDisabled(boolean disable) {
        // The polarity is inverted compared with the allow* methods: true disables hotspots.
        return Settings.Global.putInt(mContext.getContentResolver(), WIFI_AP_DISABLED, disable ? 1 : 0);
    }

    /**
     * Check if hotspots is disabled or not.
     */
    public boolean getWifiApDisabled() {
        // true means hotspots are disabled, matching the polarity of setWifiApDisabled.
        return Settings.Global.getInt(mContext.getContentResolver(), WIFI_AP_DISABLED, 0) == 1;
    }

    /**
     * Disable or enable nfc.
     * @param disable
     *          disable nfc or not.
     */
    public boolean setNfcDisabled(boolean disable) {
        // true disables NFC. This is a separate switch from setNfcOn, which turns the radio on or
        // off.
        return Settings.Global.putInt(mContext.getContentResolver(), NFC_DISABLED, disable ? 1 : 0);
    }

    /**
     * Check if nfc is disabled or not.
     *
     * @return true if nfc is disabled.
     *         false if nfc is not disabled.
     */
    public boolean getNfcDisabled() {
        return Settings.Global.getInt(mContext.getContentResolver(), NFC_DISABLED, 0) == 1;
    }

    /**
     * Set nfc is on or off.
     * @param on
     *          on or off nfc.
     */
    public boolean setNfcOn(boolean on){
        // This returns a boolean, unlike the void Bluetooth and Wi-Fi setters, so the result
        // should be checked.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(mContext);
        if (adapter == null) {
            return false;
        }
        return on ? adapter.enable() : adapter.disable();
    }

    /**
     * Add the given packages to the network whitelist.
     *
     * @param packages
     *          the packages to inlude in network whitelist.
     *
     * @return
     *          true if add packages successfully.
     *          false if add packages failed.
     */
    public boolean addNetworkWhiteList(List<String> packages) {
        // This takes a batch of package names. The single boolean does not say which entries
        // failed.
        return MdmSettings.updateList(mContext.getContentResolver(), NETWORK_WHITE_LIST, packages, Collections.emptyList());
    }

    /**
     * Remove the given packages from the network whitelist.
     *
     * @param packages
     *          the packages will not be in network whitelist any more.
     *
     * @return
     *          true if remove packages successfully.
     *          false if remove packages failed.
     */
    public boolean removeNetworkWhiteList(List<String> packages){
        // The boolean covers the whole batch. Check getNetworkWhiteList afterwards to see which
        // packages remain.
        return MdmSettings.updateList(mContext.getContentResolver(), NETWORK_WHITE_LIST, Collections.emptyList(), packages);
    }

    /**
     * Get current network whitelist.
     *
     * @return
     *          the packages in the network whitelist.
     */
    public List<String> getNetworkWhiteList() {
        return MdmSettings.getList(mContext.getContentResolver(), NETWORK_WHITE_LIST);
    }

    /**
     * Check if the given package is in the network whitelist.
     *
     * @param packageName
     *          the given package to check.
     *
     * @return
     *          true if the given package is in the network whitelist.
     *          false if the given package is not in the network whitelist.
     */
    public boolean isInNetworkWhiteList(String packageName) {
        // This checks one package name. The whitelist and blacklist are queried separately, so one
        // package can appear in both.
        return MdmSettings.getList(mContext.getContentResolver(), NETWORK_WHITE_LIST).contains(packageName);
    }

    /**
     * Add the given packages to the network blacklist.
     *
     * @param packages
     *          the packages to inlude in network blacklist.
     *
     * @return
     *          true if add packages successfully.
     *          false if add packages failed.
     */
    public boolean addNetworkBlackList(List<String> packages) {
        // This takes a batch of package names. The single boolean does not say which entries
        // failed.
        return MdmSettings.updateList(mContext.getContentResolver(), NETWORK_BLACK_LIST, packages, Collections.emptyList());
    }

    /**
     * Remove the given packages from the network blacklist.
     *
     * @param packages
     *          the packages will not be in network blacklist any more.
     *
     * @return
     *          true if remove packages successfully.
     *          false if remove packages failed.
     */
    public boolean removeNetworkBlackList(List<String> packages){
        return MdmSettings.updateList(mContext.getContentResolver(), NETWORK_BLACK_LIST, Collections.emptyList(), packages);
    }

    /**
     * Get current network blacklist.
     *
     * @return
     *          the packages in the network blacklist.
     */
    public List<String> getNetworkBlackList() {
        return MdmSettings.getList(mContext.getContentResolver(), NETWORK_BLACK_LIST);
    }

    /**
     * Check if the given package is in the network blacklist.
     *
     * @param packageName
     *          the given package to check.
     *
     * @return
     *          true if the given package is in the network blacklist.
     *          false if the given package is not in the network blacklist.
     */
    public boolean isInNetworkBlackList(String packageName) {
        return MdmSettings.getList(mContext.getContentResolver(), NETWORK_BLACK_LIST).contains(packageName);
    }

    /**
     * Set mobile data enabled or not.
     *
     * @param enable
     *          true for enabling mobile data; otherwise disabling mobile data.
     *
     * @return
     *          true for operation succeed, otherwise for failure.
     */
    public boolean setMobileDataEnabled(boolean enable) {
        // This switches the data connection. Whether the user may change it is set separately by
        // setMobileDataDisallowed.
        TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        telephony.setDataEnabled(enable);
        return telephony.isDataEnabled() == enable;
    }

    /**
     * Set mobile data disallowed or not.
     *
     * @param disable
     *          true for disallowing mobile data; otherwise allowing mobile data.
     *
     * @return
     *          true for operation succeed, otherwise for failure.
     */
    public boolean setMobileDataDisallowed(boolean disable) {
        // true disallows mobile data, the inverse of the allow* convention used elsewhere in this
        // class.
        return Settings.Global.putInt(mContext.getContentResolver(), MOBILE_DATA_DISALLOWED, disable ? 1 : 0);
    }

    /**
     * Check if mobile data is disallowed or not.
     *
     * @return
     *          true for mobile data is disallowed.
     *          false for mobile data is allowed.
     */
    public boolean isMobileDataDisallowed(){
        return Settings.Global.getInt(mContext.getContentResolver(), MOBILE_DATA_DISALLOWED, 0) == 1;
    }

    /**
     * Allow or disallow usb tethering setting.
     *
     * @param allow
     *          allow setting usb tethering or not.
     */
    public void allowUsbTethering(boolean allow){
        // This lock has no matching setter here that turns tethering on or off.
        Settings.Global.putInt(mContext.getContentResolver(), ALLOW_USB_TETHERING, allow ? 1 : 0);
    }

    /**
     * Check if setting usb tethering is allowed or not.
     *
     * @return
     *          true if setting usb tethering is allowed.
     *          false if setting usb tethering is disallowed.
     */
    public boolean isUsbTetheringAllowed() {
        return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_USB_TETHERING, 1) == 1;
    }

    /**
     * Get {code MdmNetworkManager} instance.
     *
     * @param context
     *          context to use.
     *
     * @return
     *          {code MdmNetworkManager} instance.
     */
    public static MdmNetworkManager get(Context context) {
        // This is a static factory. With the constructor private, it is the only way callers
        // obtain an instance, which holds the given context.
        MdmNetworkManager manager = new MdmNetworkManager();
        manager.mContext = context;
        return manager;
    }

    private WifiManager getWifiManager() {
        return (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }
}
