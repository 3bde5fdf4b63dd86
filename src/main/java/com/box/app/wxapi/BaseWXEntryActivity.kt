/*
 * Receives WeChat open SDK callbacks and turns them into app events. onCreate and onNewIntent hand
 * the intent to the shared API from WechatPayHelper, which calls onResp on this handler. onResp
 * routes by response class: authorization responses go to handleAuthResp, business-view payment
 * responses to handlePaymentResp, and any other response becomes an Error. Each result is
 * published through WeChatCallbackBus, and the activity then finishes. If WechatPayHelper.api is
 * null, the intent is not handled and nothing is emitted.
 */
package com.box.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.box.app.utils.Logger
import com.box.app.utils.WechatPayHelper
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

abstract class BaseWXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("WXEntryActivity onCreate, intent: ${intent}")
        val api = WechatPayHelper.api
        Logger.log("WXEntryActivity api: ${api != null}")
        // A null api makes the result false through the elvis operator; the value is only logged.
        val result = api?.handleIntent(intent, this) ?: false
        Logger.log("WXEntryActivity handleIntent result: $result")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later calls to getIntent return the newest launch
        // intent rather than the first one.
        setIntent(intent)
        WechatPayHelper.api?.handleIntent(intent, this)
    }

    /**
     * Incoming requests are ignored; only responses produce results.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        Logger.log("WXEntryActivity onResp: errCode=${baseResp.errCode}, errStr=${baseResp.errStr}, type=${baseResp.type}")
        when (baseResp) {
            is SendAuth.Resp -> {
                handleAuthResp(baseResp)
            }
            is WXOpenBusinessView.Resp -> {
                handlePaymentResp(baseResp)
            }
            else -> {
                WeChatCallbackBus.emitResult(WeChatResult.Error(baseResp.errCode, baseResp.errStr))
            }
        }
        // Runs after every response type. emitResult publishes from a coroutine, so that emission
        // can complete after the activity has finished.
        finish()
    }

    fun handleAuthResp(resp: SendAuth.Resp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A success code with a null or empty auth code is reported as an Error that still
                // carries ERR_OK.
                if (!resp.code.isNullOrEmpty()) {
                    Logger.log("wx resp code: ${resp.code} ")
                    WeChatCallbackBus.emitResult(WeChatResult.Success(resp.code))      // 成功
                } else {
                    WeChatCallbackBus.emitResult(WeChatResult.Error(resp.errCode, "获取授权码失败"))
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Logger.log("wx resp: ERR_USER_CANCEL ")
                WeChatCallbackBus.emitResult(WeChatResult.CancelResult)              // 取消
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Logger.log("wx resp: ERR_AUTH_DENIED ")
                WeChatCallbackBus.emitResult(WeChatResult.AuthDeniedResult)            // 拒绝授权
            }

            else -> {
                Logger.log("wx resp: ${resp.errStr} ")
                WeChatCallbackBus.emitResult(WeChatResult.Error(resp.errCode, resp.errStr))
            }
        }
    }

    fun handlePaymentResp(resp: WXOpenBusinessView.Resp) {
        // Only business-view responses are parsed. Other types are just logged and emit no pay
        // result, so payment collectors get nothing.
        if (resp.type == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            Logger.log("wx payment resp: ${resp.extMsg} ")
            // 解析 extMsg 中的 result 字段
            (resp.extMsg ?: "").let { extMsg ->
                val gson = Gson()
                // If extMsg is empty, malformed or not a JSON object, jsonMap is null, so result
                // is null. For example, extMsg {"result":"success"} yields "success".
                val jsonMap = runCatching { gson.fromJson(extMsg, Map::class.java) }.getOrNull()
                val result = jsonMap?.get("result")

                // Any value other than success or fail, including a missing one, is reported as
                // cancel.
                when (result) {
                    "success" -> {
                        WeChatCallbackBus.emitPayResult("success")
                    }
                    "fail" -> {
                        WeChatCallbackBus.emitPayResult("fail")
                    }
                    else -> {
                        WeChatCallbackBus.emitPayResult("cancel")
                    }
                }
            }
        } else {
            Logger.log("wx payment resp: ${resp.errStr} ")
        }
    }
}
