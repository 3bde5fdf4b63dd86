/*
 * Immutable description of one tab: its key, title and two Android resource ids.
 */
package app.tabs

import androidx.annotation.IdRes

data class TabItem(
    val tabKey: String,
    val title: String,
    @IdRes val menu: Int,
    @IdRes val destinationId: Int,
)
