package com.box.app.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

/** The backend's side of the request protocol, for tests: opens requests, seals answers. */
class SealedPeer {
    val keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val publicKeyPem: String = "-----BEGIN PUBLIC KEY-----\n" +
        Base64.getMimeEncoder().encodeToString(keyPair.public.encoded) + "\n-----END PUBLIC KEY-----"

    class Opened(val aesKey: ByteArray, val json: String, val signValid: Boolean)

    fun open(path: String, body: Map<String, Any?>): Opened {
        val encryptedKey = body["encryptedKey"].toString()
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        cipher.init(Cipher.DECRYPT_MODE, keyPair.private,
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        val aesKey = cipher.doFinal(Base64.getDecoder().decode(encryptedKey))
        val iv = body["iv"].toString()
        val ciphertext = body["ciphertext"].toString()
        val timestamp = (body["timestamp"] as Number).toLong()
        val nonce = body["nonce"].toString()
        val sign = hmac("path=$path&encryptedKey=$encryptedKey&iv=$iv&ciphertext=$ciphertext&timestamp=$timestamp&nonce=$nonce", aesKey)
        val gcm = Cipher.getInstance("AES/GCM/NoPadding")
        gcm.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, Base64.getDecoder().decode(iv)))
        val json = String(gcm.doFinal(Base64.getDecoder().decode(ciphertext)), Charsets.UTF_8)
        return Opened(aesKey, json, sign == body["sign"])
    }

    fun seal(path: String, json: String, aesKey: ByteArray): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val gcm = Cipher.getInstance("AES/GCM/NoPadding")
        gcm.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, iv))
        val ivText = Base64.getEncoder().encodeToString(iv)
        val ciphertext = Base64.getEncoder().encodeToString(gcm.doFinal(json.toByteArray(Charsets.UTF_8)))
        val timestamp = System.currentTimeMillis()
        val nonce = "n$timestamp"
        val sign = hmac("path=$path&iv=$ivText&ciphertext=$ciphertext&timestamp=$timestamp&nonce=$nonce", aesKey)
        return Gson().toJson(mapOf("iv" to ivText, "ciphertext" to ciphertext, "timestamp" to timestamp, "nonce" to nonce, "sign" to sign))
    }

    companion object {
        fun parse(json: String): Map<String, Any?> =
            Gson().fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)

        fun hmac(data: String, key: ByteArray): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(key, "HmacSHA256"))
            return mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }
    }
}
