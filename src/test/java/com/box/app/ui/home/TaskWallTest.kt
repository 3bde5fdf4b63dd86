/*
 * Calls the high-commission task wall API directly, without booting the app, through a
 * NetworkClient with a pass-through interceptor followed by CryptoInterceptor. A token is fetched
 * first with a URL that ApiSigner signs using the server's XSW_KEY. That token then builds two
 * list URLs, for pages 1 and 2 of two tasks each, with the same sort. The checks are that the
 * first page is full, the second is numbered 2, and the two pages share no task.
 */
package com.box.app.ui.home

import app.network.NetworkClient
import com.box.app.AppRun
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.interceptor.CryptoInterceptor
import com.box.app.server.BackendServer
import com.box.app.utils.ApiSigner
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The high-commission task wall through its URL builder and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskWallTest {

    // the walls are called by full URL (AppRun points them at its server), so the client keeps whatever backend base it is given
    private val client = AppRun.server.let { NetworkClient(Interceptor { it.proceed(it.request()) }, CryptoInterceptor()) }
    private val xsw = client.createService(XswApiService::class.java)

    private val xswParams = mapOf("device_id" to "d1", "imei1" to "", "imei2" to "", "mobile_model" to "Pixel",
        "mt_id" to "2144", "mt_user_id" to "1001@7", "oaid" to "", "sys_ver" to "35", "timestamp" to "1700000000")

    @Test
    fun highCommissionTasksPageAfterASignedToken() = runBlocking {
        // data!! fails the test at once if the token call returns no data.
        val token = xsw.getToken(ApiSigner.buildSignedUrl(params = xswParams, mtKey = BackendServer.XSW_KEY)).data!!.token
        val first = xsw.getTaskList(ApiSigner.buildTaskListUrl(token, page = 1, limit = 2, sort = 3)).data!!
        val second = xsw.getTaskList(ApiSigner.buildTaskListUrl(token, page = 2, limit = 2, sort = 3)).data!!
        assertEquals(2, first.list.size)
        assertEquals(2, second.page!!.now)
        // The two pages' task ids must not intersect, so page 2 starts after page 1's two tasks
        // rather than repeating them.
        assertTrue(first.list.map { it.taskId }.intersect(second.list.map { it.taskId }.toSet()).isEmpty())
    }
}
