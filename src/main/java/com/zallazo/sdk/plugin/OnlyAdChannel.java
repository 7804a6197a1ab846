/*
 * Wraps an ad-channel plugin from PluginFactory in a lazily created singleton. init loads the
 * plugin and at once starts it through initSdk. The getters pass through the plugin's aid values
 * and turn null results and thrown exceptions into "". With no plugin, every call is a no-op
 * returning "" or false.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IAdChannel;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.log.Log;

public class OnlyAdChannel {
    private IAdChannel iAdChannel;

    private static OnlyAdChannel instance;
    private OnlyAdChannel(){
    }

    public static OnlyAdChannel getInstance(){
        if(instance == null){
            instance = new OnlyAdChannel();
        }
        return instance;
    }

    public void init() {
        iAdChannel = (IAdChannel) PluginFactory.getInstance().initPlugin(IAdChannel.PLUGIN_TYPE);
        initSdk();

    }

    public void initSdk(){
        if (iAdChannel == null){
            return;
        }

        try {
            iAdChannel.init();
        }catch (Exception e) {
            Log.e("OnlySDK", "iadlog init error:" + e.toString());
        }
    }

    public String getAidEnc() {
        if (iAdChannel == null){
            return "";
        }

        try {
            // Asks the plugin twice, once to test for null and once to return the value.
            return iAdChannel.getAidEnc() == null ? "" : iAdChannel.getAidEnc();
        }catch (Exception e) {
            Log.e("OnlySDK", "iAdChannel getAidEnc error:" + e.toString());
        }
        return "";
    }

    public String getAid() {
        if (iAdChannel == null){
            return "";
        }

        try {
            return iAdChannel.getAid() == null ? "" : iAdChannel.getAid();
        }catch (Exception e) {
            Log.e("OnlySDK", "iAdChannel getAid error:" + e.toString());
        }
        return "";
    }

    public boolean isSupport(String methodName){
        if (iAdChannel == null){
            return false;
        }
        // Not inside a try, so an exception from the plugin here reaches the caller.
        return iAdChannel.isSupportMethod(methodName);
    }
}
