/*
 * Immutable screen state whose defaults mean not loading, no content and no error.
 */
package ui

data class UiState(
    val loading: Boolean = false,
    val content: String? = null,
    val errorMessage: String? = null
)
