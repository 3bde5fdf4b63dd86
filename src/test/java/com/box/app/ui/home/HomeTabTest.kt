/*
 * Drives the home tab of MainActivity the way a user would. Each test starts its own named user
 * through AppRun.start and waits for a HomeFragment whose view exists. It then taps views and
 * polls with AppRun.waitFor until the view model state, the shown dialogs or a toast reach the
 * expected point, and asserts on them. Dialogs are looked up by type in Robolectric's ShadowDialog
 * list. AppRun.server.advance moves the server clock to age users or mature deposits, and
 * RiskControlManager is reset after every test because its state lives in the process.
 */
package com.box.app.ui.home

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.box.app.App
import com.box.app.AppRun
import com.box.app.R
import com.box.app.manager.RiskControlManager
import com.box.app.ui.common.dialog.ContinueDialog
import com.box.app.ui.common.dialog.DeviceExceptionDialog
import com.box.app.ui.common.dialog.ExchangeDialog
import com.box.app.ui.common.dialog.ExchangeFailDialog
import com.box.app.ui.common.dialog.PiggyBankDialog
import com.box.app.ui.common.dialog.PiggyDetailDialog
import com.box.app.ui.common.dialog.PiggyReceiveDialog
import com.box.app.ui.common.dialog.PiggyReceiveDoubleDialog
import com.box.app.ui.common.dialog.FirstGuideDialog
import com.box.app.ui.common.dialog.PiggyBankTipsDialog
import com.box.app.ui.home.activity.HomeSearchActivity
import com.box.app.ui.home.activity.NewPeopleWelfareActivity
import com.box.app.ui.home.fragment.GoldEggsFragment
import com.box.app.ui.home.fragment.HomeFragment
import com.box.app.ui.home.fragment.TaskListContainerFragment
import com.box.app.ui.home.fragment.XswTaskListFragment
import com.box.app.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home tab of the booted App, used as a user would, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /**
     * Reading AppRun.server here means any work its first access does happens before the class's
     * first test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() { AppRun.server }
    }

    /** A new user's start up to the home tab of the main screen. */
    private fun home(user: String): Pair<MainActivity, HomeFragment> {
        val main = AppRun.start(user).get()
        var home: HomeFragment? = null
        AppRun.waitFor("the home tab") {
            // The fragment list can hold a HomeFragment before its view is created, so only one
            // with a view counts as the shown tab.
            home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null }
            home != null
        }
        // home is set on every predicate call, so after waitFor returns normally it holds the
        // fragment from the call that returned true, and the !! relies on that.
        return main to home!!
    }

    /** The risk-control state is the process's; a risk-controlled test leaves it as a new process has it. */
    @After
    fun tearDown() = RiskControlManager.reset()

    /**
     * Takes the most recently shown dialog of the type that is still showing. A dismissed one is
     * skipped, so null means none is on screen now.
     */
    private fun <T> latestDialog(type: Class<T>): T? =
        ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }?.let(type::cast)

    @Test
    fun dashboardShowsTheUserTaskZoneScheduleAndBothTaskWalls() {
        val (main, home) = home("dash-user")
        val vm = home.viewModel
        // Both walls must have records before the tab and row checks below can pass.
        AppRun.waitFor("the task walls") {
            vm.getXswTaskListState().value.records.isNotEmpty() && vm.getGameListState().value.records.isNotEmpty()
        }
        assertTrue(home.binding.tvNick.text.isNotBlank())
        // The ID label must show the overview's memberId exactly; the !! requires the overview to
        // be loaded by then.
        assertEquals(home.userManager.overview!!.memberId, home.binding.tvId.text.toString())
        assertTrue(home.taskZoneAdapter.itemCount > 0)
        assertTrue(home.bannerUrls.isNotEmpty())
        assertTrue(!App.instance.scheduleCopy.isNullOrBlank())
        // the CPL tab is added once its list has games; the task-wall page shows its rows
        AppRun.waitFor("the CPL tab") { main.findViewById<TabLayout>(R.id.tabLayout).tabCount == 2 }
        AppRun.waitFor("the task rows") {
            // single() requires exactly one TaskListContainerFragment. The XSW page is searched
            // inside its own child manager, and only a page with a view counts.
            val pages = home.childFragmentManager.fragments.filterIsInstance<TaskListContainerFragment>().single().childFragmentManager
            val xsw = pages.fragments.filterIsInstance<XswTaskListFragment>().firstOrNull { it.view != null }
            // Passes when the page's adapter shows as many rows as the view model holds records; a
            // page not yet bound gives null and keeps the wait going.
            xsw?.binding?.xswTaskList?.adapter?.itemCount == vm.getXswTaskListState().value.records.size
        }
    }

    @Test
    fun pullingTheDashboardDownReloadsIt() {
        val (_, home) = home("week-old-user")
        // The welfare flag is true for a new user. After eight days on the server clock the reload
        // must clear it, and that is the proof the refresh happened.
        AppRun.waitFor("the welfare flag") { home.showNewUserWelfare }
        AppRun.server.advance(8L * 24 * 3600) // no longer a new user
        val refresh = home.binding.srlRefresh
        // A pull ends in the spinner's view animation, which calls the refresh listener; views aren't drawn here, so it is called as that end would
        refresh.isRefreshing = true
        // mListener is SwipeRefreshLayout's private listener field, read by reflection so
        // onRefresh can be called directly.
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The wait needs both conditions: the flag cleared (data reloaded) and isRefreshing false
        // (the spinner stopped once the load ended).
        AppRun.waitFor("the reloaded dashboard") { !home.showNewUserWelfare && !refresh.isRefreshing }
    }

    @Test
    fun aNewUserGetsTheFirstUseGuideOnce() {
        val (_, home) = home("guide-user")
        AppRun.waitFor("the first-use guide") { latestDialog(FirstGuideDialog::class.java) != null }
        // iv_ljlq is the guide dialog's action view. Clicking it must reveal the home's
        // layoutGuide and persist key_new_user_guide_shown as true.
        latestDialog(FirstGuideDialog::class.java)!!.findViewById<View>(R.id.iv_ljlq).performClick()
        assertEquals(View.VISIBLE, home.binding.layoutGuide.visibility)
        assertTrue(home.appDataStore.getBoolean("key_new_user_guide_shown", false))
    }

    @Test
    fun gameListWidensByAPageAndTaskListStopsWithoutMore() {
        val (_, home) = home("paging-user")
        val vm = home.viewModel
        AppRun.waitFor("the task walls") { vm.getGameListState().value.records.isNotEmpty() && vm.getXswTaskListState().value.records.isNotEmpty() }
        // limit = 1 asks for a single game, so one record with hasMore true shows that further
        // pages exist.
        vm.loadGameList(limit = 1)
        AppRun.waitFor("one game") { !vm.getGameListState().value.loading && vm.getGameListState().value.records.size == 1 }
        assertTrue(vm.getGameListState().value.hasMore)
        vm.loadMoreGameList()
        AppRun.waitFor("the wider list") { vm.getGameListState().value.records.size > 1 }
        // Starting from limit 1, one more page gives 21, so the list grows by 20 per page.
        assertEquals(21, vm.getGameListState().value.limit)
        val tasks = vm.getXswTaskListState().value
        vm.loadMoreXswTaskList()
        // The wait's predicate is always true; it is there for its side effects before the
        // task-list state is compared with the snapshot taken before loadMore.
        AppRun.waitFor("nothing") { true }
        assertEquals(tasks, vm.getXswTaskListState().value)
    }

    @Test
    fun watchingTheTaskZoneVideoReportsTheTaskAndOffersToContinue() {
        val (_, home) = home("zone-user")
        clickZoneTask(home, "视频")
        // 30 seconds allows for the rewarded-video flow before the continue dialog appears.
        AppRun.waitFor("the continue dialog", 30_000) { latestDialog(ContinueDialog::class.java) != null }
        assertEquals("金币", latestDialog(ContinueDialog::class.java)!!.findViewById<android.widget.TextView>(R.id.tvUnit).text.toString())
        AppRun.waitFor("the reported task") {
            // first throws if the zone has no WATCH_VIDEO task. A null task zone or a count other
            // than 1 keeps the wait going.
            home.viewModel.getWithdrawState().value.taskZone?.tasks?.first { it.taskType == "WATCH_VIDEO" }?.completedCount == 1
        }
    }

    /** Waits for the task zone and taps the button of the task whose name holds [name]. */
    private fun clickZoneTask(home: HomeFragment, name: String) {
        val list = home.binding.taskZoneList
        // Rows are searched among laid-out children, so the wait needs both adapter items and
        // attached child views.
        AppRun.waitFor("the task zone") { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tvTaskName).text.contains(name) }
            .findViewById<View>(R.id.tvActionButton).performClick()
    }

    /** Earns the task zone's video reward (100 coins) and closes the continue dialog. */
    private fun earnVideoCoins(home: HomeFragment) {
        clickZoneTask(home, "视频")
        AppRun.waitFor("the continue dialog", 30_000) { latestDialog(ContinueDialog::class.java) != null }
        latestDialog(ContinueDialog::class.java)!!.dismiss()
        // A null overview counts as 0 coins; 100 is the video reward this helper earns.
        AppRun.waitFor("the coins") { (home.userManager.overview?.availableCoin ?: 0) >= 100 }
    }

    @Test
    fun earnedCoinsAreExchangedForCash() {
        val (_, home) = home("rich-user")
        earnVideoCoins(home)
        home.binding.llExchangeArea.performClick()
        AppRun.waitFor("the exchange guide") { latestDialog(PiggyBankTipsDialog::class.java) != null }
        // rightBtn confirms the exchange guide. The exchange request is sent only after that.
        latestDialog(PiggyBankTipsDialog::class.java)!!.findViewById<View>(R.id.rightBtn).performClick()
        AppRun.waitFor("the exchange result") { latestDialog(ExchangeDialog::class.java) != null }
        // A successful exchange must show ExchangeDialog with no ExchangeFailDialog on screen.
        assertEquals(null, latestDialog(ExchangeFailDialog::class.java))
    }

    @Test
    fun earnedCoinsAreDepositedInThePiggyBankThenClaimedAndDoubledWhenMatured() {
        val (_, home) = home("saver-user")
        earnVideoCoins(home)
        home.binding.ivCqg.performClick()
        AppRun.waitFor("the deposit dialog") { latestDialog(PiggyBankDialog::class.java) != null }
        // The deposit dialog's expected-yield text is kept so it can be compared with the amount
        // paid when the order matures.
        val preview = latestDialog(PiggyBankDialog::class.java)!!.findViewById<android.widget.TextView>(R.id.tv_expected_yield).text.toString()
        latestDialog(PiggyBankDialog::class.java)!!.findViewById<View>(R.id.tv_save_now).performClick()
        // The success toast text is the only sign the deposit went through before the detail
        // dialog is opened.
        AppRun.waitFor("the deposit") { ShadowToast.getTextOfLatestToast() == "存入成功，别忘了来领取~" }
        home.binding.ivCqg.performClick()
        AppRun.waitFor("the order") { latestDialog(PiggyDetailDialog::class.java) != null }

        // Thirty-one days on the server clock matures the order just deposited.
        AppRun.server.advance(31L * 24 * 3600)
        latestDialog(PiggyDetailDialog::class.java)!!.dismiss()
        // The detail dialog is dismissed and opened again so it reloads the now-matured order
        // instead of showing the old one.
        home.binding.ivCqg.performClick()
        AppRun.waitFor("the matured order") { latestDialog(PiggyDetailDialog::class.java)?.isShowing == true }
        latestDialog(PiggyDetailDialog::class.java)!!.findViewById<View>(R.id.tv_save_now).performClick()
        AppRun.waitFor("the claim") { latestDialog(PiggyReceiveDialog::class.java) != null }
        // the deposit's preview is what the matured order pays
        assertEquals(preview, "预计收益:" + latestDialog(PiggyReceiveDialog::class.java)!!.findViewById<android.widget.TextView>(R.id.tv_coin_amount).text + " 金币")
        latestDialog(PiggyReceiveDialog::class.java)!!.findViewById<View>(R.id.bt_double).performClick()
        AppRun.waitFor("the doubled claim") { latestDialog(PiggyReceiveDoubleDialog::class.java) != null }
    }

    @Test
    fun searchFindsTasksByKeywordAndABlankKeywordSearchesNothing() {
        val (_, home) = home("search-user")
        home.binding.etSearch.performClick()
        val search = AppRun.next(HomeSearchActivity::class.java).get()
        val list = search.findViewById<RecyclerView>(R.id.rvTaskList)
        // A keyword of only spaces must list nothing and leave the placeholder image GONE.
        search.findViewById<EditText>(R.id.etSearchKeyword).setText("   ")
        search.findViewById<View>(R.id.tvSearchAction).performClick()
        AppRun.waitFor("the blank search") { true }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.GONE, search.findViewById<View>(R.id.ivSearchPlaceholder).visibility)
        search.findViewById<EditText>(R.id.etSearchKeyword).setText("视频")
        search.findViewById<View>(R.id.tvSearchAction).performClick()
        AppRun.waitFor("the results") { (list.adapter?.itemCount ?: 0) > 0 }
        // Each result must contain the keyword in its name, description or app name; a null app
        // name is matched as an empty string.
        assertTrue(search.viewModel.state.value.taskList.all { "视频" in it.taskName || "视频" in it.taskDesc || "视频" in (it.appName ?: "") })
    }

    @Test
    fun backOnHomeWithCoinsOffersThePiggyBankReminder() {
        val (main, home) = home("reminded-user")
        earnVideoCoins(home)
        // Going back from home with at least 100 coins must raise MoneyRemindDialog.
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.waitFor("the piggy-bank reminder") { latestDialog(com.box.app.ui.common.dialog.MoneyRemindDialog::class.java) != null }
    }

    @Test
    fun aMissedWelfareDayIsMadeUpAfterTodaysSignIn() {
        val (_, home) = home("late-user")
        AppRun.waitFor("the welfare flag") { home.showNewUserWelfare }
        // One day on the server clock leaves the first welfare day unsigned, so that day becomes
        // the makeup target.
        AppRun.server.advance(24L * 3600)
        home.binding.xrflGroup.performClick()
        val welfare = AppRun.next(NewPeopleWelfareActivity::class.java).get()
        AppRun.waitFor("the welfare page") { welfare.viewModel.state.value.signInButtonStatus == "SIGN_IN_NOW" }
        welfare.binding.ivSignBtn.performClick()
        // Each poll reloads the page and settles for 300 ms. After today's sign-in the button
        // turns to MAKEUP, and tapping it again must sign the missed day.
        AppRun.waitFor("today's sign-in", 30_000) { welfare.viewModel.loadWelfare(); AppRun.settle(300); welfare.viewModel.state.value.signInButtonStatus == "MAKEUP" }
        welfare.binding.ivSignBtn.performClick()
        // Day 1 in claimedSignInDays shows the missed day was made up.
        AppRun.waitFor("the made-up day", 30_000) { welfare.viewModel.loadWelfare(); AppRun.settle(300); 1 in welfare.viewModel.state.value.claimedSignInDays }
    }

    @Test
    fun aWelfareDailyVideoTaskIsReportedAfterTheRewardedAd() {
        val (_, home) = home("daily-user")
        AppRun.waitFor("the welfare flag") { home.showNewUserWelfare }
        home.binding.xrflGroup.performClick()
        val welfare = AppRun.next(NewPeopleWelfareActivity::class.java).get()
        val list = welfare.binding.dayTaskList
        // The row lookup is redone on each call because the list's children can be rebound as the
        // page loads.
        fun videoRow() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tvTaskName).text.contains("视频") }
        AppRun.waitFor("the daily video task") { videoRow() != null }
        videoRow()!!.findViewById<View>(R.id.tvActionButton).performClick()
        AppRun.waitFor("the continue dialog", 30_000) { latestDialog(ContinueDialog::class.java) != null }
        // the page reloads after the ad and after the report, in either order; a refresh settles it
        AppRun.waitFor("the reported task") { welfare.viewModel.loadWelfare(); AppRun.settle(300); welfare.viewModel.state.value.dailyTasks.first { it.taskId == "W_VIDEO" }.completed }
    }

    @Test
    fun aBrowseTaskOpensTheEggTabAndIsReportedWhenItsTimeIsUp() {
        val (main, home) = home("browse-user")
        clickZoneTask(home, "砸金蛋")
        AppRun.waitFor("the egg tab") { main.supportFragmentManager.fragments.any { it is com.box.app.ui.home.fragment.GoldEggsFragment && it.isVisible } }
        // Runs 16 seconds of the main looper's scheduled work so the browse timer on the egg tab
        // can fire.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16))
        AppRun.settle() // the report goes out on its own thread; home reloads its overview when shown
        // Returning to home makes it reload its overview, where H_EGGS must show one completion.
        main.switchTab("home")
        AppRun.waitFor("the reported task") {
            home.viewModel.getWithdrawState().value.taskZone?.tasks?.first { it.taskId == "H_EGGS" }?.completedCount == 1
        }
    }

    @Test
    fun theRedPacketBrowseTaskOpensTheDefaultGroupAndIsReportedWhenItsTimeIsUp() {
        val (_, home) = home("group-browser")
        // The red-packet task opens the default group, so it must be known before the tap.
        AppRun.waitFor("the default group") { App.getDefaultGroup() != null } // listed by the red-packet tab
        clickZoneTask(home, "红包群")
        val group = AppRun.next(com.box.app.ui.redpacket.activity.RedPacketGroupDetailActivity::class.java).get()
        assertEquals("浏览30秒", group.binding.tvLldjs.text.toString())
        // 31 seconds is one past the 30-second browse label, so the countdown completes and the
        // label turns to the reward message.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        AppRun.waitFor("the reported task") { group.binding.tvLldjs.text == "奖励已到账" }
    }

    @Test
    fun aTryPlayTaskWhoseAppIsInstalledIsReportedAtOnce() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "com.box.demo.game" })
        val (_, home) = home("player-user")
        clickZoneTask(home, "试玩")
        AppRun.waitFor("the continue dialog") { latestDialog(ContinueDialog::class.java) != null }
        AppRun.waitFor("the reported task") {
            home.viewModel.getWithdrawState().value.taskZone?.tasks?.first { it.taskId == "H_TRY" }?.completedCount == 1
        }
    }

    @Test
    fun aTryPlayTaskWhoseAppIsMissingIsDownloadedBehindTheGuideThenReported() {
        val (_, home) = home("downloader-user")
        clickZoneTask(home, "试玩")
        // With the package absent, the continue dialog appears only after the download flow, so
        // the wait allows 30 seconds.
        AppRun.waitFor("the downloaded app", 30_000) { latestDialog(ContinueDialog::class.java) != null }
        // single requires exactly one download guide in the shown list, and by then it must be
        // closed.
        val guide = ShadowDialog.getShownDialogs().single { it is com.box.app.ui.common.dialog.DownloadGuideFullScreenDialog }
        assertTrue(!guide.isShowing)
        AppRun.waitFor("the reported task") {
            home.viewModel.getWithdrawState().value.taskZone?.tasks?.first { it.taskId == "H_TRY" }?.completedCount == 1
        }
    }

    @Test
    fun aRiskControlledUserSeesTheDeviceBannerAndTheGuideAtTheGoldEgg() {
        // The server flags the user before start, so the first home load already carries the risk
        // state.
        AppRun.server.riskControl("risky-user")
        val (main, home) = home("risky-user")
        AppRun.waitFor("the device banner") { home.binding.llDeviceException.visibility == View.VISIBLE }
        // The guide home shows is dismissed first, so a DeviceExceptionDialog found after the egg
        // tap can only come from that tap.
        latestDialog(DeviceExceptionDialog::class.java)?.dismiss() // the home's guide, shown once
        main.switchTab("invite")
        AppRun.waitFor("the egg tab") { main.supportFragmentManager.findFragmentByTag("invite")?.isResumed == true }
        (main.supportFragmentManager.findFragmentByTag("invite") as GoldEggsFragment).binding.ivGoldEggsZa.performClick()
        assertTrue(latestDialog(DeviceExceptionDialog::class.java) != null)
    }

    @Test
    fun exchangingWithTooFewCoinsShowsTheExchangeFailDialog() {
        // A new user has no coins, so the exchange below must fail.
        val (_, home) = home("poor-user")
        home.binding.llExchangeArea.performClick()
        AppRun.waitFor("the exchange guide") { latestDialog(PiggyBankTipsDialog::class.java) != null }
        latestDialog(PiggyBankTipsDialog::class.java)!!.findViewById<View>(R.id.rightBtn).performClick()
        AppRun.waitFor("the fail dialog") { latestDialog(ExchangeFailDialog::class.java) != null }
        val fail = latestDialog(ExchangeFailDialog::class.java)!!
        // The shortage message is found by text anywhere in the dialog's window, because it has no
        // view ID checked here.
        assertTrue(ArrayList<View>().also { fail.window!!.decorView.findViewsWithText(it, "金币不足", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        assertEquals("去抢红包", fail.findViewById<android.widget.TextView>(R.id.tvRedPacket).text.toString())
        assertEquals("去砸金蛋", fail.findViewById<android.widget.TextView>(R.id.tvContinue).text.toString())
    }

    @Test
    fun welfarePageSignsInAfterTheRewardedAdAndListsTheDailyTasks() {
        val (_, home) = home("welfare-user")
        AppRun.waitFor("the welfare flag") { home.showNewUserWelfare }
        home.binding.xrflGroup.performClick()
        val welfare = AppRun.next(NewPeopleWelfareActivity::class.java).get()
        AppRun.waitFor("the welfare page") { welfare.viewModel.state.value.signInButtonStatus == "SIGN_IN_NOW" }
        // Daily tasks are listed before the sign-in tap, so the list doesn't depend on signing in.
        assertTrue(welfare.binding.dayTaskList.adapter!!.itemCount > 0)
        welfare.binding.ivSignBtn.performClick()
        AppRun.waitFor("the sign-in reward", 30_000) { latestDialog(ContinueDialog::class.java) != null }
        // the page reloads after the ad and after the sign-in, in either order; a refresh settles it
        welfare.viewModel.loadWelfare()
        AppRun.waitFor("the signed day") { welfare.viewModel.state.value.todaySignedIn }
    }

}
