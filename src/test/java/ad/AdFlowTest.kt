/*
 * Drives the app's ad paths end to end under Robolectric against a local BackendServer, then
 * checks what the server recorded. Each test logs in a distinct user and starts an ad the way a
 * screen would. It pumps the main looper until the expected records arrive, then checks the
 * adBehavior set, trigger point and ad type by groupId or trigger. Shared singletons are reset
 * after each test so that one test's state can't block the next: the daily limit, risk control,
 * the interstitial arbiter and the timer.
 */
package ad

import android.app.Activity
import android.os.Looper
import app.network.NetworkClient
import com.box.app.App
import app.ad.delegate.IntersAdStateDelegate
import app.ad.delegate.SplashAdStateDelegate
import com.box.app.ad.AdTrigger
import com.box.app.ad.IntersAdType
import com.box.app.common.AdConfigManager
import com.box.app.common.InterstitialTimer
import com.box.app.data.remote.model.AdInfo
import com.box.app.data.remote.model.SystemInfoVO
import com.box.app.data.remote.model.UserAdConfigVO
import com.box.app.base.ValidTakuAdListener
import com.box.app.data.remote.model.ValidTakuCallBackVo
import com.box.app.manager.DailyAdLimitManager
import com.box.app.manager.RiskControlManager
import com.box.app.server.BackendServer
import com.box.app.utils.RequestEncryptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.jvm.internal.Ref

/** Ads from a screen through AdShowManager, the Taku stand-in and the backend: records, reward validation, guards. */
@RunWith(RobolectricTestRunner::class)
class AdFlowTest {

    companion object {
        private lateinit var server: BackendServer

        // The App builds its network client at start, so the server's address is set before it.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port, and baseUrl reports the one chosen.
            server = BackendServer.start(0)
            // The app encrypts requests with the server's public key, so the key has to be set
            // before any request is made.
            RequestEncryptor.setPublicKeyPem(server.publicKeyPem())
            System.setProperty(NetworkClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so that later test classes build their client from their own setting.
            System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
        }
    }

    /**
     * Fails the test at once if the login result is not a success.
     */
    private fun logIn(code: String) =
        assertTrue(runBlocking { App.instance.authRepository.loginWithCode(code) }.isSuccess)

