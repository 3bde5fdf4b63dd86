/*
 * Backs the earn screen. It keeps four separate state flows: limited-time tasks, daily tasks,
 * paged selection content and red-packet groups. It exposes read-only views of them, plus a coin
 * balance mapped from the global user view model. Screens send EarnIntent values to dispatch,
 * which routes each one to a loader, a task-completion reporter or a repository call wrapped in
 * launchTask. load fetches the first page of all four sources concurrently, and each source writes
 * its own state. The shared loading flag is cleared only after all four have finished.
 */
package com.box.app.ui.earn.vm

import com.box.app.App
import com.box.app.base.CommonViewModel
import com.box.app.ui.main.vm.UserAction
import com.box.app.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.box.app.data.remote.model.BoxRedPacketGroupVO
import app.repository.TaskPageRepository
import ui.UiState

/**
 * 收益页：限时任务/日常任务/精选内容。
 */
@HiltViewModel
class EarnViewModel @Inject constructor(
    private val repository: TaskPageRepository,
) : CommonViewModel() {

    /**
     * Replaced as a whole on every load or reload, never appended to, because task lists are only
     * ever fetched as page 1.
     */
    private val limitTimeTasksState = MutableStateFlow(TaskListUiState())

    val limitTimeTaskFlow: StateFlow<TaskListUiState> = limitTimeTasksState.asStateFlow()

    private val dailyTasksState = MutableStateFlow(TaskListUiState())

    val dailyTaskFlow: StateFlow<TaskListUiState> = dailyTasksState.asStateFlow()

    /**
     * The only state that grows page by page; loadMoreSelection reads its loading flag, page
     * number and hasMore before fetching more.
     */
    private val selectionState = MutableStateFlow(SelectionContentUiState())

    val selectionFlow: StateFlow<SelectionContentUiState> = selectionState.asStateFlow()

    /**
     * Stays empty until the first successful fetch, and a later failed fetch leaves the previous
     * list in place.
     */
    private val redPacketGroupState = MutableStateFlow<List<BoxRedPacketGroupVO>>(emptyList())

    /** 红包条：服务端红包群列表，每群一个红包 */
    val redPacketGroupList: StateFlow<List<BoxRedPacketGroupVO>> = redPacketGroupState.asStateFlow()

    /** 金币余额，取自全局用户信息 */
    val coinBalance: Flow<Float> = App.userViewModel2.uiState.map { (it.userInfo?.coinBalance ?: 0L).toFloat() }


    /**
     * Single entry point for screen events; every branch starts work without waiting for it, so
     * callers learn of results only through the flows or the callbacks carried by the intent.
     */
    fun dispatch(intent: EarnIntent) {
        when (intent) {
            is EarnIntent.Load -> load()
            is EarnIntent.Refresh -> {
                // Refresh differs from Load only in that it clears the updated flag on the global
                // user view model before load runs.
                App.userViewModel2.setUpdated(false)
                load()
            }

            is EarnIntent.ExchangeCoinToCash -> exchangeCoinToCash(intent.successCb)

            is EarnIntent.ReportDailyTaskComplete -> executeThenReloadDaily(
                intent.taskId,
                intent.groupId
            )

            is EarnIntent.ReportLimitTaskComplete -> executeThenReloadLimitTime(
                intent.taskId,
                intent.groupId
            )

            is EarnIntent.ShowRewardAd -> handleShowRewardAd(
                intent.activity,
                intent.sourceType,
                intent.triggerPoint,
                intent.taskId,
                intent.groupId,
                intent.resultCb
            )

            is EarnIntent.SaveDrainageHeaderInfo -> launchTask {
                // The request's result is not written into any state of this view model;
                // launchTask only runs it.
                homeRepository.requestSignedUrl(
                    intent.sourceType,
                    intent.currentType,
                    intent.sourceChannelId,
                    intent.sourceSubChannelId,
                    intent.productCommission
                )
            }

            is EarnIntent.LoadMoreSelectionContent -> loadMoreSelection()

        }
    }

    fun loadMoreSelection() {
        val current = selectionState.value
        // This guard blocks overlapping page requests and stops paging once there is nothing left
        // to fetch.
        if (current.loadingMore || !current.hasMore) return

        // The next page is the stored page number plus one; for example, current 1 requests page
        // 2.
        val nextPage = (current.current + 1).toInt()
        // The flag is set synchronously before the coroutine starts, so a second call made right
        // away is rejected by the guard above.
        selectionState.value = current.copy(loadingMore = true)

        launchTask(
            onError = { message ->
                Logger.error("加载更多精选内容失败: $message")
                selectionState.value = selectionState.value.copy(loadingMore = false)
            },
            block = {
                val result = repository.fetchProductSelectionPage(
                    nextPage,
                    PAGE_SIZE_SELECTION
                )

                result.onSuccess { newPage ->
                    val currentList = selectionState.value.records ?: emptyList()
                    // The fresh selectionState.value is read again instead of the captured
                    // current, so the merge builds on the latest state; for example, 20 held
                    // records plus 20 new ones gives 40, and current takes the page number the
                    // server returns.
                    selectionState.value = selectionState.value.copy(
                        loadingMore = false,
                        records = currentList + newPage.records,
                        current = newPage.current,
                        total = newPage.total,
                        pages = newPage.pages
                    )
                }

                result.onFailure { throwable ->
                    val msg = throwable.toUserMessage("加载更多精选内容失败")
                    Logger.error(msg)
                    // Only the flag is cleared on failure, and records and current are kept, so
                    // the next call asks for the same page again.
                    selectionState.value = selectionState.value.copy(loadingMore = false)
                }
            }
        )
    }

    /**
     * Always refetches page 1 with up to 100 items and replaces the whole daily state; unlike
     * load, a failure here only logs and keeps the old list visible.
     */
    fun reloadDailyTaskList() {
        launchTask(onError = { msg ->
            Logger.error("刷新日常任务列表失败: $msg")
        }, block = {
            val taskLoadResult =
                repository.fetchTaskPageByCategory(
                    1,
                    PAGE_SIZE_TASK
                )
            taskLoadResult.onSuccess { page ->
                dailyTasksState.value = TaskListUiState(
                    records = page.records,
                    current = page.current,
                    total = page.total,
                    pages = page.pages
                )
            }
            taskLoadResult.onFailure { t ->
                val err = t.toUserMessage()
                Logger.error(err)

            }
        })
    }


    /**
     * This mirrors reloadDailyTaskList for the limited-time list: page 1 replaces the state on
     * success, and a failure is only logged.
     */
    fun reloadLimitTimeTaskList() {
        launchTask(onError = { msg ->
            Logger.error("刷新限时任务列表失败: $msg")
        }, block = {
            val taskLoadResult =
                repository.fetchBoxTaskPage(1, PAGE_SIZE_TASK)
            taskLoadResult.onSuccess { page ->
                limitTimeTasksState.value =
                    TaskListUiState(
                        records = page.records,
                        current = page.current,
                        total = page.total,
                        pages = page.pages,
                    )
            }

            taskLoadResult.onFailure { t ->
                val err = t.toUserMessage()
                Logger.error("刷新限时任务列表失败: $err")
            }
        })


    }


    /**
     * A null groupId becomes an empty string, and the daily reload is handed to reportTaskComplete
     * as its callback, so only the daily list is refreshed.
     */
    private fun executeThenReloadDaily(taskId: String, groupId: String?) {
        reportTaskComplete(taskId, groupId.orEmpty(), {
            reloadDailyTaskList()
        })
    }


    /**
     * Same as the daily variant, but the callback refreshes only the limited-time list.
     */
    private fun executeThenReloadLimitTime(taskId: String, groupId: String?) {
        reportTaskComplete(taskId, groupId.orEmpty(), {
            reloadLimitTimeTaskList()
        })
    }


    /**
     * Full first-page load of the screen; it also triggers a reload of the global user data, which
     * feeds coinBalance.
     */
    private fun load() {
        _commonUiState.value = UiState(loading = true)

        launchTask(
            onError = { message ->
                Logger.error("加载收益页面数据失败: $message")

                _commonUiState.value = UiState(loading = false, errorMessage = message)

            },
            block = {
                App.userViewModel2.handleIntent(UserAction.Load.INSTANCE)
                coroutineScope {

                    // 并发加载两类任务与精选内容（独立失败，互不影响）
                    val limitTimeDeferred = async {
                        // Each source runs in its own async and reports failure as a Result, so
                        // one source failing does not cancel the others.
                        val result = repository.fetchBoxTaskPage(
                            1,
                            PAGE_SIZE_TASK
                        )
                        result.onSuccess { page ->
                            limitTimeTasksState.value = TaskListUiState(
                                records = page.records,
                                current = page.current,
                                total = page.total,
                                pages = page.pages,
                            )
                        }

                        // On failure the state is replaced by one holding only the error message,
                        // which drops any records shown before.
                        result.onFailure { t ->
                            val msg = t.toUserMessage("限时任务列表加载失败")
                            limitTimeTasksState.value = TaskListUiState(errorMessage = msg)
                        }

                        result
                    }

                    // Same pattern as the limited-time block, but for the daily task list.
                    val dailyDeferred = async {
                        val result = repository.fetchTaskPageByCategory(
                            1,
                            PAGE_SIZE_TASK
                        )

                        result.onSuccess { page ->
                            dailyTasksState.value = TaskListUiState(
                                records = page.records,
                                current = page.current,
                                total = page.total,
                                pages = page.pages,
                            )
                        }

                        result.onFailure { t ->
                            val msg = t.toUserMessage("日常任务列表加载失败")
                            dailyTasksState.value = TaskListUiState(errorMessage = msg)
                        }

                        result
                    }

                    // The selection list restarts at page 1 here, which also resets the paging
                    // that loadMoreSelection built up.
                    val selectionDeferred = async {
                        val result = repository.fetchProductSelectionPage(
                            1,
                            PAGE_SIZE_SELECTION
                        )
                        result.onSuccess { page ->
                            selectionState.value = SelectionContentUiState(
                                records = page.records,
                                current = page.current,
                                total = page.total,
                                pages = page.pages,
                            )
                        }
                        result.onFailure { t ->
                            val msg = t.toUserMessage("精选内容加载失败")
                            selectionState.value = SelectionContentUiState(errorMessage = msg)
                        }
                        result
                    }

                    // Red-packet failures are only logged and never set an error state, so the
                    // last good list stays.
                    val redPacketDeferred = async {
                        val result = App.instance.redPacketRepository.fetchRedPacketGroups()
                        result.onSuccess { groups -> redPacketGroupState.value = groups }
                        result.onFailure { t -> Logger.error(t.toUserMessage("红包群加载失败")) }
                        result
                    }

                    // 等待全部完成（各自独立，无整体失败）
                    limitTimeDeferred.await()
                    // The Result values are not inspected; the awaits only hold the flag below
                    // until every fetch ends, while an exception thrown inside any async would
                    // cancel the scope and skip that line.
                    dailyDeferred.await()
                    selectionDeferred.await()
                    redPacketDeferred.await()

                    // Clears loading without an error even if some sources failed; per-list errors
                    // live in their own states.
                    _commonUiState.value = UiState(loading = false)

                }
            }

        )


    }


    companion object {
        /**
         * Task lists are fetched as a single page of this size, and no code here requests a later
         * task page.
         */
        private const val PAGE_SIZE_TASK = 100
        /**
         * Page size for both the first selection load and every loadMoreSelection call.
         */
        private const val PAGE_SIZE_SELECTION = 20
    }
}
