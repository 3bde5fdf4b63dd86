/*
 * Holds the CPL token request state, where only a non-blank token counts as present.
 */
package com.box.app.ui.home.vm

/** CPL token 状态 */
data class CplTokenUiState(
    val loading: Boolean = false,
    val token: String? = null,
    val errorMessage: String? = null,
) {
    val hasToken: Boolean get() = !token.isNullOrBlank()
}
