/*
 * Handles the game SDK's init, payment, login, logout, share, account-switch and ad callbacks with
 * log lines, toasts and follow-up SDK calls, and also works as a synchronized keyed store of
 * states. Every behaviour depends on the single target field, which the chosen constructor fixes
 * for good. The activity constructor with mode 1 wraps the activity in a WeakReference, which most
 * callbacks unwrap, while other modes keep the activity itself, which onAdFailed casts directly.
 * The kind constructor stores a fresh collection: the state methods cast it to HashMap, and
 * removeRoute casts it to a mutable set.
 */
package com.quarivik.demo

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.quarivik.google.`R$string`
import com.quarivik.hw.api.FzAdListener
import com.quarivik.hw.api.FzGameSdk
import com.quarivik.hw.api.FzSDKListener
import com.facebook.appevents.c
import com.facebook.appevents.g
import com.facebook.appevents.l
import com.facebook.appevents.x
import com.facebook.appevents.y
import com.facebook.c0
import okhttp3.h0
import okhttp3.internal.concurrent.f
import okhttp3.internal.connection.n
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class SdkCallback : FzAdListener, FzSDKListener {

    // Either the activity (held directly or through a WeakReference) or the
    // collection used by the state methods, depending on the constructor.
    @JvmField
    val target:Any

    /**
     * Every kind outside 3 to 6 falls through to the HashMap that getState, getEventCount,
     * getOrCreateState and getKeys cast target to; kind 6 gives the LinkedHashSet that removeRoute
     * needs.
     */
    constructor(kind: Int) {
        target = when (kind) {
            3 -> ConcurrentHashMap<Any, Any>()
            4 -> ArrayList<Any>()
            5 -> n(f.i, TimeUnit.MINUTES)
            6 -> LinkedHashSet<Any>()
            else -> HashMap<Any, Any>()
        }
    }

    constructor(activity: MainActivity, mode: Int){
        // Mode 1 stores a WeakReference, which the init, pay, login, logout, share and switch
        // callbacks unwrap; any other mode stores the activity itself, which only onAdFailed casts
        // directly.
        target = if (mode != 1) activity else WeakReference(activity)
    }

    /**
     * Moves each key's event list into that key's state, creating states on demand through
     * getOrCreateState; events for a key whose state cannot be created are dropped. The lock is
     * reentrant, so the nested synchronized call does not block.
     */
    @Synchronized
    fun addPersistedEvents(events: x) {
        var entries: Set<Map.Entry<*, *>>? = null
        // If the crash shield flags events, or reading its entries throws, entries stays null and
        // the loop below returns without changing anything.
        if (!com.facebook.internal.instrument.crashshield.a_2.b(events)) {
            try {
                entries = events.a.entries
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(events, e)
            }
        }
        for (entry in entries ?: return) {
            val state = getOrCreateState(entry.key as c)
            if (state != null) {
                for (event in entry.value as List<*>) {
                    state.a(event as g)
                }
            }
        }
    }

    @Synchronized
    fun removeRoute(route: h0) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableSet<Any?>).remove(route)
    }

    @Synchronized
    fun getState(accessTokenAppIdPair: c): y? {
        @Suppress("UNCHECKED_CAST")
        return (target as HashMap<Any?, Any?>)[accessTokenAppIdPair] as y?
    }

    /**
     * Adds up c() over every stored state; an empty map gives 0, and states returning 3 and 4 give
     * 7.
     */
    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        @Suppress("UNCHECKED_CAST")
        for (state in (target as HashMap<Any?, Any?>).values) {
            count += (state as y).c()
        }
        return count
    }

    /**
     * Returns the stored state for key, or builds a new one from the application context when the
     * identifier lookup is not null. If that lookup is null and nothing is stored, it returns null
     * and leaves the map unchanged.
     */
    @Synchronized
    fun getOrCreateState(key: c): y? {
        @Suppress("UNCHECKED_CAST")
        val stateMap = target as HashMap<Any?, Any?>
        var state = stateMap[key] as y?
        if (state == null) {
            val context = c0.a()
            val identifiers = com.facebook.internal.a_2.a(context)
            if (identifiers != null) {
                state = y(identifiers, l.a(context))
            }
        }
        if (state == null) {
            return null
        }
        // For a state that was already stored, this put only rewrites the same value.
        stateMap[key] = state
        return state
    }

    @Synchronized
    fun getKeys(): Set<*> {
        @Suppress("UNCHECKED_CAST")
        return (target as HashMap<Any?, Any?>).keys
    }

    override fun onInitResult(result: Int, msg: String?) {
        Log.i(TAG,"Init result = $result : $msg")
        // Code 1 only logs and code 2 shows the failure toast; any other code is logged only by
        // the line above.
        when(result){
            1 -> {
                Log.i(TAG,"初始化成功")
            }

            2 -> {
                Toast.makeText((target as WeakReference<*>).get() as Context?,`R$string`.init_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPayResult(result: Int, msg: String) {
        Log.i(TAG,"Pay result = $result : $msg")
        // Code 11 appends the SDK message after a comma in the failure toast; code 30 is a user
        // cancel and only logs.
        when (result) {
            10 -> {
                Log.i(TAG,"购买成功")
                Toast.makeText((target as WeakReference<*>).get() as Context?,`R$string`.purchase_success, Toast.LENGTH_SHORT).show()
            }
            11 -> {
                Log.i(TAG,"购买失败")
                Toast.makeText((target as WeakReference<*>).get() as Context?,((target as WeakReference<*>).get() as MainActivity).getString(`R$string`.purchase_fail)+", "+msg,
                    Toast.LENGTH_SHORT).show()
            }
            30 -> {
                Log.i(TAG,"用户取消支付")
            }
        }
    }

    override fun onLoginResult(result: Int, msg: String) {
        Log.i(TAG,"Login result = $result : $msg")
        when (result) {
            // Code 4 reads openId from the JSON in msg and shows the success toast only when it is
            // not empty; malformed JSON is caught and only printed.
            4 -> try {
                val jo = JSONObject(msg)
                ((target as WeakReference<*>).get() as MainActivity).openId = jo.optString("openId")
                FzGameSdk.getGamePackageId()
                if (((target as WeakReference<*>).get() as MainActivity).openId.isNotEmpty()) {
                    Log.i(TAG,"登录成功")
                    Toast.makeText((target as WeakReference<*>).get() as Context?,`R$string`.login_success, Toast.LENGTH_SHORT).show()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            5 -> {
                Log.i(TAG,"登录失败")
                Toast.makeText((target as WeakReference<*>).get() as Context?,((target as WeakReference<*>).get() as MainActivity).getString(`R$string`.login_fail)+", "+msg,
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A logout immediately starts a new SDK login with the activity taken from the weak reference.
     */
    override fun onLogout() {
        Log.i(TAG,"User Logout")
        // 这里需要重新调用 SDK 的登录接口
        FzGameSdk.login((target as WeakReference<*>).get() as Activity?)
    }

    override fun onBindAccount(bindLabel: String, result: String) {
        Log.i(TAG,"用户$bindLabel"+"绑定$result"+"账号成功！")
    }

    override fun onShareResult(result: Boolean, message: String) {
        when(result){
            true -> {
                Log.i(TAG,"用户分享成功，发放奖励。")
                Toast.makeText((target as WeakReference<*>).get() as Context?,`R$string`.share_success, Toast.LENGTH_SHORT).show()
            }

            false -> {
                Log.i(TAG,"用户分享失败")
                Toast.makeText((target as WeakReference<*>).get() as Context?,`R$string`.share_fail, Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onSwitchAccount() {
        Log.i(TAG,"Switch Account")
        // 这里需要重新调用 SDK 的切换账号接口
        FzGameSdk.switchAccount((target as WeakReference<*>).get() as Activity?)
    }

    override fun onAdFailed(adType: Int, errorMsg: String?) {
        // Only ad type 10001 is reported, with the SDK's error message as the toast text.
        if (adType == 10001) {
            Log.i("MainActivity","广告加载失败")
            Toast.makeText(target as MainActivity,errorMsg,
                Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAdReward(instanceId: String?, fzAdType: Int) {
        Log.i("MainActivity","达成奖励：$instanceId, 数量：$fzAdType")
    }

    companion object {
        private const val TAG = "FzGameSDK"
    }

}
