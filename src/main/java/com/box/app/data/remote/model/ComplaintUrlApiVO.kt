/*
 * Holds a service URL and an integer jumpType, which default to an empty string and zero.
 */
package com.box.app.data.remote.model

data class ComplaintUrlApiVO(
    val serviceUrl: String = "",
    val jumpType: Int = 0
)
