/*
 * Adds a fixed set of app, device, channel and version headers to every request, plus an auth
 * header when one is stored. It then logs the request as a curl command and clears stored login
 * state when the server answers 401 or 403. The token, the token header name and the device user
 * id are read from TokenManager inside runBlocking, so each call waits on the OkHttp thread until
 * those reads finish. The request body is read into a string only so it can appear in the curl
 * log.
 */
package com.box.app.data.remote.interceptor

import android.os.Build
import com.box.app.App
import com.box.app.R
import com.box.app.common.AdConfigManager
import com.box.app.common.DeviceIDManager
import com.box.app.data.local.TokenManager
import com.box.app.utils.Logger
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 统一请求头拦截器
 */
@Singleton
class HeaderInterceptor @Inject constructor(
    private val tokenManager: TokenManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // Read body
        var bodyString: String? = null
        val body = originalRequest.body
        if (body != null) {
            val buffer = Buffer()
            body.writeTo(buffer)
            // The body text is kept for the --data-raw part of the logged curl command.
            bodyString = buffer.readUtf8()

            val newBody = bodyString.toRequestBody(body.contentType())
            requestBuilder.method(originalRequest.method, newBody)
        }

        // Get auth info (sync)
        val token: String? = runBlocking { tokenManager.getTokenSync() }
        val tokenName: String? =  runBlocking { tokenManager.getTokenNameSync() }
        val deviceUserId: Long =  runBlocking { tokenManager.getDeviceUserIdSync() }

        // Null device ids become empty strings. adConfigId becomes the text "null" when there is
        // no system info or ad, because toString on a null receiver yields that text. The app name
        // is URL-encoded because OkHttp rejects header values that are not ASCII.
        val requestWithToken = chain.request().newBuilder()
            // ===== Content-Type =====
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            // ===== App / 设备信息 =====
            .addHeader("appPackageName", App.instance.getPackageName())
            .addHeader("deviceBrand", Build.MANUFACTURER)
            .addHeader("deviceModel", Build.MODEL)
            .addHeader("oaid", DeviceIDManager.instance.getOaid() ?: "")
            .addHeader("umid", DeviceIDManager.instance.loadUmid() ?: "")
            .addHeader("boxid", DeviceIDManager.instance.getBoxId() ?: "")
            // ===== 用户相关 =====
            .addHeader("deviceUserId", deviceUserId.toString())
            // ===== 渠道 / 产品信息 =====
            .addHeader("sourceType", "")
            .addHeader("currentType", "box")
            .addHeader("sourceChannelId", App.instance.getResources().getString(R.string.channel))
            .addHeader("sourceSubChannelId", App.instance.getResources().getString(R.string.sub_channel_id))
            .addHeader("productCommission", "NO")
            .addHeader("adConfigId", AdConfigManager.getSystemInfo()?.ad?.id.toString())
            .addHeader("productId", App.instance.getResources().getString(R.string.product_id))
            .addHeader("productTypeId", App.instance.getResources().getString(R.string.product_type_id))
            .addHeader("subChannelId", App.getSubChannel())
            .addHeader("appName",  URLEncoder.encode(App.instance.getResources().getString(R.string.app_name),"UTF-8"))
            // ===== 运行环境 / 版本 =====
            .addHeader("channel", App.getChannel())
            .addHeader("versionCode", App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionCode.toString())
            .addHeader("versionName", App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName.toString())

        // The header name comes from storage: a stored name "Authorization" with token "abc" adds
        // the header Authorization: abc. Both values must be non-empty.
        if (!token.isNullOrEmpty() && !tokenName.isNullOrEmpty()) {

            requestWithToken.addHeader(tokenName , token)

        }
        val finalRequest = requestWithToken.build()

        // Log cURL
        val curl = buildCurlCommand(finalRequest, bodyString)
        // The logged command includes every header, including the auth one.
        Logger.debug("RequestCurl", curl)

        val response = chain.proceed(finalRequest)

        // 401/403: Token expired or invalid → clear login state
        if (isAuthFailure(response)) {
            // The login state is cleared after the call returns. The response itself is still
            // passed back unchanged, so the caller also sees the 401 or 403.
            runBlocking { tokenManager.clear() }
            Logger.warn("TokenInterceptor", "Auth failure detected (${response.code}), login state cleared")
        }

        return response
    }

    private fun buildCurlCommand(request: Request, body: String?): String {
        val sb = StringBuilder()

        // This line and the closing one frame the command in the log output.
        sb.append("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 REQUEST \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        sb.appendLine()

        // method + url
        sb.append("curl --location --request ${request.method}")
        sb.append(" '${escapeSingleQuotes(request.url.toString())}'")

        // headers（逐行）
        val headers = request.headers
        // Iterating by index keeps header order and repeated names.
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            val value = headers.value(i)
            // Each option goes on its own line after a backslash continuation, so the output can
            // be pasted into a shell.
            sb.append(" \\\n")
            sb.append("--header '${escapeSingleQuotes(name)}: ${escapeSingleQuotes(value)}'")
        }

        // body
        if (!body.isNullOrEmpty()) {
            sb.append(" \\\n")
            sb.append("--data-raw '${escapeSingleQuotes(body)}'")
        }

        sb.appendLine()
        sb.append("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        sb.appendLine()

        return sb.toString()
    }

    /**
     * Each quote closes the string, adds an escaped quote and reopens it, so it's wrapped in
     * quotes becomes 'it'\''s'.
     */
    private fun escapeSingleQuotes(value: String): String =
        value.replace("'", "'\\''")

    /**
     * 判断是否为鉴权失败（401/403）
     */
    private fun isAuthFailure(response: Response): Boolean {
        // Only these two status codes count as auth failures.
        return response.code == 401 || response.code == 403
    }
}
