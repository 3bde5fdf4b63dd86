package com.box.app

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.box.app.ui.main.LoginActivity
import com.box.app.ui.main.MainActivity
import com.box.app.ui.main.SplashActivity
import com.box.app.ui.main.SplashAdsActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as a user would (the README's start command): splash, agreement, WeChat login,
 * then the main screen and the tab named by -Dtab (home, redpacket, earn, invite, mine). Writes a
 * PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val screens = File("target/screens").apply { mkdirs() }

    companion object {
        /** The App builds its network client when it starts, so the server runs before that. */
        @BeforeClass @JvmStatic
        fun startServer() {
            AppRun.server
        }
    }

    @Test
    fun start() {
        AppRun.server
        AppRun.installWeChat()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppRun.waitFor("the agreement") { ShadowDialog.getLatestDialog()?.isShowing == true }
        shot("splash", splash)
        val agreement = ShadowDialog.getLatestDialog()
        shot("agreement", agreement)
        agreement.findViewById<View>(R.id.tvAgree).performClick()

        var afterSplash = AppRun.following().get()
        if (afterSplash is SplashAdsActivity) {
            shot("pre-ads", afterSplash)
            AppRun.watchPreAds(afterSplash)
            afterSplash = AppRun.following().get()
        }
        val login = afterSplash as LoginActivity
        shot("login", login)
        login.findViewById<View>(R.id.wx_login).performClick()
        AppRun.answerWeChatLogin("start-user")

        val main = AppRun.next(MainActivity::class.java).get()
        shot("main", main)
        System.getProperty("tab")?.let { tab ->
            val item = mapOf("home" to R.id.nav_home, "redpacket" to R.id.nav_red_packet, "earn" to R.id.nav_earn,
                "invite" to R.id.nav_invite, "mine" to R.id.nav_mine).getValue(tab)
            main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav).selectedItemId = item
            shot("main-$tab", main)
        }
    }

    private fun shot(name: String, activity: Activity) = shot(name, activity.window.decorView)

    private fun shot(name: String, dialog: Dialog) = shot(name, dialog.window!!.decorView)

    private fun shot(name: String, view: View) {
        AppRun.settle()
        AppRun.waitFor("$name to lay out") { view.width > 0 }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $name (${view.context.javaClass.simpleName}) -> target/screens/$name.png")
    }
}
