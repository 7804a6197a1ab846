/*
 * Lets a host Application's onCreate hand itself to FzApp's companion initializer through one
 * static call.
 */
package com.quarivik.hw.api;

import android.app.Application;

import androidx.annotation.NonNull;

import com.quarivik.hw.core.FzApp;

/*
 * SDK的Application
 */
public class FzApplication extends FzApp {

    /**
     * Application中的onCreate()调用此方法
     */
    public static void onAppCreate(@NonNull Application application) {
        FzApp.Companion.onAppCreate(application);
    }
}
