/*
 * Holds a loading flag, an optional product list and an optional error message as one immutable
 * value.
 */
package com.box.app.ui.home.vm

import com.box.app.data.remote.model.BoxDrainageProductVO

data class DrainageProductUiState(
    val loading: Boolean = false,
    val productList: List<BoxDrainageProductVO>? = null,
    val errorMessage: String? = null,
)
