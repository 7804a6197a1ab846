/*
 * Shows one shared, non-cancelable loading dialog with a running animation, and keeps it up while
 * any caller's tag is still open. The first show builds the dialog and later shows only record
 * their tag. A hide removes its tag, and the dialog is dismissed when the last tag is removed.
 * Changes to set and dialog happen in MainScope coroutines on the main thread, one after another.
 */
package com.quarivik.hw.base.views

import android.app.Activity
import android.app.Dialog
import android.view.animation.AnimationUtils

import com.quarivik.hw.base.R
import com.quarivik.hw.base.databinding.ArkLoadingBinding
import com.quarivik.hw.base.utils.LifeCycleUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object WaitingDialog {
    private var dialog: Dialog? = null
    private val set = hashSetOf<String>()

    fun hideWaitingDialog(tag: String) {
        MainScope().launch {
            // remove gives false for an unknown tag, so such a hide does nothing. For example,
            // after show A, show B and hide A, set holds {B} and the dialog stays up; hide B then
            // dismisses it.
            if (set.remove(tag) && set.isEmpty()) {
                try {
                    dialog?.dismiss()
                } catch (_: Exception) {
                } finally {
                    // Clearing the field even when dismiss throws lets the next show build a fresh
                    // dialog.
                    dialog = null
                }
            }
        }
    }

    fun showWaitingDialog(tag: String) {
        // If no showing activity is returned, no dialog is shown and the tag is not recorded.
        LifeCycleUtil.getShowingActivity()?.let {
            showWaitingDialog(it, tag)
        }
    }

    fun showWaitingDialog(activity: Activity, tag: String) {
        // If a dialog already exists, only the tag is recorded, so it stays up for this caller too.
        if (dialog == null) {
            MainScope().launch {
                val binding = ArkLoadingBinding.inflate(activity.layoutInflater)
                binding.arkLoading.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.ark_loading_anim
                    )
                )
                synchronized(WaitingDialog) {
                    // Checked again because a coroutine from an earlier call may have created the
                    // dialog after the outer check ran.
                    if (dialog == null) {
                        dialog = Dialog(activity, R.style.ark_loading_dialog).apply {
                            setContentView(binding.root)
                            setCancelable(false)
                            try {
                                show()
                                set.add(tag)
                            } catch (_: Exception) {
                                // Not kept: a later request tries again.
                                return@launch
                            }
                        }
                    } else {
                        set.add(tag)
                    }
                }
            }
        } else {
            MainScope().launch { set.add(tag) }
        }
    }
}
