/*
 * Holds the home screen's state in a set of MutableStateFlow fields, each exposed read-only
 * through a getter, and fills them from MineApi calls run inside launchTask. Each loader first
 * sets a loading state and then replaces the whole state with either the result or an error
 * message, while the reset methods clear only the error and keep what was loaded. The two token
 * requests store their tokens in App.cplToken and App.xswToken, and the game and task list loaders
 * stop early while those are blank. handleIntent routes view actions to these loaders and to the
 * reward and report handlers.
 */
package com.box.app.ui.home.vm

import com.box.app.App
import com.box.app.base.CommonViewModel
import com.box.app.ui.main.vm.UserAction
import com.box.app.ui.home.vm.ReceiptUiState
import com.box.app.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository.MineApi
import ui.UiState

/**
 * 首页的 [CommonViewModel] 实现。
 *
 * 持有首页各 Tab 的状态，负责加载首页数据、91淘金广告列表、悬赏任务列表及各 Token、
 * 提现打款确认和引流信息上报等业务逻辑。
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: MineApi
) : CommonViewModel() {

    /**
     * Log tag used by every Logger call in this class and returned by getTag.
     */
    private val tag = "HomeViewModel"

    /**
     * Holds an OfficeConfigUiState; getHomeState reads a snapshot, getHomeStateFlow exposes it
     * read-only, and getHomeStateFlowInternal hands out the mutable flow itself.
     */
    private val _homeState = MutableStateFlow(OfficeConfigUiState())
    private val homeStateFlow = _homeState.asStateFlow()
    /**
     * Holds the DrainageProductUiState that getOverviewState exposes read-only.
     */
    private val _overviewState = MutableStateFlow(DrainageProductUiState())
    private val overviewStateFlow = _overviewState.asStateFlow()
    /**
     * Holds the HighValueTaskUiState that getStatsState exposes.
     */
    private val _statsState = MutableStateFlow(HighValueTaskUiState())
    private val statsStateFlow = _statsState.asStateFlow()
    /**
     * Holds the NoticeUiState that getWalletState exposes.
     */
    private val _walletState = MutableStateFlow(NoticeUiState())
    private val walletStateFlow = _walletState.asStateFlow()
    /**
     * Holds the 91 token result; requestGame91Token replaces it whole on each step, and getAdState
     * exposes it.
     */
    private val _adState = MutableStateFlow(CplTokenUiState())
    private val adStateFlow = _adState.asStateFlow()
    /**
     * Holds records, limit, hasMore and both loading flags; loadGameList replaces it, while
     * loadMoreGameList and resetGameList copy it.
     */
    private val _gameListState = MutableStateFlow(GameListUiState())
    private val gameListStateFlow = _gameListState.asStateFlow()
    private val _xswTokenState = MutableStateFlow(XswTokenUiState())
    private val xswTokenStateFlow = _xswTokenState.asStateFlow()
    /**
     * Holds a HomeOverviewUiState, replaced by reloadPhase2Overview and handed out mutable through
     * getOverviewStateFlowInternal.
     */
    private val _withdrawState = MutableStateFlow(HomeOverviewUiState())
    private val withdrawStateFlow = _withdrawState.asStateFlow()
    /**
     * Holds a TimedRedPacketStatusUiState; getXswTaskState exposes it read-only, and
     * getWithdrawStateFlowInternal returns the mutable flow.
     */
    private val _xswTaskState = MutableStateFlow(TimedRedPacketStatusUiState())
    private val xswTaskStateFlow = _xswTaskState.asStateFlow()
    private val _xswTaskListState = MutableStateFlow(XswTaskListUiState())
    private val xswTaskListStateFlow = _xswTaskListState.asStateFlow()
    /**
     * These four fields keep the query of the last loadXswTaskList run, so that
     * loadMoreXswTaskList asks for the next page with the same limit, sort and filters. They start
     * at PAGE_SIZE, sort 3 and no filters.
     */
    private var xswLimit: Int = PAGE_SIZE
    private var xswSort: Int? = 3
    private var xswSearchNotBm: Int? = null
    private var xswSearch: String? = null
    private val _receiptState = MutableStateFlow(ReceiptUiState())
    private val receiptStateFlow = _receiptState.asStateFlow()
    /**
     * Starts on TabType.XSW_TASK; only selectTab changes it.
     */
    private val _tabState = MutableStateFlow(TabType.XSW_TASK)
    private val tabStateFlow = _tabState.asStateFlow()

    /**
     * 清除游戏列表错误状态
     */
    fun resetGameList() {
        // Copies the state so records, paging and loading flags stay and only the message is
        // cleared, letting the view drop an error once it has shown it.
        _gameListState.value = _gameListState.value.copy(errorMessage = null)
    }

    /**
     * 清除提现凭证状态
     */
    fun clearWithdrawState() {
        // Resets the receipt flow, not _withdrawState, to a fresh default, which drops any
        // receipt, error or loading flag.
        _receiptState.value = ReceiptUiState()
    }

    /**
     * 清除悬赏蛙任务列表错误状态
     */
    fun resetXswTaskList() {
        // Copies rather than replaces, so the loaded task pages and the page number survive
        // clearing the error.
        _xswTaskListState.value = _xswTaskListState.value.copy(errorMessage = null)
    }

    /**
     * 确认提现打款
     */
    fun confirmWithdrawReceipt(orderNo: String) {
        // Each step builds a fresh ReceiptUiState, so loading, receipt and error never mix:
        // loading is shown here, and the result or the message then replaces it whole.
        _receiptState.value = ReceiptUiState(loading = true)
        launchTask({ message ->
            _receiptState.value = ReceiptUiState(errorMessage = message)
        }) {
            // A failed Result is turned into a message by toUserMessage, with a fallback text; the
            // first lambda given to launchTask also writes an error state from a message it
            // receives.
            repository.fetchConfigText(
                orderNo
            ).onSuccess {
                _receiptState.value = ReceiptUiState(
                    receipt = it
                )
            }.onFailure {
                _receiptState.value = ReceiptUiState(
                    errorMessage = toUserMessage(
                        it,
                        "打款失败，请重试"
                    )
                )
            }

        }
    }

    /**
     * 处理首页 Intent。
     *
     * 根据 Intent 类型分发到各业务方法。
     *
     * @param intent 由视图层发送的首页 Intent
     */
    fun handleIntent(intent: HomeAction) {
        // Every HomeAction case is listed, so adding an action to a sealed HomeAction makes this
        // when incomplete until a branch is added.
        when (intent) {
            is HomeAction.Load -> load()
            is HomeAction.Refresh -> {
                // Sets the user view model's updated flag to false before load runs, so the reload
                // starts after that flag change.
                App.userViewModel2.setUpdated(false)
                load()
            }

            is HomeAction.ReportTaskComplete -> {
                // The callback passed here reloads the phase-2 overview into _withdrawState once
                // the report's success path calls it.
                reportTaskComplete(intent.taskId, intent.groupId, {
                    reloadPhase2Overview()
                })
            }

            is HomeAction.ExchangeCoinToCash -> {
                exchangeCoinToCash(intent.successCb, intent.insufficientCb)
            }

            is HomeAction.ShowRewardAd -> {
                handleShowRewardAd(intent.activity, intent.sourceType, intent.triggerPoint, intent.taskId, intent.groupId, intent.resultCb)
            }

            is HomeAction.ShowRewardAdForDoubleClaim -> {
                handleShowRewardAdForDoubleClaim(intent.activity, intent.sourceType, intent.triggerPoint, intent.taskId, intent.orderId, intent.onDoubleClaimResult)
            }

            is HomeAction.SaveDrainageHeaderInfo -> {
                saveDrainageHeaderInfo(intent.sourceType, intent.currentType, intent.sourceChannelId, intent.sourceSubChannelId, intent.productCommission)
            }
        }
    }

    /**
     * 请求 91 淘金 Token
     * 用户标识 = memberId@deviceUserId
     */
    fun requestGame91Token() {
        // The id sent is memberId@deviceUserId. For memberId 100 and deviceUserId d7 it is 100@d7,
        // and a null deviceUserId is written as the text null, giving 100@null.
        val contractCode: String? = this.userManager.overview?.memberId
        val deviceUserId: String? = this.userManager.overview?.deviceUserId
        val userId = "$contractCode@$deviceUserId"
        // Only memberId is checked; a null or blank memberId skips the request and sets an error
        // state instead.
        if (!contractCode.isNullOrBlank()) {
            _adState.value = CplTokenUiState(loading = true)
            launchTask({ message ->
                Logger.error(tag, "获取91淘金Token失败: $message")
                _adState.value = CplTokenUiState(errorMessage = message)
            }) {
                repository.fetchTaojinToken(userId)
                    .onSuccess { data ->
                        val token = data.data?.token
                        // 判断返回的 token 是否为空
                        if (!token.isNullOrBlank()) {
                            Logger.info(tag, "获取91淘金Token成功")
                            // The token is also kept in App.cplToken, which both game list loaders
                            // read, and they stop early while it is blank.
                            App.cplToken = token
                            _adState.value = CplTokenUiState(token = token)
                        } else {
                            // A successful call that returns no token still counts as a failure,
                            // with the server's errorMsg included in the message.
                            val msg = "获取91淘金Token失败: token 为空, errorMsg=${data.errorMsg}"
                            Logger.error(tag, msg)
                            _adState.value = CplTokenUiState(errorMessage = msg)
                        }
                    }
                    .onFailure { throwable ->
                        val msg = toUserMessage(throwable, "获取91淘金Token失败")
                        Logger.error(tag, msg)
                        _adState.value = CplTokenUiState(errorMessage = msg)
                    }
            }
        } else {
            val msg = "获取91淘金Token失败: 用户 memberId 为空"
            Logger.error(tag, msg)
            // The state gets a shorter message than the one written to the log.
            _adState.value = CplTokenUiState(errorMessage = "用户 memberId 为空")
        }
    }

    /**
     * 观察 CPL 广告 Token 状态
     *
     * @return 可订阅的广告 token 状态流
     */
    fun getAdState(): StateFlow<CplTokenUiState> = adStateFlow

    /**
     * 观察 Tab 选中状态
     *
     * @return 可订阅的当前 Tab 状态流
     */
    fun getTabState(): StateFlow<TabType> = tabStateFlow

    /**
     * 观察推广产品状态
     *
     * @return 可订阅的推广产品状态流
     */
    fun getOverviewState(): StateFlow<DrainageProductUiState> = overviewStateFlow

    /**
     * 观察游戏广告列表状态（包含分页信息）
     *
     * @return 可订阅的游戏广告列表状态流
     */
    fun getGameListState(): StateFlow<GameListUiState> = gameListStateFlow

    /**
     * 加载游戏广告列表
     *
     * @param listType 广告类型，默认 2，不大于 0 时不传
     * @param limit 每页数量，不大于 0 时不传
     * @param searchAppName 搜索关键词，为空时不传
     */
    fun loadGameList(listType: Int = 2, limit: Int = PAGE_SIZE, searchAppName: String = "") {
        // The token is read once, so the request started below uses this value even if
        // App.cplToken changes meanwhile.
        val currentToken = App.cplToken
        if (currentToken.isBlank()) {
            val msg = "获取91淘金广告列表失败: token 为空"
            Logger.error(tag, msg)
            _gameListState.value = GameListUiState(errorMessage = "token 为空")
            return
        }

        // Replacing the state drops the old records while the first page loads; loadMoreGameList
        // keeps them instead.
        _gameListState.value = GameListUiState(loading = true)

        launchTask({ message ->
            Logger.error(tag, "获取91淘金广告列表失败: $message")
            _gameListState.value = GameListUiState(errorMessage = message)
        }) {
            // Non-positive or blank arguments become null before the call, so listType 0 with
            // limit 20 sends null and 20.
            val safeListType: Int? = if (listType > 0) listType else null
            val safeLimit: Int? = if (limit > 0) limit else null
            val safeSearch: String? = if (searchAppName.isBlank()) null else searchAppName

            repository.fetch91CplAdList(currentToken, safeListType, safeLimit, safeSearch)
                .onSuccess { result ->
                    val list = result.data?.list ?: emptyList()
                    // A full page means more may exist: limit 20 with 20 items gives hasMore true,
                    // and limit 20 with 13 items gives false.
                    val hasMore = list.size >= limit
                    Logger.info(tag, "获取91淘金广告列表成功，共 ${list.size} 条，limit=$limit，hasMore=$hasMore")
                    // The limit is stored so that loadMoreGameList can grow it by PAGE_SIZE.
                    _gameListState.value = GameListUiState(
                        records = list,
                        limit = limit,
                        hasMore = hasMore
                    )
                }
                .onFailure { throwable ->
                    val msg = toUserMessage(throwable, "获取91淘金广告列表失败")
                    Logger.error(tag, msg)
                    _gameListState.value = GameListUiState(errorMessage = msg)
                }
        }
    }

    /**
     * 观察任务单价状态
     *
     * @return 可订阅的任务单价状态流
     */
    fun getStatsState(): StateFlow<HighValueTaskUiState> = statsStateFlow

    /**
     * 观察通知公告状态
     *
     * @return 可订阅的通知公告状态流
     */
    fun getWalletState(): StateFlow<NoticeUiState> = walletStateFlow

    /**
     * 返回当前首页状态快照
     *
     * @return 当前首页状态
     */
    fun getHomeState() = _homeState.value

    /**
     * 观察首页 UI 状态
     *
     * @return 可订阅的首页状态流
     */
    fun getHomeStateFlow(): StateFlow<OfficeConfigUiState> = homeStateFlow

    /**
     * 观察首页聚合数据状态
     *
     * @return 可订阅的首页聚合数据状态流
     */
    fun getWithdrawState(): StateFlow<HomeOverviewUiState> = withdrawStateFlow

    /**
     * 观察悬赏蛙限时红包状态
     *
     * @return 可订阅的限时红包状态流
     */
    fun getXswTaskState(): StateFlow<TimedRedPacketStatusUiState> = xswTaskStateFlow

    /**
     * 观察悬赏蛙提现凭证状态
     *
     * @return 可订阅的提现凭证状态流
     */
    fun getReceiptState(): StateFlow<ReceiptUiState> = receiptStateFlow

    /**
     * 加载悬赏蛙任务列表（支持分页）
     *
     * @param page 页码，默认 1
     * @param limit 每页数量，默认 20，不大于 0 时传 0
     * @param sort 排序方式，默认 3
     * @param searchNotBm 任务筛选参数，默认不传
     * @param searchAppName 搜索任务名，为空时不传
     */
    fun loadXswTaskList(
        page: Int = 1,
        limit: Int = 20,
        sort: Int? = 3,
        searchNotBm: Int? = null,
        searchAppName: String = ""
    ) {
        // Reads the token set by requestXswToken; while it is blank, no request is made and only
        // an error state is set.
        val currentToken = App.xswToken
        if (currentToken.isBlank()) {
            val msg = "获取趣悬赏任务列表失败: token 为空"
            Logger.error(tag, msg)
            _xswTaskListState.value = XswTaskListUiState(errorMessage = "token 为空")
            return
        }

        _xswTaskListState.value = XswTaskListUiState(loading = true)

        launchTask({ message ->
            Logger.error(tag, "获取趣悬赏任务列表失败: $message")
            _xswTaskListState.value = XswTaskListUiState(errorMessage = message)
        }) {
            // Unlike loadGameList, a non-positive limit is sent as 0 instead of being left out.
            val safeLimit: Int = if (limit > 0) limit else 0
            val safeSearch: String? = if (searchAppName.isBlank()) null else searchAppName
            // These are saved inside the task, before the request, so a later loadMoreXswTaskList
            // repeats this query even if this request fails.
            xswLimit = safeLimit
            xswSort = sort
            xswSearchNotBm = searchNotBm
            xswSearch = safeSearch

            repository.fetchXswTaskList(currentToken, page, safeLimit, sort, searchNotBm, safeSearch)
                .onSuccess { result ->
                    val list = result.data?.list ?: emptyList()
                    val pageInfo = result.data?.page
                    // The page and total reported by the server take priority over the requested
                    // page; without them, the requested page is kept and the total is treated as
                    // 0.
                    val now = pageInfo?.now ?: page
                    val totalCount = pageInfo?.sum ?: 0
                    // If now is 2 and sum is 5, hasMore is true, and if now is 5 of 5 it is false.
                    // With no total, 20 items at limit 20 give true.
                    val hasMore = if (totalCount > 0) now < totalCount else list.size >= limit
                    Logger.info(tag, "获取趣悬赏任务列表成功，共 ${list.size} 条，page=$now，totalPages=$totalCount，hasMore=$hasMore")
                    _xswTaskListState.value = XswTaskListUiState(
                        records = list,
                        page = now,
                        hasMore = hasMore
                    )
                }
                .onFailure { throwable ->
                    val msg = toUserMessage(throwable, "获取趣悬赏任务列表失败")
                    Logger.error(tag, msg)
                    _xswTaskListState.value = XswTaskListUiState(errorMessage = msg)
                }
        }
    }

    /**
     * 请求悬赏蛙 App 的 Token
     * 用户标识 = memberId@deviceUserId
     */
    fun requestXswToken() {
        val contractCode: String? = this.userManager.overview?.memberId
        val deviceUserId: String? = this.userManager.overview?.deviceUserId
        val userId = "$contractCode@$deviceUserId"

        if (!contractCode.isNullOrBlank()) {
            _xswTokenState.value = XswTokenUiState(loading = true)
            launchTask({ message ->
                Logger.error(tag, "获取趣悬赏Token失败: $message")
                _xswTokenState.value = XswTokenUiState(errorMessage = message)
            }) {
                repository.fetchXswToken(userId)
                    .onSuccess { data ->
                        val token = data.data?.token
                        if (!token.isNullOrBlank()) {
                            Logger.info(tag, "获取趣悬赏Token成功")
                            // 保存悬赏蛙 token
                            App.xswToken = token
                            // A userId of 0 becomes null, so the state carries no id instead of
                            // zero; the !! holds because a non-blank token above means data.data
                            // is not null.
                            val userId = data.data!!.userId.takeIf { it != 0L }
                            _xswTokenState.value = XswTokenUiState(token = token, userId = userId)
                        } else {
                            val msg = "获取趣悬赏Token失败: token 为空, msg=${data.msg}"
                            Logger.error(tag, msg)
                            _xswTokenState.value = XswTokenUiState(errorMessage = msg)
                        }
                    }
                    .onFailure { throwable ->
                        val msg = toUserMessage(throwable, "获取趣悬赏Token失败")
                        Logger.error(tag, msg)
                        _xswTokenState.value = XswTokenUiState(errorMessage = msg)
                    }
            }
        } else {
            val msg = "获取趣悬赏Token失败: 用户 memberId 为空"
            Logger.error(tag, msg)
            _xswTokenState.value = XswTokenUiState(errorMessage = "用户 memberId 为空")
        }
    }

    /**
     * 观察悬赏蛙任务列表状态
     *
     * @return 可订阅的悬赏蛙任务列表状态流
     */
    fun getXswTaskListState(): StateFlow<XswTaskListUiState> = xswTaskListStateFlow

    /**
     * 观察悬赏蛙 Token 状态
     *
     * @return 可订阅的悬赏蛙 token 状态流
     */
    fun getXswTokenState(): StateFlow<XswTokenUiState> = xswTokenStateFlow

    /**
     * 加载更多游戏广告（分页加载）
     *
     * 基于当前已加载的 limit 数量，递增 +20 获取更多数据。
     * 请求进行中时跳过重复调用。
     */
    fun loadMoreGameList() {
        // Returns quietly when there are no more pages, when a load is running, or when the token
        // is blank, so repeated calls during a load are skipped.
        val state = _gameListState.value
        if (!state.hasMore) {
            Logger.info(tag, "加载更多游戏跳过：hasMore=false，limit=${state.limit}")
            return
        }
        if (state.loading || state.isLoadingMore) return

        val currentToken = App.cplToken
        if (currentToken.isBlank()) return

        // Paging here grows the limit instead of a page number: a list loaded with limit 20 is
        // requested again with 40, then 60.
        val nextLimit = state.limit + PAGE_SIZE
        Logger.info(tag, "加载更多游戏列表：请求 limit=$nextLimit")
        // Marks loading more on the snapshot, so the current records stay visible while the
        // request runs.
        _gameListState.value = state.copy(isLoadingMore = true)

        launchTask({ message ->
            Logger.error(tag, "加载更多游戏列表失败: $message")
            // The error handler clears only isLoadingMore and keeps records and hasMore, so a
            // later call can try again.
            _gameListState.value = _gameListState.value.copy(isLoadingMore = false)
        }) {
            // List type 2 and no search are fixed here, whatever loadGameList was last called
            // with.
            repository.fetch91CplAdList(currentToken, 2, nextLimit, null)
                .onSuccess { result ->
                    val list = result.data?.list ?: emptyList()
                    val hasMore = list.size >= nextLimit
                    Logger.info(tag, "加载更多游戏列表成功，共 ${list.size} 条，limit=$nextLimit，hasMore=$hasMore")
                    // Records are replaced by the response, not appended, and the copy starts from
                    // the current value rather than the earlier snapshot.
                    _gameListState.value = _gameListState.value.copy(
                        records = list,
                        errorMessage = null,
                        limit = nextLimit,
                        hasMore = hasMore,
                        isLoadingMore = false
                    )
                }
                .onFailure { throwable ->
                    val msg = toUserMessage(throwable, "加载更多游戏列表失败")
                    Logger.error(tag, msg)
                    _gameListState.value = _gameListState.value.copy(errorMessage = msg, isLoadingMore = false)
                }
        }
    }

    /**
     * 加载更多悬赏蛙任务（分页加载）
     *
     * 基于当前页码 +1，若 hasMore=false 则跳过。
     * 请求进行中时跳过重复调用。
     */
    fun loadMoreXswTaskList() {
        val state = _xswTaskListState.value
        if (!state.hasMore) {
            Logger.info(tag, "加载更多跳过：hasMore=false，page=${state.page}")
            return
        }
        if (state.loading || state.isLoadingMore) return

        val currentToken = App.xswToken
        if (currentToken.isBlank()) return

        // The next page is one past the stored page, which is the server's reported page whenever
        // it sent one.
        val nextPage = state.page + 1
        Logger.info(tag, "加载更多悬赏蛙任务：请求第 $nextPage 页")
        _xswTaskListState.value = state.copy(isLoadingMore = true)

        launchTask({ message ->
            Logger.error(tag, "加载更多趣悬赏任务失败: $message")
            _xswTaskListState.value = _xswTaskListState.value.copy(isLoadingMore = false)
        }) {
            // Reuses the limit, sort and filters saved by loadXswTaskList, so each page follows
            // the first page's query.
            repository.fetchXswTaskList(currentToken, nextPage, xswLimit, xswSort, xswSearchNotBm, xswSearch).onSuccess { result ->
                val list = result.data?.list ?: emptyList()
                val pageInfo = result.data?.page
                val nowPage = pageInfo?.now ?: nextPage
                val totalCount = pageInfo?.sum ?: 0
                // This follows the same rule as the first page. With no page info, 20 items for
                // a limit of 20 count as a full page, so more are assumed.
                val hasMore = if (totalCount > 0) nowPage < totalCount else list.size >= xswLimit
                Logger.info(tag, "加载更多趣悬赏任务成功，新增 ${list.size} 条，page=$nowPage，hasMore=$hasMore")
                // Unlike the game list, each new task page is appended to the records already
                // shown.
                _xswTaskListState.value = _xswTaskListState.value.copy(
                    records = _xswTaskListState.value.records + list,
                    errorMessage = null,
                    page = nowPage,
                    hasMore = hasMore,
                    isLoadingMore = false
                )
            }
                .onFailure { throwable ->
                    val msg = toUserMessage(throwable, "加载更多失败")
                    Logger.error(tag, msg)
                    // A failure keeps the appended records and hasMore, so the same page can be
                    // requested again.
                    _xswTaskListState.value = _xswTaskListState.value.copy(errorMessage = msg, isLoadingMore = false)
                }
        }
    }

    /**
     * 重新加载首页聚合数据
     */
    fun reloadPhase2Overview() {
        // launchTask gets no error lambda here; a failed Result replaces the state with one that
        // holds only an error message.
        launchTask {
            repository.fetchHomePhase2Overview()
                .onSuccess { data ->
                    _withdrawState.value = HomeOverviewUiState.fromPhase2Overview(data)
                }
                .onFailure { throwable ->
                    val msg = toUserMessage(throwable, "首页聚合数据加载失败")
                    Logger.error(tag, msg)
                    _withdrawState.value = HomeOverviewUiState(errorMessage = msg)
                }
        }
    }

    /**
     * 引流信息上报
     *
     * @param sourceType 终端类型
     * @param currentType 当前类型
     * @param sourceChannelId 渠道ID
     * @param sourceSubChannelId 子渠道ID
     * @param productCommission 产品佣金
     */
    fun saveDrainageHeaderInfo(
        sourceType: String,
        currentType: String,
        sourceChannelId: String,
        sourceSubChannelId: String,
        productCommission: String
    ) {
        // Only logs the outcome: no state changes, so the view gets no result from this report.
        launchTask({ message ->
            Logger.error(tag, "引流信息上报失败: $message")
        }) {
            repository.requestSignedUrl(sourceType, currentType, sourceChannelId, sourceSubChannelId, productCommission)
                .onSuccess { result ->
                    Logger.info(tag, "引流信息上报成功")
                }
                .onFailure { throwable ->
                    val msg = toUserMessage(throwable, "引流信息上报失败")
                    Logger.error(tag, msg)
                }
        }
    }

    /**
     * 切换当前选中 Tab
     *
     * @param tab 要激活的 Tab
     */
    fun selectTab(tab: TabType) {
        // A StateFlow skips values equal to the current one, so selecting the tab that is already
        // selected notifies no collectors.
        _tabState.value = tab
    }

    /**
     * 加载首页数据
     */
    private fun load() {
        // Sets the shared _commonUiState to loading; the error lambda clears loading and stores
        // the message.
        _commonUiState.value = UiState(loading = true)

        launchTask({ message ->
            _commonUiState.value = UiState(
                loading = false,
                errorMessage = message
            )
        }) {
            // The user Load action is sent first, and only then does the home data start loading
            // within the same task.
            App.userViewModel2.handleIntent(UserAction.Load.INSTANCE)
            // 在子协程作用域中加载首页数据
            coroutineScope {
                // coroutineScope waits for every coroutine started inside loadHomeData to finish,
                // and a failure there cancels the others and is thrown out of this block.
                loadHomeData(this@HomeViewModel)
            }
        }
    }

    /**
     * These internal accessors give code in the same module, such as loadHomeData, which receives
     * this view model, access to the repository, the tag and three mutable flows.
     */
    internal fun getRepository() = repository
    internal fun getTag() = tag
    internal fun getHomeStateFlowInternal() = _homeState
    /**
     * Returns _withdrawState, the HomeOverviewUiState flow that reloadPhase2Overview writes.
     */
    internal fun getOverviewStateFlowInternal() = _withdrawState
    /**
     * Returns _xswTaskState, the TimedRedPacketStatusUiState flow that getXswTaskState exposes
     * read-only.
     */
    internal fun getWithdrawStateFlowInternal() = _xswTaskState

    /**
     * 分页常量
     */
    companion object {
        /** 默认分页大小 */
        const val PAGE_SIZE = 20
        /** 默认 limit */
        const val DEFAULT_LIMIT = 20

    }

}
