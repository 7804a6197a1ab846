/*
 * Loads the IComputer plugin, runs its onInit once at load time, and forwards QR-code
 * authorization requests to it. With no plugin, isSupport gives false and authByScanQrCode does
 * nothing, so the listener is never called.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.IComputer;
import com.zallazo.sdk.base.PluginFactory;

public class OnlyComputer {
    private IComputer iComputer;
    private static OnlyComputer instance;

    private OnlyComputer(){
    }

    public static OnlyComputer getInstance(){
        if(instance == null){
            instance = new OnlyComputer();
        }
        return instance;
    }


    public void init(){
        iComputer = (IComputer) PluginFactory.getInstance().initPlugin(IComputer.PLUGIN_TYPE);
        // Null-checked here, so a missing plugin skips onInit without an exception.
        if (iComputer != null){
            iComputer.onInit();
        }
    }

    public boolean isSupport(String methodName){
        if(iComputer == null){
            return false;
        }
        return iComputer.isSupportMethod(methodName);
    }

    public void authByScanQrCode(IComputer.Listener listener){
        if(iComputer != null){
            iComputer.authByScanQrCode(listener);
        }
    }
}
