/*
 * Forwards login, registration and payment events to an IAdTrack plugin held by a lazily created
 * singleton. init loads and starts the plugin in one step, and the event methods do nothing when
 * no plugin was loaded.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IAdTrack;
import com.zallazo.sdk.PayParams;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.log.Log;

public class OnlyAdTrack {
    private IAdTrack adTrackPlugin;

    private static OnlyAdTrack instance;
    private OnlyAdTrack(){
    }

    public static OnlyAdTrack getInstance(){
        if(instance == null){
            instance = new OnlyAdTrack();
        }
        return instance;
    }

    public void init() {
        adTrackPlugin = (IAdTrack) PluginFactory.getInstance().initPlugin(IAdTrack.PLUGIN_TYPE);
        // The call sits in a try, so when initPlugin returned null the resulting exception is
        // caught and logged and init returns normally; later calls then see a null field and skip.
        try {
            adTrackPlugin.init();
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("OnlySDK", "adTrackPlugin init error:" + e.toString());
        }
    }

    public boolean isSupport(String methodName){
        if (adTrackPlugin == null){
            return false;
        }
        return adTrackPlugin.isSupportMethod(methodName);
    }

    public void login(String userId){
        if (adTrackPlugin == null){
            return;
        }
        adTrackPlugin.login(userId);
    }

    public void reg(String userId){
        if (adTrackPlugin == null){
            return;
        }
        adTrackPlugin.reg(userId);
    }

    public void pay(PayParams payParams){
        if (adTrackPlugin == null){
            return;
        }
        adTrackPlugin.pay(payParams);
    }
}
