package com.box.app.ui.redpacket

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkClient
import com.box.app.data.local.db.BoxAppDatabase
import com.box.app.data.model.RedPacketRepositoryImpl
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.interceptor.CryptoInterceptor
import com.box.app.server.BackendServer
import com.box.app.utils.RequestEncryptor
import okhttp3.Interceptor

/**
 * The backend stand-in on this machine, an in-memory Room database and the red-packet repository
 * over both, as the app builds them.
 */
class RedPacketEnv : AutoCloseable {
    val server: BackendServer = BackendServer.start(0)
    val db: BoxAppDatabase = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), BoxAppDatabase::class.java
    ).build()
    val repository = run {
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, server.baseUrl())
        RequestEncryptor.setPublicKeyPem(server.publicKeyPem())
        val client = NetworkClient(Interceptor { it.proceed(it.request()) }, CryptoInterceptor())
        RedPacketRepositoryImpl(client.createService(ApiService::class.java), db.redPacketDao())
    }

    override fun close() {
        db.close()
        server.stop()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }

    companion object {
        /** Runs the main looper until [done] holds; database and network work finish on their own threads. */
        fun awaitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) = com.box.app.AppRun.waitFor("a condition", timeoutMs, done)
    }
}
