/*
 * Drives the feedback screen by loading the feedback types and submitting a feedback entry, and
 * exposes each one as a read-only StateFlow. Each call first publishes a loading state, then
 * replaces it with a new state that holds either the result or error.toUserMessage(), so earlier
 * data or errors are not carried over. Repository calls run inside launchTask.
 */
package com.box.app.ui.mine.vm

import com.box.app.base.CommonViewModel
import app.repository.MineApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class FeedBackViewModel @Inject constructor(
    private val repository: MineApi
) : CommonViewModel() {

    private val _feedbackTypes = MutableStateFlow(FeedBackTypeUiState())
    val feedbackTypes = _feedbackTypes.asStateFlow()

    private val _submitState = MutableStateFlow(FeedBackSubmitUiState())
    val submitState = _submitState.asStateFlow()

    fun fetchFeedbackTypes() {
        // A type list loaded earlier is cleared while the new request is running.
        _feedbackTypes.value = FeedBackTypeUiState(loading = true)
        launchTask {
            repository.fetchFeedbackTypes()
                .onSuccess { items ->
                    _feedbackTypes.value = FeedBackTypeUiState(typeList = items)
                }
                .onFailure { error ->
                    _feedbackTypes.value =
                        FeedBackTypeUiState(errorMessage = error.toUserMessage())
                }
        }
    }

    fun submitFeedback(
        feedbackType: String,
        content: String,
        contactInfo: String
    ) {
        // Content that is empty or only whitespace stops here with a toast, sends no request and
        // leaves submitState unchanged.
        if (content.isBlank()) {
            sendCommonToast("请输入反馈内容")
            return
        }
        _submitState.value = FeedBackSubmitUiState(loading = true)
        launchTask {
            repository.submitFeedback(
                feedbackType,
                content,
                contactInfo
            ).onSuccess { result ->
                val msg = result.message.ifEmpty { "提交成功" }
                _submitState.value =
                    FeedBackSubmitUiState(submitted = true, message = msg)
                sendCommonToast(
                    result.message.ifEmpty { "提交成功" }
                )
                // The page is closed only on success, so after a failure it stays open and shows
                // the error state.
                finishCurrentPage()
            }.onFailure { error ->
                _submitState.value = FeedBackSubmitUiState(errorMessage = error.toUserMessage())
            }
        }
    }

}