    private fun waitFor(done: () -> Boolean) {
        // Runs up to 500 rounds of 10 ms looper time plus 10 ms of real sleep, so background IO
        // can post its results. It returns quietly on timeout, and the asserts that follow report
        // the failure.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Follows the path a task screen takes. The pre-check runs first, and only on approval is the
     * rewarded ad shown, with onAllowed called before the ad.
     */
    private fun showThroughPreCheck(activity: Activity, groupId: String, onAllowed: () -> Unit = {}, onResult: (ValidTakuCallBackVo) -> Unit) {
        IncentiveAdPreCheck.checkAndShowIncentiveAd(activity, "WATCH_VIDEO_TASK", "task-1", groupId) {
            onAllowed()
            AdShowManager.showRewardAd(activity, ValidTakuAdListener(
                App.getAdsViewModel2(), AdTrigger.EARN_COIN_REWARD.value, groupId, Ref.ObjectRef<String>(),
                null, "WATCH_VIDEO_TASK"
            ) { vo, _ -> onResult(vo) })
        }
    }

    @Test
    fun rewardedAdIsRecordedPlayedAndItsRewardValidated() {
        logIn("reward-user")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val groupId = UuidGenerator.newRandomId()
        var result: ValidTakuCallBackVo? = null
        showThroughPreCheck(activity, groupId) { result = it }
        // Three records are expected for the group: request, show and close.
        waitFor { result != null && server.adSyncs().count { it["groupId"] == groupId } == 3 }

        assertTrue(result!!.isRewardPublished)
        assertTrue(result!!.rewardAmount > 0)
        val records = server.adSyncs().filter { it["groupId"] == groupId }
        // the show is reported 100 ms after the impression, so it may arrive after the close
        assertEquals(listOf("close", "request", "show"), records.map { it["adBehavior"] }.sortedBy { it.toString() })
        val show = records.single { it["adBehavior"] == "show" }
        assertEquals(AdTrigger.EARN_COIN_REWARD.value, show["triggerPoint"])
        assertEquals("reward", show["adType"])
        // The ecpm is recorded as the string "1.0", not as a number.
        assertEquals("1.0", show["ecpm"])
    }

    @Test
    fun dailyLimitReachedStopsThePreCheckAndTheAd() {
        logIn("busy-user")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var allowed = 0
        // each allowed pre-check records one of today's ads, up to the server's daily limit
        repeat(50) { i ->
            IncentiveAdPreCheck.checkAndShowIncentiveAd(activity, "WATCH_VIDEO_TASK", "task-1", "g$i") { allowed++ }
            // Each round waits for its own approval before the next one starts, so allowed counts
            // exactly the approved pre-checks.
            waitFor { allowed == i + 1 }
        }
        // Fifty approvals still leave the limit unreached.
        assertFalse(DailyAdLimitManager.isReached())

        IncentiveAdPreCheck.checkAndShowIncentiveAd(activity, "WATCH_VIDEO_TASK", "task-1", "g50") { allowed++ }
        waitFor { DailyAdLimitManager.isReached() }
        // Runs any callback that is still posted, so a late approval of the 51st check would show
        // up in allowed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50, allowed)
        // Reaching the limit also makes the app treat the user as not risk-free.
        assertFalse(App.isRiskFree())

        // a screen going straight to the ad is stopped before any record is made
        val groupId = UuidGenerator.newRandomId()
        AdShowManager.showRewardAd(activity, ValidTakuAdListener(
            App.getAdsViewModel2(), AdTrigger.EARN_COIN_REWARD.value, groupId, Ref.ObjectRef<String>(),
            null, "WATCH_VIDEO_TASK"
        ) { _, _ -> })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second of looper time with no record for the fresh group shows that the guard acts
        // before even the request record.
        assertTrue(server.adSyncs().none { it["groupId"] == groupId })
    }

    @Test
    fun interstitialHoldsTheArbiterWhileShownAndIsRecorded() {
        logIn("inters-user")
        // Ads are switched on in the system info so the interstitial path runs.
        AdConfigManager.setSystemInfo(SystemInfoVO(ad = AdInfo(adBool = true)))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdShowManager.preloadInterstitialAd(activity)
        // Idles after the preload so that an ad is ready when shown.
        shadowOf(Looper.getMainLooper()).idle()

        val page = UuidGenerator.newRandomId()
        val dialog = UuidGenerator.newRandomId()
        AdShowManager.showInterstitialAd(activity, IntersAdStateDelegate(App.getAdsViewModel2(), AdTrigger.RED_PACKET_TAB_INTERS.value, page), false)
        // The page ad takes the arbiter at once, before any looper turn.
        assertEquals(IntersAdType.PAGE, IntersAdArbiter.getOccupant())
        AdShowManager.showInterstitialAd(activity, IntersAdStateDelegate(App.getAdsViewModel2(), AdTrigger.DIALOG_INTERS.value, dialog, adType = IntersAdType.DIALOG), false)
        waitFor { server.adSyncs().count { it["groupId"] == page } == 3 }

        assertEquals(listOf("close", "request", "show"), server.adSyncs().filter { it["groupId"] == page }.map { it["adBehavior"] }.sortedBy { it.toString() })
        // The refused dialog ad never produces even a request record.
        assertTrue(server.adSyncs().none { it["groupId"] == dialog })
        // After the page ad closes, the arbiter is free again.
        assertEquals(null, IntersAdArbiter.getOccupant())
    }

    @Test
    fun globalTimerShowsATimedInterstitialWhenItRunsOut() {
        logIn("timer-user")
        // Turns on the global timer with a 30-second interval.
        AdConfigManager.setSystemInfo(SystemInfoVO(ad = AdInfo(adBool = true),
            userAdConfigNormal = UserAdConfigVO(globalInterstitialAd = 1, globalInterstitialInterval = 30)))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdShowManager.preloadInterstitialAd(activity)
        shadowOf(Looper.getMainLooper()).idle()

        InterstitialTimer.start2()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        // After 29 seconds there is no GLOBAL_TIME record yet, and the 30th second is what fires
        // the ad.
        assertTrue(server.adSyncs().none { it["triggerPoint"] == AdTrigger.GLOBAL_TIME.value })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { server.adSyncs().count { it["triggerPoint"] == AdTrigger.GLOBAL_TIME.value } == 3 }

        assertEquals(listOf("close", "request", "show"),
            server.adSyncs().filter { it["triggerPoint"] == AdTrigger.GLOBAL_TIME.value }.map { it["adBehavior"] }.sortedBy { it.toString() })
    }

    @Test
    fun splashAdIsShownIntoItsContainerAndRecorded() {
        logIn("splash-user")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A detached FrameLayout is enough to serve as the splash container.
        val container = android.widget.FrameLayout(activity)
        val groupId = UuidGenerator.newRandomId()
        AdShowManager.showSplashAd(activity, container, SplashAdStateDelegate(App.getAdsViewModel2(), AdTrigger.LOAD_SPLASH.value, groupId))
        waitFor { server.adSyncs().count { it["groupId"] == groupId } == 3 }

        assertEquals(listOf("close", "request", "show"),
            server.adSyncs().filter { it["groupId"] == groupId }.map { it["adBehavior"] }.sortedBy { it.toString() })
    }

    @After
    fun tearDown() {
        // Each reset clears a singleton that would otherwise carry limits, flags, the arbiter slot
        // or a running timer into the next test.
        DailyAdLimitManager.reset()
        RiskControlManager.reset()
        IntersAdArbiter.reset()
        InterstitialTimer.cancel()
    }
}
