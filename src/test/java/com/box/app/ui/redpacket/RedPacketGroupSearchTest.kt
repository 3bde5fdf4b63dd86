package com.box.app.ui.redpacket

import com.box.app.ui.redpacket.vm.RedPacketGroupSearchIntent
import com.box.app.ui.redpacket.vm.RedPacketGroupSearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedPacketGroupSearchTest {

    private val env = RedPacketEnv()

    @After
    fun tearDown() = env.close()

    private fun search(vm: RedPacketGroupSearchViewModel, keyword: String): List<String> {
        vm.handleIntent(RedPacketGroupSearchIntent.Search(keyword))
        RedPacketEnv.awaitUntil { vm.uiState.value.keyword == keyword && !vm.uiState.value.loading }
        return vm.uiState.value.searchResults.map { it.groupName }
    }

    @Test
    fun searchFindsTheServerGroupsStoredInRoomByNameAndAnEmptyQueryListsThemAll() {
        runBlocking { env.repository.fetchRedPacketGroups().getOrThrow() }
        val vm = RedPacketGroupSearchViewModel(env.repository)

        assertEquals(listOf("每日现金红包群"), search(vm, "每日"))
        assertEquals(listOf("新人福利红包群", "每日现金红包群"), search(vm, ""))
        assertEquals(emptyList<String>(), search(vm, "不存在的群"))
    }
}
