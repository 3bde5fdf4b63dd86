/*
 * Settings screen that shows the app version and profile fields, opens policy pages in
 * WebActivity, handles logout and checks for and downloads app updates. Profile text and the five
 * policy URLs come from userManager.overviewFlow through updateProfile. The click handlers read
 * those URL fields at click time, so the fields are the state shared between the observer and
 * click code. Logout goes through the app-wide user view model, whose events later move the user
 * to LoginActivity. A version check emits on viewModel.versionUpdate, which leads to
 * showUpdateDialog and then downloadUpdate.
 */
package com.box.app.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.download.AppDownloader
import com.box.app.App
import com.box.app.base.BaseActivity
import com.box.app.base.CommonViewModel
import com.box.app.constants.BehaviorTrigger
import com.box.app.data.remote.model.MyPageOverviewVO
import com.box.app.data.remote.model.VersionUpdateApiVO
import com.box.app.databinding.ActivitySettingBinding
import com.box.app.manager.UserManager
import com.box.app.ui.common.dialog.AppUpdateDialog
import com.box.app.ui.home.vm.LogoutUiState
import com.box.app.ui.main.LoginActivity
import com.box.app.ui.main.vm.UserAction
import com.box.app.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding, CommonViewModel>() {

    @Inject
    lateinit var userManager: UserManager

    /**
     * The five URLs start empty and are replaced whenever updateProfile gets a non-null overview,
     * so a click before the first overview sends an empty url extra to WebActivity.
     */
    private var userAgreementUrl: String = ""
    private var privacyAgreementUrl: String = ""
    private var personalInfoCollectionUrl: String = ""
    private var thirdPartyInfoShareUrl: String = ""
    private var userNoticeUrl: String = ""

    override fun getViewModelClass(): Class<CommonViewModel>
        = CommonViewModel::class.java

    override fun getViewBinding() = ActivitySettingBinding.inflate(layoutInflater)

    /**
     * Each policy item first records a function-entry behavior through the view model, then opens
     * WebActivity with a fixed title and whichever URL the matching field holds at that moment.
     */
    override fun initClick() {
        super.initClick()
        binding.backIcon.setOnClickListener { finish() }
        binding.versionItem.setOnClickListener {
            checkVersion() }
        binding.wechatItem.setOnClickListener {
        }
        binding.agreementItem.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.FUNCTION_ENTRY_CLICK.content)
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "用户服务协议")
            intent.putExtra("url", userAgreementUrl)
            startActivity(intent)
        }
        binding.privacyItem.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.FUNCTION_ENTRY_CLICK.content)
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "隐私保护政策")
            intent.putExtra("url", privacyAgreementUrl)
            startActivity(intent)
        }
        binding.personalInfoListItem.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.FUNCTION_ENTRY_CLICK.content)
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "个人信息收集清单")
            intent.putExtra("url", personalInfoCollectionUrl)
            startActivity(intent)
        }
        binding.thirdPartyListItem.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.FUNCTION_ENTRY_CLICK.content)
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "第三方信息共享清单")
            intent.putExtra("url", thirdPartyInfoShareUrl)
            startActivity(intent)
        }
        binding.noticeItem.setOnClickListener {
            viewModel.behaviorAdd(BehaviorTrigger.FUNCTION_ENTRY_CLICK.content)
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "用户须知")
            intent.putExtra("url", userNoticeUrl)
            startActivity(intent)
        }
        binding.deleteAccountItem.setOnClickListener {  }
        // Confirming only sends UserAction.Logout to the shared user view model; leaving this
        // screen happens later, in handleLoadingState, once the events flow reports a result.
        binding.logoutButton.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要退出登录吗？")
                .setPositiveButton("确定") { _, _ ->
                    App.getUserViewModel2().handleIntent(
                        UserAction.Logout.INSTANCE
                    )
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // The version name gets a "V" prefix, so versionName "2.3.1" shows as "V2.3.1".
        binding.versionText.text = "V${getAppVersionName()}"
    }

    private fun checkVersion() {
        viewModel.checkVersionUpdate()
    }

    /**
     * A thrown lookup error, a null versionName or a blank name all give "1.0".
     */
    private fun getAppVersionName(): String {
        return runCatching {
            packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        }.getOrDefault("").ifBlank { "1.0" }
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        super.initObserver()
        lifecycleScope.launch {
            // All four collectors run only while the activity is at least STARTED; they are
            // cancelled on stop and launched again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { userManager.overviewFlow.collect { vo -> updateProfile(vo) } }
                launch {
                    App.getUserViewModel2().events.collect { state -> handleLoadingState(state) }
                }
                // The logout's result ("退出登录成功" / "退出登录失败") comes as a toast.
                launch { App.getUserViewModel2().toasts.collect { msg -> toast(msg) } }
                launch {
                    viewModel.versionUpdate.collect { state -> showUpdateDialog(state) }
                }
            }
        }
    }

    /**
     * A null overview leaves all text and URLs as they were. A blank nickname or masked mobile
     * shows "未绑定" instead, and a null URL becomes an empty string.
     */
    private fun updateProfile(vo: MyPageOverviewVO?) {
        vo?.let {
            binding.wechatStatusText.text = if (it.nickname.isBlank()) "未绑定" else it.nickname
            binding.phoneText.text = if (it.maskedMobile.isNotBlank()) it.maskedMobile else "未绑定"
            binding.memberIdText.text = it.memberId
            userAgreementUrl = it?.userAgreementUrl?:""
            privacyAgreementUrl = it.privacyAgreementUrl?:""
            personalInfoCollectionUrl = it.personalInfoCollectionUrl?:""
            thirdPartyInfoShareUrl = it.thirdPartyInfoShareUrl?:""
            userNoticeUrl = it.userNoticeUrl?:""
        }
    }

    /**
     * The loading flag shows or hides the loading dialog on every emission. A true result opens
     * LoginActivity and finishes this activity, so it no longer sits under the login screen.
     */
    private fun handleLoadingState(state: LogoutUiState) {
        if (state.loading) showLoadingDialog() else dismissLoadingDialog()
        if (state.result) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * An update counts as available only when packArtifactUrl is non-null and not blank; otherwise
     * the user gets the "already latest" toast. Every emission of versionUpdate runs this check
     * again.
     */
    private fun showUpdateDialog(vo: VersionUpdateApiVO) {
        val hasUpdate = !vo.packArtifactUrl.isNullOrBlank();
        if (!hasUpdate) {
            toast("当前已是最新版本")
            return
        }
        Logger.log("SettingActivity","checkVersion: ${vo.packArtifactUrl}")
        // Declared lateinit so the onUpdate lambda can name the dialog it is handed to; the lambda
        // reads it only when invoked, not when it is created.
        lateinit var dialog: AppUpdateDialog
        dialog = AppUpdateDialog(this, vo, onUpdate = {
            downloadUpdate(vo, dialog)
        })
        dialog.show()
    }
    private fun downloadUpdate(
        vo: VersionUpdateApiVO,
        dialog: AppUpdateDialog
    ) {
        // The URL is known to be non-blank here because showUpdateDialog returns early otherwise.
        AppDownloader.downloadSilently(
            context = this,
            url = vo.packArtifactUrl.orEmpty(),
            callback = object : AppDownloader.DownloadCallback {
                override fun onStart() {
                    dialog.showProgress()
                }

                override fun onProgress(progress: Float, downloadedBytes: Long) {
                    // Progress is clamped to 0..100 and then truncated, so 57.9 shows 57 and 104.2
                    // shows 100.
                    val clamped = progress.coerceIn(0f, 100f)
                    dialog.updateProgress(clamped.toInt())
                }

                override fun onCompleted(file: File) {
                    dialog.dismiss()
                }

                override fun onCancel() {
                    dialog.dismiss()
                }

                // On failure the dialog stays open and its buttons return, letting the user try
                // the download again.
                override fun onError(throwable: Throwable) {
                    toast("下载失败，请重试")
                    dialog.showButtons()
                }
            }
        )
    }

}
