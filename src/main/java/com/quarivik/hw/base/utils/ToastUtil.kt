/*
 * Shows short or long toasts from a text or a string resource, using a weakly held context that
 * init must set first because context is lateinit. Each public call goes to one of two private
 * show methods. Each of these launches a coroutine on the main thread, where the toast is built
 * and shown. If the context has been garbage-collected, nothing is shown and no error is raised.
 */
package com.quarivik.hw.base.utils

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

import java.lang.ref.WeakReference

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ToastUtil {
    lateinit var context: WeakReference<Context>
    private fun show(msg: String, isLong: Boolean) {
        // MainScope runs on the main dispatcher, so callers may call from any thread and the Toast
        // is still created on the main thread.
        MainScope().launch {
            if (context.get() != null) {
                val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                Toast.makeText(context.get(), msg, duration).show()
            }
        }
    }

    private fun show(@StringRes resId: Int, isLong: Boolean) {
        MainScope().launch {
            if (context.get() != null) {
                val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                Toast.makeText(context.get(), resId, duration).show()
            }
        }
    }

    fun init(context: Context) {
        ToastUtil.context = WeakReference(context)
    }

    fun showLong(msg: String) {
        show(msg, true)
    }

    fun showShort(msg: String) {
        show(msg, false)
    }

    fun showLong(@StringRes resId: Int) {
        show(resId, true)
    }

    fun showShort(@StringRes resId: Int) {
        show(resId, false)
    }
}
