package com.box.app.ui.home

import android.view.View
import com.box.app.AppRun
import com.box.app.R
import com.box.app.ui.home.fragment.HomeFragment
import com.box.app.ui.main.LoginActivity
import com.box.app.ui.main.MainActivity
import com.box.app.ui.main.SplashActivity
import com.box.app.ui.main.SplashAdsActivity
import com.box.app.utils.RequestEncryptor
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Boots the real App against stubs/server (task walls included) and logs in up to the home tab. */
object HomeEnv {
    /** The App builds its network client when it starts, so the server runs before that (call from @BeforeClass). */
    fun server() = AppRun.server.also {
        // other test classes of the same run point these at their own servers
        System.setProperty("box.api.url", it.baseUrl())
        RequestEncryptor.setPublicKeyPem(it.publicKeyPem())
        System.setProperty("box.xsw.url", it.baseUrl())
        System.setProperty("box.taojin.url", it.baseUrl())
    }

    fun home(user: String = "home-user"): Pair<MainActivity, HomeFragment> {
        server()
        AppRun.installWeChat()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppRun.waitFor("the agreement") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree).performClick()
        var next = AppRun.following().get()
        if (next is SplashAdsActivity) {
            AppRun.watchPreAds(next)
            next = AppRun.following().get()
        }
        (next as LoginActivity).findViewById<View>(R.id.wx_login).performClick()
        AppRun.answerWeChatLogin(user)
        val main = AppRun.next(MainActivity::class.java).get()
        var home: HomeFragment? = null
        AppRun.waitFor("the home tab") {
            home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.view != null }
            home != null
        }
        return main to home!!
    }
}
