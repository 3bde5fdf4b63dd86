/*
 * Drives the egg tab of MainActivity through Robolectric against the server AppRun starts, tapping
 * the egg images and reading the dialogs and toasts that follow. Each test logs in a fresh user,
 * opens the tab, clicks an egg, waits on ShadowDialog or ShadowToast, then taps inside the dialog
 * it found. The order is fixed: tap the egg, wait for the dialog, then tap the dialog's button.
 * The gold egg pays through a rewarded ad. The silver egg pays through an interstitial and then
 * meets the tab's own cooldown and after that the server's. A reached daily ad limit puts a guide
 * in place of the confirm dialog.
 */
package com.box.app.ui.eggs

import com.box.app.App
import com.box.app.AppRun
import com.box.app.manager.DailyAdLimitManager
import com.box.app.manager.RiskControlManager
import com.box.app.ui.common.dialog.AdLimitGuideDialog
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.EggsRewardDialog
import com.box.app.ui.home.fragment.GoldEggsFragment
import com.box.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The egg tab of the main screen against the stand-in backend, as a user taps it. */
@RunWith(RobolectricTestRunner::class)
class GoldEggsTabTest {

    companion object {
        /**
         * Reading AppRun.server is enough to start it once for the class; the value itself is
         * thrown away.
         */
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    @Before
    fun setUp() {
        // A new user per test, named with System.nanoTime, so the coin balance and both egg
        // cooldowns held by the server start clean each time.
        AppRun.logIn("eggs-${System.nanoTime()}")
    }

    @After
    fun tearDown() {
        // Both managers keep process-wide state that outlives a test, so a risk flag or a reached
        // daily limit set here would otherwise carry into the next test.
        RiskControlManager.reset()
        DailyAdLimitManager.reset()
    }

    private fun openEggTab(): GoldEggsFragment {
        // The egg screen sits under the tab key "invite"; the fragment is read by that tag only
        // once it is resumed, so its binding is ready for clicks.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.switchTab("invite")
        AppRun.waitFor("the egg tab") { activity.supportFragmentManager.findFragmentByTag("invite")?.isResumed == true }
        return activity.supportFragmentManager.findFragmentByTag("invite") as GoldEggsFragment
    }

    /**
     * Null until the user info has loaded, which keeps the equality checks on the balance false
     * until then.
     */
    private fun coins() = App.userViewModel2.uiState.value.userInfo?.coinBalance

    @Test
    fun goldEggThroughRewardedAdCreditsCoins() {
        val tab = openEggTab()
        tab.binding.ivGoldEggsZa.performClick()
        AppRun.waitFor("the confirm dialog") { ShadowDialog.getLatestDialog() is EggsRewardDialog }
        (ShadowDialog.getLatestDialog() as EggsRewardDialog).binding.btnReward.performClick()

        // The rewarded ad runs its own flow before the reward, so this wait is stretched to 20
        // seconds.
        AppRun.waitFor("the reward", 20_000) { ShadowDialog.getLatestDialog() is ContinueDialog }
        // Balance and dialog both read 300 here, so the gold egg's reward is the new user's whole
        // balance.
        AppRun.waitFor("the coins") { coins() == 300L }
        assertEquals("300", (ShadowDialog.getLatestDialog() as ContinueDialog).binding.tvAmount.text.toString())
    }

    @Test
    fun silverEggThroughInterstitialCreditsCoinsThenCoolsDown() {
        val tab = openEggTab()
        tab.binding.ivSilverEggsZa.performClick()
        AppRun.waitFor("the confirm dialog") { ShadowDialog.getLatestDialog() is EggsRewardDialog }
        val confirm = ShadowDialog.getLatestDialog() as EggsRewardDialog
        // isGoldEggs being false shows the silver egg opened this dialog; its second button starts
        // the interstitial path.
        assertFalse(confirm.isGoldEggs)
        confirm.binding.btnReward1.performClick()

        AppRun.waitFor("the reward", 20_000) { ShadowDialog.getLatestDialog() is ContinueDialog }
        // The silver egg's amount is not fixed by the test, so it is read from the continue dialog
        // and the balance is then compared with it.
        val amount = (ShadowDialog.getLatestDialog() as ContinueDialog).amount.toLong()
        assertTrue(amount > 0)
        AppRun.waitFor("the coins") { coins() == amount }

        // right after the ad closed, the tab's own cooldown answers
        tab.binding.ivSilverEggsZa.performClick()
        assertEquals("冷却中，请稍后重试", ShadowToast.getTextOfLatestToast())
        // past it, the server's cooldown answers with its seconds
        tab.lastSilverEggAdClosedTime = 0
        tab.binding.ivSilverEggsZa.performClick()
        AppRun.waitFor("the cooldown toast") { ShadowToast.getTextOfLatestToast()?.startsWith("砸银蛋冷却中") == true }
        assertEquals("砸银蛋冷却中，请 30 秒后再试", ShadowToast.getTextOfLatestToast())
        // once the server's clock has moved on, the egg may be smashed again
        AppRun.server.advance(30)
        // The dialogs shown so far are counted before the tap, so the wait can tell a newly shown
        // dialog from the confirm dialog shown earlier.
        val shown = ShadowDialog.getShownDialogs().size
        tab.binding.ivSilverEggsZa.performClick()
        AppRun.waitFor("a dialog") { ShadowDialog.getShownDialogs().size > shown }
        assertTrue(ShadowDialog.getLatestDialog() is EggsRewardDialog)
    }

    @Test
    fun dailyAdLimitAnswersWithTheGuideBeforeAnyAd() {
        val tab = openEggTab()
        // Marks the daily ad limit as reached, as a server reply would, before the egg is tapped.
        DailyAdLimitManager.onServerResponse(true, "http://127.0.0.1/product")
        tab.binding.ivGoldEggsZa.performClick()
        AppRun.waitFor("the guide") { ShadowDialog.getLatestDialog() is AdLimitGuideDialog }
        assertFalse(ShadowDialog.getShownDialogs().any { it is EggsRewardDialog })
    }
}
