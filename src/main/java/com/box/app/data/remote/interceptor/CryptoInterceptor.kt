/*
 * An OkHttp interceptor that swaps the JSON body of POST requests for an encrypted form and
 * decrypts the matching response. The request body is parsed into a map and handed to
 * RequestEncryptor. The EncryptResult it returns supplies the new body and is later handed to
 * ResponseDecryptor, which ties each response to its own request. If anything fails along the way
 * (no body, a blank body, or a read, parse or encryption error), the original request goes out
 * unchanged and its response is returned as is. The enabled flag switches the whole process off.
 */
package com.box.app.data.remote.interceptor

import com.box.app.utils.Logger
import com.box.app.utils.RequestEncryptor
import com.box.app.utils.ResponseDecryptor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

@Singleton
class CryptoInterceptor @Inject constructor() : Interceptor {

    companion object {
        private const val TAG = "CryptoInterceptor"
        /**
         * Every rebuilt body carries this type, whatever type the caller's body declared.
         */
        private val JSON_MEDIA_TYPE = "application/json;charset=UTF-8".toMediaType()

    }

    /** 是否启用请求加密与响应解密 */
    private var enabled = true

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        if (!enabled) return chain.proceed(originalRequest)

        // ===== 1. 读取并加密请求 =====
        val isPost = originalRequest.method.equals("POST", ignoreCase = true)
        // Only POST bodies are encrypted. For other methods this stays null, which also skips
        // response decryption in step 4.
        val encryptResult = if (isPost) extractRequestPayload(originalRequest) else null

        // ===== 2. 重新构建加密后的请求 =====
        val encryptedRequest = if (encryptResult != null) {
            rebuildRequest(originalRequest, encryptResult)
        } else {
            originalRequest
        }

        // ===== 3. 发起请求 =====
        val response = chain.proceed(encryptedRequest)

        // ===== 4. 解密响应 =====
        return if (encryptResult != null) {
            // A response is decrypted only when its request was encrypted. The path comes from the
            // original request, which has the same URL as the rebuilt one.
            decryptResponse(response, encryptResult, originalRequest.url.encodedPath)
        } else {
            response
        }
    }

    /**
     * 读取原始请求体，提取明文 Map 并完成加密
     */
    private fun extractRequestPayload(request: Request): RequestEncryptor.EncryptResult? {
       val  body = request.body ?: return null
        // 1. 读取请求体
        val bodyString = try {
            // The body is copied into a buffer and read as UTF-8 text.
            val buffer = Buffer().apply { body.writeTo(this) }
            buffer.readUtf8()
        } catch (e: Exception) {
            Logger.error("CryptoInterceptor", "Failed to read request body: ${e.message}")
            return null
        }

        Logger.debug(TAG, ">>> bodyString: $bodyString")
        // A blank body returns null, so the request is sent unencrypted.
        if (bodyString.isBlank()) return null
        val apiPath = request.url.encodedPath
        Logger.debug(TAG, ">>> Encrypting request [${request.method}] $apiPath")
        return try {
            // A parse failure and an encryption failure both end in null, which means a plain
            // request.
            val plainMap = parseJsonMap(bodyString)
            RequestEncryptor.encryptBody(apiPath, plainMap)
        } catch (e: Exception) {
            Logger.error("CryptoInterceptor", "Encryption failed for $apiPath: ${e.message}")
            null
        }
    }

    /**
     * 用加密后的 body 重建请求
     */
    private fun rebuildRequest(
        original: Request,
        encryptResult: RequestEncryptor.EncryptResult
    ): Request {
        // The method, URL and headers are kept. Only the body is replaced by the JSON of
        // requestBodyMap.
        val newBodyString = Gson().toJson(encryptResult.requestBodyMap)
        val newBody = newBodyString.toRequestBody(JSON_MEDIA_TYPE)


        return original.newBuilder()
            .method(original.method, newBody)
            .build()
    }

    /**
     * 解密响应体
     */
    private fun decryptResponse(
        response: Response,
        encryptResult: RequestEncryptor.EncryptResult,
        apiPath: String
    ): Response {
        val responseBody = response.body ?: return response
        var encryptedBody: String? = null

        return try {
            // string() consumes the body. On a later failure, the text saved in encryptedBody is
            // wrapped again, because the original body cannot be read twice. If string() itself
            // throws, encryptedBody is still null and the original response is returned.
            encryptedBody = responseBody.string()
            Logger.debug("CryptoInterceptor", "<<< Decrypting response for $apiPath")
            val decryptedBody = ResponseDecryptor.decryptResponseBody(
                encryptedBody = encryptedBody,
                encryptResult = encryptResult,
                apiPath = apiPath
            )

            response.newBuilder()
                .body(decryptedBody.toResponseBody(responseBody.contentType()))
                .build()
        } catch (e: Exception) {
            Logger.error("CryptoInterceptor", "Decryption failed for $apiPath: ${e.message}")
            encryptedBody?.let {
                response.newBuilder().body(it.toResponseBody(responseBody.contentType())).build()
            } ?: response
        }
    }

    private fun parseJsonMap(json: String): Map<String, Any> {
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Gson maps untyped JSON numbers to Double, so an integer 5 reaches the encryptor as 5.0.
        // A null result from Gson becomes an empty map.
        return Gson().fromJson(json, type) ?: emptyMap()
    }

    fun setEnabled(enabled: Boolean) { this.enabled = enabled }
    fun isEnabled(): Boolean = enabled
}
