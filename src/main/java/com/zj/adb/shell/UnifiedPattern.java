/*
 * Maps an integer style code to a template pattern, and falls back to UNKNOWN for any code that no
 * constant carries.
 */
package com.zj.adb.shell;

/**
 * 模版广告的样式类型
 */
public enum UnifiedPattern {
    UNKNOWN(0), SINGLE_IMAGE(1), THREE_IMAGES(2), VIDEO(3);

    private final int type;

    UnifiedPattern(int type) {
        this.type = type;
    }

    /**
     * Searches values() in order, so from(2) gives THREE_IMAGES, while from(7) and from(0) both
     * give UNKNOWN.
     */
    public static UnifiedPattern from(int type) {
        for (UnifiedPattern pattern : values()) {
            if (pattern.type == type) {
                return pattern;
            }
        }
        return UNKNOWN;
    }
}
