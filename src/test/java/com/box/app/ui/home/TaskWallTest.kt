package com.box.app.ui.home

import app.network.NetworkClient
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.interceptor.CryptoInterceptor
import com.box.app.server.BackendServer
import com.box.app.utils.ApiSigner
import com.box.app.utils.ApiUrlBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The two task walls (high-commission tasks, CPL games) through their URL builders and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskWallTest {

    private val server = BackendServer.start(0).also {
        System.setProperty("box.xsw.url", it.baseUrl())
        System.setProperty("box.taojin.url", it.baseUrl())
    }
    // the walls are called by full URL, so the client keeps whatever backend base it is given
    private val client = NetworkClient(Interceptor { it.proceed(it.request()) }, CryptoInterceptor())
    private val xsw = client.createService(XswApiService::class.java)
    private val taojin = client.createService(TaojinApiService::class.java)

    private val xswParams = mapOf("device_id" to "d1", "imei1" to "", "imei2" to "", "mobile_model" to "Pixel",
        "mt_id" to "2144", "mt_user_id" to "1001@7", "oaid" to "", "sys_ver" to "35", "timestamp" to "1700000000")

    @After
    fun tearDown() {
        server.stop()
        listOf("box.xsw.url", "box.taojin.url").forEach(System::clearProperty)
    }

    @Test
    fun highCommissionTasksPageAfterASignedToken() = runBlocking {
        val token = xsw.getToken(ApiSigner.buildSignedUrl(params = xswParams, mtKey = BackendServer.XSW_KEY)).data!!.token
        val first = xsw.getTaskList(ApiSigner.buildTaskListUrl(token, page = 1, limit = 2, sort = 3)).data!!
        val second = xsw.getTaskList(ApiSigner.buildTaskListUrl(token, page = 2, limit = 2, sort = 3)).data!!
        assertEquals(2, first.list.size)
        assertEquals(2, second.page!!.now)
        assertTrue(first.list.map { it.taskId }.intersect(second.list.map { it.taskId }.toSet()).isEmpty())
    }

    @Test
    fun aTokenSignedWithAnotherKeyIsRefused() = runBlocking {
        val vo = xsw.getToken(ApiSigner.buildSignedUrl(params = xswParams, mtKey = "other"))
        assertEquals(false, vo.isSuccess)
        assertEquals(null, vo.data)
    }

    @Test
    fun cplGamesListWidensWithTheLimit() = runBlocking {
        val params = mapOf("MtId" to "4874", "MtIDUser" to "1001@7", "OAID" to "", "Timestamp" to "1700000000")
        val token = taojin.getToken(ApiUrlBuilder.buildTokenUrl(params = params, appKey = BackendServer.TAOJIN_KEY)).data!!.token
        val one = taojin.getAdList(ApiUrlBuilder.buildListUrl(token = token, listType = 2, limit = 1)).data!!.list
        val all = taojin.getAdList(ApiUrlBuilder.buildListUrl(token = token, listType = 2, limit = 20)).data!!.list
        assertEquals(1, one.size)
        assertTrue(all.size > 1)
        assertEquals(one.first().idTask, all.first().idTask)
    }
}
