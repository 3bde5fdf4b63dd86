/*
 * Pairs an integer channel with a classification string; both fields have defaults.
 */
package com.box.app.data.remote.model

data class GroupingInfo(
    val channel: Int = 0,
    val classification: String = ""
)
