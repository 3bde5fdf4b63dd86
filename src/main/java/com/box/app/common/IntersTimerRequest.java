/*
 * Interstitial request used by the timed global ad; each instance gets a fresh random id and
 * passes the other delegate arguments as fixed values.
 */
package com.box.app.common;

import com.box.app.ad.IntersAdType;
import com.box.app.ad.vm.AdsViewModel;

import ad.UuidGenerator;
import app.ad.delegate.IntersAdStateDelegate;

import org.jetbrains.annotations.NotNull;

public final class IntersTimerRequest extends IntersAdStateDelegate {
    public IntersTimerRequest(@NotNull AdsViewModel viewModel, @NotNull String source, @NotNull IntersAdType adType) {
        super(viewModel, source, UuidGenerator.INSTANCE.newRandomId(), false, 0, null, true, adType);
    }
}
