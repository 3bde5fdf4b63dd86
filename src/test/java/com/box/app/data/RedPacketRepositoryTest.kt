package com.box.app.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkClient
import com.box.app.data.local.db.BoxAppDatabase
import com.box.app.data.model.RedPacketRepositoryImpl
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.interceptor.CryptoInterceptor
import com.box.app.utils.SealedPeer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedPacketRepositoryTest {

    private val backend = LocalBackend(SealedPeer())
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BoxAppDatabase::class.java).build()
    private val repository = run {
        System.setProperty(NetworkClient.BASE_URL_PROPERTY, backend.baseUrl)
        val client = NetworkClient(Interceptor { it.proceed(it.request()) }, CryptoInterceptor())
        RedPacketRepositoryImpl(client.createService(ApiService::class.java), db.redPacketDao())
    }

    @After
    fun tearDown() {
        db.close()
        backend.close()
        System.clearProperty(NetworkClient.BASE_URL_PROPERTY)
    }

    @Test
    fun remoteGroupsAreStoredAndMessagesSeededOnceThenSentKeepTheGroupStats() = runBlocking {
        backend.answers["/box/red/packet/group/list"] = 200 to """{"code":200,"message":"ok","data":[
            {"groupId":"g2","groupName":"二群","sortOrder":5},
            {"groupId":"g1","groupName":"一群","groupAvatar":"a.png","sortOrder":0}]}"""

        assertEquals(2, repository.fetchRedPacketGroups().getOrThrow().size)
        val groups = repository.loadLocalGroups()
        assertEquals(listOf("g1" to 2, "g2" to 5), groups.map { it.groupId to it.sortOrder })
        assertEquals("a.png", groups.first().groupIcon)

        repository.markGroupRead("g1")
        repository.markGroupRead("g1")
        assertEquals(listOf("text", "packet"), repository.loadLocalMessages("g1").map { it.messageType })

        repository.sendTextMessage("g1", "你好", "小明", "m.png", "user", "", "")
        repository.sendTextMessage("g1", " ", "小明", "m.png", "user", "", "")
        val messages = repository.loadLocalMessages("g1")
        assertEquals("你好", messages.last().message)
        assertEquals("user", messages.last().userType)

        val g1 = repository.loadLocalGroups().first { it.groupId == "g1" }
        assertEquals(3, g1.messageCount)
        assertEquals(1, g1.redPacketCount)
        assertEquals("你好", g1.lastMsg)
    }
}
