/*
 * Groups HomeTaskItemVO entries with title text, a configured flag and countdown values; tasks
 * defaults to an empty list.
 */
package com.box.app.data.remote.model

data class HomeTaskZoneVO(
    val stageCode: String = "",
    val title: String = "",
    val subtitle: String = "",
    val moreUrl: String = "",
    val configured: Boolean = false,
    val tasks: List<HomeTaskItemVO> = emptyList(),
    val countdownEndTime: String = "",
    val countdownRemainingSeconds: Long = 0L
)
