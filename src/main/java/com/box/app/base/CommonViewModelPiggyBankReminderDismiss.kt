package com.box.app.base

/**
 * 小猪存钱罐消除提醒失败时，把错误信息转交给 onError
 */
internal fun piggyBankReminderDismissErrorHandler(onError: (String) -> Unit): suspend (String) -> Unit = { message ->
    onError(message)
}
