/*
 * Opens customer service and forwards logout through a plugin loaded from PluginFactory, behind a
 * lazily created singleton. When the factory returns null, init substitutes SimpleDefaultCustomer,
 * so after init the plugin is always set and the null checks in the other methods only matter
 * before init has run.
 */
package com.zallazo.sdk.plugin;

import com.zallazo.sdk.ICustomerService;
import com.zallazo.sdk.UserExtraData;
import com.zallazo.sdk.base.PluginFactory;
import com.zallazo.sdk.impl.SimpleDefaultCustomer;
import com.zallazo.sdk.log.Log;

public class OnlyCustomerService {
    private ICustomerService customerPlugin;
    private static OnlyCustomerService instance;
    private OnlyCustomerService(){

    }

    public static OnlyCustomerService getInstance(){
        if(instance == null){
            instance = new OnlyCustomerService();
        }
        return instance;
    }

    public void init(){
        customerPlugin = (ICustomerService) PluginFactory.getInstance().initPlugin(ICustomerService.PLUGIN_TYPE);
        Log.d("OnlySDK","customerPlugin init");
        if (null == customerPlugin) {
            Log.d("OnlySDK", "客服构造方法出错，进入simple模式");
            customerPlugin = new SimpleDefaultCustomer();
        }
        // Exceptions from the plugin's own init are logged and the object is kept, so later calls
        // still go to it.
        try {
            customerPlugin.init();
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("OnlySDK", "customerPlugin init error:" + e.toString());
        }
    }

    public boolean isSupport(String methodName){
        if(customerPlugin == null){
            return false;
        }
        return customerPlugin.isSupportMethod(methodName);
    }

    public void openCustomerService(UserExtraData data){
        Log.d("OnlySDK","openCustomerService");
        if(customerPlugin == null){
            return;
        }
        customerPlugin.openCustomerService(data);
    }

    public void logout(){
        if(customerPlugin == null){
            return;
        }
        customerPlugin.logout();
    }

}
