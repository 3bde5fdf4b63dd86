/*
 * Lists the places a reward ad can come from, each with a Chinese display label, and offers lookup
 * by constant name.
 */
package com.box.app.constants

enum class RewardAdSource(val desc: String) {

    NEW_USER_WELFARE_MAKEUP_SIGN("新人福利·签到/补签"),
    GROUP_RED_PACKET_WELFARE("红包群·普通红包"),
    FLOATING_CHEST("红包群·悬浮宝箱"),
    CONTINUOUS_INCENTIVE_RED_PACKET("红包群·持续激励红包"),
    SMASH_GOLDEN_EGG("砸金蛋"),
    WATCH_VIDEO_TASK("看视频任务");

    companion object {
        // 通过 name 查找枚举
        fun findByName(value: String): RewardAdSource? {
            // Matches the constant name exactly and case-sensitively, never desc, returning null
            // when nothing matches.
            return entries.find { it.name == value }
        }
    }
}
