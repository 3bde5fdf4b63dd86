package com.box.app

import android.view.View
import androidx.datastore.preferences.core.edit
import com.box.app.data.local.TokenManager
import com.box.app.ui.main.LoginActivity
import com.box.app.ui.main.MainActivity
import com.box.app.ui.main.SplashActivity
import com.box.app.ui.main.SplashAdsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The start path of the real App against stubs/server: splash, agreement, login, main. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppRun.server
        }
    }

    private val tokens get() = TokenManager(App.instance.appDataStore)

    /** Starts the splash and follows it, through the agreement and the pre-ad pages, to the next screen. */
    private fun startFromLauncher(): android.app.Activity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppRun.waitFor("the splash to route") {
            ShadowDialog.getLatestDialog()?.isShowing == true ||
                org.robolectric.Shadows.shadowOf(App.instance).peekNextStartedActivity() != null
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvAgree)?.performClick()
        var next = AppRun.following().get()
        if (next is SplashAdsActivity) {
            AppRun.watchPreAds(next)
            next = AppRun.following().get()
        }
        return next
    }

    private fun logIn(login: LoginActivity, code: String): MainActivity {
        AppRun.installWeChat()
        login.findViewById<View>(R.id.wx_login).performClick()
        AppRun.answerWeChatLogin(code)
        return AppRun.next(MainActivity::class.java).get()
    }

    @Test
    fun firstStartAsksForTheAgreementAndGoesToLogin() {
        val next = startFromLauncher()
        assertTrue(next is LoginActivity)
        assertTrue(App.instance.appDataStore.getBoolean("key_has_accepted_agreement"))
    }

    @Test
    fun weChatLoginStoresTheTokenAndOpensTheMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        logIn(login, "login-user")
        assertEquals("box-token", runBlocking { tokens.getTokenNameSync() })
        assertFalse(runBlocking { tokens.getTokenSync() }.isNullOrEmpty())
    }

    @Test
    fun aStoredTokenStartsStraightIntoTheMainScreen() {
        logIn(startFromLauncher() as LoginActivity, "returning-user")
        assertTrue(startFromLauncher() is MainActivity)
    }

    @Test
    fun anExpiredTokenFallsBackToLogin() {
        logIn(startFromLauncher() as LoginActivity, "expiring-user")
        runBlocking { App.instance.appDataStore.dataStore.edit { it[TokenManager.TOKEN_KEY] = "expired" } }
        assertTrue(startFromLauncher() is LoginActivity)
    }
}
