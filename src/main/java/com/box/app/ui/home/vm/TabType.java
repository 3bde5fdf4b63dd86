/*
 * Two tab kinds, each carrying a fixed display title that getTitle returns unchanged; getEntries
 * exposes the Kotlin enum entries list.
 */
package com.box.app.ui.home.vm;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TabType {
    XSW_TASK("高佣任务专区"),
    CPL_GAME("精品游戏抢先玩");

    /**
     * Built once from values() at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String title;


    @NotNull
    public static EnumEntries<TabType> getEntries() {
        return $ENTRIES;
    }

    TabType(String title) {
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
