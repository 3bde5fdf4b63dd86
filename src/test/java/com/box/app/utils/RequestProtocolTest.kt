/*
 * Posts an encrypted login request straight to AppRun's server with OkHttp and checks
 * ResponseDecryptor on the reply. The sealed reply decrypts only with its own request and path,
 * and a plain-JSON refusal is returned unchanged.
 */
package com.box.app.utils

import com.box.app.AppRun
import com.box.app.server.BackendServer
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's request protocol against the stand-in server's side of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestProtocolTest {

    private val server = AppRun.server
    private val path = "/api/wechat/login"

    private fun post(body: Map<String, Any?>): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path.drop(1)).post(Gson().toJson(body).toRequestBody()).build()
    ).execute().body!!.string()

    @Test
    fun theSealedAnswerOpensOnlyWithItsRequestsPathAndKeyAndAPlainRefusalPassesThrough() {
        val request = RequestEncryptor.encryptBody(path, mapOf("code" to "wx-code"))
        // The code value must not appear anywhere in the serialized body.
        assertFalse(Gson().toJson(request.requestBodyMap).contains("wx-code"))
        val sealed = post(request.requestBodyMap)

        assertTrue(ResponseDecryptor.decryptResponseBody(sealed, request, path).contains("\"tokenName\":\"${BackendServer.TOKEN_NAME}\""))
        assertThrows(IllegalStateException::class.java) { ResponseDecryptor.decryptResponseBody(sealed, request, "/other") }
        // A second encryptBody call with the same path and map still cannot open the reply, so
        // each request carries its own key.
        val otherKey = RequestEncryptor.encryptBody(path, mapOf("code" to "wx-code"))
        assertThrows(IllegalStateException::class.java) { ResponseDecryptor.decryptResponseBody(sealed, otherKey, path) }

        // A request whose sign fails is refused in plain JSON, which the app reads as it is.
        val refused = post(request.requestBodyMap + ("sign" to "0"))
        assertEquals(refused, ResponseDecryptor.decryptResponseBody(refused, request, path))
    }
}
