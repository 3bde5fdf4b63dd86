/*
 * Shows a pre-ad splash screen and then opens the main or login screen, depending on the target
 * passed in the launching intent. initData reads the target and calls showPreAd. showPreAd goes
 * straight to navigateNext when App.isRiskFree() is false or no advertisement config exists.
 * Otherwise it builds a SplashFragment from that config and wires its listener: countdown events
 * show a reward ad, and completion navigates away. The splashFragment field is shared by the
 * listener callbacks, onResume and onDestroy, and onDestroy clears it.
 */
package com.box.app.ui.main

import ad.AdShowManager
import ad2.SplashAdData
import android.content.Intent
import android.widget.ImageView
import app.ad.delegate.RewardAdStateDelegate
import com.box.app.App
import com.box.app.R
import com.box.app.ad.AdTrigger
import com.box.app.ad.vm.AdsViewModel
import com.box.app.common.AdConfigManager
import com.box.app.databinding.ActivitySplashAdsBinding
import com.box.app.ui.main.vm.SplashViewModel
import com.box.app.utils.Logger
import com.box.app.utils.MainThreadHelper
import com.box.app.utils.ToastUtil
import com.bumptech.glide.Glide
import com.quatetia.splash.fragment.SplashFragment
import dagger.hilt.android.AndroidEntryPoint
import model.AdEcpmInfo

@AndroidEntryPoint
class SplashAdsActivity : Hilt_SplashAdsActivity<ActivitySplashAdsBinding, SplashViewModel>() {

    var splashFragment: SplashFragment? = null
    /**
     * Defaults to TARGET_LOGIN, and navigateNext sends any value other than TARGET_MAIN to the
     * login screen.
     */
    private var target: Int = TARGET_LOGIN
    /**
     * Resolved on first use, which is inside onCountdown, and it reads the app-wide
     * App.adsViewModel2 rather than an activity-scoped view model.
     */
    private val adsViewModel: AdsViewModel by lazy { App.adsViewModel2 }

    companion object {
        private const val TAG = "SplashAdsActivity"
        const val EXTRA_TARGET = "extra_target"
        const val TARGET_LOGIN = 0
        const val TARGET_MAIN = 1
    }

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun getViewBinding(): ActivitySplashAdsBinding =
        ActivitySplashAdsBinding.inflate(layoutInflater)

    override fun useImmersiveStatusBar(): Boolean = true

    override fun initData() {
        super.initData()
        // Read before showPreAd because every exit of showPreAd can reach navigateNext, which
        // branches on target.
        target = intent.getIntExtra(EXTRA_TARGET, TARGET_LOGIN)
        showPreAd()
    }

    private fun showPreAd() {
        // No fragment is created on either early exit, so onResume and onDestroy find
        // splashFragment null and do nothing.
        if (!App.isRiskFree()) {
            Logger.warn(TAG, "已达每日广告上限，跳过开屏预广告")
            navigateNext()
            return
        }
        val vo = AdConfigManager.getAdvertisementData()
        if (vo == null) {
            Logger.warn(TAG, "advertisementData is null, skip pre-ad")
            navigateNext()
            return
        }
        val splashAdData = SplashAdData(
            numberOfAds = vo.numberOfAds,
            imageJson = vo.imageJson,
            progressImageJson = vo.progressImageJson,
            titleOfAds = vo.titleOfAds,
            buttonCooldown = vo.buttonCooldown
        )
        splashFragment = SplashFragment.FACTORY.newInstance(splashAdData, false).apply {
            setListener(object : SplashFragment.AdListener {
                override fun loadImage(img: ImageView, imageUrl: String?) {
                    // A null or empty URL leaves the ImageView as it is instead of starting a
                    // Glide load.
                    if (imageUrl.isNullOrEmpty()) return
                    Glide.with(this@SplashAdsActivity).load(imageUrl).into(img)
                }

                override fun loadDraggableImage(img: ImageView, imageUrl: String?) {
                    if (imageUrl.isNullOrEmpty()) return
                    Glide.with(this@SplashAdsActivity).load(imageUrl).into(img)
                }

                override fun showToast(msg: String) {
                    ToastUtil.showLongString(msg)
                }

                override fun complete() {
                    Logger.info(TAG, "pre-ad complete")
                    // cancelTip runs before navigateNext, which starts the next activity and
                    // finishes this one.
                    splashFragment?.cancelTip()
                    navigateNext()
                }

                override fun bindOpenImage(img: ImageView) {
                    // no-op
                }

                override fun onOpenClick() {
                }

                // position is one more than the countdown value received, so rt 2 sends 3.
                override fun onCountdown(rt: Int) {
                    val model = adsViewModel
                    AdShowManager.showRewardAd(
                        this@SplashAdsActivity,
                        object : RewardAdStateDelegate(
                            model,
                            AdTrigger.PRE_AD_REWARD.value,
                            position = rt + 1,
                        ) {
                            override fun onAdClose(ecpmInfo: AdEcpmInfo?, source: String?) {
                                // The base delegate handles the close first, and the fragment
                                // advances only when isRewardArrived is true. Closing before the
                                // reward arrives leaves it on the current page.
                                super.onAdClose(ecpmInfo, source)
                                splashFragment?.cancelTip()
                                if (isRewardArrived) {
                                    splashFragment?.nextPage()
                                }
                            }
                        },
                        App.isTestMode(),
                    )
                }
            })
        }

        // The reward ad preload starts at once, while the interstitial preload is posted to run
        // 300 ms later on the main handler.
        AdShowManager.preloadRewardAd(this)
        // 延迟预加载插屏广告
        MainThreadHelper.mainHandler.postDelayed({
            AdShowManager.preloadInterstitialAd(this)
        }, 300)

        // The !! holds because splashFragment was assigned just above, and the commit itself is
        // asynchronous.
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, splashFragment!!).commit()
    }

    private fun navigateNext() {
        if (target == TARGET_MAIN) {
            goMain()
        } else {
            goLogin()
        }
    }

    private fun goMain() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the task, and finish also removes this activity, so
        // pressing back from the destination does not return to the splash.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun goLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // After the field is nulled, any listener callback that arrives late finds splashFragment
        // null and skips its fragment calls.
        splashFragment?.cancelTip()
        splashFragment = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and the return from a reward ad, so the
        // fragment can re-check whether it is done.
        splashFragment?.checkComplete()
    }
}
