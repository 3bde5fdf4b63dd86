/*
 * Catalogue of user-behaviour analytics events for the login, home, group chat, group list, earn
 * and personal pages. Each constant binds one BehaviorTriggerContent, built during enum class
 * initialisation, that callers read through getContent(). getEntries() returns a list of every
 * constant, built once from values() after all constants exist. The content objects are the only
 * state the constants carry, and each one is shared by every caller of its constant.
 */
package com.box.app.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import analytics.BehaviorTriggerContent;

import org.jetbrains.annotations.NotNull;

/**
 * One analytics event per constant, each wrapping a fixed BehaviorTriggerContent. Declaration order sets
 * ordinal(), values() and getEntries(). With 41 constants, LOGIN_SUCCESS is ordinal 0 and
 * FEEDBACK_SUBMIT is 40. Inserting a constant shifts the ordinals of every constant after it, so
 * anything stored by ordinal must not outlive a reorder.
 */
public enum BehaviorTrigger {

    /**
     * LOGIN_SUCCESS is the only entry built with the nine-argument BehaviorTriggerContent constructor. It
     * passes empty strings in the fourth, fifth and eighth positions where every other entry
     * passes null, so a null check on those fields does not treat all entries alike. It also
     * leaves out the two trailing arguments the rest supply.
     */
    LOGIN_SUCCESS(new BehaviorTriggerContent(
            "loginSuccess",
            "other",
            "userClick",
            "",
            "",
            "登录页进入",
            "",
            "",
            "用户同意协议后，进入登录页时上报"
    )),

    /**
     * The eleven-argument entries start here and follow one layout: camelCase event key, "other",
     * an action kind (userInto, userClick or userClose), null, null, display name, label for the
     * reported content, null, reporting rule, 152, null. Only the key, action kind, display name,
     * content label and rule differ between these entries.
     */
    HOME_PAGE_INTO(new BehaviorTriggerContent(
            "homePageInto",
            "other",
            "userInto",
            null,
            null,
            "首页进入",
            "",
            null,
            "用户登录成功后，进入首页、首屏渲染完成时上报",
            152,
            null
    )),

    /**
     * The seventh argument is empty here, so this event carries no reported content. The same
     * holds for every entry below whose seventh argument is "".
     */
    NOTICE_CLICK(new BehaviorTriggerContent(
            "noticeClick",
            "other",
            "userClick",
            null,
            null,
            "公告栏点击",
            "",
            null,
            "用户点击公告栏（查看详情 / 跳转）时上报",
            152,
            null
    )),

    /**
     * "BannerID" in the seventh position names what the reported content should hold, and the
     * ninth argument repeats that the content is the Banner configuration ID.
     */
    BANNER_CLICK(new BehaviorTriggerContent(
            "bannerClick",
            "other",
            "userClick",
            null,
            null,
            "首页 Banner 点击",
            "BannerID",
            null,
            "用户点击首页 Banner 时上报，内容填 Banner 配置 ID",
            152,
            null
    )),

    /**
     * This entry and the two after it differ only in their key, display name and rule. Nothing in
     * the enum checks that keys are distinct, so a copied entry with an unchanged first argument
     * would produce a duplicate event key without any error.
     */
    RED_PACKET_GROUP_ICON_CLICK(new BehaviorTriggerContent(
            "redPacketGroupIconClick",
            "other",
            "userClick",
            null,
            null,
            "红包群图标点击",
            "",
            null,
            "用户点击「红包群」图标时上报",
            152,
            null
    )),

    OFFICIAL_ACCOUNT_ICON_CLICK(new BehaviorTriggerContent(
            "officialAccountIconClick",
            "other",
            "userClick",
            null,
            null,
            "官方号图标点击",
            "",
            null,
            "用户点击「官方号」图标时上报",
            152,
            null
    )),

    CAPTAIN_RECRUIT_ICON_CLICK(new BehaviorTriggerContent(
            "captainRecruitIconClick",
            "other",
            "userClick",
            null,
            null,
            "团长招募图标点击",
            "",
            null,
            "用户点击「团长招募」图标时上报",
            152,
            null
    )),

    /**
     * The seventh argument asks for the product ID, so the caller must supply that value when
     * reporting this click.
     */
    DRAINAGE_PRODUCT_CARD_CLICK(new BehaviorTriggerContent(
            "drainageProductCardClick",
            "other",
            "userClick",
            null,
            null,
            "引流产品卡片点击",
            "产品ID",
            null,
            "用户点击引流产品卡片时上报，内容填产品 ID",
            152,
            null
    )),

