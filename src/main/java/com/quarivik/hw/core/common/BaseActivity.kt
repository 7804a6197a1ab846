/*
 * Subclasses forward every activity result, together with this activity, to the shared SDK manager
 * after the superclass has handled it.
 */
package com.quarivik.hw.core.common

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.quarivik.hw.core.FzSDKManager

/**
 * SDK 页面的基类：本页面发起的登录、绑定等结果交给 SDK 处理
 */
open class BaseActivity : AppCompatActivity() {
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FzSDKManager.instance.onActivityResult(this, requestCode, resultCode, data)
    }
}
