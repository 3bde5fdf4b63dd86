/*
 * Test harness that runs the real App under Robolectric from the launcher to the main screen. The
 * lazily started backend is shared by every test in the JVM. Reading server points the app's three
 * base-url properties and request key at it, which must happen before the App builds its client.
 * launch, logIn and start chain the splash, agreement, pre-ad pages and WeChat login. following
 * and next turn the app's started intents into live activities, while shown keeps the list of live
 * controllers and tears down finished ones as a device would.
 */
package com.box.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import com.box.app.common.AdConfigManager
import com.box.app.server.BackendServer
import com.box.app.ui.main.LoginActivity
import com.box.app.ui.main.MainActivity
import com.box.app.ui.main.SplashActivity
import com.box.app.ui.main.SplashAdsActivity
import com.box.app.utils.RequestEncryptor
import com.box.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Runs the real App against the stand-in backend of stubs/server: starts the server before the App
 * builds its network client, starts the app as Android and a user would, drives the main looper while
 * the app waits on the network, follows the activities it starts, and plays the WeChat app's part in
 * the login.
 */
object AppRun {
    /**
     * Started on the first read and never stopped here.
     */
    private val backend by lazy { BackendServer.start(0) }

    /** The server, with the app's backend and both task walls pointed at it and its key handed to the app. */
    val server: BackendServer
        get() = backend.also {
            // The properties are set on every read, so a test that changed them gets them back.
            listOf("box.api.url", "box.xsw.url", "box.taojin.url").forEach { p -> System.setProperty(p, it.baseUrl()) }
            RequestEncryptor.setPublicKeyPem(it.publicKeyPem())
        }

    /**
     * The launcher icon tapped: Android starts the process with the manifest's startup provider
     * (ProcessLifecycleOwner, so App.onStart runs), then the splash; the agreement is accepted if asked
     * and the pre-ad pages watched. Returns the screen the splash leads to; [seen] gets each on the way.
     */
    fun launch(seen: (String, View) -> Unit = { _, _ -> }): Activity {
        // The authority must match the manifest's provider so that the androidx startup
        // initialisers run as they would on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.box.app.androidx-startup")
        val splash = shown(Robolectric.buildActivity(SplashActivity::class.java).setup()).get()
        waitFor("the splash to route") {
            // The splash either shows the agreement dialog or starts the next activity, and either
            // one ends the wait.
            ShadowDialog.getLatestDialog()?.isShowing == true || shadowOf(splash.application).peekNextStartedActivity() != null
        }
        seen("splash", splash.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { agreement ->
            seen("agreement", agreement.window!!.decorView)
            // Tapping agree lets the splash route onward. When no agreement is showing, this step
            // is skipped.
            agreement.findViewById<View>(R.id.tvAgree)?.performClick()
        }
        var next = following().get()
        // Pre-ad pages appear only on some launches, and when they finish they start the real next
        // screen.
        if (next is SplashAdsActivity) {
            seen("pre-ads", next.window.decorView)
            watchPreAds(next)
            next = following().get()
        }
        return next
    }

    /** Logs in on the login screen with WeChat, which answers with [code], up to the main screen. */
    fun logIn(login: LoginActivity, code: String, seen: (String, View) -> Unit = { _, _ -> }): ActivityController<MainActivity> {
        seen("login", login.window.decorView)
        installWeChat()
        // The click sends an intent to WeChat, which answerWeChatLogin then answers.
        login.findViewById<View>(R.id.wx_login).performClick()
        answerWeChatLogin(code)
        return next(MainActivity::class.java).also { seen("main", it.get().window.decorView) }
    }

    /** A new user's first start, from the launcher through the WeChat login to the main screen. */
    fun start(user: String, seen: (String, View) -> Unit = { _, _ -> }): ActivityController<MainActivity> =
        logIn(launch(seen) as LoginActivity, user, seen)

    /**
     * For a page opened directly: [code]'s user logged in through the app's repository, as the WeChat
     * login does, with the server's configuration kept as the splash keeps it.
     */
    fun logIn(code: String) = runBlocking {
        // getOrThrow fails the test on a login or config error. The system info and ad data are
        // then set as the splash would have set them.
        App.instance.authRepository.loginWithCode(code).getOrThrow().also {
            val config = App.instance.homeRepository.fetchAllConfig().getOrThrow()
            AdConfigManager.setSystemInfo(config.sys)
            AdConfigManager.setAdvertisementData(config.advertisement)
        }
    }

    /** Lets [seconds] of main-looper time pass a second at a time, with IO work finishing in between. */
    fun runFor(seconds: Int) = repeat(seconds) {
        // Stepping one second at a time with a short real sleep lets IO threads post results
        // between steps.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        Thread.sleep(5)
    }

    /**
     * Idles the main looper and checks done every 10 ms of real time. Once timeoutMs has passed,
     * it throws IllegalStateException naming what it waited for.
     */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Lets the app run for a while, as a user watching the screen would. */
    fun settle(ms: Long = 1_500) {
        val end = System.currentTimeMillis() + ms
        // Keeps idling the main looper until the time has passed, so work posted in the meantime
        // runs.
        waitFor("the screen to settle") { System.currentTimeMillis() > end }
    }

    /** Waits for the app to start an activity and brings it up as Android would. */
    fun following(): ActivityController<out Activity> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor("an activity to start") {
            // nextStartedActivity consumes the intent, so the first one found is kept instead of
            // being polled again.
            intent = intent ?: app.nextStartedActivity
            intent != null
        }
        // The class comes from the intent's component, so the started intent must name one
        // explicitly.
        val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return shown(Robolectric.buildActivity(type, intent).setup())
    }

