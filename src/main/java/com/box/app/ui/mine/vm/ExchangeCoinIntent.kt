/*
 * Intents that load, refresh, or exchange coins for cash, the exchange carrying a success callback
 * and an optional insufficient-balance callback.
 */
package com.box.app.ui.mine.vm

sealed interface ExchangeCoinIntent {
    data object Load : ExchangeCoinIntent
    data object Refresh : ExchangeCoinIntent
    data class ExchangeCoinToCash(
        val successCb: (Double) -> Unit,
        val insufficientCb: (() -> Unit)? = null
    ) : ExchangeCoinIntent
}
