/*
 * Hosts EarnFragment in a MainActivity for a newly logged-in user and checks it against the test
 * server. Its four lists must fill with the server's item counts. Tapping the chest must bring a
 * reward dialog, and that dialog's continue button must lead to a second reward. Each test logs in
 * under a name with a nanoTime suffix, so every test has its own user. Loading and rewards finish
 * asynchronously, so each step waits through AppRun.
 */
package com.box.app.ui.eggs

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.box.app.App
import com.box.app.AppRun
import com.box.app.R
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.earn.fragment.EarnFragment
import com.box.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The in-house earn page, hosted in the main screen as its preloadTab("earn") does. */
@RunWith(RobolectricTestRunner::class)
class EarnPageTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    @Before
    fun setUp() {
        AppRun.logIn("eggs-${System.nanoTime()}")
    }

    private fun openEarnPage(): EarnFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = EarnFragment()
        // commitNow attaches the page synchronously, so its binding can be read as soon as this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, page, "earn-page").commitNow()
        return page
    }

    /**
     * A list without an adapter counts as zero, so a wait keeps polling instead of failing.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun listsLoadFromTheServer() {
        val page = openEarnPage()
        // The lists are awaited in two pairs; each condition holds once both lists of the pair
        // have items.
        AppRun.waitFor("the lists") { page.binding.rvSelectionContentList.count() > 0 && page.binding.rvRedPacketList.count() > 0 }
        AppRun.waitFor("the task lists") { page.binding.rvLimitTimeTaskList.count() > 0 && page.binding.rvDailyTaskList.count() > 0 }
        assertEquals(2, page.binding.rvLimitTimeTaskList.count())
        assertEquals(3, page.binding.rvDailyTaskList.count())
        assertEquals(2, page.binding.rvRedPacketList.count())
        assertEquals(3, page.binding.rvSelectionContentList.count())
    }

    @Test
    fun chestRewardThenContinueDialogChainsTheNextAd() {
        val page = openEarnPage()
        AppRun.waitFor("the layout") { page.binding.root.width > 0 }
        val chest = page.binding.lottieViewContainer
        AppRun.waitFor("the chest") { chest.width > 0 }
        // A down and an up at the same point, 10 ms apart, make a tap at (5, 5) inside the chest
        // once the chest has a width.
        val t = SystemClock.uptimeMillis()
        chest.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        chest.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))

        // The reward may take up to 20 s; the balance is expected to be 100 after the first reward
        // and 200 after the second.
        AppRun.waitFor("the reward", 20_000) { ShadowDialog.getLatestDialog() is ContinueDialog }
        AppRun.waitFor("the coins") { App.userViewModel2.uiState.value.userInfo?.coinBalance == 100L }
        val first = ShadowDialog.getLatestDialog() as ContinueDialog
        first.binding.tvContinue.performClick()

        // The check is by identity against first, because the latest dialog stays the first one
        // until the second reward shows.
        AppRun.waitFor("the reward", 20_000) { ShadowDialog.getLatestDialog().let { it is ContinueDialog && it !== first } }
        AppRun.waitFor("the coins") { App.userViewModel2.uiState.value.userInfo?.coinBalance == 200L }
    }
}
