/*
 * Shows the account switch screen with back, Google and Facebook buttons, each given a
 * SwitchClickListener built with this fragment and its own code. The companion's static handlers
 * either go back through HomeRouterActivity or ask the SwitchViewModel to switch provider. When
 * the current user has neither a Google nor a Facebook open id, a tip dialog appears first, and
 * the switch only happens on confirm. The view model is created in onCreate, so the handlers need
 * that to have run.
 */
package com.quarivik.hw.core.ui.switchAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.databinding.ArkSwitchFragmentBinding
import com.quarivik.hw.core.ui.HomeRouterActivity

/**
 * 账号切换页
 */
class SwitchFragment : Fragment() {

    private lateinit var binding: ArkSwitchFragmentBinding

    /**
     * Internal so the companion handlers can reach it; ViewModelProvider scopes it to this
     * fragment.
     */
    internal lateinit var viewModel: SwitchViewModel

    companion object {
        fun newInstance(): SwitchFragment {
            return SwitchFragment()
        }

        @JvmStatic
        fun onBackClick(fragment: SwitchFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).back()
        }

        @JvmStatic
        fun onGoogleClick(fragment: SwitchFragment, view: View?) {
            // The activity is captured here, before the dialog opens, so the confirm callback
            // switches with that activity even if the fragment detaches in the meantime.
            fragment.activity?.let {
                //未绑定任何第三方账号时，先提示再切换
                if (Global.user?.googleOpenId.isNullOrEmpty() && Global.user?.fbOpenId.isNullOrEmpty()) {
                    //提示切换账号
                    SwitchTipDialog.showDialog(fragment.requireActivity()) {
                        fragment.viewModel.switchGoogle(it)
                    }
                } else {
                    fragment.viewModel.switchGoogle(it)
                }
            }
        }

        @JvmStatic
        fun onFacebookClick(fragment: SwitchFragment, view: View?) {
            // With a null user both safe calls yield null, which counts as empty, so a signed-out
            // state also gets the tip dialog.
            if (Global.user?.googleOpenId.isNullOrEmpty() && Global.user?.fbOpenId.isNullOrEmpty()) {
                SwitchTipDialog.showDialog(fragment.requireActivity()) {
                    // Unlike the Google path, the activity is read when confirm runs, so a
                    // fragment that has since detached skips the switch.
                    fragment.activity?.let {
                        fragment.viewModel.switchFacebook(it)
                    }
                }
            } else {
                fragment.activity?.let {
                    fragment.viewModel.switchFacebook(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SwitchViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArkSwitchFragmentBinding.inflate(inflater, container, false)
        return binding.run { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.arkSwitchIvBack.setOnClickListener(SwitchClickListener(this, 0))
        binding.arkSwitchBtGoogle.setOnClickListener(SwitchClickListener(this, 1))
        binding.arkSwitchBtFacebook.setOnClickListener(SwitchClickListener(this, 2))
    }

}
