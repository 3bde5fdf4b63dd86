/*
 * Immutable record of one task: its identifiers, product and app details, display text,
 * participant count, and a reward amount with its currency type.
 */
package com.box.app.data.remote.model

data class BoxTaskConfigVO(
    val id: Int = 0,
    val taskId: String = "",
    val categoryId: String = "",
    val taskSource: String = "",
    val productType: String = "",
    val productUrl: String = "",
    val packageName: String = "",
    val appName: String? = "",
    val appIcon: String? = "",
    val taskIcon: String = "",
    val taskName: String = "",
    val taskDesc: String = "",
    val buttonText: String = "",
    val participantCount: Int = 0,
    val currencyType: String = "",
    val rewardAmount: Double = 0.0
)
