/*
 * Drives the real app from launch to its main screen through AppRun, then follows the tab and page
 * lists given as system properties, saving a PNG of every screen it reaches. Each screenshot first
 * settles the main looper and waits for a nonzero width, because createBitmap rejects a zero size.
 * A page opens by selecting its tab, tapping a view in that tab's fragment and taking the activity
 * AppRun reports next. Each page is finished before the next one, so later taps reach the main
 * screen again.
 */
package com.box.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.box.app.ui.main.MainActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would (the README's start command): splash, agreement, WeChat login,
 * then the main screen and the tabs named by -Dtab (home, redpacket, earn, invite, mine; several
 * separated by commas), and the pages named by -Dpage (withdraw, records, income, exchange, feedback,
 * settings, search, welfare, groupsearch, group). Writes a
 * PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The folder is resolved against the working directory when the test instance is built; mkdirs
     * leaves an existing folder as it is.
     */
    private val screens = File("target/screens").apply { mkdirs() }
    /**
     * Maps each -Dtab name to its bottom navigation item; getValue throws NoSuchElementException
     * for an unknown name, which fails the run.
     */
    private val tabs = mapOf("home" to R.id.nav_home, "redpacket" to R.id.nav_red_packet, "earn" to R.id.nav_earn,
        "invite" to R.id.nav_invite, "mine" to R.id.nav_mine)

    companion object {
        /** The App builds its network client when it starts, so the server runs before that. */
        @BeforeClass @JvmStatic
        fun startServer() {
            AppRun.server
        }
    }

    @Test
    fun start() {
        // Passes shot to AppRun.start together with the user name; get gives the MainActivity that
        // the later steps drive.
        val main = AppRun.start("start-user", ::shot).get()
        // With no -Dtab the property is null and no tab is shot; "home,mine" writes main-home and
        // then main-mine.
        System.getProperty("tab")?.split(",")?.forEach { tab ->
            main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav).selectedItemId = tabs.getValue(tab)
            shot("main-$tab", main)
        }
        System.getProperty("page")?.split(",")?.forEach { page -> openPage(main, page) }
    }

    /** Opens a page as a user would: picks its tab and taps the view that leads there. */
    private fun openPage(main: MainActivity, page: String) {
        // Each page name gives the tab that holds its entry view and that view's id; for example,
        // records gives mine and llWithdrawRecord.
        val (tab, view) = mapOf(
            "withdraw" to ("mine" to R.id.llWithdrawArea), "records" to ("mine" to R.id.llWithdrawRecord),
            "income" to ("mine" to R.id.llIncomeDetail), "exchange" to ("mine" to R.id.llExchangeDetail),
            "feedback" to ("mine" to R.id.llFeedback), "settings" to ("mine" to R.id.llSetting),
            "search" to ("home" to R.id.etSearch), "welfare" to ("home" to R.id.xrflGroup),
            "groupsearch" to ("redpacket" to R.id.llSearch), "group" to ("redpacket" to R.id.rvRedPacketList),
        ).getValue(page)
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav).selectedItemId = tabs.getValue(tab)
        AppRun.settle()
        // The tab's fragment is found by a tag equal to the tab name; the !! throws if that
        // fragment has not been added.
        val shown = main.supportFragmentManager.findFragmentByTag(tab)!!.requireView()
        val target = shown.findViewById<View>(view)
        // A list has no entry of its own to tap until its adapter binds rows, so the test waits
        // for a child and taps the first row.
        if (target is androidx.recyclerview.widget.RecyclerView) {
            AppRun.waitFor("the list to fill") { target.childCount > 0 }
            target.getChildAt(0).performClick()
        } else {
            target.performClick()
        }
        // The activity that AppRun reports after the tap is shot and then finished; settling
        // afterwards brings the main screen back for the next page.
        val opened = AppRun.following().get()
        shot("page-$page", opened)
        opened.finish()
        AppRun.settle()
    }

    private fun shot(name: String, activity: Activity) = shot(name, activity.window.decorView)

    private fun shot(name: String, view: View) {
        AppRun.settle()
        AppRun.waitFor("$name to lay out") { view.width > 0 }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Logs the activity that App reports as current, next to the file path.
        println("screen: $name (${App.getCurrentActivity()?.javaClass?.simpleName}) -> target/screens/$name.png")
    }
}
