package ad

import android.app.Activity
import android.os.Looper
import app.network.NetworkClient
import com.box.app.App
import com.box.app.data.LocalBackend
import com.box.app.manager.RiskControlManager
import com.box.app.utils.RequestEncryptor
import com.box.app.utils.SealedPeer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The pre-check before a rewarded ad, answered by a backend that puts the account under risk control. */
@RunWith(RobolectricTestRunner::class)
class IncentiveAdPreCheckTest {

    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val peer = SealedPeer()
            RequestEncryptor.setPublicKeyPem(peer.publicKeyPem)
            backend = LocalBackend(peer)
            backend.answers["/api/box/ad/incentive/record/v2"] = 200 to
                """{"code":200,"message":"ok","isRiskControlled":true,"data":{"isRiskControlled":true,"adAllowed":false,"created":false,"adLimitReached":false,"productUrl":""}}"""
            System.setProperty(NetworkClient.BASE_URL_PROPERTY, backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.close()
            System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
        }
    }

    @After
    fun tearDown() = RiskControlManager.reset()

    @Test
    fun riskControlledAnswerShowsTheGuideAndRefusesTheAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var allowed = false
        IncentiveAdPreCheck.checkAndShowIncentiveAd(activity, "WATCH_VIDEO_TASK", "task-1", "g-1") { allowed = true }
        val end = System.currentTimeMillis() + 5_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }

        assertFalse(allowed)
        assertTrue(RiskControlManager.isRiskControlled())
        assertFalse(App.isRiskFree())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
