/*
 * Writes to the Android log under one fixed tag; verbose, debug and info messages need init(true).
 */
package com.quarivik.hw.base.utils

import android.util.Log

/**
 * SDK 日志：调试模式（ARK_TEST）下输出全部级别，否则只输出 w 和 e。
 */
object Logger {
    private const val TAG = "FzGameSdk"
    /**
     * Starts false, so before init only w and e reach the log.
     */
    private var debug = false

    fun init(isDebug: Boolean) {
        debug = isDebug
    }

    fun v(msg: String) {
        if (debug) Log.v(TAG, msg)
    }

    fun d(msg: String) {
        if (debug) Log.d(TAG, msg)
    }

    fun i(msg: String) {
        if (debug) Log.i(TAG, msg)
    }

    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
