package com.quarivik.hw.core.ui.exitDialog

import android.app.Activity
import android.app.Dialog
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkExitDialogBinding
import kotlin.system.exitProcess

object ExitDialog {

    fun showExitDialog(activity: Activity) {
        val dialog = Dialog(activity, R.style.fz_dialog_style)
        // The window can be null, in which case the dialog shows without the custom animation.
        dialog.window?.setWindowAnimations(R.style.FzDialogAnimation)
        val binding = ArkExitDialogBinding.inflate(activity.layoutInflater)
        binding.arkExitBtCancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.arkExitBtConfirm.setOnClickListener {
            // Ends the whole process with status 0 rather than finishing the activity, so no
            // screen survives.
            exitProcess(0)
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
