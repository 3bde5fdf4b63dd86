package com.box.app.ui.eggs

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.box.app.App
import com.box.app.R
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.earn.fragment.EarnFragment
import com.box.app.ui.eggs.AppOnServer.awaitUntil
import com.box.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The in-house earn page, hosted in the main screen as its preloadTab("earn") does. */
@RunWith(ServerRunner::class)
class EarnPageTest {

    @Before
    fun setUp() {
        AppOnServer.login()
    }

    private fun openEarnPage(): EarnFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = EarnFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, page, "earn-page").commitNow()
        return page
    }

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun listsLoadFromTheServer() {
        val page = openEarnPage()
        awaitUntil { page.binding.rvSelectionContentList.count() > 0 && page.binding.rvRedPacketList.count() > 0 }
        awaitUntil { page.binding.rvLimitTimeTaskList.count() > 0 && page.binding.rvDailyTaskList.count() > 0 }
        assertEquals(2, page.binding.rvLimitTimeTaskList.count())
        assertEquals(3, page.binding.rvDailyTaskList.count())
        assertEquals(2, page.binding.rvRedPacketList.count())
        assertEquals(3, page.binding.rvSelectionContentList.count())
    }

    @Test
    fun chestRewardThenContinueDialogChainsTheNextAd() {
        val page = openEarnPage()
        awaitUntil { page.binding.root.width > 0 }
        val chest = page.binding.lottieViewContainer
        awaitUntil { chest.width > 0 }
        val t = SystemClock.uptimeMillis()
        chest.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        chest.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))

        awaitUntil(20_000) { ShadowDialog.getLatestDialog() is ContinueDialog }
        awaitUntil { App.userViewModel2.uiState.value.userInfo?.coinBalance == 100L }
        val first = ShadowDialog.getLatestDialog() as ContinueDialog
        first.binding.tvContinue.performClick()

        awaitUntil(20_000) { ShadowDialog.getLatestDialog().let { it is ContinueDialog && it !== first } }
        awaitUntil { App.userViewModel2.uiState.value.userInfo?.coinBalance == 200L }
    }
}
