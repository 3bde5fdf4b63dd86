/*
 * Routes ExchangeCoinIntent values. The conversion intent passes its success and insufficient
 * callbacks to exchangeCoinToCash, while Load and Refresh are forwarded as user actions to the
 * shared view model returned by App.getUserViewModel2(). It holds no state of its own.
 */
package com.box.app.ui.mine.vm

import com.box.app.App
import com.box.app.base.CommonViewModel
import com.box.app.ui.main.vm.UserAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MineViewModel @Inject constructor() : CommonViewModel() {
    fun handleIntent(intent: ExchangeCoinIntent) {
        when (intent) {
            is ExchangeCoinIntent.ExchangeCoinToCash -> {
                exchangeCoinToCash(
                    intent.successCb,
                    intent.insufficientCb
                )
            }

            ExchangeCoinIntent.Load -> {
                // Load sends UserAction.Load to the shared user view model.
                navigateToFirstTab()
            }

            ExchangeCoinIntent.Refresh -> {
                // Refresh sends UserAction.UpdateUserInfo to the same shared view model.
                navigateToSecondTab()
            }
        }
    }

    private fun navigateToFirstTab() {
        App.getUserViewModel2().handleIntent(UserAction.Load.INSTANCE)
    }

    fun navigateToSecondTab() {
        App.getUserViewModel2().handleIntent(UserAction.UpdateUserInfo.INSTANCE)
    }

}
