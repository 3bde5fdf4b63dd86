/*
 * Loads exchange records in pages of 20 and maps each one to its UI form. The page counter is kept
 * between calls, so repeated non-refresh calls move forward and a refresh starts again at page 1.
 */
package com.box.app.ui.mine.vm

import com.box.app.base.BaseViewModel
import app.model.ExchangeRecordItem
import app.repository.MineApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

// ==================== 兑换记录 ViewModel ====================
@HiltViewModel
class ExchangeRecordViewModel @Inject constructor(
    private val repository: MineApi,
) : BaseViewModel() {
    private var page = 1
    private val pageSize = 20

    suspend fun loadData(
        isRefresh: Boolean = true
    ): Pair<List<ExchangeRecordItem>, Boolean> {
        if (isRefresh) page = 1
        // A failed fetch throws to the caller before page is advanced, so a retry asks for the
        // same page.
        val value = repository.fetchExchangeRecords(page, pageSize).getOrThrow()
        val data = value.records.map { ExchangeRecordMapperKt.toExchangeRecordUi(it) }
        page++
        val hasMore = value.current < value.pages
        return data to hasMore
    }
}
