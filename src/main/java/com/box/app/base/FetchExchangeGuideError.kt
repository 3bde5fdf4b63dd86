/*
 * Private suspending wrapper that forwards an error string unchanged to onError.
 */
package com.box.app.base

private class FetchExchangeGuideError(
    private val onError: (String) -> Unit
) {
    suspend operator fun invoke(error: String) {
        onError(error)
    }
}
