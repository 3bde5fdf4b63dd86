/*
 * Holds SpaceScene; its only constant, feeds, has ordinal 0.
 */
package com.zenvero.advista.entity;

public class BidRequestEntity {
    /** Where an ad space is shown; reports send its ordinal as spos_type. */
    public enum SpaceScene {
        feeds
    }
}
