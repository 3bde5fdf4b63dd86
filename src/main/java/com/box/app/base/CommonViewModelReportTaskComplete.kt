package com.box.app.base

import com.box.app.utils.Logger

/**
 * 任务完成上报失败时记录日志，并把错误信息转交给 failCb
 */
internal fun reportTaskCompleteErrorHandler(
    failCb: ((String) -> Unit)?,
): suspend (String) -> Unit = { message ->
    Logger.error("任务完成上报失败: $message")
    failCb?.invoke(message)
}
