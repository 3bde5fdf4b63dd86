package com.box.app.data.remote.model

/**
 * 上报任务接口
 */
data class UserTaskRecordReportReq(
    // 用户ID
    val userId: String = "",
    val taskId: String = "",
    val groupId: String = ""
)
