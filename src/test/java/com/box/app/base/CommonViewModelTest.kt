package com.box.app.base

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.network.NetworkClient
import com.box.app.App
import com.box.app.data.local.TokenManager
import com.box.app.data.model.HomeRepositoryImpl
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.AuthApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.interceptor.CryptoInterceptor
import com.box.app.data.remote.interceptor.HeaderInterceptor
import com.box.app.data.remote.model.MyPageOverviewVO
import com.box.app.data.repository.AuthRepositoryImpl
import com.box.app.manager.UserManager
import com.box.app.server.BackendServer
import com.box.app.ui.common.dialog.ExchangeFailDialog
import com.box.app.utils.RequestEncryptor
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.UiEvent

/** CommonViewModel's calls against the backend in stubs/server, as a logged-in user of the booted App. */
@RunWith(RobolectricTestRunner::class)
class CommonViewModelTest {

    private val server = BackendServer.start(0).also {
        RequestEncryptor.setPublicKeyPem(it.publicKeyPem())
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, it.baseUrl())
    }
    private val store = App.instance.appDataStore
    private val tokens = TokenManager(store)
    private val users = UserManager(store)
    private val client = NetworkClient(HeaderInterceptor(tokens), CryptoInterceptor())
    private val repo = HomeRepositoryImpl(
        client.createService(ApiService::class.java),
        client.createService(TaojinApiService::class.java),
        client.createService(XswApiService::class.java),
    )
    private val vm = CommonViewModel().also {
        it.homeRepository = repo
        it.userManager = users
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }

    private fun login(code: String) = runBlocking {
        AuthRepositoryImpl(client.createService(AuthApiService::class.java), tokens, users).loginWithCode(code).getOrThrow()
    }

    /** Runs the main looper until [done] holds, as the view model's callbacks arrive there. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer in time", done())
    }

    @Test
    fun taskReportCreditsTheTaskRewardToTheUser() {
        val user = login("wx-report")
        runBlocking { users.saveOverview(MyPageOverviewVO(memberId = user.boxUserId)) }
        var reported = false
        vm.reportTaskComplete("D_GAME", "g-1", successCb = { reported = true })
        waitFor { reported }

        val guide = runBlocking { repo.fetchExchangeGuide().getOrThrow() }
        assertEquals(120L, guide.availableCoin)
    }

    @Test
    fun taskReportWithoutUserInfoFailsAtOnce() {
        var failure: String? = null
        vm.reportTaskComplete("D_GAME", "g-1", successCb = {}, failCb = { failure = it })
        assertEquals("用户信息不存在，无法上报", failure)
    }

    @Test
    fun exchangeTurnsWholeHundredsOfCoinsIntoCash() {
        val user = login("wx-exchange")
        runBlocking { repo.bindAccount(user.boxUserId, "D_GAME", "g-1").getOrThrow() }
        var gained: Double? = null
        vm.exchangeCoinToCash(successCb = { gained = it })
        waitFor { gained != null }
        assertEquals(0.01, gained!!, 1e-9)
    }

    @Test
    fun exchangeWithTooFewCoinsShowsTheFailDialogWithoutAToast() {
        login("wx-poor")
        val activity = Robolectric.buildActivity(BaseActivityTest.ProbeActivity::class.java).setup().get()
        val events = mutableListOf<UiEvent>()
        vm.viewModelScope.launch { vm.uiEventFlow.collect { events += it } }
        var continued = false
        vm.exchangeCoinToCash(successCb = {}, insufficientCb = {
            ExchangeFailDialog(activity, rightBtnClick = { continued = true }).show()
        })
        waitFor { ShadowDialog.getLatestDialog() is ExchangeFailDialog }
        assertEquals(emptyList<UiEvent>(), events)

        val dialog = ShadowDialog.getLatestDialog() as ExchangeFailDialog
        dialog.binding.tvContinue.performClick()
        assertTrue(continued)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun piggyBankDepositLocksTheCoinsInAnOrder() {
        val user = login("wx-piggy")
        runBlocking { repo.bindAccount(user.boxUserId, "D_GAME", "g-1").getOrThrow() }
        var orderId: String? = null
        vm.piggyBankDeposit(100, 7, onSuccess = { orderId = it.orderId })
        waitFor { orderId != null }

        var order: com.box.app.data.remote.model.PiggyBankOrderVO? = null
        vm.fetchPiggyBankMy(onSuccess = { order = it })
        waitFor { order != null }
        assertTrue(order!!.hasOrder)
        assertEquals(orderId, order!!.orderId)
        assertEquals(100L, order!!.coinAmount)
    }
}
