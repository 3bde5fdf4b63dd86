package com.box.app.base

/**
 * 小猪存钱罐评估提醒失败时，把错误信息转交给 onError
 */
internal fun piggyBankReminderEvaluateErrorHandler(onError: (String) -> Unit): suspend (String) -> Unit = { message ->
    onError(message)
}
