/*
 * Gives callers one entry point for splash, video and banner ads backed by an IAdvertise plugin in
 * a lazily created singleton. init only loads the plugin and initAd starts it, so the order is
 * init, then initAd, then the show and load calls. Every method returns quietly when the plugin is
 * missing, but none catch exceptions, so plugin errors reach the caller.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.AdvertiseEntity;
import com.zallazo.sdk.IAdvertise;
import com.zallazo.sdk.base.PluginFactory;

public class OnlyAdvertise {
    private IAdvertise advertisePlugin;

    private static OnlyAdvertise instance;
    private OnlyAdvertise(){
    }

    public static OnlyAdvertise getInstance(){
        if(instance == null){
            instance = new OnlyAdvertise();
        }
        return instance;
    }


    public void init() {
        advertisePlugin = (IAdvertise) PluginFactory.getInstance().initPlugin(IAdvertise.PLUGIN_TYPE);
    }

    public void initAd(){
        if (advertisePlugin == null){
            return;
        }

        advertisePlugin.initAd();
    }

    public boolean isSupport(String methodName){
        if (advertisePlugin == null){
           return false;
        }
        return advertisePlugin.isSupportMethod(methodName);
    }

    public void showSplash(int timeout){
        if (advertisePlugin == null){
            return;
        }
        advertisePlugin.showSplash(timeout);
    }

    public void loadVideo(AdvertiseEntity entity){
        if (advertisePlugin == null){
            return;
        }
        advertisePlugin.loadVideo(entity);
    }

    /**
     * type and runId pass through unchanged; their meaning is decided by the plugin.
     */
    public void showVideo(int type, String runId){
        if (advertisePlugin == null){
            return;
        }
        advertisePlugin.showVideo(type, runId);
    }

    public void showBanner(int gravity,int height){
        if (advertisePlugin == null){
            return;
        }
        advertisePlugin.showBanner(gravity, height);
    }
}
