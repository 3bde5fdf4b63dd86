/*
 * Drives a withdraw-record screen with paged record loading and two one-shot actions. Each action
 * first sets its state flow to a loading value, then runs the repository call inside launchTask
 * and replaces the whole state with either a result or an error message. Paging keeps a page
 * counter across calls, so loadData(reset = false) continues from the last successful call. A
 * successful status sync also emits true on a shared event flow.
 */
package com.box.app.ui.mine.vm

import com.box.app.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model.WithdrawRecordItem
import app.repository.MineApi

@HiltViewModel
class WithdrawRecordViewModel @Inject constructor(
    private val repository: MineApi,
) : BaseViewModel() {
    /**
     * Next page to request; it only advances after a fetch succeeds, so a failed page is retried
     * with the same number.
     */
    private var pageNumber = 1
    private val pageSize = 20

    private var _receiptState = MutableStateFlow(PaymentPollUiState())
    val receiptState: StateFlow<PaymentPollUiState> = _receiptState.asStateFlow()
    private var _detailState = MutableStateFlow(SyncPaymentUiState())
    val detailState: StateFlow<SyncPaymentUiState> = _detailState.asStateFlow()
    private var _paymentSyncEvents = MutableSharedFlow<Boolean>()
    val paymentSyncEventsFlow: SharedFlow<Boolean> = _paymentSyncEvents.asSharedFlow()

    fun confirmReceipt(orderNo: String) {
        // Each new state is built fresh, so loading, result and error never coexist in one value.
        _receiptState.value = PaymentPollUiState(loading = true)
        launchTask(
            onError = { _receiptState.value = PaymentPollUiState(errorMessage = it) }
        ) {
            repository.fetchConfigText(orderNo).onSuccess {
                _receiptState.value = PaymentPollUiState(packageInfo = it)
            }.onFailure {
                _receiptState.value = PaymentPollUiState(errorMessage = it.toUserMessage("打款失败，请重试"))
            }
        }
    }

    // Loads one page of records and reports whether further pages exist; failures are rethrown.
    suspend fun loadData(reset: Boolean = true): Pair<List<WithdrawRecordItem>, Boolean> {
        if (reset) {
            pageNumber = 1
        }
        val page = repository.fetchWithdrawRecords(pageNumber, pageSize).getOrThrow()
        val items = page.records.map { WithdrawRecordMapperKt.toWithdrawRecordUi(it) }
        pageNumber += 1
        // For example, current 2 of pages 3 gives true, while current 3 of 3 gives false.
        val hasMore = page.current < page.pages
        return items to hasMore
    }

    fun syncPaymentStatus(id: Long) {
        _detailState.value = SyncPaymentUiState(loading = true)
        launchTask(
            onError = { _detailState.value = SyncPaymentUiState(errorMessage = it) }
        ) {
            repository.fetchWithdrawDetail(id).onSuccess { detail ->
                _detailState.value = SyncPaymentUiState(detail = detail)
                // With no replay or buffer, emit waits for the current collectors, and the event
                // is dropped if none are collecting.
                _paymentSyncEvents.emit(true)
            }.onFailure { throwable ->
                _detailState.value = SyncPaymentUiState(errorMessage = throwable.toUserMessage("同步状态失败，请重试"))
            }
        }
    }
}
