/*
 * Asks for confirmation before an account switch and builds a fresh styled, animated Dialog on
 * each call. The cancel button gets an ExitDialogClickListener and the confirm button an
 * ActionClickListener that carries the caller's callback. Both static handlers dismiss the dialog,
 * and the second then runs the callback.
 */
package com.quarivik.hw.core.ui.switchAccount

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.quarivik.hw.core.R
import com.quarivik.demo.ActionClickListener
import com.quarivik.hw.core.databinding.ArkSwitchTipDialogBinding
import com.quarivik.hw.core.ui.exitDialog.ExitDialogClickListener

/**
 * 切换账号提示对话框
 */
object SwitchTipDialog {

    fun showDialog(
        activity: Activity,
        callback: () -> Unit
    ) {
        val dialog = Dialog(activity, R.style.fz_dialog_style)
        dialog.window?.setWindowAnimations(R.style.FzDialogAnimation)
        val binding = ArkSwitchTipDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)

        binding.arkSwitchTipBtCancel.setOnClickListener(ExitDialogClickListener(dialog, 1))
        binding.arkSwitchTipBtConfirm.setOnClickListener(ActionClickListener(dialog, callback, 2))

        dialog.show()
    }

    @JvmStatic
    fun onTipDialogClick(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    @JvmStatic
    fun onTipButtonClick(dialog: Dialog, callback: () -> Unit, view: View?) {
        // Dismissing before the callback means the dialog does not stay open if the callback
        // throws.
        dialog.dismiss()
        callback()
    }
}
