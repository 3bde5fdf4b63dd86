package com.box.app.ui.eggs

import com.box.app.App
import com.box.app.common.AdConfigManager
import com.box.app.utils.RequestEncryptor
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicInteger

/**
 * The backend that [ServerRunner] started, seen from inside the sandbox (its class there is
 * another copy, so its clock is moved by reflection), and a fresh user logged in through the
 * app's own repository.
 */
object AppOnServer {
    private val codes = AtomicInteger()

    /**
     * Hands the server's key to the app, logs a new user in as the WeChat login would and keeps the
     * server's configuration as the splash screen does.
     */
    fun login() = runBlocking {
        RequestEncryptor.setPublicKeyPem(System.getProperty(ServerRunner.PEM_KEY)!!)
        App.instance.authRepository.loginWithCode("eggs-${System.nanoTime()}-${codes.incrementAndGet()}").getOrThrow()
        val config = App.instance.homeRepository.fetchAllConfig().getOrThrow()
        AdConfigManager.setSystemInfo(config.sys)
        AdConfigManager.setAdvertisementData(config.advertisement)
    }

    /** Moves the server's clock forward (egg cooldown). */
    fun advance(seconds: Long) {
        val server = System.getProperties()[ServerRunner.SERVER_KEY]!!
        server.javaClass.getMethod("advance", Long::class.javaPrimitiveType).invoke(server, seconds)
    }

    /** Runs the main looper until [done] holds; network work finishes on its own threads. */
    fun awaitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) = com.box.app.AppRun.waitFor("a condition", timeoutMs, done)
}
