/*
 * Runs the login screen. Click handlers gate login on a local agreement flag and open agreement,
 * customer-service and group-QR links. Login waits for the device box ID, then sends an intent to
 * LoginViewModel. Two collectors started from initObserver turn the view model's state and one-off
 * events into loading UI, toasts, an app-store redirect or navigation to MainActivity. Navigating
 * clears the task, so this screen is not left on the back stack.
 */
package com.box.app.ui.main

import android.content.Intent
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.box.app.R
import com.box.app.common.AdConfigManager
import com.box.app.common.DeviceIDManager
import com.box.app.databinding.ActivityLoginBinding
import com.box.app.manager.UserManager
import com.box.app.ui.main.vm.LoginViewModel
import com.box.app.ui.mine.WebActivity
import com.box.app.utils.AppLauncher
import com.box.app.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Source of the fallback customer-service link and group QR link, used when the config from
     * AdConfigManager or the in-memory cache has none.
     */
    @Inject lateinit var userManager: UserManager

    override fun useImmersiveStatusBar(): Boolean = true

    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)
    override fun getViewModelClass() = LoginViewModel::class.java

    /**
     * Starts true, so the login button is enabled and fully opaque on first show; only the
     * cbAgreement click flips it.
     */
    private var isAgreementChecked = true
    /**
     * Kept only in memory for this activity instance; a blank value means the QR link has not been
     * fetched yet, so showWechatGroupQr falls through to the next source.
     */
    private var cachedGroupQrUrl: String = ""

    override fun initClick() {
        super.initClick()

        binding.tvUserProtocol.setOnClickListener {
            // An empty URL covers both a missing config and a missing field; then nothing opens
            // and the case is only logged.
            var url = AdConfigManager.getSystemInfo()?.system?.userAgreement.orEmpty()
            if(url.isNotEmpty()) {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("title", "用户服务协议")
                intent.putExtra("url", url)
                startActivity(intent)
            }
            else
                Logger.log("url is empty...")
        }

        binding.tvPrivacyProtocol.setOnClickListener {
            var url =  AdConfigManager.getSystemInfo()?.system?.privacyPolicy.orEmpty()
            if(url.isNotEmpty()) {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("title", "隐私保护协议")
                intent.putExtra("url", url)
                startActivity(intent)
            }
            else
                Logger.log("url is empty...")
        }

        binding.cbAgreement.setOnClickListener {
            // The flag, checkbox image, button enabled state and alpha are updated together so the
            // visuals match the flag; 0.6 alpha marks the disabled state.
            isAgreementChecked = !isAgreementChecked
            updateCheckBoxImage()
            binding.wxLogin.isEnabled = isAgreementChecked
            binding.wxLogin.alpha = if (isAgreementChecked) 1f else 0.6f
        }

        binding.wxLogin.alpha = if (isAgreementChecked) 1f else 0.6f

        // 客服：优先使用 complaintConfig.serviceUrl，
        // 取不到时退化到 userManager.customerServiceUrl 兜底
        binding.tvCustomerService.setOnClickListener {
            // A blank configured URL is treated as absent, so a value like "  " becomes null and
            // the userManager link is used instead.
            val platformUrl = AdConfigManager.getSystemInfo()?.complaintConfig?.serviceUrl
                ?.takeIf { it.isNotBlank() }

            val targetUrl = platformUrl ?: userManager.customerServiceUrl

            if (targetUrl.isBlank()) {
                showToast("客服链接暂未配置")
                return@setOnClickListener
            }
            AppLauncher.openBrowser(this, targetUrl)
        }

        binding.ivGroupChat.setOnClickListener {
            showWechatGroupQr()
        }



        binding.wxLogin.setOnClickListener {
            // This check blocks login whenever the flag is false, whatever the button's enabled
            // state happens to be.
            if (!isAgreementChecked) {
                showToast("请先阅读并同意协议")
                return@setOnClickListener
            }

            // The coroutine suspends until the box ID is ready, so the view model only handles the
            // login intent after that. Because it runs in lifecycleScope, it is cancelled if the
            // activity is destroyed while it waits.
            lifecycleScope.launch {
                val deviceManager = DeviceIDManager.instance
                deviceManager.awaitBoxId()
                viewModel.dispatchIntent(LoginViewModel.UiIntent.WeChatLoginClick)
            }
        }
    }

    override fun initData() {
        super.initData()

        // 注册微信登录结果回调
        viewModel.observeWeChatResult()

        // The listener sets the customer-service view's top margin to the system-bar inset, since
        // the immersive status bar lets content draw under it. It returns the insets unchanged so
        // they still reach other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvCustomerService) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            (v.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = top
            }.also { v.layoutParams = it }
            insets
        }
    }

    override fun initObserver() {
        super.initObserver()

        // Each emitted state redraws the loading UI, and a state with loginSuccess set leaves for
        // MainActivity.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                renderLoading(state.isLoading)
                renderError(state.errorMessage)
                if(state.loginSuccess)navigateToMain()
            }
        }

        lifecycleScope.launchWhenStarted {
            // The Dismissed event also navigates to main, so the screen can be left by either the
            // state flag or this event.
            viewModel.events.collect { event ->
                when (event) {
                    is LoginViewModel.UiEvent.Dismissed -> {
                        navigateToMain()
                    }
                    is LoginViewModel.UiEvent.ShowToast -> {
                        showToast(event.message)
                    }
                    is LoginViewModel.UiEvent.OpenWeChatStoreEvent -> {
                        // 跳转微信商店
                        openWeChatInAppStore()
                    }
                }
            }
        }
    }

    /**
     * 展示群二维码：
     *  - 优先使用内存缓存 cachedGroupQrUrl，其次使用 userManager 中的群二维码链接；
     *  - 都为空时从接口拉取，返回非空则缓存到 cachedGroupQrUrl 并弹窗展示，否则提示没配置；
     *  - 请求失败时提示错误信息。
     */
    private fun showWechatGroupQr() {
        // Lookup order: the cache first, then userManager; the network is used only when both are
        // blank.
        val fallbackUrl = cachedGroupQrUrl.takeIf { it.isNotBlank() }
            ?: userManager.wechatGroupQrUrl.takeIf { it.isNotBlank() }

        if (fallbackUrl != null) {
            showOfficialAccountDialog(fallbackUrl)
            return
        }

        // Only a non-blank result is cached, so a blank reply leads to a fresh request on the next
        // tap.
        viewModel.fetchWechatGroupQrUrl(
            onSuccess = { vo ->
                val url = vo.wechatGroupQrUrl.orEmpty()
                if (url.isBlank()) {
                    Logger.log("showWechatGroupQr -> 群二维码未配置")
                    showToast("群二维码暂未配置")
                } else {
                    cachedGroupQrUrl = url
                    showOfficialAccountDialog(url)
                }
            },
            onError = { msg ->
                Logger.log("showWechatGroupQr -> 群二维码获取失败: $msg")
                showToast(msg)
            }
        )
    }

    /**
     * 打开应用商店的微信下载页，失败时改用浏览器打开
     */
    private fun openWeChatInAppStore() {
        // If starting the market intent throws, for example because no app handles market URIs,
        // the catch opens a web page instead.
        try {
            // 打开应用商店的微信下载页
            val uri = "market://details?id=com.tencent.mm".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            // 如果没有应用商店，打开浏览器
            val uri = "https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.mm".toUri()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun navigateToMain() {

        val intent = Intent(this,MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK replaces the whole task with MainActivity, so Back
            // cannot return to login; finish() also ends this instance.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        startActivity(intent)
        finish()
    }


    private fun renderLoading(isLoading: Boolean) {
        // While loading, the button is disabled and its label changes, so repeat taps cannot send
        // a second login.
        binding.wxLogin.isEnabled = !isLoading
        binding.wxLogin.text = if (isLoading) "登录中..." else "微信一键登录"
        if(isLoading) showLoadingDialog() else dismissLoadingDialog()

    }

    private fun renderError(msg: String? ) {
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    private fun updateCheckBoxImage() {
        // Chooses the drawable from the current flag, so it must be called after the flag changes.
        val drawableRes = if (isAgreementChecked) R.drawable.cb_selected else R.drawable.cb_unselect
        binding.cbAgreement.setImageDrawable(
            ContextCompat.getDrawable(this, drawableRes)
        )
    }

}
