/*
 * Runs the booted App's red-packet repository after a login. It fetches the server's groups into
 * the local store, marks one group read twice and sends two texts. Then it checks the stored group
 * ids, the messages seeded into the group, and the group's counts and last message.
 */
package com.box.app.data

import com.box.app.App
import com.box.app.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's red-packet repository over its own database, with the stand-in server's groups. */
@RunWith(RobolectricTestRunner::class)
class RedPacketRepositoryTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    @Test
    fun serverGroupsAreStoredThenAGroupIsSeededOnceAndASentTextUpdatesItsStats() {
        AppRun.logIn("wx-redpacket")
        val repository = App.instance.redPacketRepository
        runBlocking {
            repository.fetchRedPacketGroups().getOrThrow()
            assertEquals(listOf("G1001", "G1002"), repository.loadLocalGroups().map { it.groupId })

            repository.markGroupRead("G1001")
            // The second call must not seed again, so the group holds just one text and one
            // packet.
            repository.markGroupRead("G1001")
            assertEquals(listOf("text", "packet"), repository.loadLocalMessages("G1001").map { it.messageType })

            repository.sendTextMessage("G1001", "你好", "小明", "m.png", "user", "", "")
            // The blank text must be skipped: the message count rises by one to 3, and the last
            // message stays the first text.
            repository.sendTextMessage("G1001", " ", "小明", "m.png", "user", "", "")
            val group = repository.loadLocalGroups().first { it.groupId == "G1001" }
            assertEquals(listOf(3, 1, "你好"), listOf(group.messageCount, group.redPacketCount, group.lastMsg))
        }
    }
}
