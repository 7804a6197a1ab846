/*
 * Wraps an aaid plugin loaded through PluginFactory behind a lazily created singleton. init must
 * run first; until it does, or if the factory returns null, getAaid returns "" and isSupport
 * returns false. When the plugin gives an empty value, getAaid falls back to a string saved in app
 * preferences.
 */
package com.zallazo.sdk.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zallazo.sdk.IAaid;
import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.base.PluginFactory;

public class OnlyAaid {
    private static OnlyAaid instance;
    private IAaid iAaid;
    private OnlyAaid(){

    }
    public static OnlyAaid getInstance(){
        if(instance == null) {
            instance = new OnlyAaid();
        }
        return instance;
    }

    /**
     * Logs on every call, so each getAaid or isSupport call writes one line saying whether the
     * plugin is loaded.
     */
    private boolean isPluginInited(){
        if(iAaid == null) {
            //未初始化或 初始化失败
            Log.e("onlySDK", "The oaid plugin is not inited or inited failed.");
            return false;
        }
        Log.e("onlySDK", "The oaid plugin is inited.");
        return true;
    }

    public void init(){
        iAaid = (IAaid) PluginFactory.getInstance().initPlugin(IAaid.PLUGIN_TYPE);
    }

    public String getAaid(){
        if(isPluginInited()) {
            String aaid =  iAaid.getAaid();
            // isEmpty covers both null and "", so a null from the plugin also triggers the lookup
            // in the "aaid" preferences, which defaults to "" when nothing is stored.
            if (TextUtils.isEmpty(aaid)) {
                SharedPreferences aaidSP = OnlySDK.getInstance().getApplication().getSharedPreferences("aaid", Context.MODE_PRIVATE);
                aaid = aaidSP.getString("aaid", "");
                Log.e("onlySDK", "sp aaid:"+aaid);
            }
            Log.e("onlySDK", "aaid:"+aaid);
            return aaid;
        } else{
            Log.e("onlySDK", "plugin not init");
        }
        return "";
    }

    public boolean isSupport(String methodName){
        if(isPluginInited()) {
            return iAaid.isSupportMethod(methodName);
        }else{
            return false;
        }
    }
}
