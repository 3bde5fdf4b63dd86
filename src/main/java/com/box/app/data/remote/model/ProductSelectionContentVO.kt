/*
 * Describes one product selection entry whose fields default to zero or empty; only appName and
 * appIcon also accept null.
 */
package com.box.app.data.remote.model

data class ProductSelectionContentVO(
    val id: Int = 0,
    val contentType: String = "",
    val contentIcon: String = "",
    val productUrl: String = "",
    val packageName: String = "",
    val productType: String = "",
    val appName: String? = "",
    val appIcon: String? = "",
    val isCommission: String = ""
)
