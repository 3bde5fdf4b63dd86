package com.box.app.data.model

import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.BehaviorRequest
import com.box.app.data.remote.model.BoxTaskConfigVO
import com.box.app.data.remote.model.NewUserSignInRewardVO
import com.box.app.data.remote.model.PiggyBankReminderDismissDTO
import com.box.app.data.remote.model.UserEarningRecordVO
import com.box.app.data.repository.BaseRepository
import app.repository.MineApi

/**
 * Each MineApi call runs inside safeApiCall, so callers receive a Result rather than the raw
 * response.
 */
class HomeRepositoryImpl(val xswApiService: XswApiService) : BaseRepository(), MineApi {

    /**
     * 领取奖励
     */
    override suspend fun claimNewUserSignInReward(): Result<NewUserSignInRewardVO> {
        return safeApiCall { apiService.newUserSignIn() }
    }

    /**
     * 获取用户收益历史
     */
    override suspend fun fetchUserEarningRecords(): Result<List<UserEarningRecordVO>> {
        return safeApiCall { apiService.getUserEarningRecords() }
    }

    /**
     * 提交行为记录
     */
    override suspend fun submitAdReport(
        eventType: String,
        eventId: String,
        pageName: String,
        blockName: String,
        sceneId: String,
        abCode: String,
        openId: String,
        clickId: String,
        dramaId: String
    ): Result<String> {
        // Every argument is copied into the request by name and unchecked, so empty strings are
        // sent as given.
        val behaviorRequest = BehaviorRequest(
            eventType = eventType,
            eventId = eventId,
            pageName = pageName,
            blockName = blockName,
            sceneId = sceneId,
            abCode = abCode,
            openId = openId,
            clickId = clickId,
            dramaId = dramaId,
        )
        return safeApiCall { apiService.behaviorAdd(behaviorRequest) }
    }

    /**
     * 获取任务列表
     */
    override suspend fun fetchTaskList(taskType: String): Result<List<BoxTaskConfigVO>> {
        // The task type string is forwarded as the only filter on the list.
        return safeApiCall { apiService.searchTaskList(taskType) }
    }

    /**
     * Sends a dismissal of a piggy bank reminder; the key, date and action are passed through
     * unchanged as text.
     */
    override suspend fun piggyBankReminderDismiss(
        reminderKey: String,
        reminderDate: String,
        dismissAction: String
    ): Result<String> {
        val request = PiggyBankReminderDismissDTO(
            reminderKey = reminderKey,
            reminderDate = reminderDate,
            dismissAction = dismissAction
        )
        return safeApiCall { apiService.piggyBankReminderDismiss(request) }
    }

    companion object
}
