/*
 * Holds the new-user welfare screen state and drives its loading, task completion, sign-in,
 * reward-ad verification and sign-in reward claim through MineApi. Screen data from
 * fetchWelfareHome goes into one StateFlow, and sign-in reward outcomes go out separately as
 * one-off events on signEvents. Each action reloads the screen when it finishes by calling
 * loadWelfare(refreshing = false), which first drops the screen back to its loading state.
 */
package com.box.app.ui.home.vm

import ad.UuidGenerator
import android.app.Activity
import com.box.app.base.CommonViewModel
import com.box.app.data.remote.model.ValidTakuCallBackVo
import com.box.app.utils.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.repository.MineApi

@HiltViewModel
class NewPeopleWelfareViewModel @Inject constructor(
    private val repository: MineApi,
) : CommonViewModel() {

    private val tag = "NewPeopleWelfareVM"

    /**
     * This state is always replaced with a new object and never changed field by field, so any
     * field a new WelfareHomeUiState does not set falls back to its default.
     */
    private val mutableState = MutableStateFlow(WelfareHomeUiState())

    val state = mutableState.asStateFlow()

    /**
     * This flow has no replay and no buffer, so a result emitted while nothing collects signEvents
     * is dropped.
     */
    private val mutableSignEvents = MutableSharedFlow<RewardResult>()

    val signEvents = mutableSignEvents.asSharedFlow()

    fun loadWelfare(refreshing: Boolean = false) {
        // A refresh keeps the current content on screen: it skips the loading reset here and
        // leaves the old state in place on failure, though a success still replaces it.
        if (!refreshing) {
            mutableState.value = WelfareHomeUiState(loading = true)
        }
        launchTask(
            onError = { message ->
                val error = "新人福利数据加载失败: $message"
                Logger.logError(tag, error)
                if (!refreshing) {
                    mutableState.value = WelfareHomeUiState(errorMessage = message)
                }
            },
            block = {
                repository.fetchWelfareHome()
                    .onSuccess { vo ->
                        mutableState.value = WelfareHomeUiState.toUiState(vo)
                    }.onFailure { throwable ->
                        val error = throwable.toUserMessage("新人福利数据加载失败")
                        Logger.logError(tag, error)
                        if (!refreshing) {
                            mutableState.value = WelfareHomeUiState(errorMessage = error)
                        }
                    }
            },
        )
    }

    fun completeTask(taskId: String, groupId: String) {
        reportTaskComplete(
            taskId = taskId,
            groupId = groupId,
            successCb = this::reloadAfterCompleteTask,
        )
    }

    /**
     * The defaults give each call a fresh random groupId and an empty taskId. The caller's
     * callback runs right after a non-refreshing reload starts, so the welfare data is fetched
     * again whatever the ad result was.
     */
    fun verifyTaku(
        activity: Activity,
        source: String,
        triggerPoint: String,
        taskId: String = "",
        groupId: String = UuidGenerator.newRandomId(),
        resultCb: (ValidTakuCallBackVo, String?) -> Unit,
    ) {
        handleShowRewardAd(
            activity = activity,
            source = source,
            triggerPoint = triggerPoint,
            taskId = taskId,
            groupId = groupId,
            resultCb = { result, showPopupType ->
                loadWelfare(refreshing = false)
                resultCb(result, showPopupType)
            },
        )
    }

    fun signIn(taskId: String, groupId: String) {
        reportTaskComplete(
            taskId = taskId,
            groupId = groupId,
            successCb = this::reloadAfterSignIn,
        )
    }

    /**
     * On success this emits the reward first and then reloads. Both the thrown-error path and the
     * returned-failure path emit a Failure with the message.
     */
    fun signReward() {
        launchTask(
            onError = { message ->
                val error = "新人签到失败: $message"
                Logger.logError(tag, error)
                mutableSignEvents.emit(RewardResult.Failure(message))
            },
            block = {
                repository.claimNewUserSignInReward()
                    .onSuccess { vo ->
                        Logger.logInfo(tag, "新人签到成功: rewardType=${vo.rewardType}, claimAmount=${vo.claimAmount}")
                        mutableSignEvents.emit(RewardResult.Success(vo))
                        loadWelfare(refreshing = false)
                    }.onFailure { throwable ->
                        val message = throwable.toUserMessage("新人签到失败")
                        Logger.logError(tag, message)
                        mutableSignEvents.emit(RewardResult.Failure(message))
                    }
            },
        )
    }

    private fun reloadAfterCompleteTask() {
        loadWelfare(refreshing = false)
    }

    private fun reloadAfterSignIn() {
        loadWelfare(refreshing = false)
    }
}
