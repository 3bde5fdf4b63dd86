package com.zenvero.advista.mob.ad.self;

/**
 * The listener a self-render ad was loaded with; the ad keeps it until destroyed.
 */
public interface NativeAdListener {
}
