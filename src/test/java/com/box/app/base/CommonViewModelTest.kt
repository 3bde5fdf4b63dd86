/*
 * Exercises CommonViewModel.reportTaskComplete against the test backend, with its repositories
 * taken from the running App. One test logs in, stores an overview for that user and checks that
 * the reward shows in the exchange guide's coin balance. The other reports with no stored user and
 * expects the failure callback at once.
 */
package com.box.app.base

import com.box.app.App
import com.box.app.AppRun
import com.box.app.data.remote.model.MyPageOverviewVO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CommonViewModel's calls against the backend in stubs/server, as a logged-in user of the booted App. */
@RunWith(RobolectricTestRunner::class)
class CommonViewModelTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    /**
     * The view model is built directly here, so its repository and user manager are set by hand
     * from App.
     */
    private val vm = CommonViewModel().also {
        it.homeRepository = App.instance.homeRepository
        it.userManager = App.instance.userManager
    }

    @Test
    fun taskReportCreditsTheTaskRewardToTheUser() {
        val user = AppRun.logIn("wx-report")
        runBlocking { App.instance.userManager.saveOverview(MyPageOverviewVO(memberId = user.boxUserId)) }
        var reported = false
        vm.reportTaskComplete("D_GAME", "g-1", successCb = { reported = true })
        // The success callback comes later, so the test waits for the flag before reading the
        // balance.
        AppRun.waitFor("the report") { reported }

        val guide = runBlocking { App.instance.homeRepository.fetchExchangeGuide().getOrThrow() }
        assertEquals(120L, guide.availableCoin)
    }

    @Test
    fun taskReportWithoutUserInfoFailsAtOnce() {
        var failure: String? = null
        vm.reportTaskComplete("D_GAME", "g-1", successCb = {}, failCb = { failure = it })
        // There is no wait before this check, so the failure callback must run during the call
        // itself.
        assertEquals("用户信息不存在，无法上报", failure)
    }
}
