/*
 * Holds a process-wide on/off flag for interstitials, starting false, which can be read directly
 * or observed as a StateFlow.
 */
package com.box.app.common;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

public final class InterstitialState {
    public static final InterstitialState INSTANCE = new InterstitialState();

    public static final MutableStateFlow<Boolean> enabledState = StateFlowKt.MutableStateFlow(false);
    /**
     * Collectors get this read-only view, so only setEnabled can change the value; setting the
     * current value again emits nothing, since StateFlow ignores equal values.
     */
    public static final StateFlow<Boolean> enabledFlow = FlowKt.asStateFlow(enabledState);

    public static boolean isEnabled() {
        return enabledState.getValue();
    }

    public static void setEnabled(boolean z) {
        enabledState.setValue(Boolean.valueOf(z));
    }

    @NotNull
    public static StateFlow<Boolean> getFlow() {
        return enabledFlow;
    }
}
