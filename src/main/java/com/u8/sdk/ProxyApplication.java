/*
 * Application that hands its lifecycle to a plugin listener loaded by reflection.
 * attachBaseContext builds the listener from a fixed class name before Android calls onCreate, so
 * onConfigurationChanged and onCreate find it ready and forward to it. If the class is missing or
 * can't be instantiated, the listener stays null and only the log lines run.
 */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class ProxyApplication extends Application{
	private static final String TAG = "ProxyApplication";
	private IApplicationListener listener;
	
	private IApplicationListener initProxyApplication() {
		IApplicationListener listener = null;
		
		try {
			@SuppressWarnings("rawtypes")
			Class applicationClass = Class.forName("com.u8.sdk.plugin.TTApplication");
			// newInstance needs an accessible no-argument constructor. A loaded class that isn't
			// an IApplicationListener throws ClassCastException, which none of these catches
			// handle.
			listener = (IApplicationListener)applicationClass.newInstance();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return listener;
	}
	
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		
		this.listener = initProxyApplication();
		
		if(listener != null){
			listener.onProxyAttachBaseContext(base);
		}
		
		Log.i(TAG, "attachBaseContext");
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        if(listener != null){
        	listener.onProxyConfigurationChanged(newConfig);
        }
        
        Log.i(TAG, "onConfigurationChanged");
    }
	@Override
    public void onCreate() {
        super.onCreate();

        if(listener != null){
        	listener.onProxyCreate();
        }
        
        Log.i(TAG, "onCreate");
    }
}
