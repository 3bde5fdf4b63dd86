/*
 * Runs the app's launch screen. It fetches remote configuration, passes it to the ad and
 * daily-limit managers, starts ad SDK initialization, and then either shows the agreement dialog
 * or starts the splash flow. The splash flow runs a seven-second progress timer alongside a device
 * and login check. The check sends the user to login, to the main screen, or to a splash ad
 * followed by SplashAdsActivity. The timer and all three navigation methods share hasNavigated, so
 * only the first navigation takes effect, and onDestroy stops the timer and dismisses the dialog.
 */
package com.box.app.ui.main

import ad.AdInitializer
import ad.AdPlatformConfig
import ad.AdShowManager
import model.AdEcpmInfo
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.box.app.App
import com.box.app.ad.AdTrigger
import com.box.app.ad.vm.AdsViewModel
import com.box.app.common.AdConfigManager
import com.box.app.common.DeviceIDManager
import com.box.app.data.local.AppDataStore
import com.box.app.databinding.ActivitySplashBinding
import com.box.app.manager.DailyAdLimitManager
import com.box.app.manager.RiskControlManager
import com.box.app.ui.common.dialog.AgreementDialog
import com.box.app.ui.main.vm.SplashViewModel
import com.box.app.utils.Logger
import com.box.app.utils.MainThreadHelper.mainHandler
import dagger.hilt.android.AndroidEntryPoint
import app.ad.delegate.SplashAdStateDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.repository.UserRepository

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * Taken from the App object on first use instead of being created for this activity, so the
     * splash ad delegate reports to that shared instance.
     */
    private val adsViewModel: AdsViewModel by lazy { App.adsViewModel2 }

    companion object {
        /**
         * Stored in appDataStore; it is written only when the user agrees in the dialog and read
         * each time configuration arrives.
         */
        private const val KEY_HAS_ACCEPTED_AGREEMENT = "key_has_accepted_agreement"
    }

    @Inject
    lateinit var appDataStore: AppDataStore
    @Inject
    lateinit var authRepository: UserRepository

    private var agreementDialog: AgreementDialog? = null

    private val TAG = "SplashActivity"

    /**
     * Elapsed milliseconds; progress is updatePBTime / 70, so 3500 ms shows 50 and TIME_MAX (7000)
     * shows 100.
     */
    private var updatePBTime = 0
    private val TIME_MAX = 7000
    private val updatePBRunnable = object : Runnable {
        override fun run() {
            updatePBTime += 100
            binding.progressBar.setProgress(updatePBTime / 70)
            if (updatePBTime >= TIME_MAX) {
                // When the timer runs out before any other navigation, it falls back to the main
                // screen whatever the login state is.
                if (!hasNavigated) goMain()
            } else {
                // Reschedules itself every 100 ms; onShowSuccess and onDestroy stop it by removing
                // the callbacks.
                mainHandler.postDelayed(this, 100)
            }
        }
    }

    override fun getViewBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)


    /**
     * Set by the first call to goLogin, goMain or goSplashAds; later calls return early, so a late
     * login result cannot follow the timer's navigation.
     */
    private var hasNavigated = false
    /**
     * Check device, init and login status one after another, then navigate to the matching screen
     */
    private fun checkTokenAndNavigate() {
        lifecycleScope.launch {
            // Device initialization waits here until the box ID is available.
            DeviceIDManager.instance.awaitBoxId()
            // The init result only decides whether a splash ad may be shown; a failed init still
            // lets the user reach login or main.
            val initSuccess = authRepository.initDevice().isSuccess
            // Reads the current local login state once instead of observing later changes.
            val isLoggedIn = authRepository.observeLoginStatus().first()
            when {
                !isLoggedIn -> {
                    // A logged-out user who may see ads goes to SplashAdsActivity with target 0
                    // only after the ad closes or fails.
                    if (initSuccess && App.canShowAds()) showSplashAd { goSplashAds(0) }
                    else goLogin()
                }
                else -> {
                    // A local session is checked again with the server; getOrDefault(false) treats
                    // a failed call as an invalid session, which leads to logout.
                    val result = authRepository.checkLoginStatus()
                    val isLoggedInResult = result.getOrDefault(false)
                    when {
                        isLoggedInResult -> {
                            if (initSuccess && App.canShowAds()) showSplashAd { goSplashAds(1) }
                            else goMain()
                        }
                        else -> {
                            // Session is no longer valid: log out, which clears the local
                            // session, and clear risk-control state before going to login.
                            authRepository.logout()
                            RiskControlManager.reset()
                            goLogin()
                        }
                    }
                }
            }
        }
    }

    private fun goLogin() {
        if (hasNavigated) return
        hasNavigated = true
        // finish() removes the splash screen, so back navigation does not return to it.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
    private fun goMain() {
        if (hasNavigated) return
        hasNavigated = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * target is 0 when the user is not logged in and 1 when the login check passed. This also
     * sets hasNavigated.
     */
    private fun goSplashAds(target:Int) {
        if (hasNavigated) return
        hasNavigated = true
        startActivity(Intent(this, SplashAdsActivity::class.java).apply {
            // The target value travels to SplashAdsActivity under the "extra_target" key.
            putExtra("extra_target", target)
        })
        finish()
    }

    private fun showAgreementDialog() {
        // The dialog may be requested while the activity is finishing, and a dialog shown then
        // would have no live window.
        if (isFinishing || isDestroyed) return
        // On agree, acceptance is saved before the flow starts. On reject, finishAffinity closes
        // every activity in the task.
        agreementDialog = AgreementDialog(
            context = this,
            onAgree = {
                appDataStore.putBoolean(KEY_HAS_ACCEPTED_AGREEMENT, true)
                startSplashFlow()
            },
            onReject = {
                finishAffinity()
                finish()
            }
        )
        agreementDialog?.show()
    }

    /**
     * 标记广告 SDK 初始化成功（由 AdInitializer 回调调用）
     */
    private fun markAdSdkInitSuccess() {
        // Called from the AdInitializer success callback; it records the result on the App
        // instance.
        App.instance.initAdSdkSuccess = true
    }

    private fun showSplashAd(onFinished: () -> Unit){
        Logger.d("showSplashAd>>>")
        val scene = AdTrigger.LOAD_SPLASH.value
        // onFinished runs on load error, show error and close. A successful show does not call it,
        // so the ad keeps the screen until the user closes it.
        AdShowManager.showSplashAd(this,binding.splashAd,object : SplashAdStateDelegate(
            viewModel = adsViewModel,
            triggerPoint = scene,
        ) {
            override fun onLoadError(errMsg: String) {
                super.onLoadError(errMsg)
                Logger.i(TAG, "loadFail")
                // Reward ads are preloaded even when the splash ad fails.
                AdShowManager.preloadRewardAd(this@SplashActivity)
                onFinished.invoke()
            }

            override fun onAdClick(info: AdEcpmInfo?) {
                super.onAdClick(info)
                Logger.i(TAG, "clickAd")
            }

            override fun onAdClose(position: Int, info: AdEcpmInfo?) {
                super.onAdClose(position, info)
                Logger.i(TAG, "onAdClose")
                onFinished()
            }

            override fun onShowSuccess(info: AdEcpmInfo?) {
                super.onShowSuccess(info)
                // When info is null the timer keeps running, so it can still navigate after seven
                // seconds.
                if (info == null) return
                Logger.i(TAG, "showSuccess: $info")
                binding.container.visibility = View.GONE
                // The timer is stopped here so it cannot move to the main screen while the ad is
                // on screen.
                mainHandler.removeCallbacks(updatePBRunnable)
                AdShowManager.preloadRewardAd(this@SplashActivity)
            }

            override fun onShowError(errMsg: String) {
                super.onShowError(errMsg)
                Logger.i(TAG, "showFail: $errMsg")
                onFinished()
            }

            override fun onAdLoaded(info: AdEcpmInfo?) {
                super.onAdLoaded(info)
                if (info == null) return
                Logger.i(TAG, "loadSuccess: $info")
            }
        })
    }

    private var hasStartedInitFlow = false
    fun startSplashFlow() {
        // Configuration can arrive more than once and the dialog also calls this method, so this
        // guard keeps the timer and check from starting twice.
        if (hasStartedInitFlow) return
        hasStartedInitFlow = true
        // Start the progress timer and the token check
        mainHandler.postDelayed(updatePBRunnable,100)
        checkTokenAndNavigate()
    }

    override fun getViewModelClass(): Class<SplashViewModel>
        =  SplashViewModel::class.java

    override fun initData() {
        super.initData()
        // Results arrive through uiStateFlow, which initObserver collects.
        viewModel.fetchAllConfiguration()

    }

    override fun initObserver() {
        super.initObserver()

        lifecycleScope.launch {
            // Collection restarts each time the activity returns to STARTED, so the config block
            // can run more than once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    state.config?.let {
                        AdConfigManager.setSystemInfo(it.sys)

                        AdConfigManager.setAdvertisementData(it.advertisement)

                        DailyAdLimitManager.applyConfiguration(it.dailyAdLimit,it.todayAdCount,it.adLimitReached,it.productUrl)

                        // Apply ad IDs from the config if provided
                        if (!it.sys.ad.appId.isNullOrEmpty()) {
                            // Overrides ad platform IDs only when the config carries a non-empty
                            // appId, so the `?: ""` fallback is never used.
                            AdPlatformConfig.updateConfig(
                                AdPlatformConfig.PlatformAdConfig(
                                    it.sys.ad.appId ?: "",
                                    it.sys.ad.interstitialId,
                                    it.sys.ad.rewardId,
                                    it.sys.ad.feedId,
                                    it.sys.ad.splashId,
                                    it.sys.ad.bannerId,
                                    it.sys.ad.takuKey,
                                    "",
                                )
                            )
                        }

                        // The ad SDK starts before the agreement check and again on every config
                        // emission.
                        AdInitializer.initAdSdk(
                            { markAdSdkInitSuccess() },
                        )

                        if (appDataStore.getBoolean(KEY_HAS_ACCEPTED_AGREEMENT, false)) {
                            startSplashFlow()
                        } else {
                            showAgreementDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismissed so the dialog's window does not outlive the activity.
        agreementDialog?.dismiss()
        agreementDialog = null
        // Stops pending ticks from calling goMain after the activity is gone.
        mainHandler.removeCallbacks(updatePBRunnable)
        super.onDestroy()
    }

    override fun useImmersiveStatusBar(): Boolean = true
}
