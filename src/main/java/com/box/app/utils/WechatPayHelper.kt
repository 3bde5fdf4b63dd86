/*
 * Wraps one WeChat OpenSDK IWXAPI instance: initApi creates and registers it, and the other
 * methods use it to check installation, send a merchant-transfer business-view request or start
 * login authorization. Until initApi has run, or after clearApi, these methods return false or do
 * nothing.
 */
package com.box.app.utils

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.box.app.App
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLEncoder

object WechatPayHelper {

    var api: IWXAPI? = null
        private set

    fun initApi(context: Context, appId: String): Boolean {
        return try {
            // The true flag asks the SDK to check the app signature. If registerApp returns false,
            // api stays set even though the method reports false.
            api = WXAPIFactory.createWXAPI(context, appId, true)
            api?.registerApp(appId) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isWxAppInstalled(): Boolean {
        return api?.isWXAppInstalled ?: false
    }

    fun requestMerchantTransfer(mchId: String, appId: String, packageInfo: String) {
        // A null support level, as when api is null, skips the request silently. A level below the
        // threshold shows a toast instead.
        val supportApi = api?.wxAppSupportAPI
        if (supportApi != null) {
            if(supportApi >= 671100211){
                val req = WXOpenBusinessView.Req()
                req.businessType = "requestMerchantTransfer"
                // Only the package value is URL-encoded. mchId and appId go in as is, so an & or =
                // inside them would split the query.
                req.query = "mchId=${mchId}&appId=${appId}&package=${URLEncoder.encode(packageInfo)}"
                // The boolean from sendReq is only logged, so the caller is not told whether the
                // request was sent.
                Log.e("sendReq",api?.sendReq(req).toString())
            }else{
                Toast.makeText(App.instance,"微信版本过低，请升级",Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Builds and sends the same request as requestMerchantTransfer, with the same version check
     * and toast.
     */
    fun requestMerchantTransferLegacy(mchId: String, appId: String, packageInfo: String) {
        val supportApi = api?.wxAppSupportAPI
        if (supportApi != null) {
            if(supportApi >= 671100211){
                val req = WXOpenBusinessView.Req()
                req.businessType = "requestMerchantTransfer"
                req.query = "mchId=${mchId}&appId=${appId}&package=${URLEncoder.encode(packageInfo)}"
                Log.e("sendReq",api?.sendReq(req).toString())
            }else{
                Toast.makeText(App.instance,"微信版本过低，请升级",Toast.LENGTH_SHORT).show()
            }
        }

    }

    fun clearApi() {
        api = null
    }

    /**
     * 发起微信登录授权
     * @return 是否成功发起授权请求
     */
    fun sendLoginAuth(): Boolean {
        if(api==null){
            return false
        }
        // Only an explicit false stops here. A true report continues to the request.
        if(api?.isWXAppInstalled == false){
            return false
        }
        // 创建登录授权请求
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"  // 用户信息授权
            // The millisecond clock makes the state differ between calls made at different times.
            state = "wechat_login_${System.currentTimeMillis()}"
        }

        // 发送授权请求
        return api?.sendReq(req) == true
    }
}
