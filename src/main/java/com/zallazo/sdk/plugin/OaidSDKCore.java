/*
 * Holds process-wide identifier values and string keys as public static fields, with a lazily
 * built singleton whose only instance method reads the shared oaid. Callers read and write the
 * fields directly, so every class sees the same values without going through the instance.
 */
package com.zallazo.sdk.plugin;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class OaidSDKCore {
    public static boolean isSupport = false;
    /**
     * Starts empty, so getOaid returns "" until some code assigns this field.
     */
    public static String oaid = "";
    private static OaidSDKCore instance;
    private static Context context;
    public static String vaid = "";
    public static String aaid = "";

    private OaidSDKCore() {
    }

    /**
     * Created on the first call and reused after; the constructor is private, so this is the only
     * way to get an instance.
     */
    public static OaidSDKCore getInstance()
    {
        if(instance == null)
        {
            instance = new OaidSDKCore();
        }
        return instance;
    }


    public static String OAID = "oaid";
    public static String VAID = "vaid";
    public static String AAID = "aaid";

    public static String IS_SUPPORT="isSupport";
    public static String AAID_ACTION="com.onlysdk.core.AAID_ACTION";
    public static String OAID_ACTION="com.onlysdk.core.OAID_ACTION";
    public static String OAID_CODE_ACTION="com.onlysdk.core.OAID_CODE_ACTION";
    public static String AAID_CODE_ACTION="com.onlysdk.core.AAID_CODE_ACTION";
    public static String MSG_CODE="msg_code";
    public static String MSG="msg";
    public static boolean isSubmitAdInfo=false;

    public static AtomicBoolean isVoid=new AtomicBoolean(false);

    public String getOaid() {
        return oaid;
    }
}
