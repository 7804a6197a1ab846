/*
 * Shows either the user agreement or the privacy policy as HTML in one text view, with two tabs to
 * switch between them. When the view is created, a coroutine gets both texts from
 * AgreementViewModel and caches them in fields. setAgreementText then renders whichever text
 * isPrivacyShow selects. Clicks reach the companion handlers through AgreementClickListener
 * instances built with kinds 0, 1 and 2. The handlers can use the private binding and fields
 * because the companion is nested in the class.
 */
package com.quarivik.hw.core.ui.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkAgreementFragmentBinding
import com.quarivik.hw.core.ui.HomeRouterActivity
import kotlinx.coroutines.launch

class AgreementFragment : Fragment() {

    companion object {
        fun newInstance() = AgreementFragment()

        @JvmStatic
        fun onBackClick(fragment: AgreementFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).back()
        }

        @JvmStatic
        fun onUserAgreementTabClick(fragment: AgreementFragment, view: View?) {
            // The selected tab gets the deep grey background and the other tab the light one.
            fragment.binding.arkAgreementTvUserAgreement.setBackgroundResource(R.drawable.ark_tab_button_deep_grey)
            fragment.binding.arkAgreementTvPrivacy.setBackgroundResource(R.drawable.ark_tab_button_light_grey)
            // Switching tabs re-renders from the cached text without fetching again.
            fragment.isPrivacyShow = false
            fragment.setAgreementText()
        }

        @JvmStatic
        fun onPrivacyTabClick(fragment: AgreementFragment, view: View?) {
            fragment.binding.arkAgreementTvPrivacy.setBackgroundResource(R.drawable.ark_tab_button_deep_grey)
            fragment.binding.arkAgreementTvUserAgreement.setBackgroundResource(R.drawable.ark_tab_button_light_grey)
            fragment.isPrivacyShow = true
            fragment.setAgreementText()
        }
    }

    /**
     * Both texts stay empty until the fetch coroutine finishes, so a tab clicked earlier shows
     * blank content.
     */
    private var agreementText: String = ""
    private var privacyText: String = ""
    private lateinit var viewModel: AgreementViewModel

    /**
     * The privacy tab is the one shown first.
     */
    private var isPrivacyShow = true

    private lateinit var binding: ArkAgreementFragmentBinding

    private fun setAgreementText() {
        binding.arkAgreementTvContent.text =
            HtmlCompat.fromHtml(if (isPrivacyShow) privacyText else agreementText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the owner scopes the ViewModel to this fragment.
        viewModel = ViewModelProvider(this)[AgreementViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is assigned only here, so the tab handlers and setAgreementText
        // throw if called before onCreateView.
        binding = ArkAgreementFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two fetches run one after the other. The text rendered is the one for the tab
        // selected when both have finished.
        lifecycleScope.launch {
            agreementText = viewModel.initUserAgreement()
            privacyText = viewModel.initPrivacyProtocol()
            setAgreementText()
        }
        binding.arkAgreementIvBack.setOnClickListener(AgreementClickListener(this, 0))
        binding.arkAgreementTvUserAgreement.setOnClickListener(AgreementClickListener(this, 1))
        binding.arkAgreementTvPrivacy.setOnClickListener(AgreementClickListener(this, 2))
    }

}
