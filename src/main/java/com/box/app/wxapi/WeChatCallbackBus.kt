/*
 * Two app-wide hot streams carry auth results and payment strings to collectors. There is no
 * replay, so values emitted while nobody is collecting are lost.
 */
package com.box.app.wxapi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object WeChatCallbackBus {
    private val _eventFlow = MutableSharedFlow<WeChatResult>(extraBufferCapacity = 1)
    val eventStream = _eventFlow.asSharedFlow()
    
    // 支付回调事件流
    private val _payResultFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val payResultStream = _payResultFlow.asSharedFlow()

    fun emitResult(result: WeChatResult) {
        // emit can suspend when the single buffer slot is full, so it runs in a coroutine.
        GlobalScope.launch { _eventFlow.emit(result) }
    }
    
    fun emitPayResult(result: String) {
        // tryEmit never suspends; if the buffer is full, the value is dropped.
        _payResultFlow.tryEmit(result)
    }
}
