// Stand-in for the AppsFlyer SDK: the served af-android-sdk does not load under Robolectric (its
// classes need the Xiaomi referrer library, which no registry here serves). It keeps the device's
// AppsFlyer id, the customer id and each logged event (AppsFlyerLib.logged); start and logEvent
// answer success once init has a dev key, and an error before.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
