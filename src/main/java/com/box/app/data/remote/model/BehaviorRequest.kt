/*
 * Holds one behavior event as nine required, non-null strings; none has a default, so callers must
 * supply every field.
 */
package com.box.app.data.remote.model

data class BehaviorRequest(
    val triggerPoint: String,
    val behaviorModule: String,
    val behaviorType: String,
    val behaviorTarget: String,
    val behaviorTargetType: String,
    val contentName: String,
    val contentDetail: String,
    val referer: String,
    val behaviorDetail: String
)