    /**
     * Same task-ID content label as the limited and daily task cards on the earn page. Only the
     * key separates these three kinds of task-card click.
     */
    HIGH_VALUE_TASK_CARD_CLICK(new BehaviorTriggerContent(
            "highValueTaskCardClick",
            "other",
            "userClick",
            null,
            null,
            "高价值任务卡片点击",
            "任务ID",
            null,
            "用户点击高价值任务卡片时上报，内容填任务 ID",
            152,
            null
    )),

    /**
     * Pull-to-refresh is recorded with the userClick action kind, not as a separate kind of
     * gesture.
     */
    HOME_PAGE_REFRESH(new BehaviorTriggerContent(
            "homePageRefresh",
            "other",
            "userClick",
            null,
            null,
            "首页下拉刷新",
            "",
            null,
            "用户在首页下拉刷新时上报",
            152,
            null
    )),

    /**
     * The exit counterpart of HOME_PAGE_INTO. It uses userClose, and its rule covers both moving
     * to another page and sending the app to the background.
     */
    HOME_PAGE_CLOSE(new BehaviorTriggerContent(
            "homePageClose",
            "other",
            "userClose",
            null,
            null,
            "首页退出",
            "",
            null,
            "用户离开首页（跳转到其他页面 / 切后台）时上报",
            152,
            null
    )),

    /**
     * Carries the group ID as content. CHAT_PAGE_CLOSE carries the same label, so an entry event
     * and an exit event can be matched by group.
     */
    CHAT_PAGE_INTO(new BehaviorTriggerContent(
            "chatPageInto",
            "other",
            "userInto",
            null,
            null,
            "群聊页进入",
            "群ID",
            null,
            "用户进入单个红包群聊页时上报，内容填群 ID",
            152,
            null
    )),

    /**
     * Exposure events use userInto as their action kind, so grouping by the third argument puts
     * exposures together with page entries.
     */
    RED_PACKET_IN_GROUP_EXPOSE(new BehaviorTriggerContent(
            "redPacketInGroupExpose",
            "other",
            "userInto",
            null,
            null,
            "群内红包卡片曝光",
            "红包ID",
            null,
            "群内红包卡片加载完成、用户可见时上报，内容填红包 ID",
            152,
            null
    )),

    /**
     * Shares the red-packet ID label with the exposure entry above, so exposures and clicks for
     * one packet can be paired.
     */
    RED_PACKET_IN_GROUP_CLICK(new BehaviorTriggerContent(
            "redPacketInGroupClick",
            "other",
            "userClick",
            null,
            null,
            "群内红包卡片点击",
            "红包ID",
            null,
            "用户点击群内红包卡片时上报，内容填红包 ID",
            152,
            null
    )),

    /**
     * Another exposure recorded as userInto. Its content is the message ID, and its rule ties the
     * report to the message being sent and visible.
     */
    BOT_MESSAGE_EXPOSE(new BehaviorTriggerContent(
            "botMessageExpose",
            "other",
            "userInto",
            null,
            null,
            "机器人消息曝光",
            "消息ID",
            null,
            "群内机器人消息发送、用户可见时上报，内容填消息 ID",
            152,
            null
    )),

    /**
     * No content is reported, so the event only counts button presses.
     */
    HISTORY_RED_PACKET_BTN_CLICK(new BehaviorTriggerContent(
            "historyRedPacketBtnClick",
            "other",
            "userClick",
            null,
            null,
            "历史红包按钮点击",
            "",
            null,
            "用户点击「历史红包待领取」按钮时上报",
            152,
            null
    )),

    INPUT_BOX_CLICK(new BehaviorTriggerContent(
            "inputBoxClick",
            "other",
            "userClick",
            null,
            null,
            "输入框点击",
            "",
            null,
            "用户点击群聊输入框时上报",
            152,
            null
    )),

    SEND_BTN_CLICK(new BehaviorTriggerContent(
            "sendBtnClick",
            "other",
            "userClick",
            null,
            null,
            "发送按钮点击",
            "",
            null,
            "用户点击发送按钮、发送消息时上报",
            152,
            null
    )),

    /**
     * Unlike HOME_PAGE_CLOSE, this exit event carries a content label: the group ID.
     */
    CHAT_PAGE_CLOSE(new BehaviorTriggerContent(
            "chatPageClose",
            "other",
            "userClose",
            null,
            null,
            "群聊页退出",
            "群ID",
            null,
            "用户离开红包群聊页时上报，内容填群 ID",
            152,
            null
    )),

