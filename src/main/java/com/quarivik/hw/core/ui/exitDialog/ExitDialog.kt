/*
 * Builds and shows an exit-confirmation dialog over an activity, with listener objects on its
 * cancel and confirm buttons, and provides static helpers that close a given dialog or end the
 * whole process.
 */
package com.quarivik.hw.core.ui.exitDialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkExitDialogBinding
import com.quarivik.hw.core.privacy.PrivacyOptionClickListener
import kotlin.system.exitProcess

object ExitDialog {

    fun showExitDialog(activity: Activity) {
        val dialog = Dialog(activity, R.style.fz_dialog_style)
        dialog.window?.setWindowAnimations(R.style.FzDialogAnimation)
        val binding = ArkExitDialogBinding.inflate(activity.layoutInflater)
        binding.arkExitBtCancel.setOnClickListener(ExitDialogClickListener(dialog, 0))
        binding.arkExitBtConfirm.setOnClickListener(PrivacyOptionClickListener(1))
        dialog.setContentView(binding.root)
        dialog.show()
    }

    @JvmStatic
    fun dismissDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    @JvmStatic
    fun exitApp(view: View?) {
        // Ends the running process at once with status 0, so activity lifecycle callbacks are not
        // given a chance to run.
        exitProcess(0)
    }
}
