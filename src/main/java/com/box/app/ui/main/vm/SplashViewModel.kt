/*
 * Fetches the full app configuration through MineApi and exposes the outcome as one StateFlow of
 * ConfigUiState. The state starts as loading with no config and no error. Each result replaces the
 * whole state object.
 */
package com.box.app.ui.main.vm

import app.repository.MineApi
import com.box.app.base.BaseViewModel
import com.box.app.data.remote.model.AllConfigVO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SplashViewModel @Inject constructor(private val repository: MineApi ) : BaseViewModel() {

    /**
     * Success sets only config and failure sets only error, so the code never sets both at once.
     */
    data class ConfigUiState(
        val isLoading: Boolean = true,
        val config: AllConfigVO? = null,
        val error: String? = null
    )
    private val uiState = MutableStateFlow(ConfigUiState())
    val uiStateFlow: StateFlow<ConfigUiState> = uiState.asStateFlow()
    fun fetchAllConfiguration() {
        /**
         * isLoading is not set back to true when this is called again, so collectors keep seeing
         * the previous result until the new request completes.
         */
        launchResult(
            request = { repository.fetchAllConfig() },
            onSuccess = { config ->
                uiState.value = ConfigUiState(
                    isLoading = false,
                    config = config
                )
            },
            onError = { errorMsg ->
                uiState.value = ConfigUiState(
                    isLoading = false,
                    error = errorMsg
                )
            }
        )

    }
}
