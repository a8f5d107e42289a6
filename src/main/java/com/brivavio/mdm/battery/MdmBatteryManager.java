package com.brivavio.mdm.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.provider.Settings;

import com.android.internal.os.PowerProfile;

/**
 * The constructor is private and get(Context) is the only public entry. Every method reads or
 * sets the battery and power state through the device's framework services and settings.
 */
public class MdmBatteryManager {
	private final String TAG = "MdmBatteryManager";
	private static final String ALLOW_POWER_SAVING_MODE_SETTINGS = "mdm_allow_power_saving_mode_settings";
	private Context mContext;
	
	private MdmBatteryManager(){
		
	}
	
	/**
	 * get the BatteryCapacity
	 * @return double value
	 */
	public double getBatteryCapacity(){
		// Capacity is a double, while level, temperature and trigger level are ints. Callers must
		// not mix the types.
		return new PowerProfile(mContext).getBatteryCapacity();
	}
	
	/**
	 * get the battery level
	 * @return int value
	 */
	public int getBatteryLevel(){
		Intent battery = getBatteryChanged();
		return battery == null ? -1
				: battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
	}
	
	/**
	 * get the battery temperature
	 * @return int value
	 */
    public int getBatteryTemperature(){
		Intent battery = getBatteryChanged();
		return battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
	}
    
    /**
     * get the low power trigger level
     * @return int value
     */
    public int getLowPowerTriggerLevel(){
		return Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.LOW_POWER_MODE_TRIGGER_LEVEL, 0);
	}
    
    /**
     * reboot the device;
     */
    public void reboot() {
		((PowerManager) mContext.getSystemService(Context.POWER_SERVICE)).reboot(null);
    }
    
    /**
     * allow/disallow user to change power saving mode settings
     * 
     * @param allowChange
     *            true :enable
     * 
     * @hide
     */
    public void allowPowerSaveingModeSettings(boolean allowChange){
		Settings.Global.putInt(mContext.getContentResolver(), ALLOW_POWER_SAVING_MODE_SETTINGS, allowChange ? 1 : 0);
	}
    
    /**
     * 
     * @return true : user can change power saving mode settings
     *          false: user can not change power saving mode settings
     * @hide
     */
    public boolean isPowerSaveingModeSettingsAllowed(){
		return Settings.Global.getInt(mContext.getContentResolver(), ALLOW_POWER_SAVING_MODE_SETTINGS, 1) == 1;
    }

    /**
     * set power saving mode on or off
     * 
     * @param enabled
     *            true: enabled,false: disabled
     * @hide
     */
    public void setPowerSaveingMode(boolean enabled){
		Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.LOW_POWER_MODE, enabled ? 1 : 0);
	}
    
    /**
     * is power saving mode on or off
     * @return
     *         true: power saving mode is on
     *         false: power saving mode is off
     * @hide
     */
    public boolean isPowerSavingMode(){
		return Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.LOW_POWER_MODE, 0) == 1;
	}
    /**
     * @hide
     */
    public static MdmBatteryManager get(Context context){
		MdmBatteryManager manager = new MdmBatteryManager();
		manager.mContext = context;
		return manager;
	}

	/**
	 * @return the sticky ACTION_BATTERY_CHANGED intent, or null while the system has sent none
	 */
	private Intent getBatteryChanged() {
		return mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
}
