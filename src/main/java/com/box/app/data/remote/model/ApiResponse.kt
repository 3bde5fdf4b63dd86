/*
 * Wraps an API reply in a generic envelope: status code, message, optional typed payload, timing
 * fields and a risk-control flag.
 */
package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * API 统一响应包装
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null,
    val timestamp: Long = 0,
    val costMs: Long = 0,
    @SerializedName("isRiskControlled") val isRiskControlled: Boolean? = null
) {
    /**
     * Only code 200 counts as success, even when data is still null.
     */
    val isSuccess: Boolean get() = code == 200
}
