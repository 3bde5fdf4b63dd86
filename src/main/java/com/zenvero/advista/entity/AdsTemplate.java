/*
 * Holds ShakeType, whose SHAKE returns the explicit value 1 from getValue, which differs from its
 * ordinal 0.
 */
package com.zenvero.advista.entity;

public class AdsTemplate {
    /** How an ad asks to be interacted with. */
    public enum ShakeType {
        SHAKE(1);

        private final int value;

        ShakeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
