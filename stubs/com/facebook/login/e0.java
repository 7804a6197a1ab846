// Stand-in for the Facebook SDK (shrunk name kept, no served jar holds it): LoginLogger: logs login steps through an app events logger (b); c is the installed Facebook
// app's version, if any.
package com.facebook.login;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.appevents.o;

public final class e0 {
    public static final Companion a = new Companion();

    public final o b = new o();
    public final String c;

    private e0(String facebookVersion) {
        this.c = facebookVersion;
    }

    public static final class Companion {
        public e0 p(Context context) {
            if (context == null) {
                return null;
            }
            String version;
            try {
                version = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = null;
            }
            return new e0(version);
        }
    }

    public static Bundle b(String authId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authId);
        return bundle;
    }
}
