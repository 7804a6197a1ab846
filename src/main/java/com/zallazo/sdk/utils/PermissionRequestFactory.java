/*
 * Runs runtime permission requests and routes each answer back to a listener stored under its
 * request code. requestPermission reports success at once on systems older than Android 6.0, or
 * when every asked permission is already granted. Otherwise it keeps the listener in the shared
 * map and asks the system. The hosting Activity must forward its permission result to
 * onRequestPermissionsResult, which removes the listener and reports success only when every
 * result is granted.
 */
package com.zallazo.sdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionRequestFactory {



    /**
     * 单例工厂
     */
    private static PermissionRequestFactory instance;

    /**
     * 请求列表
     */
    private Map<Integer, IRequestResultListener> listeners = new HashMap<>();

    /**
     * 私有化构造函数
     */
    private PermissionRequestFactory() {
    }

    /**
     * Returns the permissions not currently granted, in argument order; no arguments give an empty
     * list. checkSelfPermission exists only from API 23, which is why requestPermission calls this
     * only after isOverMarshmallow.
     */
    public static List<String> findDeniedPermissions(Activity activity, String... permission) {
        List<String> denyPermissions = new ArrayList<>();
        for (String value : permission) {
            if (activity.checkSelfPermission(value) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(value);
            }
        }
        return denyPermissions;
    }

    /**
     * 获取activity 实例
     *
     * @param object
     * @return
     */
    public static Activity getActivity(Object object) {
        // A support Fragment yields its host activity, which can be null while the fragment is
        // detached; any other type gives null.
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof Activity) {
            return (Activity) object;
        } else {
            return null;
        }
    }

    /**
     * 获取实例
     *
     * @return unique instance of PermissionRequestFactory
     */
    public static PermissionRequestFactory getInstance() {
        // Created lazily on first call and kept in a static field, so the listener map lives for
        // the whole process.
        if (instance == null) {
            instance = new PermissionRequestFactory();
        }

        return instance;
    }

    /**
     * 判读系统是否支持 6.0 (23)
     *
     * @return
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 申请权限
     * @param activity
     * @param requestCode
     * @param listener
     * @param permissions
     */
    public void requestPermission(Activity activity, int requestCode, IRequestResultListener listener, String... permissions){
        // Below API 23, permissions are granted at install time, so success is reported straight
        // away without touching the map.
        if (!isOverMarshmallow()) {
            if (listener != null) {
                listener.onSuccess(requestCode);
            }
        }else{
            if (listener != null) {
                // Putting a listener under a code that is already pending replaces the earlier
                // listener, so only the later one will hear the result.
                this.listeners.put(requestCode, listener);
            }
            // The argument is already an Activity, so getActivity returns it unchanged.
            Activity mActivity = getActivity(activity);
            List<String> denyPermissions = findDeniedPermissions(mActivity, permissions);
            if (denyPermissions.size() > 0) {
                // The listener hears the user's answer through onRequestPermissionsResult.
                // Only onSuccess receives the request code.
                activity.requestPermissions(denyPermissions.toArray(new String[denyPermissions.size()]), requestCode);
            } else {
                if (listener != null) {
                    // The listener is removed before onSuccess because no system result will
                    // arrive to clear it.
                    this.listeners.remove(requestCode);
                    listener.onSuccess(requestCode);
                }
            }
        }
    }

    /**
     * 权限申请结果：交给该请求码的监听，只一次；全部授予才算成功
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        IRequestResultListener listener = this.listeners.remove(requestCode);
        if (listener == null) {
            return;
        }
        // An answer without results (null or empty) counts as refused.
        boolean granted = grantResults != null && grantResults.length > 0;
        // The loop stops at the first entry that is not granted. For example, results {GRANTED,
        // DENIED, GRANTED} set granted to false at i=1, and onFailed is called.
        for (int i = 0; granted && i < grantResults.length; i++) {
            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onSuccess(requestCode);
        } else {
            listener.onFailed();
        }
    }

    public static final int REQUEST_CODE_READ_PHONE=100002;


    /**
     * onFailed carries no request code, so a listener shared by several requests cannot tell which
     * one was refused.
     */
    public interface IRequestResultListener {

        void onSuccess(int requestCode);

        void onFailed();
    }

}
