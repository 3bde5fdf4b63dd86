/*
 * Request body for login carrying one required, non-null code value.
 */
package com.box.app.data.remote.model

data class LoginRequest(
    val code: String,
)
