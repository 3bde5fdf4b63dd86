/*
 * Turns a server response body into JSON text. Plain JSON passes through unchanged, while an
 * encrypted envelope is first verified and then decrypted. decryptResponse first unquotes and
 * parses the body. If it holds all envelope fields, it recomputes an HMAC-SHA256 over the request
 * path and those fields with the request's AES key, and decrypts the AES-GCM ciphertext only when
 * the sign matches. The outcome is tagged by type in DecryptResult. decryptResponseBody accepts
 * only the two success types and throws otherwise.
 */
package com.box.app.utils

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object ResponseDecryptor {

    /**
     * Tag length is in bits, so the final 16 bytes of the decoded ciphertext are the GCM tag.
     */
    private const val GCM_TAG_LENGTH = 128

    /**
     * Only the fields for the given type are set. plain-json fills json and plainText;
     * encrypted-json fills encrypted, decrypted and plainText; the mismatch case fills both signs;
     * non-json fills raw.
     */
    data class DecryptResult(
        val type: String,
        val json: Map<String, Any?>? = null,
        val encrypted: Map<String, Any?>? = null,
        val decrypted: Any? = null,
        val expectedSign: String? = null,
        val actualSign: String? = null,
        val raw: String? = null,
        val plainText: String? = null
    )

    /**
     * The key comes from encryptResult, so a response must be paired with the request whose
     * encryption produced that key.
     */
    fun decryptResponseBody(encryptedBody: String, encryptResult: RequestEncryptor.EncryptResult, apiPath: String): String {
        val decrypted = decryptResponse(encryptedBody, encryptResult.aesKeyBytes, apiPath)
        return when (decrypted.type) {
            "encrypted-json" -> decrypted.plainText ?: gson.toJson(decrypted.decrypted)
            "plain-json" -> decrypted.plainText ?: gson.toJson(decrypted.json)
            else -> throw IllegalStateException("响应解密失败: ${decrypted.type}")
        }.also { Logger.log("okhttp.OkHttpClient", "body2: $it") }
    }

    fun decryptResponse(response: String, aesKey: ByteArray, requestPath: String): DecryptResult {
        return try {
            // A body that is itself a JSON string literal is unquoted once so its content can be
            // parsed as an object.
            val text = unwrapJsonString(response.trim())
            val parsed = parseJsonMap(text)

            // Encrypted envelopes carry all of these fields; anything else is treated as plain JSON
            val required = setOf("iv", "ciphertext", "timestamp", "nonce", "sign")
            val hasAll = required.all { it in parsed.keys }

            if (!hasAll) {
                DecryptResult(type = "plain-json", json = parsed, plainText = text)
            } else {
                val iv = parsed["iv"].toString()
                val ciphertext = parsed["ciphertext"].toString()
                // Gson reads numbers into a map as Double, so toLong drops any fraction; a
                // non-numeric timestamp throws and ends as non-json.
                val timestamp = (parsed["timestamp"] as Number).toLong()
                val nonce = parsed["nonce"].toString()
                val actualSign = parsed["sign"].toString()

                // Field order and the path must match what the server signed, for example
                // path=/a&iv=I&ciphertext=C&timestamp=5&nonce=N.
                val signString = buildSignString(requestPath, iv, ciphertext, timestamp, nonce)
                val expectedSign = hmacSha256Hex(signString, aesKey)

                if (!expectedSign.equals(actualSign, ignoreCase = true)) {
                    DecryptResult("encrypted-json-sign-mismatch", json = parsed, expectedSign = expectedSign, actualSign = actualSign)
                } else {
                    val decryptedText = decryptAesGcm(iv, ciphertext, aesKey)
                    // Decrypted text that is not a JSON object is kept as a plain string.
                    val decryptedJson: Any = try {
                        parseJsonMap(decryptedText)
                    } catch (e: Exception) {
                        decryptedText
                    }
                    DecryptResult("encrypted-json", encrypted = parsed, decrypted = decryptedJson, plainText = decryptedText)
                }
            }
        } catch (e: Exception) {
            // Parse, cast, Base64 and cipher failures all land here, including a failed GCM tag
            // check, and return the untouched response.
            Logger.error("okhttp.OkHttpClient", "decrypt error: ${e.javaClass.simpleName}: ${e.message}")
            DecryptResult("non-json", raw = response)
        }
    }

    private val gson = Gson()

    private class MapTypeToken : TypeToken<Map<String, Any?>>()

    private fun unwrapJsonString(value: String): String {
        return if (value.startsWith("\"")) {
            try {
                gson.fromJson(value, String::class.java) ?: value
            } catch (e: Exception) {
                value
            }
        } else value
    }

    private fun parseJsonMap(value: String): Map<String, Any?> {
        val type = MapTypeToken().type
        // A null result, as for an empty body, becomes an empty map and is then treated as plain
        // JSON.
        return gson.fromJson<Map<String, Any?>?>(value, type) ?: emptyMap()
    }

    private fun buildSignString(path: String, iv: String, ciphertext: String, timestamp: Long, nonce: String): String {
        return "path=$path&iv=$iv&ciphertext=$ciphertext&timestamp=$timestamp&nonce=$nonce"
    }

    private fun hmacSha256Hex(data: String, key: ByteArray): String {
        val hmac = Mac.getInstance("HmacSHA256")
        hmac.init(SecretKeySpec(key, "HmacSHA256"))
        // Each byte becomes two lowercase hex digits, giving 64 characters.
        return hmac.doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun decryptAesGcm(ivBase64: String, ciphertextBase64: String, aesKeyBytes: ByteArray): String {
        val iv = Base64.decode(ivBase64, Base64.DEFAULT)
        val ciphertext = Base64.decode(ciphertextBase64, Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKeyBytes, "AES"), GCMParameterSpec(GCM_TAG_LENGTH, iv))
        return String(cipher.doFinal(ciphertext))
    }

}
