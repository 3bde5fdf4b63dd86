/*
 * Pairs a group ID string with an ecpm double, defaulting to empty and zero.
 */
package com.box.app.data.remote.model

data class SmashEggRewardRequest(
    val groupId: String = "",
    val ecpm: Double = 0.0
)
