/*
 * Lookups over a string config map kept in a static field, so each new instance replaces the map
 * that every instance reads.
 */
package com.u8.sdk;

import java.util.Map;

public class SDKConfigData {

	public static Map<String, String> sdkconfig;
	public SDKConfigData(Map<String, String> config){

		sdkconfig = config;
	}

	public boolean contains(String key){
		if(sdkconfig.containsKey(key)){
			return true;
		}
		
		return false;
	}
	
	public int getInt(String key){
		
		// Throws NumberFormatException when the key is absent or its value is not a decimal
		// integer.
		return Integer.parseInt( sdkconfig.get(key));

	}


	public boolean getBoolean(String key) {
		return false;
	}

	public String getString(String key){
		System.out.println("打印kkkkkkkkkkkk");
		System.out.println(key);
		System.out.println(sdkconfig.get(key));
		return sdkconfig.get(key);
	
	}

	
	
}
