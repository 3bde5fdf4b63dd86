/*
 * Groups robot message configs, red packet activities and untyped dynamic configs, each defaulting
 * to an empty list.
 */
package com.box.app.data.remote.model

data class GroupChatConfigVO(
    val boxRobotMessageConfigVOS: List<BoxRobotMessageConfigVO> = emptyList(),
    val boxRedPacketActivityVOS: List<BoxRedPacketActivityVO> = emptyList(),
    val dynamicConfigs: List<Any> = emptyList()
)