    SEARCH_BOX_CLICK(new BehaviorTriggerContent(
            "searchBoxClick",
            "other",
            "userClick",
            null,
            null,
            "搜索框点击",
            "",
            null,
            "用户点击红包群列表顶部搜索框时上报",
            152,
            null
    )),

    /**
     * Content is the ID of the group whose list item was tapped.
     */
    CHAT_LIST_ITEM_CLICK(new BehaviorTriggerContent(
            "chatListItemClick",
            "other",
            "userClick",
            null,
            null,
            "群聊列表项点击",
            "群ID",
            null,
            "用户点击单个红包群聊项时上报，内容填群 ID",
            152,
            null
    )),

    /**
     * Typing a keyword is recorded as userClick. Its content is the keyword text itself, not an
     * ID.
     */
    SEARCH_KEYWORD_INPUT(new BehaviorTriggerContent(
            "searchKeywordInput",
            "other",
            "userClick",
            null,
            null,
            "搜索关键词输入",
            "搜索关键词",
            null,
            "用户在搜索框输入关键词时上报，内容填关键词",
            152,
            null
    )),

    /**
     * Exit event for the group list page, with no content.
     */
    RED_PACKET_GROUP_LIST_CLOSE(new BehaviorTriggerContent(
            "redPacketGroupListClose",
            "other",
            "userClose",
            null,
            null,
            "红包群列表退出",
            "",
            null,
            "用户离开红包群列表页时上报",
            152,
            null
    )),


    // 赚钱页
    EARN_PAGE_INTO(new BehaviorTriggerContent(
            "earnPageInto",
            "other",
            "userInto",
            null,
            null,
            "赚钱页进入",
            "",
            null,
            "用户点击底部「赚钱」tab，进入页面时上报",
            152,
            null
    )),

    /**
     * The withdraw and exchange buttons on the earn page are separate constants from
     * WITHDRAW_NOW_CLICK and EXCHANGE_NOW_CLICK on the personal page.
     */
    WITHDRAW_BTN_CLICK(new BehaviorTriggerContent(
            "withdrawBtnClick",
            "other",
            "userClick",
            null,
            null,
            "提现按钮点击",
            "",
            null,
            "用户点击顶部「提现」按钮时上报",
            152,
            null
    )),

    EXCHANGE_BTN_CLICK(new BehaviorTriggerContent(
            "exchangeBtnClick",
            "other",
            "userClick",
            null,
            null,
            "兑换按钮点击",
            "",
            null,
            "用户点击顶部「兑换」按钮时上报",
            152,
            null
    )),

    /**
     * This exposure and the click below both carry the red-packet ID, matching the pairing used
     * for red packets inside groups.
     */
    RED_PACKET_GOLD_COIN_EXPOSE(new BehaviorTriggerContent(
            "redPacketGoldCoinExpose",
            "other",
            "userInto",
            null,
            null,
            "红包金币卡片曝光",
            "红包ID",
            null,
            "红包金币卡片加载完成、用户可见时上报，内容填红包 ID",
            152,
            null
    )),

    RED_PACKET_GOLD_COIN_CLICK(new BehaviorTriggerContent(
            "redPacketGoldCoinClick",
            "other",
            "userClick",
            null,
            null,
            "红包金币卡片点击",
            "红包ID",
            null,
            "用户点击红包金币卡片时上报，内容填红包 ID",
            152,
            null
    )),

    /**
     * Its rule describes a button in the coin-reward popup, not a card, yet its content is still
     * the red-packet ID.
     */
    CONTINUE_EARN_CLICK(new BehaviorTriggerContent(
            "continueEarnClick",
            "other",
            "userClick",
            null,
            null,
            "继续赚钱点击",
            "红包ID",
            null,
            "金币奖励弹窗，继续赚钱点击",
            152,
            null
    )),

    LIMITED_TASK_CARD_CLICK(new BehaviorTriggerContent(
            "limitedTaskCardClick",
            "other",
            "userClick",
            null,
            null,
            "限时任务卡片点击",
            "任务ID",
            null,
            "用户点击限时任务卡片时上报，内容填任务 ID",
            152,
            null
    )),

    DAILY_TASK_CARD_CLICK(new BehaviorTriggerContent(
            "dailyTaskCardClick",
            "other",
            "userClick",
            null,
            null,
            "日常任务卡片点击",
            "任务ID",
            null,
            "用户点击日常任务卡片时上报，内容填任务 ID",
            152,
            null
    )),

