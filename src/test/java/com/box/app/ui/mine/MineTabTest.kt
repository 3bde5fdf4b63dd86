/*
 * Runs the mine tab's jobs end to end. Each test logs in a new member through authRepository and
 * may seed data on the server through the app's repositories. It then opens MainActivity, picks
 * the mine tab and walks into the screen under test. Screens started by a tap are taken with
 * AppRun.next, and list rows are read after a forced measure and layout. WeChat's side is played
 * by WeChatPlayer, whose recorded requests the tests count and whose answers they send.
 */
package com.box.app.ui.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.box.app.App
import com.box.app.R
import com.box.app.AppRun
import com.box.app.AppRun.next
import com.box.app.AppRun.waitFor
import com.box.app.ui.home.fragment.HomeFragment
import com.box.app.ui.main.LoginActivity
import com.box.app.ui.main.MainActivity
import com.box.app.ui.mine.fragment.MineFragment
import com.box.app.utils.RequestEncryptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.UUID

/**
 * The mine tab's jobs as a user runs them from MainActivity, against the stand-in backend, with
 * [WeChatPlayer] in WeChat's part.
 */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    companion object {
        /** The App builds its network client when it starts, so the server runs before that. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppRun.server
        }
    }

    private val server get() = AppRun.server
    private val app get() = App.instance

    @Before
    fun logIn() {
        // Requests are encrypted with the running server's public key, so this key must be set
        // before the login below sends anything.
        RequestEncryptor.setPublicKeyPem(server.publicKeyPem())
        // Installed before any WeChat call, so its requests list records each one.
        WeChatPlayer.install(app)
        // A random code makes a new member for each test; getOrThrow fails the setup if the login
        // fails.
        runBlocking { app.authRepository.loginWithCode("mine-" + UUID.randomUUID()).getOrThrow() }
    }

    // ---------- helpers ----------

    /** The main screen with the mine tab picked in the bottom bar. */
    private fun mineTab(main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): MineFragment {
        // Selecting the bottom-nav item whose tabKey is mine is how a user's tap reaches the tab.
        // By default a fresh MainActivity is built, but a caller can pass in one it wants to keep.
        main.binding.bottomNav.selectedItemId = main.viewModel.navItems.first { it.tabKey == "mine" }.menu
        waitFor("mine tab") { main.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible } }
        // single fails if the activity holds more than one MineFragment.
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** Taps [view] and brings up the screen it opens. */
    private inline fun <reified A : Activity> open(view: View): A {
        view.performClick()
        // A is reified, so its class is known at run time and next can look for the started
        // activity of that type.
        return next(A::class.java).get()
    }

    /** Lets the app finish what it started, as a user pausing between taps. */
    private fun settle() = repeat(50) {
        // 50 rounds of 10 ms of looper time and 10 ms of real sleep give about half a second of
        // each, so background work can post its results and the main looper can run them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun rows(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** A row's text once the list is laid out in a 1080x400 window, as a frame would. */
    private fun text(list: RecyclerView, row: Int, id: Int): String {
        // Robolectric draws no frames, so without this measure and layout the list has no view
        // holders and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        // !! fails when the row is not laid out within the 400-pixel-high window.
        return list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /** Day one of the newcomer sign-in pays 0.30 yuan, the smallest withdraw tier. */
    private fun earnThirtyFen() {
        // Claimed through the repository rather than the UI, so the cash is already on the server
        // before the mine tab loads.
        runBlocking { app.homeRepository.claimNewUserSignInReward().getOrThrow() }
    }

    private fun withdrawScreen(mine: MineFragment): WithdrawActivity {
        val screen = open<WithdrawActivity>(mine.binding.withdrawArea)
        // The screen is ready once all five withdraw tiers are listed.
        waitFor("withdraw tiers") { rows(screen.binding.rvWithdrawAmount) == 5 }
        return screen
    }

    // ---------- jobs ----------

    @Test
    fun mineTabShowsTheMemberAndCopiesItsId() {
        val mine = mineTab()
        // Fetched from the server, so the id the tab shows is compared against the member's actual
        // id.
        val memberId = runBlocking { app.homeRepository.fetchMyPageOverview().getOrThrow() }.memberId
        waitFor("member id") { mine.binding.idText.text.toString() == memberId }

        mine.binding.idText.performClick()

        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(memberId, clip.getItemAt(0).text.toString())
        assertEquals("会员ID已复制到剪切板", toast())
        // Each entry's tap must start an activity of the named type before the next entry is
        // tried.
        open<IncomeRecordActivity>(mine.binding.incomeDetail)
        open<ExchangeRecordActivity>(mine.binding.exchangeDetail)
        open<WithdrawRecordActivity>(mine.binding.withdrawRecord)
        open<FeedBackActivity>(mine.binding.feedback)
        open<SettingActivity>(mine.binding.settings)
    }

    @Test
    fun withdrawWithTooLittleCashIsRefused() {
        val mine = mineTab()
        val screen = withdrawScreen(mine)

        // With no cash the tap is refused before WeChat sees any request, and the server keeps no
        // withdraw record.
        screen.binding.btnWithdrawNow.performClick()
        waitFor("refusal") { toast() == "您当前现金余额不足，加油继续赚取更多金币和现金~" }

        assertTrue(WeChatPlayer.requests.isEmpty())
        val records = runBlocking { app.homeRepository.fetchWithdrawRecords(1, 20).getOrThrow() }
        assertEquals(0, records.records.size)
    }

    @Test
    fun withdrawAuthorisesInWeChatThenWithdrawsAndTheRecordIsConfirmed() {
        earnThirtyFen()
        val mine = mineTab()
        // Reading 0.3 shows the claimed sign-in reward reached the tab before the withdraw starts.
        waitFor("cash on the mine tab") { mine.binding.cashText.text.toString() == "0.3" }
        val screen = withdrawScreen(mine)

        // Not authorised yet: the tap asks WeChat for the confirm-free authorisation.
        screen.binding.btnWithdrawNow.performClick()
        waitFor("authorisation request") { WeChatPlayer.requests.size == 1 }
        assertEquals("requestMerchantTransfer", WeChatPlayer.requests[0][1])
        // The authorisation package is marked auth_, unlike the transfer package sent later, which
        // contains pkg_WD.
        assertTrue(WeChatPlayer.requests[0][2]!!.contains("package=auth_"))
        WeChatPlayer.answerBusinessView(app, "success")
        waitFor("authorised") { toast() == "微信授权成功，请继续提交申请" }
        // Lets the authorised state reach the screen before the second tap.
        settle()

        // Authorised: the next tap withdraws at once and opens the records.
        screen.binding.btnWithdrawNow.performClick()
        waitFor("withdraw") { toast() == "提现申请成功" }
        // The successful withdraw starts the records screen, taken here as the next started
        // activity.
        val records = next(WithdrawRecordActivity::class.java).get()
        val list = records.binding.rvWithdrawRecord
        waitFor("record") { rows(list) == 1 }
        // The new record waits for the user to confirm receipt.
        assertEquals("待确认收款", text(list, 0, R.id.tvStatus))

        // Confirm receipt: the transfer package goes to WeChat; cancelled there, a sync finds it unconfirmed.
        val confirm = { list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvConfirm).performClick() }
        // confirm looks the row up again on each call, since a sync may rebind the list in
        // between.
        confirm()
        waitFor("transfer request") { WeChatPlayer.requests.size == 2 }
        WeChatPlayer.answerBusinessView(app, "cancel")
        waitFor("cancelled") { toast() == "提现取消" }
        val id = runBlocking { app.homeRepository.fetchWithdrawRecords(1, 20).getOrThrow() }.records.single().id
        // The server's detail, not the list, shows that the cancelled transfer left the record in
        // the confirming state.
        assertEquals("确认中", runBlocking { app.homeRepository.fetchWithdrawDetail(id).getOrThrow() }.displayStatus)

        // Confirmed in WeChat the next time, its success syncs the record as arrived.
        confirm()
        waitFor("transfer request") { WeChatPlayer.requests.size == 3 }
        // The third request carries the transfer package for the withdraw, not an authorisation.
        assertTrue(WeChatPlayer.requests[2][2]!!.contains("package=pkg_WD"))
        WeChatPlayer.answerBusinessView(app, "success")
        // runCatching turns a missing view holder during a rebind into false, so the wait keeps
        // polling.
        waitFor("synced record") { runCatching { text(list, 0, R.id.tvStatus) == "已到账" }.getOrDefault(false) }
        assertTrue(ShadowDialog.getLatestDialog() is com.box.app.ui.common.dialog.WithdrawDialog)
        // the first withdraw that arrives makes the member Lv2, whose icon the mine tab shows when shown again
        (mine.requireActivity() as MainActivity).run { switchTab("home"); switchTab("mine") }
        // createdFromResId tells which mipmap the level icon was set from.
        waitFor("the Lv2 icon") { shadowOf(mine.binding.levelIcon.drawable).createdFromResId == R.mipmap.ic_lv_2 }
    }

    @Test
    fun incomeRecordsPageThroughTheFlows() {
        // 21 rewarded videos make 21 flows: one full page of 20 and one more.
        runBlocking { repeat(21) { app.adsRepositoryImp.validTakuCallback("t$it", "g$it", "a$it", "").getOrThrow() } }
        val mine = mineTab()
        val screen = open<IncomeRecordActivity>(mine.binding.incomeDetail)
        val list = screen.binding.rvIncomeRecord
        // The first page holds 20 flows, which leaves one of the 21 for the next page.
        waitFor("first page") { rows(list) == 20 }
        assertEquals("看视频奖励", text(list, 0, R.id.tvTitle))

        // Pulling up at the end of the list loads the next page once the pull has run.
        screen.binding.page.autoLoadMore()
        // One second of main-looper time lets the pull's load-more handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("second page") { rows(list) == 21 }
    }

    @Test
    fun exchangeRecordsListTheExchange() {
        // Three rewarded-video callbacks give the coins that exchangeCoins turns into one record
        // of 300 coins out and 0.03 in.
        runBlocking { repeat(3) { app.adsRepositoryImp.validTakuCallback("e$it", "g$it", "a$it", "").getOrThrow() } }
        runBlocking { app.homeRepository.exchangeCoins().getOrThrow() }
        val mine = mineTab()
        val screen = open<ExchangeRecordActivity>(mine.binding.exchangeDetail)
        val list = screen.binding.rvExchangeRecord
        waitFor("exchange record") { rows(list) == 1 }
        assertEquals("-300", text(list, 0, R.id.tvCoinChange))
        assertEquals("+0.03", text(list, 0, R.id.tvAmount))
        assertEquals("金币", text(list, 0, R.id.tvCoinUnit))
    }

    @Test
    fun feedbackRefusesEmptyContentThenSubmitsWithATypeChosen() {
        val mine = mineTab()
        val screen = open<FeedBackActivity>(mine.binding.feedback)
        waitFor("feedback types") { screen.binding.label.childCount > 0 }
        val labels = (0 until screen.binding.label.childCount).map { (screen.binding.label.getChildAt(it) as TextView).text.toString() }
        // The label group is filled with exactly these four types, in this order.
        assertEquals(listOf("功能异常", "提现问题", "产品建议", "其他"), labels)

        screen.binding.btnSubmit.performClick()
        assertEquals("请输入反馈内容", toast())
        // The refusal leaves the screen open.
        assertTrue(!screen.isFinishing)

        screen.binding.label.getChildAt(0).performClick()
        screen.binding.etFeedbackContent.setText("提现到账慢")
        screen.binding.btnSubmit.performClick()
        // The screen finishing marks a successful submit.
        waitFor("submitted") { screen.isFinishing }
        assertEquals("感谢您的反馈，我们会尽快处理", toast())
    }

    @Test
    fun settingsOpenTheLegalPagesInWebActivity() {
        val mine = mineTab()
        val settings = open<SettingActivity>(mine.binding.settings)
        waitFor("profile") { settings.binding.memberIdText.text.isNotEmpty() }

        val page = open<WebActivity>(settings.binding.privacyItem)

        // For the privacy item, WebActivity loads the server's h5/privacy page.
        assertEquals(server.baseUrl() + "h5/privacy", shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("隐私保护政策", page.title)
    }

    @Test
    fun versionCheckOffersTheUpdateAndDownloadsIt() {
        // The server now reports version 2.2.5, code 225, as the latest.
        server.setLatestVersion("2.2.5", 225)
        val mine = mineTab()
        val settings = open<SettingActivity>(mine.binding.settings)

        settings.binding.versionItem.performClick()
        waitFor("update dialog") { ShadowDialog.getLatestDialog() is com.box.app.ui.common.dialog.AppUpdateDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("新版本V2.2.5", dialog.findViewById<TextView>(R.id.tvVersion).text.toString())
        // The progress layout stays hidden until the update is started.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layoutProgress).visibility)
        dialog.findViewById<View>(R.id.tvUpdate).performClick()

        // The package comes down through XUpdate and is handed to the installer.
        waitFor("download") { !dialog.isShowing }
        // generateSequence walks the started intents until nextStartedActivity gives null; first
        // throws if none carries the APK MIME type.
        val install = generateSequence { shadowOf(app).nextStartedActivity }.first { it.type == "application/vnd.android.package-archive" }
        assertTrue(File(install.data!!.path!!).length() > 0)
    }

    @Test
    fun logoutGoesBackToLoginAndLoggingInAgainOutlivesTheOldHomeCountdown() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val mine = mineTab(main.get())
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Waiting for a non-zero countdown makes sure the old home's timer is running before
        // logout.
        waitFor("home countdown") { home.binding.run { "${tvHour.text}${tvMinute.text}${tvSecond.text}" } != "000000" }
        val settings = open<SettingActivity>(mine.binding.settings)

        settings.binding.logoutButton.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The settings screen finishing marks the move to the login page.
        waitFor("login page") { settings.isFinishing }
        assertEquals("退出登录成功", toast())
        next(LoginActivity::class.java).get().findViewById<View>(R.id.wx_login).performClick()
        // AppRun answers the WeChat login with a new code.
        AppRun.answerWeChatLogin("mine-again")
        next(MainActivity::class.java)
        // The new main screen clears the task, which ends the old one; its countdown's next tick comes.
        main.pause().stop().destroy()
        // No assertion follows: the test passes if the old countdown's next tick after destroy,
        // run in these 2 seconds of looper time, throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}
