/*
 * Immutable record of a user's avatar, nickname and level, each defaulting to an empty string.
 */
package com.box.app.data.remote.model

data class BoxUserInfoVO(
    val avatar: String = "",
    val nickname: String = "",
    val level: String = "",
)