    private val activities = mutableListOf<ActivityController<out Activity>>()

    /** As a device does once the next activity shows: the ones that have finished are stopped and destroyed. */
    private fun <T : Activity> shown(next: ActivityController<T>): ActivityController<T> {
        // Finished activities are paused, stopped and destroyed, as the system does once the next
        // one is visible.
        activities.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy() }
        // Controllers that belong to another Application instance, such as one from an earlier
        // test, are dropped without teardown.
        activities.removeAll { it.get().isFinishing || it.get().application !== next.get().application }
        activities += next
        return next
    }

    /** Like [following], checking which activity it is. */
    fun <T : Activity> next(type: Class<T>): ActivityController<T> {
        val started = following()
        // Fails with both class names when the started activity is of a different type.
        check(type.isInstance(started.get())) { "started ${started.get().javaClass.name}, not ${type.name}" }
        @Suppress("UNCHECKED_CAST")
        return started as ActivityController<T>
    }

    /** Watches the pre-ad pages as a user: holds each page's button until its rewarded ad has run. */
    fun watchPreAds(pages: Activity) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val button = pages.findViewById<View>(com.quatetia.splash.R.id.button)
        // Taps at most 120 times, one second of looper time apart. peek leaves the intent pending,
        // so following can still take it.
        repeat(120) {
            if (app.peekNextStartedActivity() != null) return
            button.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Fails the test after 120 taps if no activity has been started.
        error("the pre-ad pages did not finish")
    }

    /** Installs WeChat as the SDK checks it: the package, signed with the certificate the SDK expects. */
    fun installWeChat() {
        val sdkClass = javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.readBytes()
        // ISO-8859-1 maps each byte to one char, so the class file can be searched as text. The
        // certificate is the first hex run that starts with this prefix.
        val certificate = Regex("308202eb[0-9a-f]+").find(String(sdkClass, Charsets.ISO_8859_1))!!.value
        // After this, the package manager reports com.tencent.mm with that signature.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(certificate))
        })
    }

    /** WeChat answers the app's auth request: the user agrees and WeChat hands back a code. */
    fun answerWeChatLogin(code: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var request: Intent? = null
        waitFor("the app's request to WeChat") {
            // Every start read here is consumed, including any that are not for WeChat.
            request = app.nextStartedActivity
            request?.component?.packageName == "com.tencent.mm"
        }
        val entry = shown(Robolectric.buildActivity(WXEntryActivity::class.java).setup()).get()
        // Delivers a successful answer carrying the code straight to the entry activity.
        entry.onResp(SendAuth.Resp().apply { this.code = code; errCode = 0 })
    }
}
