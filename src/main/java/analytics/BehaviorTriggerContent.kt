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
) {
    /**
     * The form BehaviorTrigger's Java entries call: bit n of defaults set gives parameter n its
     * default (""), as a Kotlin call leaving that argument out would.
     */
    constructor(
        triggerPoint: String, behaviorModule: String?, behaviorType: String?, behaviorTarget: String?,
        behaviorTargetType: String?, contentName: String?, contentDetail: String?, referer: String?,
        behaviorDetail: String?, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        triggerPoint, behaviorModule.orDefault(defaults, 1), behaviorType.orDefault(defaults, 2),
        behaviorTarget.orDefault(defaults, 3), behaviorTargetType.orDefault(defaults, 4),
        contentName.orDefault(defaults, 5), contentDetail.orDefault(defaults, 6),
        referer.orDefault(defaults, 7), behaviorDetail.orDefault(defaults, 8)
    )
}

private fun String?.orDefault(defaults: Int, bit: Int): String =
    if (defaults and (1 shl bit) != 0) "" else requireNotNull(this)
