package com.box.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import com.box.app.server.BackendServer
import com.box.app.utils.RequestEncryptor
import com.box.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the real App against the stand-in backend of stubs/server: starts the server before the App
 * builds its network client, drives the main looper while the app waits on the network, follows the
 * activities it starts, and plays the WeChat app's part in the login.
 */
object AppRun {
    private val backend by lazy { BackendServer.start(0) }

    /** The server, with the app pointed at it again (other test classes point it at their own). */
    val server: BackendServer
        get() = backend.also {
            System.setProperty("box.api.url", it.baseUrl())
            RequestEncryptor.setPublicKeyPem(it.publicKeyPem())
        }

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
        waitFor("the screen to settle") { System.currentTimeMillis() > end }
    }

    /** Waits for the app to start an activity and brings it up as Android would. */
    fun following(): ActivityController<out Activity> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor("an activity to start") {
            intent = intent ?: app.nextStartedActivity
            intent != null
        }
        val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Like [following], checking which activity it is. */
    fun <T : Activity> next(type: Class<T>): ActivityController<T> {
        val started = following()
        check(type.isInstance(started.get())) { "started ${started.get().javaClass.name}, not ${type.name}" }
        @Suppress("UNCHECKED_CAST")
        return started as ActivityController<T>
    }

    /** Watches the pre-ad pages as a user: holds each page's button until its rewarded ad has run. */
    fun watchPreAds(pages: Activity) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val button = pages.findViewById<View>(com.quatetia.splash.R.id.button)
        repeat(120) {
            if (app.peekNextStartedActivity() != null) return
            button.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        error("the pre-ad pages did not finish")
    }

    /** Installs WeChat as the SDK checks it: the package, signed with the certificate the SDK expects. */
    fun installWeChat() {
        val sdkClass = javaClass.classLoader!!.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.readBytes()
        val certificate = Regex("308202eb[0-9a-f]+").find(String(sdkClass, Charsets.ISO_8859_1))!!.value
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
            request = app.nextStartedActivity
            request?.component?.packageName == "com.tencent.mm"
        }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { this.code = code; errCode = 0 })
    }
}
