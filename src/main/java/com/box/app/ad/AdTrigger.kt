/*
 * Places in the app that can start an ad. Each value is the lowercase snake-case string sent as
 * triggerPoint, so renaming a constant keeps the report unchanged, while editing its string
 * changes what the server receives.
 */
package com.box.app.ad

/**
 * 广告触发点（上报 triggerPoint）
 */
enum class AdTrigger(val value: String) {

    LOAD_SPLASH("load_splash"),
    FOREGROUND_SPLASH("foreground_splash"),
    PRE_AD_REWARD("pre_ad_reward"),
    GLOBAL_TIME("global_time"),
    DIALOG_INTERS("dialog_inters"),
    DIALOG_NATIVE("dialog_native"),
    EARN_COIN_BOX("earn_coin_box"),
    EARN_COIN_REWARD("earn_coin_reward"),
    HOME_TASK_SEARCH("home_task_search"),
    HOME_TASK_ZONE("home_task_zone"),
    RED_PACKET_GROUP_CHAT_REWARD("red_packet_group_chat_reward"),
    RED_PACKET_GROUP_OFFICE_REWARD("red_packet_group_office_reward"),
    RED_PACKET_TAB_INTERS("red_packet_tab_inters"),
    SMASH_GOLDEN_EGG("smash_golden_egg"),
    SMASH_SILVER_EGG("smash_silver_egg"),
    TIMER_RED_PACKET_REWARD("timer_red_packet_reward"),
    TOP_MESSAGE_REWARD("top_message_reward");
}
