package com.brivavio.mdm.network;

import android.content.Context;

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
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change country code is allowed or not.
     *
     * @return
     *          true if change country code is allowed.
     *          false if change country code is disallowed.
     */
    public boolean isChangeCountryCodeSettingsAllowed() {
        throw new RuntimeException("Stub");
    }

    /**
     * Set country code.
     * @param countryCode
     *      countrt code.
     */
    public void setCountryCode(String countryCode){
        // The country code is passed as a String. An empty or null value is not checked here, so
        // callers must validate it before calling.
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing Frequency band settings.
     *
     * @param allow
     *          allow changing Frequency band or not.
     */
    public void allowChangeFrequencyBandSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
         * Check if change frequency band is allowed or not.
         *
         * @return
         *          true if change frequency band is allowed.
         *          false if change frequency band is disallowed.
         */
    public boolean isChangeFrequencyBandSettingsAllowed() {
        throw new RuntimeException("Stub");
    }

    /**
     * Set Frequency Band.
     * @param freqBand
     *      frequency band.
     */
    public void setFrequencyBand(int freqBand){
        // The band is an int whose values are not listed here. Pass only values the device
        // accepts, because nothing here range-checks them.
        throw new RuntimeException("Stub");
    }
    /**
         * Allow or disallow changing airplane mode settings.
         *
         * @param allow
         *          allow changing airplane mode or not.
         */
    public void allowAirplaneModeSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change airplane mode is allowed or not.
     *
     * @return
     *          true if change airplane mode is allowed.
     *          false if change airplane  mode is disallowed.
     */
    public boolean isAirplaneModeSettingsAllowed() {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan roaming triger settings.
     *
     * @param allow
     *          allow changing wireless wan roaming triger or not.
     */
    public void allowWifiRoamingTrigerSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan roaming triger is allowed or not.
     *
     * @return
     *          true if change wireless wan roaming triger is allowed.
     *          false if wireless wan roaming triger airplane mode is disallowed.
     */
    public boolean isWifiRoamingTrigerSettingsAllowed() {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan roaming delta settings.
     *
     * @param allow
     *          allow changing wireless wan roaming delta or not.
     */
    public void allowWifiRoamingDeltaSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan roaming delta is allowed or not.
     *
     * @return
     *          true if change wireless wan roaming delta is allowed.
     *          false if wireless wan roaming delta mode is disallowed.
     */
    public boolean isWifiRoamingDeltaSettingsAllowed() {
        throw new RuntimeException("Stub");
    }
    /**
     * Set wireless wan roaming delta.
     * @param value
     *         0 - 128  dBm
     */
    public void setWifiRoamingDelta(int value){
        // value is a difference in dB from 0 to 128, not an absolute level. For example, with a
        // trigger of -70 and a delta of 10, a candidate must reach about -60 to count as better.
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan phy mode settings.
     *
     * @param allow
     *          allow changing wireless wan phy mode or not.
     */
    public void allowWifiPhyModeSettings(boolean allow){
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan phy mode is allowed or not.
     *
     * @return
     *          true if change wireless wan phy mode is allowed.
     *          false if wireless wan phy mode is disallowed.
     */
    public boolean isWifiPhyModeSettingsAllowed() {
        throw new RuntimeException("Stub");
    }
    /**
     * Set wireless wan phy mode.
     * @param value
     * 	3: DOT11_PHY_TYPE_G
     * 	6: DOT11_PHY_TYPE_HE
     */
    public void setWifiPhyMode(int value){
        // Only 3 and 6 are documented. Other ints are not validated here.
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan data rate settings.
     *
     * @param allow
     *          allow changing wireless wan data rate or not.
     */
    public void allowWifiDataRateSettings(boolean allow){
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan data rate is allowed or not.
     *
     * @return
     *          true if change wireless wan data rate is allowed.
     *          false if wireless wan data rate is disallowed.
     */
    public boolean isWifiDataRateSettingsAllowed() {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan SUR time settings.
     *
     * @param allow
     *          allow changing wireless wan SUR time or not.
     */
    public void allowWifiSURTimeSettings(boolean allow){
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan SUR time is allowed or not.
     *
     * @return
     *          true if change wireless wan SUR time is allowed.
     *          false if wireless SUR time is disallowed.
     */
    public boolean isWifiSURTimeSettingsAllowed() {
        throw new RuntimeException("Stub");
    }
    /**
     *  Turn on or off SUR.
     */
    public void setWifiSURTime(boolean on){
        // Unlike the other Wi-Fi setters, this takes a boolean, so only on or off can be chosen
        // and no time length is passed.
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan work at HDE settings.
     *
     * @param allow
     *          allow changing wireless wan work at HDE or not.
     */
    public void allowWifiWorkAtHDESettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan work at HDE is allowed or not.
     *
     * @return
     *          true if change wireless wan work at HDE is allowed.
     *          false if wireless work at HDE is disallowed.
     */
    public boolean isWifiWorkAtHDESettingsAllowed() {
        throw new RuntimeException("Stub");
    }
    /**
     * Turn on or off WorkAtHDE.
     *
     * @param on
     *          on or off WorkAtHDE.
     */
    public void setWifiWorkAtHDE(boolean on){
        // This switches the mode. The user lock is controlled only by allowWifiWorkAtHDESettings.
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan agc mode settings.
     *
     * @param allow
     *          allow changing wireless wan agc mode or not.
     */
    public void allowWifiAgcModeSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan agc mode is allowed or not.
     *
     * @return
     *          true if change wireless wan agc mode is allowed.
     *          false if wireless agc mode is disallowed.
     */
    public boolean isWifiAgcModeSettingsAllowed() {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan power save mode settings.
     *
     * @param allow
     *          allow changing wireless wan power save mode or not.
     */
    public void allowWifiPowerSaveModeSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan power save mode is allowed or not.
     *
     * @return
     *          true if change wireless wan power save mode is allowed.
     *          false if wireless power save mode is disallowed.
     */
    public boolean isWifiPowerSaveModeSettingsAllowed() {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan ssid filter settings.
     *
     * @param allow
     *          allow changing wireless wan ssid filter or not.
     */
    public void allowWifiSsidFilterSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan ssid filter is allowed or not.
     *
     * @return
     *          true if change wireless wan ssid filter is allowed.
     *          false if wireless ssid filter is disallowed.
     */
    public boolean isWifiSsidFilterSettingsAllowed() {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }
    /**
     * Allow or disallow changing wireless wan ssid config settings.
     *
     * @param allow
     *          allow changing wireless wan ssid config or not.
     */
    public void allowWifiSsidConfigSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }
    /**
     * Check if change wireless wan ssid config is allowed or not.
     *
     * @return
     *          true if change wireless wan ssid config is allowed.
     *          false if wireless ssid config is disallowed.
     */
    public boolean isWifiSsidConfigSettingsAllowed() {
        throw new RuntimeException("Stub");
    }
    /*
     * Load Black list of ssid.
     */
    public String loadSSIDBlackList(){
        // The blacklist is returned as one String rather than a List, so callers must parse it.
        throw new RuntimeException("Stub");
    }
    /**
     * Add blacklist of wlan ssid.
     */
    public void addBlackSSID(String ssid){
        // This adds one SSID per call. To replace the whole list, call clearSSIDBlackList first
        // and then add each entry.
        throw new RuntimeException("Stub");
    }
    /**
     * Remove blacklist of wlan ssid.
     */
    public void removeBlackSSID(String ssid) {
        // This removes a single SSID from the blacklist. The whitelist and the filter mode are
        // left as they are.
        throw new RuntimeException("Stub");
    }
    /**
     * Clear blacklist of wlan ssid.
     */
    public void clearSSIDBlackList() {
        // This empties only the blacklist. If the filter mode is still 0, blacklist filtering
        // stays selected with no entries in the list.
        throw new RuntimeException("Stub");
    }
    /*
     * Load whitelist of ssid.
     */
    public String loadSSIDWhiteList(){
        // Like loadSSIDBlackList, this returns a single String that callers must parse.
        throw new RuntimeException("Stub");
    }
    /**
     * Add whitelist of wlan ssid.
     */
    public void addWhiteSSID(String ssid){
        throw new RuntimeException("Stub");
    }
    /**
     * Remove whitelist of wlan ssid.
     */
    public void removeWhiteSSID(String ssid) {
        throw new RuntimeException("Stub");
    }
    /**
     * Clear whitelist of wlan ssid.
     */
    public void clearSSIDWhiteList() {
        // This empties only the whitelist. If the filter mode is still 1, whitelist filtering
        // stays selected with no entries in the list.
        throw new RuntimeException("Stub");
    }

    /**
     * Allow or disallow bluetooth setting.
     *
     * @param allow
     *          allow changing bluetooth setting or not
     */
    public void allowBluetoothSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }

    /**
     * Check if bluetooth settings is allowed or not.
     *
     * @return
     *          true if setting bluetooth is allowed.
     *          false if setting bluetooth is disallowed.
     */
    public boolean isBluetoothSettingsAllowed() {
        throw new RuntimeException("Stub");
    }

    /**
     * Set bluetooth on or off.
     * @param on
     *          on or off bluetooth.
     */
    public void setBluetoothOn(boolean on){
        // This switches Bluetooth. The user lock is set separately by allowBluetoothSettings.
        throw new RuntimeException("Stub");
    }

    /**
     * Allow or disallow wifi setting.
     *
     * @param allow
     *          allow changing wifi setting or not
     */
    public void allowWifiSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }

    /**
     * Check if wifi settings is allowed or not.
     *
     * @return
     *          true if setting wifi is allowed.
     *          false if setting wifi is disallowed.
     */
    public boolean isWifiSettingsAllowed() {
        throw new RuntimeException("Stub");
    }

    /**
     * Set wifi on or off.
     * @param on
     *          on or off wifi.
     */
    public void setWifiOn(boolean on){
        // This switches Wi-Fi. The user lock is set separately by allowWifiSettings.
        throw new RuntimeException("Stub");
    }

    /**
     * Allow or disallow wifi profiles setting.
     *
     * @param allow
     *          allow changing wifi profiles setting or not
     */
    public void allowWifiProfilesSettings(boolean allow) {
        throw new RuntimeException("Stub");
    }

    /**
     * Check if wifi profiles settings is allowed or not.
     *
     * @return
     *          true if setting wifi profiles is allowed.
     *          false if setting wifi profiles is disallowed.
     */
    public boolean isWifiProfilesSettingsAllowed() {
        throw new RuntimeException("Stub");
    }

    /**
     * Allow or disallow auto connect saved networks.
     *
     * @param allow
     *          allow auto connect saved networks or not
     */
    public void allowAutoConnectSavedNetwork(boolean allow) {
        throw new RuntimeException("Stub");
    }

    /**
     * Check if auto connect saved networks is allowed or not.
     *
     * @return
     *          true if auto connect saved networks is allowed.
     *          false if auto connect saved networks is disallowed.
     */
    public boolean isAutoConnectSavedNetworkAllowed() {
        throw new RuntimeException("Stub");
    }

    /**
     * Allow or disallow connect unsecure networks(open, wep).
     *
     * @param allow
     *          allow connect unsecure networks(open, wep) or not
     */
    public void allowConnectUnsecureNetwork(boolean allow) {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }

    /**
     * Disable or enable hotspots.
     * @param disable
     *          disable hotspots or not.
     */
    public boolean setWifiApDisabled(boolean disable) {
        // The polarity is inverted compared with the allow* methods: true disables hotspots.
        throw new RuntimeException("Stub");
    }

    /**
     * Check if hotspots is disabled or not.
     */
    public boolean getWifiApDisabled() {
        // true means hotspots are disabled, matching the polarity of setWifiApDisabled.
        throw new RuntimeException("Stub");
    }

    /**
     * Disable or enable nfc.
     * @param disable
     *          disable nfc or not.
     */
    public boolean setNfcDisabled(boolean disable) {
        // true disables NFC. This is a separate switch from setNfcOn, which turns the radio on or
        // off.
        throw new RuntimeException("Stub");
    }

    /**
     * Check if nfc is disabled or not.
     *
     * @return true if nfc is disabled.
     *         false if nfc is not disabled.
     */
    public boolean getNfcDisabled() {
        throw new RuntimeException("Stub");
    }

    /**
     * Set nfc is on or off.
     * @param on
     *          on or off nfc.
     */
    public boolean setNfcOn(boolean on){
        // This returns a boolean, unlike the void Bluetooth and Wi-Fi setters, so the result
        // should be checked.
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }

    /**
     * Get current network whitelist.
     *
     * @return
     *          the packages in the network whitelist.
     */
    public List<String> getNetworkWhiteList() {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }

    /**
     * Get current network blacklist.
     *
     * @return
     *          the packages in the network blacklist.
     */
    public List<String> getNetworkBlackList() {
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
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
        throw new RuntimeException("Stub");
    }

    /**
     * Check if mobile data is disallowed or not.
     *
     * @return
     *          true for mobile data is disallowed.
     *          false for mobile data is allowed.
     */
    public boolean isMobileDataDisallowed(){
        throw new RuntimeException("Stub");
    }

    /**
     * Allow or disallow usb tethering setting.
     *
     * @param allow
     *          allow setting usb tethering or not.
     */
    public void allowUsbTethering(boolean allow){
        // This lock has no matching setter here that turns tethering on or off.
        throw new RuntimeException("Stub");
    }

    /**
     * Check if setting usb tethering is allowed or not.
     *
     * @return
     *          true if setting usb tethering is allowed.
     *          false if setting usb tethering is disallowed.
     */
    public boolean isUsbTetheringAllowed() {
        throw new RuntimeException("Stub");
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
        // obtain an instance. The body throws RuntimeException, as every method in this class
        // does, so callers must expect that exception.
        throw new RuntimeException("Stub");
    }
}
