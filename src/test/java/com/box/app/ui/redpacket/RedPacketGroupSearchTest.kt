/*
 * Checks RedPacketGroupSearchViewModel against the groups the repository stored from the server. A
 * keyword matches by group name, an empty keyword lists every group in stored order, and an
 * unmatched keyword gives an empty list.
 */
package com.box.app.ui.redpacket

import com.box.app.App
import com.box.app.AppRun
import com.box.app.ui.redpacket.vm.RedPacketGroupSearchIntent
import com.box.app.ui.redpacket.vm.RedPacketGroupSearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedPacketGroupSearchTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppRun.server }
    }

    private val repository = App.instance.redPacketRepository

    private fun search(vm: RedPacketGroupSearchViewModel, keyword: String): List<String> {
        vm.handleIntent(RedPacketGroupSearchIntent.Search(keyword))
        // The wait ends only once the state holds this keyword and loading has finished, so the
        // previous search's results are not read.
        AppRun.waitFor("the search") { vm.uiState.value.keyword == keyword && !vm.uiState.value.loading }
        return vm.uiState.value.searchResults.map { it.groupName }
    }

    @Test
    fun searchFindsTheServerGroupsStoredInRoomByNameAndAnEmptyQueryListsThemAll() {
        runBlocking { repository.fetchRedPacketGroups().getOrThrow() }
        val vm = RedPacketGroupSearchViewModel(repository)

        assertEquals(listOf("每日现金红包群"), search(vm, "每日"))
        assertEquals(listOf("新人福利红包群", "每日现金红包群"), search(vm, ""))
        assertEquals(emptyList<String>(), search(vm, "不存在的群"))
    }
}
