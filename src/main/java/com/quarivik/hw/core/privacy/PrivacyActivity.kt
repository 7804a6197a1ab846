/*
 * Acts as the launch gate for the game. After GDPR setup it shows the privacy prompt until the
 * user has agreed, which is recorded as the privacy preference flag; once agreed, it goes straight
 * on to the game activity.
 */
package com.quarivik.hw.core.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quarivik.hw.base.utils.SPUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.ad.AdTool
import com.quarivik.hw.core.common.BaseRouterActivity
import com.quarivik.hw.core.databinding.ArkHomeActivityBinding

class PrivacyActivity : BaseRouterActivity() {
    private lateinit var binding: ArkHomeActivityBinding

    companion object {

        /**
         * Starts the activity that answers the action packageName + ".GAME", then finishes the
         * caller so that Back does not return to the privacy screens.
         */
        fun startGameActivity(activity: Activity) {
            val intent = Intent().apply {
                action = activity.packageName + ".GAME"
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdTool.instance.initGDPR(this)
        if (!SPUtil.getBoolean("privacy", false)) {
            binding = ArkHomeActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            supportFragmentManager.beginTransaction()
                .replace(R.id.ark_home_container, PrivacyFragment.newInstance(), "home").commit()
        } else {
            startGameActivity(this)
        }
    }
}
