package com.box.app.utils

import android.os.Handler
import android.os.Looper

object MainThreadHelper {

/**
 * 使用委托属性延迟初始化mainHandler
 * 只有在首次访问时才会创建Handler对象
 */
@get:JvmName("mainHandlerInstance")
val mainHandler: Handler by lazy {
    // lazy defaults to synchronized mode, so concurrent first calls share one Handler.
    createMainHandler()
}

/**
 * 创建绑定到主线程Looper的Handler对象
 * @return 绑定到主线程Looper的Handler实例
 */
private fun createMainHandler(): Handler {
    return Handler(Looper.getMainLooper())
}

/**
 * 获取主线程Handler实例
 * 通过委托属性自动处理延迟初始化
 * @return 绑定到主线程Looper的Handler实例
 */
fun getMainHandler(): Handler {
    return mainHandler
}

/**
 * 检查当前是否在主线程中运行
 * @return 如果当前在主线程中运行返回true，否则返回false
 */
fun isMainThread(): Boolean {
    return Looper.getMainLooper().thread == Thread.currentThread()
}

/**
 * 在主线程中执行任务
 * 如果当前不在主线程，则通过mainHandler.post调度到主线程执行
 * @param action 要执行的任务
 */
fun runOnMainThread(action: () -> Unit) {
    if (isMainThread()) {
        // On the main thread the action runs synchronously before this returns. Otherwise it is
        // queued and runs later.
        invokeAction(action)
    } else {
        getMainHandler().post {
            invokeAction(action)
        }
    }
}

/**
 * 执行任务的内部方法
 * 
 * @param action 要执行的任务
 */
private fun invokeAction(action: () -> Unit) {
    action.invoke()
}
}
