/*
 * Checks how BaseViewModel.launchTask turns ApiException cases into UI events or into the onError
 * callback, by collecting uiEventFlow while a task runs.
 */
package com.box.app.base

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.box.app.data.repository.ApiException
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.UiEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseViewModelTest {

    private fun eventsOf(vm: BaseViewModel, block: () -> Unit): List<UiEvent> {
        val events = mutableListOf<UiEvent>()
        // Collection is launched before block runs; idling the main looper then lets the task and
        // the collector both run before the job is cancelled.
        val job = vm.viewModelScope.launch { vm.uiEventFlow.collect { events += it } }
        block()
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()
        return events
    }

    @Test
    fun expiredLoginAsksForLoginPageAndToastsWhy() {
        val vm = BaseViewModel()
        val events = eventsOf(vm) { vm.launchTask { throw ApiException.AuthExpired } }
        // The list comparison also fixes the order: Close comes before the toast.
        assertEquals(listOf(UiEvent.Close, UiEvent.ShowToast("登录已过期，请重新登录")), events)
    }

    @Test
    fun businessErrorGoesToOnErrorWithoutToast() {
        val vm = BaseViewModel()
        var message: String? = null
        val events = eventsOf(vm) {
            // A BusinessError with an empty message and code 4001 must reach onError with the
            // expected default text and emit no event.
            vm.launchTask(onError = { message = it }) { throw ApiException.BusinessError("", 4001) }
        }
        assertEquals("操作失败", message)
        assertEquals(emptyList<UiEvent>(), events)
    }
}
