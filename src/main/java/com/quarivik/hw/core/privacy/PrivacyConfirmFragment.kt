/*
 * Shows a confirmation tip with a disagree button and an agree button; this is the screen that
 * PrivacyFragment.onDisagreeClick switches to. Agreeing records the privacy flag and starts the
 * game, the same as on the first screen. onExitClick ends the whole process.
 */
package com.quarivik.hw.core.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quarivik.hw.base.utils.SPUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkPrivacyFragmentBinding
import kotlin.system.exitProcess

class PrivacyConfirmFragment : Fragment() {
    private lateinit var binding: ArkPrivacyFragmentBinding

    companion object {
        fun newInstance() = PrivacyConfirmFragment()

        @JvmStatic
        fun onExitClick(view: View?) {
            exitProcess(0)
        }

        @JvmStatic
        fun onAgreeClick(fragment: PrivacyConfirmFragment, view: View?) {
            // The flag is written before navigating, so the next launch of PrivacyActivity skips
            // the prompt.
            SPUtil.putBoolean("privacy", true)
            PrivacyActivity.startGameActivity(fragment.requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ArkPrivacyFragmentBinding.inflate(inflater)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.arkPrivacyTvContent.setText(R.string.ark_privacy_confirm_tip)

        binding.arkPrivacyBtDisagree.setOnClickListener(PrivacyOptionClickListener(0))
        binding.arkPrivacyBtAgree.setOnClickListener(ClickActionListener(this, 0))
    }
}
