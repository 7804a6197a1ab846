/*
 * Loads the IBugly plugin through PluginFactory and starts it in one init call, behind a lazily
 * created singleton; isSupport reports false until a plugin is loaded.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IBugly;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.log.Log;

public class OnlyBugly {
    private IBugly iBugly;
    private static OnlyBugly instance;
    private OnlyBugly(){
    }

    public static OnlyBugly getInstance(){
        if(instance == null){
            instance = new OnlyBugly();
        }
        return instance;
    }


    public void init(){
        Log.e("OnlySDK", "init: bugly");
        iBugly = (IBugly) PluginFactory.getInstance().initPlugin(IBugly.PLUGIN_TYPE);
        // A null plugin makes init() throw inside this try, so the failure is logged and the field
        // stays null.
        try{
            iBugly.init();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("OnlySDK", "IBugly init error:" + e.toString());
        }
    }

    public boolean isSupport(String methodName){
        if(iBugly == null){
            return false;
        }
        return iBugly.isSupportMethod(methodName);
    }
}