    /**
     * No content is reported, even though the rule names a specific invite task.
     */
    INVITE_TASK_BTN_CLICK(new BehaviorTriggerContent(
            "inviteTaskBtnClick",
            "other",
            "userClick",
            null,
            null,
            "邀请任务按钮点击",
            "",
            null,
            "用户点击限时邀请任务的「立即邀请」按钮时上报",
            152,
            null
    )),

    EARN_PAGE_CLOSE(new BehaviorTriggerContent(
            "earnPageClose",
            "other",
            "userClose",
            null,
            null,
            "赚钱页退出",
            "",
            null,
            "用户离开赚钱页时上报",
            152,
            null
    )),


    // 我的页面
    MINE_PAGE_INTO(new BehaviorTriggerContent(
            "minePageInto",
            "other",
            "userInto",
            null,
            null,
            "我的页面进入",
            "",
            null,
            "用户进入个人中心页面时上报",
            152,
            null
    )),

    /**
     * A single constant covers several entries (customer service, feedback, settings), which are
     * told apart only by the entry name sent as content.
     */
    FUNCTION_ENTRY_CLICK(new BehaviorTriggerContent(
            "functionEntryClick",
            "other",
            "userClick",
            null,
            null,
            "我的页面功能入口点击",
            "入口名称",
            null,
            "用户点击客服 / 反馈 / 设置等入口时上报，内容填入口名称",
            152,
            null
    )),

    /**
     * The ninth argument here is the same generic rule text used by GOLD_COIN_BALANCE_CLICK and
     * WITHDRAW_NOW_CLICK, so rule text cannot identify an event.
     */
    CASH_BALANCE_CLICK(new BehaviorTriggerContent(
            "cashBalanceClick",
            "other",
            "userClick",
            null,
            null,
            "现金余额点击",
            "",
            null,
            "用户点击时上报",
            152,
            null
    )),

    GOLD_COIN_BALANCE_CLICK(new BehaviorTriggerContent(
            "goldCoinBalanceClick",
            "other",
            "userClick",
            null,
            null,
            "金币余额点击",
            "",
            null,
            "用户点击时上报",
            152,
            null
    )),

    /**
     * Content is the exchange order number, which the caller must have when the request is
     * submitted.
     */
    EXCHANGE_NOW_CLICK(new BehaviorTriggerContent(
            "exchangeNowClick",
            "other",
            "userClick",
            null,
            null,
            "立即兑换点击",
            "兑换订单号",
            null,
            "用户点击提交申请时上报，内容填订单号",
            152,
            null
    )),

    WITHDRAW_NOW_CLICK(new BehaviorTriggerContent(
            "withdrawNowClick",
            "other",
            "userClick",
            null,
            null,
            "立即提现点击",
            "",
            null,
            "用户点击时上报",
            152,
            null
    )),

    MINE_PAGE_CLOSE(new BehaviorTriggerContent(
            "minePageClose",
            "other",
            "userClose",
            null,
            null,
            "我的页面退出",
            "",
            null,
            "用户离开个人中心页面时上报",
            152,
            null
    )),

    /**
     * Last constant, so the semicolon after it ends the constant list. A new constant added after
     * it must take over that semicolon.
     */
    FEEDBACK_SUBMIT(new BehaviorTriggerContent(
            "feedbackSubmit",
            "other",
            "userClick",
            null,
            null,
            "反馈提交",
            "反馈单号",
            null,
            "用户提交反馈表单时上报，内容填反馈单号",
            152,
            null
    ));


    /**
     * Built once from values(), which returns a new array on every call. It must come after the
     * constants because static fields initialise in textual order, and values() is only filled
     * once every constant exists.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns a read-only list whose order is declaration order, the same order as ordinal().
     */
    @NotNull
    public static EnumEntries<BehaviorTrigger> getEntries() {
        // Every call returns the same cached list, so callers can iterate it repeatedly without
        // copying the constant array.
        return $ENTRIES;
    }

    /**
     * Each constant holds a single BehaviorTriggerContent created when the enum is initialised. Every caller
     * of the same constant gets that same instance, so changes made through it reach all users.
     */
    public final @NotNull BehaviorTriggerContent getContent() {
        return content;
    }

    /**
     * Enum constructors are implicitly private. This one runs once per constant during class
     * initialisation, evaluating that constant's BehaviorTriggerContent argument at that time.
     */
    BehaviorTrigger(BehaviorTriggerContent content) {
        // The value is stored without a check. @NotNull on the field holds only because every
        // constant above passes a newly constructed object.
        this.content = content;
    }
    /**
     * Final and assigned only in the constructor, so a constant can never be pointed at different
     * content, although that content object itself may still change.
     */
    @NotNull
    private final BehaviorTriggerContent content;

}
