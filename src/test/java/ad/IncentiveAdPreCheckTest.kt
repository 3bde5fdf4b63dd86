/*
 * Checks that the rewarded-ad pre-check follows the server's current answer. A user who logged in
 * cleanly and was then flagged by the server must be refused the ad, marked risk-controlled and
 * shown a guide dialog. The shared AppRun server is started before the App, and the risk state is
 * reset after each test.
 */
package ad

import android.app.Activity
import com.box.app.App
import com.box.app.AppRun
import com.box.app.manager.RiskControlManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The pre-check before a rewarded ad, for a user the server has put under risk control since its last answer. */
@RunWith(RobolectricTestRunner::class)
class IncentiveAdPreCheckTest {

    companion object {
        /** The App builds its network client when it starts, so the server runs before that. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Reading the property starts the shared server and points the app's urls and key at
            // it.
            AppRun.server
        }
    }

    @After
    fun tearDown() = RiskControlManager.reset()

    @Test
    fun riskControlledAnswerShowsTheGuideAndRefusesTheAd() {
        runBlocking { App.instance.authRepository.loginWithCode("precheck-user").getOrThrow() }
        // The user is flagged only after login, so the local state from login still says the user
        // is clear.
        AppRun.server.riskControl("precheck-user")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var allowed = false
        IncentiveAdPreCheck.checkAndShowIncentiveAd(activity, "WATCH_VIDEO_TASK", "task-1", "g-1") { allowed = true }
        // Waits up to AppRun.waitFor's default for any dialog, and fails naming "the guide" if
        // none appears.
        AppRun.waitFor("the guide") { ShadowDialog.getLatestDialog() != null }

        // The approval lambda never ran.
        assertFalse(allowed)
        assertTrue(RiskControlManager.isRiskControlled())
        assertFalse(App.isRiskFree())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
