/*
 * Runs the real App's start path against the server from AppRun: first launch with the agreement,
 * login, the keep-alive service, a return from the background, recreation and token reuse. AppRun
 * launches and logs in. TokenManager, built again over App's data store on each read, shows what
 * the app stored. Several tests first start a user and then launch again, which checks how the
 * stored token steers the next start.
 */
package com.box.app

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.box.app.data.local.TokenManager
import com.box.app.service.KeepAliveService
import com.box.app.ui.main.ForegroundSplashActivity
import com.box.app.ui.main.LoginActivity
import com.box.app.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start path of the real App against stubs/server: splash, agreement, login, main. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Reading AppRun.server starts the server before the App builds its network client.
            AppRun.server
        }
    }

    /**
     * A getter, so each read builds TokenManager over the App instance of the current test.
     */
    private val tokens get() = TokenManager(App.instance.appDataStore)

    @Test
    fun firstStartAsksForTheAgreementAndGoesToLogin() {
        val next = AppRun.launch()
        assertTrue(next is LoginActivity)
        assertTrue(App.instance.appDataStore.getBoolean("key_has_accepted_agreement"))
        // the splash has registered the device
        assertTrue(runBlocking { tokens.getDeviceUserIdSync() } > 0)
    }

    @Test
    fun weChatLoginStoresTheTokenAndOpensTheMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppRun.logIn(login, "login-user")
        assertEquals("box-token", runBlocking { tokens.getTokenNameSync() })
        assertFalse(runBlocking { tokens.getTokenSync() }.isNullOrEmpty())
    }

    @Test
    fun theStartedProcessKeepsItsServiceAliveAndAReturnFromTheBackgroundShowsTheSplashAd() {
        val main = AppRun.start("foreground-user")
        // generateSequence stops at the first null, so this drains every service started so far.
        val services = generateSequence { shadowOf(App.instance).nextStartedService }.toList()
        assertTrue(services.any { it.component?.className == KeepAliveService::class.java.name })

        // Stopping the main screen and idling for a second puts the app in the background;
        // bringing it back is expected to open ForegroundSplashActivity next.
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.next(ForegroundSplashActivity::class.java)
    }

    @Test
    fun aRecreatedMainScreenShowsOnlyItsFirstTab() {
        val main = AppRun.start("recreated-user")
        main.get().switchTab("mine")
        main.recreate()
        AppRun.settle(500)
        // Only the three tab tags are counted. Although mine was shown before recreate, home must
        // be the only visible tab afterwards.
        val tabs = main.get().supportFragmentManager.fragments.filter { it.tag in listOf("home", "redpacket", "mine") }
        assertEquals(listOf("home"), tabs.filter { !it.isHidden }.map { it.tag })
    }

    @Test
    fun aStoredTokenStartsStraightIntoTheMainScreen() {
        AppRun.start("returning-user")
        assertTrue(AppRun.launch() is MainActivity)
    }

    @Test
    fun anExpiredTokenFallsBackToLogin() {
        AppRun.start("expiring-user")
        // Replaces the token that the start stored, so the next launch must fall back to login.
        runBlocking { App.instance.appDataStore.dataStore.edit { it[TokenManager.TOKEN_KEY] = "expired" } }
        assertTrue(AppRun.launch() is LoginActivity)
    }
}
