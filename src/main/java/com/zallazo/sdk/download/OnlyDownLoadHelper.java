/*
 * Drives an in-app update. checkVersion records the activity and expected MD5, prepares a progress
 * dialog and shows an update prompt. Confirming the prompt calls startDownLoad, which either
 * installs a cached APK that already matches the MD5 or starts OnlyDownLoadService with an
 * OnlyDownLoadReceiver. The receiver moves the progress bar and, when the download completes or
 * fails, verifies and installs or deletes the temp file. Installation hands the APK to the system
 * installer through an ACTION_VIEW intent, while a notice is shown whose confirm button ends the
 * process.
 */
package com.zallazo.sdk.download;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.ResultReceiver;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.zallazo.sdk.utils.EncryptUtils;
import com.zallazo.sdk.utils.PermissionRequestFactory;
import com.zallazo.sdk.utils.ToastCompat;

import java.io.File;

public class OnlyDownLoadHelper {
    /**
     * Created on the first getInstance call and shared with OnlyDownLoadService, which writes to
     * getPluginTempApk through it.
     */
    private static OnlyDownLoadHelper instance;
    private OnlyCustomDialog progressDialog;

    private OnlyDownLoadHelper() {
    }

    /**
     * From API 23 the Uri comes from the FileProvider whose authority is the package name plus
     * ".fileprovider"; below API 23 it is a plain file Uri. It returns null if the catch branch
     * runs.
     */
    private Uri getFileUri(Activity context) {
        File file = new File(getPluginTempApk());
        Uri fileuri = null;
        try {
            //Android 6.0及以上用FileProvider获取Uri
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.d("OnlySDK", "包名" + context.getPackageName());
                fileuri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                fileuri = Uri.fromFile(file);
            }
        } catch (ActivityNotFoundException ex) {
            Log.e("OnlySDK", ex.getMessage());
        }
        return fileuri;
    }

    public static OnlyDownLoadHelper getInstance() {
        if (instance == null) {
            instance = new OnlyDownLoadHelper();
        }
        return instance;
    }

    /**
     * Both fields are set by checkVersion: mContext supplies the external files directory for the
     * temp path, and mSign is the MD5 compared when a download reaches 100 percent.
     */
    private Activity mContext;
    private String mSign;

    private String getPluginTempPath() {
        return mContext.getExternalFilesDir(null).getAbsolutePath() + "/onlyDl";
    }

    /**
     * Shows a notice with one button whose confirm kills the current process, then starts the
     * system package installer on path.
     */
    private void installPlugin(final Activity context, String path) {
        final OnlyCustomDialog dialog = new OnlyCustomDialog(context);
        dialog.setTitle("温馨提示")
                .setMessage("安装完成，点击确定请重新打开游戏");
        dialog.setCancelable(false);
        dialog.setSingle(true)
                .setProgressShow(false)
                .setOnClickBottomListener(new OnlyCustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        Process.killProcess(Process.myPid());
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                });
        dialog.show();
        Uri fileuri = getFileUri(context);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (new File(path).exists()) {
            Log.e("OnlySDK", "file 存在");
        } else {
            Log.e("OnlySDK", "file 不存在");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("OnlySDK", fileuri.getPath());
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            installIntent.setDataAndType(fileuri, "application/vnd.android.package-archive");
        } else {
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(Uri.parse("file://" + path),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(installIntent);
    }

    /**
     * A cached temp APK whose MD5 equals sign, ignoring case, is installed without downloading. A
     * cached APK that does not match is deleted first, so the service writes a fresh file.
     */
    private void startDownLoad(String apkUrl, Activity context, String sign) {
        File apk = new File(getPluginTempApk());
        String md5 = EncryptUtils.getFileMD5(apk);
        Log.e("OnlySDK", "f-d-" + md5 + "--");
        if (apk.exists()) {

            if (md5 != null && md5.equalsIgnoreCase(sign)) {
                //校验通过直接安装
                installPlugin(context, getPluginTempApk());
                return;
            } else {
                boolean deleted = apk.delete();
                Log.d("OnlySDK", "删除本地" + deleted);
            }
        }
        //校验不通过清除本地文件下载
        progressDialog.show();
        Intent downloadintent = new Intent(context, OnlyDownLoadService.class);
        downloadintent.putExtra("url", apkUrl);
        // The receiver's Handler is bound to the Looper of the calling thread, which is the UI
        // thread because this runs from a button click, so the progress callbacks can update the
        // dialog.
        downloadintent.putExtra("receiver", new OnlyDownLoadReceiver(context, new Handler()));
        context.startService(downloadintent);
    }

    //外部调用：下载url，版本md5，是否强制更新
    public void checkVersion(final String apkUrl, final Activity context, final String sign, int forceupdate) {
        mContext = context;
        mSign = sign;
        // The progress dialog is built here but shown only by startDownLoad when a download
        // starts. Its confirm button is hidden and the single flag hides cancel, leaving only the
        // message and the bar.
        progressDialog = new OnlyCustomDialog(context);
        progressDialog.setMessage("正在下载...");
        progressDialog.setSingle(true);
        progressDialog.setCancelable(false);
        progressDialog.setProgressShow(true);
        progressDialog.setPositiveHide(true);
        PermissionRequestFactory.getInstance().requestPermission(context, PermissionRequestFactory.REQUEST_CODE_READ_PHONE, new PermissionRequestFactory.IRequestResultListener() {
            @Override
            public void onSuccess(int requestCode) {

            }

            @Override
            public void onFailed() {

            }
        }, "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        final OnlyCustomDialog custdialog = new OnlyCustomDialog(context);
        //版本有更新
        custdialog.setMessage("检测到游戏有版本更新请下载")
                .setTitle("更新提示")
                .setProgressShow(false)
                .setOnClickBottomListener(new OnlyCustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {//确定下载APK
                        startDownLoad(apkUrl, context, sign);
                        custdialog.dismiss();
                        ToastCompat.makeText(context, "正前往下载，请稍后！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNegtiveClick() {
                        custdialog.dismiss();
                    }
                });
        if (forceupdate == 1) {
            custdialog.setSingle(true);
        }
        custdialog.show();
    }

    /**
     * Creates the onlyDl directory under the app's external files directory if it is missing, and
     * returns the fixed only_temp.apk path inside it, so every download writes the same file.
     */
    public String getPluginTempApk() {
        File file = new File(getPluginTempPath());

        if (!file.exists()) {
            file.mkdir();
        }
        return getPluginTempPath() + "/" + "only_temp.apk";
    }

    public class OnlyDownLoadReceiver extends ResultReceiver {
        private Activity context;

        OnlyDownLoadReceiver(Activity context, Handler handler) {
            super(handler);
            this.context = context;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Progress reaches 100 only on the last chunk when the length is known, or from the
            // service's final message when it is not; the file is then checked against mSign
            // before it is installed.
            if (resultCode == OnlyDownLoadService.UPDATE_PROGRESS) {
                int progress = resultData.getInt("progress");
                progressDialog.setProgress(progress);
                if (progress == 100) {
                    progressDialog.dismiss();
                    File apk = new File(getPluginTempApk());
                    String md5 = EncryptUtils.getFileMD5(apk);
                    if (md5 != null && md5.equalsIgnoreCase(mSign)) {
                        installPlugin(this.context, getPluginTempApk());
                    } else {
                        boolean deleted = apk.delete();
                        Log.d("OnlySDK", "删除本地" + deleted);
                        ToastCompat.makeText(this.context, "下载失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (resultCode == OnlyDownLoadService.DOWNLOAD_FAILED) {
                // A download that broke off leaves no package to install.
                progressDialog.dismiss();
                new File(getPluginTempApk()).delete();
                ToastCompat.makeText(this.context, "下载失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
