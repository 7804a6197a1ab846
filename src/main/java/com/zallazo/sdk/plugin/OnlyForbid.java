/*
 * Forwards forbid dialog requests, with their code, time and message, to the IForbid plugin held
 * in a lazily created singleton that init fills from PluginFactory.
 */
package com.zallazo.sdk.plugin;

import android.util.Log;

import com.zallazo.sdk.IForbid;
import com.zallazo.sdk.base.PluginFactory;

public class OnlyForbid {
    private IForbid iForbid;
    private static OnlyForbid instance;
    private OnlyForbid(){
    }
    public static OnlyForbid getInstance(){
        if(instance == null){
            instance = new OnlyForbid();
        }
        return instance;
    }


    public void init(){
        iForbid = (IForbid) PluginFactory.getInstance().initPlugin(IForbid.PLUGIN_TYPE);
    }

    public boolean isSupport(String methodName){
        if(iForbid == null){
            return false;
        }
        return iForbid.isSupportMethod(methodName);
    }

    public void forbidDialog(int code,long time,String msg){
        // Logs before the null check, so the request is recorded even when no plugin is loaded and
        // the dialog is skipped.
        Log.e("onlySDK","forbid forbidDialog code :"+code+"  time:"+time+"  msg:"+msg);
        if(iForbid != null){
            iForbid.forbidDialog(code,time,msg);
        }

    }

}
