package com.box.app.data

import androidx.test.core.app.ApplicationProvider
import app.network.NetworkClient
import com.box.app.data.local.AppDataStore
import com.box.app.data.local.TokenManager
import com.box.app.data.model.EarnRepositoryImpl
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.AuthApiService
import com.box.app.data.remote.interceptor.CryptoInterceptor
import com.box.app.data.repository.ApiException
import com.box.app.data.repository.AuthRepositoryImpl
import com.box.app.manager.UserManager
import com.box.app.server.BackendServer
import com.box.app.utils.RequestEncryptor
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The data layer against the stand-in backend of stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandInServerTest {

    private val server = BackendServer.start(0)
    private val store = AppDataStore(ApplicationProvider.getApplicationContext())
    private val tokenManager = TokenManager(store)

    /** HeaderInterceptor needs the App to compile; this slot sends the stored token as it does. */
    private val tokenHeader = Interceptor { chain ->
        val name = runBlocking { tokenManager.getTokenNameSync() }
        val token = runBlocking { tokenManager.getTokenSync() }
        val request = chain.request().newBuilder()
        if (!name.isNullOrEmpty() && !token.isNullOrEmpty()) request.addHeader(name, token)
        chain.proceed(request.build())
    }
    private val client = run {
        RequestEncryptor.setPublicKeyPem(server.publicKeyPem())
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, server.baseUrl())
        NetworkClient(tokenHeader, CryptoInterceptor())
    }
    private val auth = AuthRepositoryImpl(client.createService(AuthApiService::class.java), tokenManager, UserManager(store))

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }

    @Test
    fun loginThenSessionCheckAndTaskPageThenLogoutExpiresTheSessionButKeepsTheDevice() = runBlocking {
        val deviceUserId = auth.initDevice().getOrThrow().deviceUserId
        assertTrue(deviceUserId > 0)
        assertEquals(deviceUserId, tokenManager.getDeviceUserIdSync())
        assertSame(ApiException.AuthExpired, auth.checkLoginStatus().exceptionOrNull())

        val user = auth.loginWithCode("wx-code-1").getOrThrow()
        assertEquals(BackendServer.TOKEN_NAME, user.tokenName)
        assertEquals(user.token, tokenManager.getTokenSync())
        assertTrue(auth.checkLoginStatus().getOrThrow())

        val page = EarnRepositoryImpl(client.createService(ApiService::class.java)).fetchTaskPageByCategory(1, 10).getOrThrow()
        assertTrue(page.records.isNotEmpty())

        assertTrue(auth.checkRealNameStatus().getOrThrow())
        assertEquals(null, tokenManager.getTokenSync())
        assertEquals(deviceUserId, tokenManager.getDeviceUserIdSync())
        assertSame(ApiException.AuthExpired, auth.checkLoginStatus().exceptionOrNull())
    }
}
