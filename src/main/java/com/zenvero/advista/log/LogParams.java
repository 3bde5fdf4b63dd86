/*
 * Holds ClickScene, whose public value is a string from "1" to "3" rather than the ordinal:
 * USER_CLICK has ordinal 0 but value "1".
 */
package com.zenvero.advista.log;

public class LogParams {
    /** How a click came about; reports send value as click_scene. */
    public enum ClickScene {
        USER_CLICK("1"),
        AUTO_CLICK("2"),
        USER_SHAKE("3");

        public final String value;

        ClickScene(String value) {
            this.value = value;
        }
    }
}
