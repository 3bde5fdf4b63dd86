/*
 * Ad SDK setup contract: version, source code and support queries, configuration, and
 * initialisation with a context and id that answers through InitCallback with success or a code
 * and optional message.
 */
package com.zj.ada.ys.biz.initializer;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface AdSdkInitializer {

    @NotNull
     String getVersion() ;

    default void setMerak(boolean allow) {}

    void setConfig();

    void initSdk(@NotNull Context context, @NotNull String payId, @Nullable InitCallback initCallback);

    boolean isSupported();

    int getAdSource() ;

    interface InitCallback {
        void onSuccess();

        void onFail(int code, @Nullable String message);
    }


     /**
      * Static no-op twin of setMerak that ignores both of its arguments.
      */
     final class DefaultImpls {
        public static void setMerak(@NotNull AdSdkInitializer adSdkInitializer,boolean allow) {

        }
    }
}
