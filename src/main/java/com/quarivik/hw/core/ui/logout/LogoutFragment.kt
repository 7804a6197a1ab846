/*
 * Shows the first logout screen, whose back and logout buttons get click listeners built around
 * this fragment with codes 0 and 1. The companion helpers navigate through the hosting
 * HomeRouterActivity, either going back or replacing this screen with the confirmation step.
 */
package com.quarivik.hw.core.ui.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quarivik.hw.core.databinding.ArkLogoutFragmentBinding
import com.quarivik.hw.core.ui.HomeRouterActivity

class LogoutFragment : Fragment() {

    companion object {
        fun newInstance() = LogoutFragment()

        @JvmStatic
        fun goBack(fragment: LogoutFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).back()
        }

        @JvmStatic
        fun openLogoutConfirm(fragment: LogoutFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).replace(LogoutConfirmFragment.newInstance())
        }
    }

    private lateinit var binding: ArkLogoutFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = ArkLogoutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.arkLogoutIvBack.setOnClickListener(LogoutClickListener(this, 0))
        binding.arkLogoutBtLogout.setOnClickListener(LogoutClickListener(this, 1))
    }

}
