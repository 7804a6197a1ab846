/*
 * Shows the final screen after the server accepts a logout, with a back button and, in layouts
 * that have it, a finish button. Finishing closes the host activity and then calls logout on the
 * shared Login instance.
 */
package com.quarivik.hw.core.ui.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quarivik.hw.core.databinding.ArkLogoutSuccessFragmentBinding
import com.quarivik.hw.core.login.Login
import com.quarivik.hw.core.ui.HomeRouterActivity

class LogoutSuccessFragment : Fragment() {

    companion object {
        fun newInstance() = LogoutSuccessFragment()

        @JvmStatic
        fun goBack(fragment: LogoutSuccessFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).back()
        }

        @JvmStatic
        fun finishAndLogout(fragment: LogoutSuccessFragment, view: View?) {
            // The activity may already be null if the fragment is detached. The safe call then
            // skips finish, but logout still runs.
            fragment.activity?.finish()
            Login.instance.logout()
        }
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ArkLogoutSuccessFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArkLogoutSuccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.arkLogoutSuccessIvBack.setOnClickListener(LogoutSuccessClickListener(this, 0))
        // The finish button is not present in every layout variant
        binding.arkLogoutSuccessBtFinish?.setOnClickListener(LogoutSuccessClickListener(this, 1))
    }
}
