package app.tabs

import androidx.annotation.IdRes

/**
 * Equality compares all four fields, not just key.
 */
data class TabItem(
    val key: String,
    val title: String,
    @IdRes val menuId: Int,
    @IdRes val destinationId: Int,
)
