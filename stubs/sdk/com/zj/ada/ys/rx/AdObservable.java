package com.zj.ada.ys.rx;

import android.os.Handler;
import android.os.Looper;

import com.zj.ada.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): a source of values delivered on the main thread. */
public abstract class AdObservable<T> {
    public abstract Disposable subscribe(Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError,
                                         Function0<Unit> onComplete);

    /** Emits 0 once after the delay, then completes; disposing before that cancels it. */
    public static AdObservable<Long> timer(long delay, TimeUnit unit) {
        return new AdObservable<Long>() {
            @Override
            public Disposable subscribe(Function1<? super Long, Unit> onNext, Function1<? super Throwable, Unit> onError,
                                        Function0<Unit> onComplete) {
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable tick = () -> {
                    try {
                        onNext.invoke(0L);
                        onComplete.invoke();
                    } catch (Throwable t) {
                        onError.invoke(t);
                    }
                };
                handler.postDelayed(tick, unit.toMillis(delay));
                return () -> handler.removeCallbacks(tick);
            }
        };
    }
}
