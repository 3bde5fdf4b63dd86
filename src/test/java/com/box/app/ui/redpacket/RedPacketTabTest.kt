/*
 * Starts the main activity logged in and switches to the red-packet tab. The tests check what the
 * tab shows as the server's groups, robot messages and scheduled red packets arrive on AppRun's
 * simulated clock. They also follow the search screen's path into a group's detail page. tab looks
 * the fragment up by tag on every access, so it always reflects the current fragment.
 */
package com.box.app.ui.redpacket

import android.view.View
import com.box.app.App
import com.box.app.AppRun
import com.box.app.R
import com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity
import com.box.app.ui.redpacket.activity.RedPacketGroupSearchActivity
import com.box.app.ui.redpacket.fragment.RedPacketFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RedPacketTabTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    private val main = AppRun.start("wx-redpacket").get().also { it.switchTab("redpacket") }
    private val tab get() = main.supportFragmentManager.findFragmentByTag("redpacket") as RedPacketFragment

    /**
     * Laying out at 1080 by 1920 makes the RecyclerView create its row views so their text can be
     * read.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theTabListsTheServerGroupsAndCountsUnreadOnceRobotMessagesArrive() {
        AppRun.waitFor("the groups") { (tab.binding.redPacketList.adapter?.itemCount ?: 0) == 2 }
        val names = tab.binding.redPacketList.rows().map { it.text(R.id.tvGroupName) }
        assertEquals(listOf("新人福利红包群", "每日现金红包群"), names)
        // The first listed group, G1001, becomes the app's default group.
        assertEquals("G1001", App.instance.defaultGroup?.groupId)
        assertEquals(View.GONE, tab.binding.unreadBadge.visibility)
        // Each group's first robot speaks after 300 s; App.onStart started the engine.
        AppRun.runFor(300)
        // With one robot message per group, the tab badge reads 2. Each row's badge reads 1, and
        // the bottom navigation badge also shows 2.
        AppRun.waitFor("the unread count") { tab.binding.unreadBadge.text.toString() == "2" }
        assertEquals(View.VISIBLE, tab.binding.unreadBadge.visibility)
        assertEquals(listOf("1", "1"), tab.binding.redPacketList.rows().map { it.text(R.id.tvUnreadBadge) })
        assertEquals(2, main.binding.bottomNav.getBadge(R.id.nav_red_packet)?.number)

        // The server's group red packet comes every 900 s (each send's database work delays the sender's next tick).
        AppRun.runFor(600)
        // Each check advances one more simulated second before reading G1001's messages. The wait
        // therefore keeps time moving until a red packet with that title and gold amount is
        // stored.
        AppRun.waitFor("the server's red packet") {
            AppRun.runFor(1)
            runBlocking { App.instance.redPacketRepository.loadLocalMessages("G1001") }.any { it.packetTitle == "定时大红包" && it.goldAmount == "500金币" }
        }
    }

    @Test
    fun theMessageTimerStartsAgainWhenTheTabComesBack() {
        // After leaving the tab and returning, a dialog with a red-packet title view must be
        // showing 61 seconds later.
        main.switchTab("mine")
        main.switchTab("redpacket")
        AppRun.runFor(61)
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvRedPacketTitle) != null })
    }

    @Test
    fun searchFindsAGroupByNameAndOpensIt() {
        AppRun.waitFor("the groups") { (tab.binding.redPacketList.adapter?.itemCount ?: 0) == 2 }
        tab.binding.searchLayout.performClick()
        // Clicking the search layout only records the intent, which is then used to build the
        // search activity.
        val searchIntent = shadowOf(main).nextStartedActivity
        assertEquals(RedPacketGroupSearchActivity::class.java.name, searchIntent.component?.className)

        val search = Robolectric.buildActivity(RedPacketGroupSearchActivity::class.java, searchIntent).setup().get()
        // With no keyword the search screen lists both groups, and "每日" narrows the list to one.
        // Clicking that row must open G1002's detail page, with its id and name passed as extras.
        AppRun.waitFor("the search results") { search.binding.rvSearchResults.adapter?.itemCount == 2 }
        search.binding.layoutSearchBar.etSearchKeyword.setText("每日")
        search.binding.layoutSearchBar.tvSearchAction.performClick()
        AppRun.waitFor("the search results") { search.binding.rvSearchResults.adapter?.itemCount == 1 }

        search.binding.rvSearchResults.rows().single().performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(RedPacketGroupDetailActivity::class.java.name, opened.component?.className)
        assertEquals("G1002", opened.getStringExtra("extra_group_id"))
        assertEquals("每日现金红包群", opened.getStringExtra("extra_group_name"))
    }
}
