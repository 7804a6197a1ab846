package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IAdTrack;
import com.zallazo.sdk.PayParams;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.log.Log;

/**
 * With no plugin, login, reg and pay silently do nothing. They are not wrapped in try, so plugin
 * exceptions reach the caller.
 */
public class OnlyAdTrack {
    private IAdTrack adtrckPlugin;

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
        adtrckPlugin = (IAdTrack) PluginFactory.getInstance().initPlugin(7);
        // A null plugin makes the call below throw NullPointerException, which is only logged. The
        // field stays null, so later calls return early.
        try {
            adtrckPlugin.init();
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("OnlySDK", "adtrckPlugin init error:" + e.toString());
        }
    }

    public boolean isSupport(String MethodName){
        if (adtrckPlugin == null){
            return false;
        }
        return adtrckPlugin.isSupportMethod(MethodName);
    }

    public void login(String userId){
        if (adtrckPlugin == null){
            return;
        }
        adtrckPlugin.login(userId);
    }

    public void reg(String userId){
        if (adtrckPlugin == null){
            return;
        }
        adtrckPlugin.reg(userId);
    }

    public void pay(PayParams payParams){
        if (adtrckPlugin == null){
            return;
        }
        adtrckPlugin.pay(payParams);
    }
}
