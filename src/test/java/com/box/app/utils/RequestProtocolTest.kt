package com.box.app.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestProtocolTest {

    private val peer = SealedPeer().also { RequestEncryptor.setPublicKeyPem(it.publicKeyPem) }
    private val path = "/api/wechat/login"

    @Test
    fun requestBodyIsSealedForTheKeyPairAndTheAnswerOpensWithTheRequestKey() {
        val result = RequestEncryptor.encryptBody(path, mapOf("code" to "wx-code"))

        assertEquals(setOf("encryptedKey", "iv", "ciphertext", "timestamp", "nonce", "sign"), result.requestBodyMap.keys)
        val opened = peer.open(path, result.requestBodyMap)
        assertTrue(opened.signValid)
        assertTrue(opened.aesKey.contentEquals(result.aesKeyBytes))
        assertEquals("""{"code":"wx-code"}""", opened.json)

        val answer = """{"code":200,"message":"ok","data":{"token":"t-1"}}"""
        assertEquals(answer, ResponseDecryptor.decryptResponseBody(peer.seal(path, answer, opened.aesKey), result, path))
    }

    @Test
    fun answersSealedForAnotherPathOrKeyAreRefusedAndPlainJsonPassesThrough() {
        val result = RequestEncryptor.encryptBody(path, mapOf("code" to "x"))
        val answer = """{"code":200}"""

        assertThrows(IllegalStateException::class.java) {
            ResponseDecryptor.decryptResponseBody(peer.seal("/other", answer, result.aesKeyBytes), result, path)
        }
        val otherKey = RequestEncryptor.encryptBody(path, mapOf("code" to "y")).aesKeyBytes
        assertNotEquals(result.aesKeyBytes.toList(), otherKey.toList())
        assertThrows(IllegalStateException::class.java) {
            ResponseDecryptor.decryptResponseBody(peer.seal(path, answer, otherKey), result, path)
        }
        assertEquals("""{"code":5003,"message":"expired"}""",
            ResponseDecryptor.decryptResponseBody("""{"code":5003,"message":"expired"}""", result, path))
    }
}
