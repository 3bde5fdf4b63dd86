/*
 * Suspending callback that accepts a dispatcher string and ignores it.
 */
package com.box.app.base

private class CheckVersionUpdateCallback {
    // 失败信息不做处理
    suspend operator fun invoke(dispatcher: String) {
    }
}
