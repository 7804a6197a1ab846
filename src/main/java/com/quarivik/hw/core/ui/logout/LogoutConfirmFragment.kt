/*
 * Runs the logout confirmation step. The screen shows the current user's UID, and its back and
 * next buttons get click listeners built around this fragment with codes 0 and 1. Confirming asks
 * the view model to log out inside the fragment's lifecycle scope. On success it swaps in the
 * success screen through the hosting HomeRouterActivity, and on failure it shows a short toast.
 * The view model is created in onCreate and must exist before any confirm call reads it.
 */
package com.quarivik.hw.core.ui.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.ToastUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkLogoutConfirmFragmentBinding
import com.quarivik.hw.core.ui.HomeRouterActivity
import kotlinx.coroutines.launch

class LogoutConfirmFragment : Fragment() {

    companion object {
        fun newInstance() = LogoutConfirmFragment()

        @JvmStatic
        fun goBack(fragment: LogoutConfirmFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).back()
        }

        @JvmStatic
        fun logoutConfirm(fragment: LogoutConfirmFragment, view: View?) {
            // The coroutine is tied to the fragment lifecycle, so it is cancelled if the fragment
            // is destroyed while the request is pending.
            fragment.lifecycleScope.launch {
                val logout = fragment.viewModel.requestLogout()
                if (logout) {
                    (fragment.activity as HomeRouterActivity).replace(LogoutSuccessFragment.newInstance())
                } else ToastUtil.showShort(R.string.ark_logout_fail)
            }
        }
    }

    private lateinit var binding: ArkLogoutConfirmFragmentBinding

    lateinit var viewModel: LogoutConfirmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[LogoutConfirmViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArkLogoutConfirmFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.arkLogoutConfirmIvBack.setOnClickListener(LogoutConfirmClickListener(this, 0))
        binding.arkLogoutConfirmBtNext.setOnClickListener(LogoutConfirmClickListener(this, 1))
        // If Global.user is null, the string template renders the text as "UID: null".
        binding.arkLogoutConfirmTvUid.text = "UID: ${Global.user?.userId}"
    }
}
