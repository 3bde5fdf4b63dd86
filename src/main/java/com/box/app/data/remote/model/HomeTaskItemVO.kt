/*
 * Immutable holder for one task entry: identifiers, display text, counts, reward, app details and
 * browse duration. Every property has a default (empty string, false or zero), so it can be built
 * with no arguments.
 */
package com.box.app.data.remote.model

data class HomeTaskItemVO(
    val taskId: String = "",
    val taskType: String = "",
    val taskName: String = "",
    val taskDescription: String = "",
    val jumpUrl: String = "",
    val actionCode: String = "",
    val buttonName: String = "",
    val completed: Boolean = false,
    val completedCount: Int = 0,
    val targetCount: Int = 0,
    val rewardAmount: Double = 0.0,
    val rewardCurrency: String = "",
    val packageName: String = "",
    val appIcon: String = "",
    val appName: String = "",
    val browseDurationSeconds: Int = 0
)
