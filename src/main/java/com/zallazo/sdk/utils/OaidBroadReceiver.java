/*
 * Holds one process-wide receiver that, once registered on the Application, copies device
 * identifiers from two broadcast actions into the static fields of OaidSDKCore, where other code
 * reads them.
 */
package com.zallazo.sdk.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zallazo.sdk.plugin.OaidSDKCore;

/**
 * 接收 OAID 插件广播的设备标识（OAID、VAID、AAID），存入 OaidSDKCore
 */
public class OaidBroadReceiver extends BroadcastReceiver {
    private static OaidBroadReceiver instance;

    /**
     * Created lazily on first call; nothing is received until register has been called.
     */
    public static OaidBroadReceiver getInstance() {
        if (instance == null) {
            instance = new OaidBroadReceiver();
        }
        return instance;
    }

    public void register(Application application) {
        IntentFilter filter = new IntentFilter(OaidSDKCore.OAID_ACTION);
        filter.addAction(OaidSDKCore.AAID_ACTION);
        application.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the two registered actions reach here, so any action other than OAID_ACTION is
        // handled as the AAID broadcast.
        if (OaidSDKCore.OAID_ACTION.equals(intent.getAction())) {
            OaidSDKCore.isSupport = intent.getBooleanExtra(OaidSDKCore.IS_SUPPORT, false);
            // String.valueOf turns a missing extra into the four-letter text "null", not a null
            // reference.
            OaidSDKCore.oaid = String.valueOf(intent.getStringExtra(OaidSDKCore.OAID));
            OaidSDKCore.vaid = String.valueOf(intent.getStringExtra(OaidSDKCore.VAID));
        } else {
            OaidSDKCore.aaid = String.valueOf(intent.getStringExtra(OaidSDKCore.AAID));
        }
    }
}
