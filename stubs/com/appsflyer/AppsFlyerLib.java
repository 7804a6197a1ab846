// Stand-in for the AppsFlyer SDK: the served af-android-sdk does not load under Robolectric (its
// classes need the Xiaomi referrer library, which no registry here serves). It keeps the device's
// AppsFlyer id, the customer id and each logged event (AppsFlyerLib.logged); start and logEvent
// answer success once init has a dev key, and an error before.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    /** Events logged: the name under "eventName" beside the values. */
    public final List<Map<String, Object>> logged = Collections.synchronizedList(new ArrayList<>());
    private String devKey;
    private String customerUserId;
    private boolean debug;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String key, Object conversionListener, Context context) {
        devKey = key;
        return this;
    }

    public void setDebugLog(boolean enabled) {
        debug = enabled;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("AF_INSTALLATION", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
            prefs.edit().putString("AF_INSTALLATION", uid).apply();
        }
        return uid;
    }

    public void start(Context context, String key, AppsFlyerRequestListener listener) {
        answer(key != null && key.equals(devKey), listener);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values, AppsFlyerRequestListener listener) {
        if (devKey != null) {
            Map<String, Object> event = new HashMap<>(values == null ? Collections.emptyMap() : values);
            event.put("eventName", eventName);
            event.put("customerUserId", customerUserId);
            logged.add(event);
        }
        answer(devKey != null, listener);
    }

    private static void answer(boolean ok, AppsFlyerRequestListener listener) {
        if (listener == null) {
            return;
        }
        if (ok) {
            listener.onSuccess();
        } else {
            listener.onError(41, "No dev key");
        }
    }
}
