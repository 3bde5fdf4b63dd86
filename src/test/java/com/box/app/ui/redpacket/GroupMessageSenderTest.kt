/*
 * Drives GroupMessageSender on AppRun's simulated clock against the server's groups. Every group
 * id the sender emits is collected into announced, and the robot messages it produces are read
 * back from the repository's local store for G1001.
 */
package com.box.app.ui.redpacket

import androidx.lifecycle.viewModelScope
import com.box.app.App
import com.box.app.AppRun
import com.box.app.data.remote.model.BoxRedPacketGroupVO
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupMessageSenderTest {

    companion object {
        /**
         * Touching AppRun.server starts the server before any test instance fetches groups.
         */
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    private val repository = App.instance.redPacketRepository
    /**
     * The groups are fetched while the test instance is constructed, so the repository already
     * holds them when start passes them to the sender.
     */
    private val groups: List<BoxRedPacketGroupVO> = runBlocking { repository.fetchRedPacketGroups().getOrThrow() }
    private val sender = GroupMessageSender(repository)
    private val announced = mutableListOf<String>()

    @After
    fun tearDown() = sender.pause()

    private fun messages(groupId: String) = runBlocking { repository.loadLocalMessages(groupId) }

    private fun start(with: List<BoxRedPacketGroupVO>) {
        // The collector runs in the sender's own viewModelScope and is launched before setGroups
        // and resume.
        sender.viewModelScope.launch { sender.groupIds.collect { announced += it } }
        sender.setGroups(with)
        sender.resume()
    }

    @Test
    fun robotMessagesArriveAtTheirIntervalAndStopWhilePaused() {
        start(groups)
        // At 298 seconds nothing is stored yet, and the next two seconds reach the 300-second
        // mark, when each group's robot message arrives.
        AppRun.runFor(298)
        assertTrue(messages("G1001").isEmpty())

        AppRun.runFor(2)
        AppRun.waitFor("both groups") { announced.toSet() == setOf("G1001", "G1002") }
        val robot = messages("G1001").single()
        assertEquals("text", robot.messageType)
        assertEquals("bot", robot.userType)
        assertEquals("福利小助手", robot.userName)
        assertTrue(robot.message.startsWith("欢迎来到新人福利红包群"))

        // While paused, 600 more seconds pass and G1001 still holds only its single robot message.
        sender.pause()
        AppRun.runFor(600)
        assertEquals(1, messages("G1001").size)
    }
}
