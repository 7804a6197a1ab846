/*
 * Keeps one private SharedPreferences file, chosen by name in init, and reads and writes typed
 * values in it by key. init must run before any get or put, since sp is lateinit and is only set
 * there. Calling init again switches every later call to the newly named file. Each put starts its
 * own editor and edit.
 */
package com.quarivik.hw.base.utils

import android.content.Context
import android.content.SharedPreferences

import java.lang.ref.WeakReference

object SPUtil {
    private lateinit var sp: SharedPreferences
    private var context: WeakReference<Context>? = null
    private var tag: String? = null

    fun init(context: Context, tag: String) {
        SPUtil.context = WeakReference(context)
        SPUtil.tag = tag
        SPUtil.sp = context.getSharedPreferences(tag, Context.MODE_PRIVATE)
    }

    fun putLong(key: String, value: Long) {
        // apply() updates the in-memory values at once and writes to disk in the background
        // without returning a result, so a failed write is not reported here.
        sp.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sp.getLong(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp.getBoolean(key, defaultValue)
    }

    fun putFloat(key: String, value: Float) {
        sp.edit().putFloat(key, value).apply()
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return sp.getFloat(key, defaultValue)
    }

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String): String {
        // orEmpty() turns a null result into an empty string, so callers always get a non-null
        // String.
        return sp.getString(key, defaultValue).orEmpty()
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sp.getInt(key, defaultValue)
    }
}
