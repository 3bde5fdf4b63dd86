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
import com.box.app.utils.RequestEncryptor
import com.box.app.utils.SealedPeer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoryNetworkTest {

    private val peer = SealedPeer().also { RequestEncryptor.setPublicKeyPem(it.publicKeyPem) }
    private val backend = LocalBackend(peer)
    private val client = run {
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, backend.baseUrl)
        // HeaderInterceptor needs the App to compile; its slot passes the request on unchanged.
        NetworkClient(Interceptor { it.proceed(it.request()) }, CryptoInterceptor())
    }
    private val store = AppDataStore(ApplicationProvider.getApplicationContext())
    private val tokenManager = TokenManager(store)
    private val auth = AuthRepositoryImpl(client.createService(AuthApiService::class.java), tokenManager, UserManager(store))
    private val earn = EarnRepositoryImpl(client.createService(ApiService::class.java))

    @After
    fun tearDown() {
        backend.close()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }

    @Test
    fun loginPostsEncryptedAndTheSealedAnswerIsStoredAsTheSession() = runBlocking {
        backend.answers["/api/wechat/login"] = 200 to
            """{"code":200,"message":"ok","data":{"token":"tok-1","tokenName":"satoken","boxUserPkId":7,"boxUserId":"u7"}}"""

        val user = auth.loginWithCode("wx-code").getOrThrow()

        assertEquals("tok-1", user.token)
        assertEquals(7L, user.boxUserPkId)
        assertFalse(backend.rawBodies.single().contains("wx-code"))
        assertEquals("""{"code":"wx-code"}""", backend.openedBodies.single())
        assertEquals("tok-1", tokenManager.getTokenSync())
        assertEquals("satoken", tokenManager.getTokenNameSync())
        assertTrue(auth.observeLoginStatus().first())
    }

    @Test
    fun getPassesPlainAndTheAnswerComesBackAsThePage() = runBlocking {
        backend.answers["/box/earn/dailytask/list"] = 200 to
            """{"code":200,"message":"ok","data":{"current":2,"total":11,"pages":2,"records":[{"taskId":"t1","taskName":"试玩","rewardAmount":1.5}]}}"""

        val page = earn.fetchTaskPageByCategory(2, 10).getOrThrow()

        assertEquals("pageNum=2&pageSize=10", backend.queries.single())
        assertEquals(2L, page.current)
        assertEquals("试玩", page.records.single().taskName)
        assertEquals(1.5, page.records.single().rewardAmount, 0.0)
    }

    @Test
    fun envelopeAndHttpFailuresMapToTheirApiExceptions() = runBlocking {
        backend.answers["/api/boxUser/login/loginValid"] = 200 to """{"code":5003,"message":"登录已过期"}"""
        assertSame(ApiException.AuthExpired, auth.checkLoginStatus().exceptionOrNull())

        backend.answers["/box/earn/dailytask/list"] = 200 to """{"code":5104,"message":"金币不足"}"""
        val coins = earn.fetchTaskPageByCategory(1, 10).exceptionOrNull() as ApiException.BusinessError
        assertEquals(ApiException.CODE_COIN_INSUFFICIENT, coins.code)
        assertEquals("金币不足", coins.businessMessage)

        backend.answers["/box/earn/dailytask/list"] = 200 to """{"code":200,"message":"ok"}"""
        assertTrue(earn.fetchTaskPageByCategory(1, 10).exceptionOrNull() is ApiException.DataParseError)

        backend.answers["/box/earn/timelimittask/list"] = 503 to "busy"
        assertTrue(earn.fetchBoxTaskPage(1, 10).exceptionOrNull() is ApiException.ServerError)

        backend.close()
        assertTrue(earn.fetchBoxTaskPage(1, 10).exceptionOrNull() is ApiException.NetworkError)
    }
}
