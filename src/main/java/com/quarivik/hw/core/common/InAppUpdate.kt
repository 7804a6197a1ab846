/*
 * Drives app updates in two stages: a server query first decides between showing an in-app dialog
 * and handing over to Google Play's in-app update API. checkUpdate passes its server priority
 * either to showUpdateDialog or to startGooglePlayUpdate, which then picks an immediate or a
 * flexible Play flow from Play's own priority. Both Play flows share the one instance's
 * appUpdateManager and listener fields, so onResume and the restart snackbar act only after
 * startGooglePlayUpdate has created a manager. The host activity must forward onResume and
 * onActivityResult for interrupted flows and flow results to be handled.
 */
package com.quarivik.hw.core.common

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quarivik.demo.ActionClickListener
import com.quarivik.hw.base.http.ResultCallBack
import com.quarivik.hw.base.utils.Logger
import com.quarivik.hw.base.utils.ToastUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkSimpleSnackbarLayoutBinding
import com.quarivik.hw.core.databinding.ArkUpdateDialogBinding
import com.quarivik.hw.core.http.Request
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class InAppUpdate {
    /**
     * The nested object holds one shared instance, built the first time Holder is touched.
     */
    object Holder {
        val instance = InAppUpdate()
    }

    companion object {
        val instance: InAppUpdate
            get() = Holder.instance

        /**
         * Request code given to both Play update flows and matched again in onActivityResult.
         */
        private const val UPDATE_REQUEST_CODE = 2050

        @JvmStatic
        fun openUpdateUrl(url: String, activity: Activity, view: View?) {
            // An empty url starts no activity.
            if (url.isNotEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    /**
     * Created by startGooglePlayUpdate and reused by onResume and the snackbar's restart button;
     * it stays null until the first Play check.
     */
    var appUpdateManager: AppUpdateManager? = null

    /**
     * Flexible-download listener, kept so it can be unregistered from the manager it was
     * registered on.
     */
    private var listener: InstallStateUpdatedListener? = null

    internal fun startGooglePlayUpdate(activity: Activity) {
        // A listener from an earlier check leaves its manager before a new manager replaces it.
        listener?.let { appUpdateManager?.unregisterListener(it) }
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        // Play answers asynchronously, and only success is handled, so a failed lookup does
        // nothing.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                Logger.i("Update available, priority is ${appUpdateInfo.updatePriority()}")

                // Play priorities run from 0 to 5: for example, 4 or 5 forces an immediate update
                // while 0 to 3 gets a flexible one, so an available update always takes one of the
                // two paths.
                if (appUpdateInfo.updatePriority() >= 4 /* high priority */) {
                    immediateUpdate(appUpdateManager!!, appUpdateInfo, activity)
                } else if (appUpdateInfo.updatePriority() >= 0 /* low priority */) {
                    // Request a flexible update.
                    flexUpdate(appUpdateManager!!, appUpdateInfo, activity)
                }
            } else {
                Logger.i("No Update")
            }
        }
    }

    private fun immediateUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        activity: Activity
    ) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
            UPDATE_REQUEST_CODE
        )
    }

    private fun flexUpdate(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        activity: Activity
    ) {
        // When the download finishes, the listener offers a restart snackbar and then unregisters
        // itself; on failure or cancel it only unregisters. Every state change is logged.
        listener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupCustomSnackBarForCompleteUpdate(activity)
                listener?.let { appUpdateManager.unregisterListener(it) }
            } else if (state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.CANCELED) {
                listener?.let { appUpdateManager.unregisterListener(it) }
            }
            Logger.i("Download State is ${state.installStatus()}")
        }
        // Registered before the flow starts, so no state change after the start goes unseen.
        listener?.let { appUpdateManager.registerListener(it) }
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            activity,
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
            UPDATE_REQUEST_CODE
        )
    }

    private fun popupCustomSnackBarForCompleteUpdate(activity: Activity) {

        // Runs on the main dispatcher, so the dialog is built on the UI thread whichever thread
        // called this.
        MainScope().launch {
            val dialog = Dialog(activity, R.style.fz_snackBar_style)
            dialog.window?.run {
                setWindowAnimations(R.style.FzSnackBarAnimation)
            }
            val bindingPop =
                ArkSimpleSnackbarLayoutBinding.inflate(activity.layoutInflater)

            bindingPop.snackbarText.text = activity.getString(R.string.ark_update_downaloaded)
            bindingPop.snackbarAction.text = activity.getString(R.string.ark_update_restart)

            // Asks Play to install the downloaded update through the shared manager, which
            // restarts the app.
            bindingPop.snackbarAction.setOnClickListener { v: View? ->
                appUpdateManager?.completeUpdate()

            }
            dialog.setContentView(bindingPop.root)
            dialog.setCancelable(true)
            // Bottom gravity and full width make the dialog sit like a snackbar.
            dialog.window?.attributes?.gravity = Gravity.BOTTOM
            dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.show()
        }
    }

    internal fun showUpdateDialog(activity: Activity, priority: Int, url: String) {
        val dialog = Dialog(activity, R.style.fz_dialog_style)
        dialog.window?.run {
            setWindowAnimations(R.style.FzDialogAnimation)
        }
        val bindingDialog =
            ArkUpdateDialogBinding.inflate(activity.layoutInflater)
        bindingDialog.arkUpdateBtUpdateNow.setOnClickListener(ActionClickListener(url, activity, 1))
        bindingDialog.arkUpdateBtUpdateLater.setOnClickListener { dialog.dismiss() }
        // Priority 4 or more hides the later button and turns off cancelling, so the user cannot
        // close the dialog with back or by tapping outside.
        if (priority >= 4) {
            bindingDialog.arkUpdateBtUpdateLater.visibility = View.GONE
            dialog.setCancelable(false)
        }
        dialog.setContentView(bindingDialog.root)
        dialog.show()
    }

    /**
     * Picks up flows still open when the user returns; it needs a prior startGooglePlayUpdate, and
     * a null activity does nothing.
     */
    fun onResume(activity: Activity?) {
        appUpdateManager?.let { appUpdateManager ->
            activity?.let { activity ->
                appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        // A developer-started update that is still in progress with priority 4 or
                        // more is relaunched as an immediate flow.
                        if (appUpdateInfo.updatePriority() >= 4) {
                            // Highest-priority update in progress: resume the immediate update.
                            immediateUpdate(this@InAppUpdate.appUpdateManager!!, appUpdateInfo, activity)
                        }
                    }
                    // A flexible download that finished while the app was away gets the restart
                    // snackbar again; for example, priority 2 with status DOWNLOADED shows it.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED
                        && appUpdateInfo.updatePriority() >= 0
                        && appUpdateInfo.updatePriority() <= 4
                    ) {
                        popupCustomSnackBarForCompleteUpdate(activity)
                    }
                }
            }
        }
    }

    fun checkUpdate(activity: Activity) {
        Request.queryUpdate(object : ResultCallBack() {
            override fun onData(result: JSONObject) {
                // optInt gives 0 and optString an empty string when a key is absent, so a reply
                // without a priority triggers nothing.
                val priority = result.optInt("priority")
                val updateUrl = result.optString("updateUrl")
                Logger.i("查询到有更新：优先级${priority};地址$updateUrl")
                MainScope().launch {
                    // The server priority picks the path: for example, 5 shows the custom dialog,
                    // 2 or 3 starts the Play check, and 0 or 1 does nothing.
                    if (priority >= 4) {
                        showUpdateDialog(activity, priority, updateUrl)
                    } else if (priority >= 2) {
                        startGooglePlayUpdate(activity)
                    }
                }

            }

            // A failed query runs the base handling and a log line, and shows no update UI.
            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                super.onError(reason, errorCode, httpErrorCode)
                Logger.i("查询更新失败")
            }
        })
    }

    /**
     * Only results carrying UPDATE_REQUEST_CODE are handled: acceptance and cancel are only
     * logged, and a Play install failure shows a toast. Other request or result codes are ignored.
     */
    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            UPDATE_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        Logger.i("用户接受更新")
                    }

                    Activity.RESULT_CANCELED -> {
                        Logger.i("用户取消更新")
                    }

                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        // 更新失败，可以在此处给用户提醒
                        ToastUtil.showShort(R.string.ark_update_fail)
                    }
                }
            }
        }
    }
}
