/*
 * Builds the account home screen: it shows the current user's UID or a no-account message, and
 * gives each button a listener made with this fragment and its own integer code. The companion
 * holds static handlers that take the fragment as an argument. Most of them swap the screen
 * through the hosting HomeRouterActivity, and the others open the service page, show the exit
 * dialog, close the activity or copy the user id to the clipboard. They all read shared account
 * state from Global. The binding is inflated in onCreateView, and onViewCreated uses it after
 * that.
 */
package com.quarivik.hw.core.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.share.CommonShareUtil
import com.quarivik.hw.base.utils.ToastUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkMainFragmentBinding
import com.quarivik.hw.core.privacy.PrivacyOptionClickListener
import com.quarivik.hw.core.ui.HomeRouterActivity
import com.quarivik.hw.core.ui.agreement.AgreementFragment
import com.quarivik.hw.core.ui.bind.BindFragment
import com.quarivik.hw.core.ui.exitDialog.ExitDialog
import com.quarivik.hw.core.ui.logout.LogoutFragment
import com.quarivik.hw.core.ui.switchAccount.SwitchFragment

/**
 * main
 */
class MainFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before that throws.
     */
    private lateinit var binding: ArkMainFragmentBinding

    companion object {
        fun newInstance(): MainFragment {
            return MainFragment()
        }

        /**
         * Casts the host activity to HomeRouterActivity, so this throws if the fragment is
         * detached or sits in another activity; the other replace handlers have the same
         * precondition.
         */
        @JvmStatic
        fun onBindClick(fragment: MainFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).replace(BindFragment.newInstance())
        }

        @JvmStatic
        fun onSwitchClick(fragment: MainFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).replace(SwitchFragment.newInstance())
        }

        @JvmStatic
        fun onAgreementClick(fragment: MainFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).replace(AgreementFragment.newInstance())
        }

        @JvmStatic
        fun onServiceClick(fragment: MainFragment, view: View?) {
            // requireActivity throws when the fragment is not attached, whereas the exit and close
            // handlers do nothing in that case.
            CommonShareUtil.getInstance().openFacebookHome(fragment.requireActivity())
        }

        @JvmStatic
        fun onLogoutClick(fragment: MainFragment, view: View?) {
            (fragment.activity as HomeRouterActivity).replace(LogoutFragment.newInstance())
        }

        @JvmStatic
        fun onExitClick(fragment: MainFragment, view: View?) {
            // The safe call means a detached fragment shows no dialog.
            fragment.activity?.let {
                ExitDialog.showExitDialog(it)
            }
        }

        @JvmStatic
        fun onCloseClick(fragment: MainFragment, view: View?) {
            fragment.activity?.finish()
        }

        @JvmStatic
        fun onCopyClick(view: View?) {
            // Returns with a toast when the app reference yields null, no user is set, or the user
            // id is null or empty, so the clipboard steps below only run when there is an id to
            // copy.
            if (Global.app.get() == null || Global.user == null || Global.user!!.userId.isNullOrEmpty()) {
                ToastUtil.showShort(R.string.ark_no_account_info)
                return
            }

            val context: Context? = Global.app.get()
            // Relies on the check above: a null context here would make the cast to the non-null
            // ClipboardManager type throw.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label comes from a string resource and the text is the user id, so a user id of
            // 12345 becomes the plain clip text 12345.
            val clip = ClipData.newPlainText(Global.getString(R.string.ark_account), Global.user?.userId)
            clipboard.setPrimaryClip(clip)

            ToastUtil.showShort(R.string.ark_account_already_copy)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArkMainFragmentBinding.inflate(inflater, container, false)
        return binding.run { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //显示账号信息，若用户未登录账号，不会显示Uid
        val uidTitle = if (Global.user != null && !Global.user!!.openId.isNullOrEmpty()) {
            "UID:" + Global.user!!.userId
        } else {
            // Used when there is no user or the openId is null or empty; the other branch tests
            // openId but shows userId, so a user with openId a1 and userId 42 sees UID:42.
            getString(R.string.ark_no_account_info)
        }

        binding.arkMainTvUid.text = uidTitle
        // Each button gets a new MainClickListener with this fragment and its own code from 0 to
        // 6; only the copy button uses PrivacyOptionClickListener, with code 2.
        binding.arkMainBtBind.setOnClickListener(MainClickListener(this, 0))
        binding.arkMainBtSwitch.setOnClickListener(MainClickListener(this, 1))
        binding.arkMainBtAgreement.setOnClickListener(MainClickListener(this, 2))
        binding.arkMainBtService.setOnClickListener(MainClickListener(this, 3))
        binding.arkMainBtLogout.setOnClickListener(MainClickListener(this, 4))
        binding.arkMainBtExit.setOnClickListener(MainClickListener(this, 5))
        binding.arkMainBtCopy.setOnClickListener(PrivacyOptionClickListener(2))
        binding.arkMainIvClose.setOnClickListener(MainClickListener(this, 6))
    }

}
