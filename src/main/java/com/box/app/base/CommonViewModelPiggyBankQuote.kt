package com.box.app.base

/**
 * 小猪存钱罐报价失败时，把错误信息转交给 onError
 */
internal fun piggyBankQuoteErrorHandler(onError: (String) -> Unit): suspend (String) -> Unit = { message ->
    onError(message)
}
