/*
 * Reads JSON config files from assets and builds plugin objects by reflection. A single lazily
 * made instance holds a map that init loads from clgameconfig.json. initComponent does not consult
 * that map; it maps user_class and pay_class to fixed class names instead. Each config getter
 * rereads its file and wraps it in SDKConfigData, whose map is static, so the last instance built
 * decides what all of them read.
 */
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.utils.SDKTools;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class ComponentFactory {
	private static ComponentFactory instance = null;
	
	private Map<String, String> supportedComponents;


	private ComponentFactory(){
		supportedComponents = new HashMap<String, String>();
	}

	/**
	 * 获取登录类类名
	 * */
	private String getComponentName(String componentEnumStr) {
		Log.d("U8SDK加载文件数据22",""+componentEnumStr);
		Log.d("U8SDK加载文件数据22",""+supportedComponents.toString());
		// String.valueOf turns a null key into the text "null", so a null lookup misses unless a
		// key spelled that way exists.
		if(supportedComponents.containsKey(String.valueOf(componentEnumStr))) {
			return supportedComponents.get(String.valueOf(componentEnumStr));
		}else {
			return null;
		}
		
	}

	public static ComponentFactory getInstance(){
		if (instance == null){
			instance = new ComponentFactory();
		}

		return instance;
	}
	
	private boolean isSupportComponent(String componentEnumStr) {
		Log.d("U8SDK加载文件数据11",""+componentEnumStr);
		Log.d("U8SDK加载文件数据11",""+supportedComponents.toString());
		return supportedComponents.containsKey(String.valueOf(componentEnumStr));
	}
	
	/**加载好接入类文件，然后解析出类名放入PropConfig中**/
	private void loadComponentInfo() {
		// Replaces the whole map, so a second init discards the entries from the first.
		this.supportedComponents = SDKTools.getAssetPropConfig(U8SDK.getInstance().getContext(), "clgameconfig.json");
	}
	
	public SDKConfigData getPayConfigData(){
		//先加载assets/payconfig配置文件；
		Map<String, String> m = SDKTools.getAssetPropConfig(U8SDK.getInstance().getContext(), "payconfig.json");
		return new SDKConfigData(m);
	}
	
	public SDKConfigData getSDKConfigData(){
		//先加载assets/config配置文件；
		Map<String, String> m = SDKTools.getAssetPropConfig(U8SDK.getInstance().getContext(), "config.json");
		return new SDKConfigData(m);
	}
	
	
	/**
	 * 加载组件配置信息
	 * */
	public void init(Activity activity){
		loadComponentInfo();
	}
	
	public Object initComponent(String componentType){
		String className;
		if ("user_class".equals(componentType)) {
			className = "com.u8.sdk.plugin.TTUser";
		}else if ("pay_class".equals(componentType)) {
			className = "com.u8.sdk.plugin.TTPay";
		}else{
			return null;
		}

		Log.i("U8SDK","加载类名：" + className);
		
		
		Class<?> componentClass;
		try {
			componentClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		try {
			Constructor<?> constructor = componentClass.getDeclaredConstructor(Activity.class);
		
			// The constructor takes an Activity, so U8SDK's context must be one. Otherwise
			// newInstance throws, the trace is printed and null is returned.
			return constructor.newInstance(U8SDK.getInstance().getContext());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	

}
