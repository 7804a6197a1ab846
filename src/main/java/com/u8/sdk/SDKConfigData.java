package com.u8.sdk;

import java.util.Map;

public class SDKConfigData {

	/**
	 * Static: every constructor call replaces this map for all instances.
	 */
	public static Map<String, String> sdkconfig;
	public SDKConfigData(Map<String, String> config){

		sdkconfig = config;
	}

	public boolean contains(String u8_channel){
		if(sdkconfig.containsKey(u8_channel)){
			return true;
		}
		
		return false;
	}
	
	public int getInt(String u8_channel){
		
		// Throws NumberFormatException when the key is missing or its value is not an integer.
		int c = Integer.parseInt( sdkconfig.get(u8_channel));
		return c;

	}


	public boolean getBoolean(String ucDebugMode) {
		return false;
	}

	public String getString(String u8_channel){
		System.out.println("打印kkkkkkkkkkkk");
		System.out.println(u8_channel);
		String kmg = sdkconfig.get(u8_channel);
		System.out.println(kmg);
		return sdkconfig.get(u8_channel);
	
	}

	
	
}
