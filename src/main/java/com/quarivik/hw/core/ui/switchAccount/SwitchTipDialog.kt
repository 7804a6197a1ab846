package com.quarivik.hw.core.ui.switchAccount

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkSwitchTipDialogBinding

/**
 * 切换账号提示对话框
 */
object SwitchTipDialog {

    fun showDialog(
        activity: Activity,
        callback: () -> Unit
    ) {
        val dialog = Dialog(activity, R.style.fz_dialog_style)
        // With no window, the dialog still shows, just without this animation.
        dialog.window?.setWindowAnimations(R.style.FzDialogAnimation)
        val inflater: LayoutInflater = activity.layoutInflater
        val binding = ArkSwitchTipDialogBinding.inflate(inflater)
        dialog.setContentView(binding.root)

        binding.arkSwitchTipBtCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.arkSwitchTipBtConfirm.setOnClickListener {
            // The callback runs only on confirm. Cancel, or any other way of closing, never calls
            // it.
            dialog.dismiss()
            callback()
        }

        dialog.show()
    }
}
