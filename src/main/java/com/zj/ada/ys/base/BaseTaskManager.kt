/*
 * Tracks subscriptions started through subscribeAsync in one shared DisposableGroup so that
 * release can dispose them all at once. Every read or write of the group is synchronized on the
 * group itself. Once release marks the group disposed, any later subscription is disposed at once
 * instead of being stored.
 */
package com.zj.ada.ys.base

import com.zj.ada.Disposable
import com.zj.ada.DisposableGroup
import com.zj.ada.ys.rx.AdObservable

abstract class BaseTaskManager {

    /* 添加取消订阅的类 */
    private val mCompositeSubscription: DisposableGroup = DisposableGroup()

    var valid = true

    /**
     * 订阅耗时任务
     */
    fun <T> subscribeAsync(
        observable: AdObservable<T>,
        onNext: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {}
    ) : Disposable {
        //订阅观察者和被观察者
        val subscribe = observable.subscribe(onNext, onError, onComplete)
        synchronized(mCompositeSubscription) {
            // 已释放时直接取消，否则加入待取消列表
            if (mCompositeSubscription.disposed) {
                // After release the group stays disposed, so a subscription made late is cancelled
                // here and cannot outlive the manager.
                subscribe.dispose()
            } else {
                mCompositeSubscription.disposables.add(subscribe)
            }
        }
        return subscribe
    }

    /**
     * 停止并清空订阅任务
     */
    open fun release() {
        synchronized(mCompositeSubscription) {
            // This guard makes release idempotent: a second call finds disposed already true and
            // skips the loop and the clear.
            if (!mCompositeSubscription.disposed) {
                mCompositeSubscription.disposed = true
                for (disposable in mCompositeSubscription.disposables) {
                    disposable.dispose()
                }
                mCompositeSubscription.disposables.clear()
            }
        }
        // valid is cleared outside the lock on every call, including repeated ones, and nothing in
        // this class reads it.
        valid = false
    }

}
