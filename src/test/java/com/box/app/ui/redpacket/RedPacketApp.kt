package com.box.app.ui.redpacket

import android.os.Looper
import app.network.NetworkClient
import com.box.app.App
import com.box.app.server.BackendServer
import com.box.app.utils.RequestEncryptor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The app itself against the backend stand-in: [start] before Robolectric builds the App (a
 * BeforeClass), then [login] as a user would have.
 */
object RedPacketApp {
    lateinit var server: BackendServer

    fun start() {
        server = BackendServer.start(0)
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, server.baseUrl())
        RequestEncryptor.setPublicKeyPem(server.publicKeyPem())
    }

    fun stop() {
        server.stop()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }

    /** Logs a WeChat user in and stores the server's groups, as the list page does first. */
    fun login() = runBlocking {
        App.instance.authRepository.loginWithCode("wx-redpacket").getOrThrow()
        App.instance.redPacketRepository.fetchRedPacketGroups().getOrThrow()
    }

    /** Lets [seconds] of main-looper time pass a second at a time, with IO work finishing in between. */
    fun runFor(seconds: Int) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        Thread.sleep(5)
    }
}
