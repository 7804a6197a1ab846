/*
 * Hosts the home screen. On first creation it puts MainFragment into the container under the tag
 * "home". A "target" extra can then open the account-switch or account-bind fragment on top
 * through the base class's replace.
 */
package com.quarivik.hw.core.ui

import android.os.Bundle
import com.quarivik.hw.core.R
import com.quarivik.hw.core.common.BaseRouterActivity
import com.quarivik.hw.core.ui.bind.BindFragment
import com.quarivik.hw.core.ui.main.MainFragment
import com.quarivik.hw.core.ui.switchAccount.SwitchFragment

class HomeRouterActivity : BaseRouterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ark_home_activity)
        // After recreation the fragment manager restores its fragments itself, so adding
        // MainFragment again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.ark_home_container, MainFragment.newInstance(), "home")
                .commit()
        }
        // The extra is checked on every onCreate, recreation included. An unknown value leaves
        // only the main fragment showing.
        if (intent.hasExtra("target")) {
            when (intent.getStringExtra("target")) {
                "changeAccount" -> {
                    replace(SwitchFragment.newInstance())
                }
                "bindAccount" -> {
                    replace(BindFragment.newInstance())
                }
            }
        }
    }
}
