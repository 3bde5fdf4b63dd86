package analytics

/**
 * Only triggerPoint is required; other fields default to empty strings, never null.
 */
data class BehaviorTriggerContent(
    val triggerPoint: String,
    val behaviorModule: String = "",
    val behaviorType: String = "",
    val behaviorTarget: String = "",
    val behaviorTargetType: String = "",
    val contentName: String="",
    val contentDetail: String="",
    val referer: String="",
    val behaviorDetail: String=""
)
