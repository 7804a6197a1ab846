/*
 * Shows the first privacy screen, with the styled privacy tip and two buttons. Agreeing stores the
 * privacy flag and opens the game. Disagreeing asks the hosting PrivacyActivity to swap in
 * PrivacyConfirmFragment.
 */
package com.quarivik.hw.core.privacy

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quarivik.hw.base.utils.SPUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkPrivacyFragmentBinding

class PrivacyFragment : Fragment() {
    private lateinit var binding: ArkPrivacyFragmentBinding

    companion object {
        fun newInstance() = PrivacyFragment()

        /**
         * Casts the host to PrivacyActivity, so this fragment must be attached to that activity;
         * any other host throws ClassCastException.
         */
        @JvmStatic
        fun onDisagreeClick(fragment: PrivacyFragment, view: View?) {
            (fragment.requireActivity() as PrivacyActivity).replace(
                PrivacyConfirmFragment.newInstance()
            )
        }

        @JvmStatic
        fun onAgreeClick(fragment: PrivacyFragment, view: View?) {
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
        val tip = getString(R.string.ark_privacy_tip)
        binding.arkPrivacyTvContent.text = PrivacySpannableTool.makePrivacySpannable(
            requireActivity(),
            tip
        )
        // Without LinkMovementMethod, ClickableSpans in the TextView's text do not receive taps.
        binding.arkPrivacyTvContent.movementMethod = LinkMovementMethod.getInstance()

        // Both buttons share one listener type; the disagree button passes index 0 and the agree
        // button passes 1.
        binding.arkPrivacyBtDisagree.setOnClickListener(PrivacyFragmentClickListener(this, 0))
        binding.arkPrivacyBtAgree.setOnClickListener(PrivacyFragmentClickListener(this, 1))
    }
}
