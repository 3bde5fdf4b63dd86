/*
 * Sealed hierarchy makes a `when` over UiEvent exhaustive; data variants carry text, while
 * singleton objects carry none.
 */
package ui

sealed class UiEvent{
    data class ShowToast(val message: String) : UiEvent()
    data class ShowLoading(val message: String = "加载中...") : UiEvent()
    data class ShowCommonDialog(val title: String, val content: String) : UiEvent()

    object Idle : UiEvent()

    object Dismiss : UiEvent()

    object Retry : UiEvent()

    object Close : UiEvent()

}
