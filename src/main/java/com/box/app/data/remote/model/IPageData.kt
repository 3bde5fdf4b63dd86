/*
 * Generic page of records of type T; every count defaults to zero.
 */
package com.box.app.data.remote.model

data class IPageData<T>(
    val size: Long = 0,
    val current: Long = 0,
    val records: List<T> = emptyList(),
    val total: Long = 0,
    val pages: Long = 0
)
