/*
 * Shows the account binding screen for Google and Facebook and keeps its buttons in step with the
 * open ids on Global.user. The back, Google and Facebook controls each get a BindClickListener
 * that holds this fragment and the codes 0, 1 and 2. The static handlers refuse a bind the user
 * already has and otherwise pass the host activity to BindViewModel. onViewCreated registers a
 * refresh callback with the view model before the first initView. A successful bind then re-runs
 * initView, which redraws the buttons from Global.user.
 */
package com.quarivik.hw.core.ui.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.base.utils.ToastUtil
import com.quarivik.hw.core.R
import com.quarivik.hw.core.databinding.ArkBindFragmentBinding
import com.quarivik.hw.core.ui.HomeRouterActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * [ 功能描述 ]：账号绑定 界面
 *
 */
class BindFragment : Fragment() {
  companion object {
    fun newInstance() = BindFragment()

    @JvmStatic
    fun handleBackClick(fragment: BindFragment, view: View?) {
      (fragment.activity as HomeRouterActivity).back()
    }

    @JvmStatic
    fun handleGoogleBindClick(fragment: BindFragment, view: View?) {
      // When Global.user is null this check is skipped and the bind is still attempted.
      Global.user?.let {
        if (!it.googleOpenId.isNullOrEmpty()) {
          ToastUtil.showShort(R.string.ark_google_already_bind)
          return
        }
      }

      // A detached fragment has no activity, so the click does nothing.
      fragment.activity?.let {
        fragment.viewModel.bindGoogle(it)
      }
    }

    @JvmStatic
    fun handleFacebookBindClick(fragment: BindFragment, view: View?) {
      Global.user?.let {
        if (!it.fbOpenId.isNullOrEmpty()) {
          ToastUtil.showShort(R.string.ark_facebook_already_bind)
          return
        }
      }

      fragment.activity?.let {
        fragment.viewModel.bindFacebook(it)
      }
    }
  }

  private lateinit var viewModel: BindViewModel
  private lateinit var binding: ArkBindFragmentBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // ViewModelProvider(this) ties the view model to this fragment, so it outlives view
    // re-creation.
    viewModel = ViewModelProvider(this).get(BindViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ArkBindFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.arkBindIvBack.setOnClickListener(BindClickListener(this, 0))
    binding.arkBindBtGoogle.setOnClickListener(BindClickListener(this, 1))
    binding.arkBindBtFacebook.setOnClickListener(BindClickListener(this, 2))

    // 绑定第三方账号成功后刷新界面
    viewModel.setRefreshDataCallback {
      // MainScope runs on the main dispatcher, so initView changes views on the main thread
      // whatever thread the bind result arrives on.
      MainScope().launch {
        initView()
      }
    }

    initView()
  }

  /**
   * 按已绑定的第三方账号刷新界面
   */
  private fun initView() {
    // Buttons are only ever disabled here and never re-enabled. A null or empty id leaves the
    // button as laid out.
    Global.user?.googleOpenId?.let {
      if (it.isNotEmpty()) {
        binding.arkBindBtGoogle.isClickable = false
        binding.arkBindBtGoogle.text = Global.getString(R.string.ark_google_already_bind)
      }
    }
    Global.user?.fbOpenId?.let {
      if (it.isNotEmpty()) {
        binding.arkBindBtFacebook.isClickable = false
        binding.arkBindBtFacebook.text = Global.getString(R.string.ark_facebook_already_bind)
      }
    }
    Global.user?.let {
      // Either id being present, for example only fbOpenId, is enough to switch the tip text.
      if (!it.fbOpenId.isNullOrEmpty() || !it.googleOpenId.isNullOrEmpty()) {
        binding.arkBindTvBindTip.text = Global.getString(R.string.ark_account_already_bind_third_account)
      }
    }
  }
}
