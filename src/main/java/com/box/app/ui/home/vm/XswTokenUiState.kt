/*
 * Token state with an optional user id, where hasToken counts a null, empty or whitespace-only
 * token as missing.
 */
package com.box.app.ui.home.vm

data class XswTokenUiState(
    val loading: Boolean = false,
    val token: String? = null,
    val userId: Long? = null,
    val errorMessage: String? = null,
) {
    fun hasToken(): Boolean = !token.isNullOrBlank()
}
