package com.zj.ada;

import android.os.Handler;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): the callback that handles the SDK's internal messages. */
public final class SdkHandlerHolder {
    public static Handler.Callback handler;

    private SdkHandlerHolder() {
    }
}
