package com.brivavio.mdm.battery;

import android.content.Context;

/**
 * The constructor is private and get(Context) is the only public entry. Every method throws
 * RuntimeException, so no battery value is ever returned here.
 */
public class MdmBatteryManager {
	private final String TAG = "MdmBatteryManager";
	
	private MdmBatteryManager(){
		
	}
	
	/**
	 * get the BatteryCapacity
	 * @return double value
	 */
	public double getBatteryCapacity(){
		// Capacity is a double, while level, temperature and trigger level are ints. Callers must
		// not mix the types.
		throw new RuntimeException("Stub");
	}
	
	/**
	 * get the battery level
	 * @return int value
	 */
	public int getBatteryLevel(){
		throw new RuntimeException("Stub");
	}
	
	/**
	 * get the battery temperature
	 * @return int value
	 */
    public int getBatteryTemperature(){
		throw new RuntimeException("Stub");
	}
    
    /**
     * get the low power trigger level
     * @return int value
     */
    public int getLowPowerTriggerLevel(){
		throw new RuntimeException("Stub");
	}
    
    /**
     * reboot the device;
     */
    public void reboot() {
		throw new RuntimeException("Stub");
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
		throw new RuntimeException("Stub");
	}
    
    /**
     * 
     * @return true : user can change power saving mode settings
     *          false: user can not change power saving mode settings
     * @hide
     */
    public boolean isPowerSaveingModeSettingsAllowed(){
		throw new RuntimeException("Stub");
    }

    /**
     * set power saving mode on or off
     * 
     * @param enabled
     *            true: enabled,false: disabled
     * @hide
     */
    public void setPowerSaveingMode(boolean enabled){
		throw new RuntimeException("Stub");
	}
    
    /**
     * is power saving mode on or off
     * @return
     *         true: power saving mode is on
     *         false: power saving mode is off
     * @hide
     */
    public boolean isPowerSavingMode(){
		throw new RuntimeException("Stub");
	}
    /**
     * @hide
     */
    public static MdmBatteryManager get(Context context){
		throw new RuntimeException("Stub");
	}
}
