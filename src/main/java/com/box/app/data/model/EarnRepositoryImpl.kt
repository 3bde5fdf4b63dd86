/*
 * Serves paged task and product lists by passing pageNum and pageSize unchanged to ApiService
 * inside the safeApiCall from BaseRepository, so each method hands callers a Result.
 */
package com.box.app.data.model

import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.data.remote.model.IPageData
import com.box.app.data.remote.model.ProductSelectionContentVO
import com.box.app.data.repository.BaseRepository
import app.repository.TaskPageRepository
import javax.inject.Inject

class EarnRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : BaseRepository(), TaskPageRepository {
    /**
     * Limited-time tasks share the BoxTaskConfigVO page type with the daily list that
     * fetchTaskPageByCategory returns.
     */
    override suspend fun fetchBoxTaskPage(
        pageNum: Int,
        pageSize: Int
    ): Result<IPageData<BoxTaskConfigVO>> {
        return safeApiCall { apiService.getLimitTimeTaskList(pageNum, pageSize) }
    }

    override suspend fun fetchProductSelectionPage(
        pageNum: Int,
        pageSize: Int
    ): Result<IPageData<ProductSelectionContentVO>> {
        return safeApiCall { apiService.getProductSelectionContentList(pageNum, pageSize) }
    }

    /**
     * Returns the daily task list; no category value reaches the request.
     */
    override suspend fun fetchTaskPageByCategory(
        pageNum: Int,
        pageSize: Int
    ): Result<IPageData<BoxTaskConfigVO>> {
        return safeApiCall { apiService.getDailyTaskList(pageNum, pageSize) }
    }
}
