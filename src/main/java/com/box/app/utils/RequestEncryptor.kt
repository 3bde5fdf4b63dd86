/*
 * Hybrid-encrypts a request body: a fresh 256-bit AES key encrypts the Gson JSON with AES-GCM, and
 * RSA-OAEP wraps that key under a public key. HMAC-SHA256, keyed with the same AES key, signs the
 * path, wrapped key, IV, ciphertext, timestamp and nonce. encryptBody runs these steps in order
 * and returns the raw AES key alongside the map to send. The RSA key comes from the call argument,
 * else the one stored by setPublicKeyPem, else the built-in PEM; the stored key applies to every
 * later call.
 */
package com.box.app.utils

import android.util.Base64
import com.google.gson.Gson
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

object RequestEncryptor {

    /**
     * Gives a 12-byte IV and a 128-bit tag; the cipher appends the 16-byte tag to the ciphertext,
     * so the output is the plaintext length plus 16.
     */
    private const val IV_LENGTH = 12
    private const val GCM_TAG_BITS = 128

    private const val PUBLIC_KEY_PEM = """
        -----BEGIN PUBLIC KEY-----
        MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKmUgsljF+SPOJjQ/1f6Hi1rPs
        2to66XSKa7rm0gxkRKZoxhZlRaIw99Wz8vSio9HOoEMZ+44YzKg+ZV7JrskSXEac
        iGvNNcjWDR0VXq2FQgR+ckBcLn8GQk9qTuf1NtzfV4ujUYyC6vptaaiCI7rAXieD
        pKwwNTHsrEUHbwkqhwIDAQAB
        -----END PUBLIC KEY-----
    """

    private const val ALTERNATE_PUBLIC_KEY_PEM = """
        -----BEGIN PUBLIC KEY-----
        MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqYEC4WsbbVn2/VdVxU9z
        LyzXV0Oa0mSbw3GkC+Voj3qctK7x8FwYbaC7bzyhBhPldb/Oi3ZuLUowwv89dYIE
        Ab2HWNb5kNfIDTcHD9PIE2IFoClS93brA/+fXYphQsawhROaZvsDu9RdiGCkMbnX
        sO4ZkLxvooQpmn5b3fJAqBmb9Nf5sFZWAVCwft+3bNCm2TGJzUrBeGzzyWAkzIEg
        7xFy71mUxphGQ+8ecy0wRoM8ZC+r0XvIwgwS3Ft1RNWoBQwpkscezUZwk3/FArK2
        f8hxTvOo1YNyPKRoRx45x3oaomBzS6B72/3eBJ8CJnmnM+5wRZMnaS8hRmR2vWwf
        0QIDAQAB
        -----END PUBLIC KEY-----
    """

    /**
     * Null until setPublicKeyPem runs; once set, it replaces the built-in key for every
     * encryptBody call that passes none.
     */
    private var customPublicKeyPem: String? = null

    fun setPublicKeyPem(publicKeyPem: String) {
        customPublicKeyPem = publicKeyPem
    }

    fun defaultPublicKeyPem(): String = PUBLIC_KEY_PEM

    /**
     * aesKeyBytes is the raw key that encrypted and signed this body, and requestBodyMap holds the
     * six fields in insertion order.
     */
    data class EncryptResult(
        val aesKeyBytes: ByteArray,
        val requestBodyMap: Map<String, Any?>
    )

    data class AesGcmResult(
        val iv: String,
        val ciphertext: String
    )

    fun encryptBody(
        requestPath: String,
        plainBody: Map<String, Any>,
        publicKeyPem: String? = null,
        rsaMgf1Digest: String = "sha1"
    ): EncryptResult {
        val keyPem = publicKeyPem ?: customPublicKeyPem ?: defaultPublicKeyPem()
        val rsaKey = parsePublicKey(keyPem)

        val keyGen = KeyGenerator.getInstance("AES")
        /**
         * Yields 32 key bytes; under OAEP with SHA-256, a 1024-bit RSA key holds at most 128 -
         * 2*32 - 2 = 62 bytes, so the key fits.
         */
        keyGen.init(256)
        val aesKeyBytes = keyGen.generateKey().encoded

        val encryptedKey = encryptAesKeyWithRsa(rsaKey, aesKeyBytes, rsaMgf1Digest)

        val bodyJson = GSON.toJson(plainBody)
        val aesResult = encryptAesGcm(bodyJson, aesKeyBytes)

        val timestamp = System.currentTimeMillis()
        val nonce = randomNonce(16)
        /**
         * The HMAC covers the Base64 strings exactly as they are placed in the map, so checking it
         * means rebuilding this string from those same encoded values in this field order.
         */
        val signPayload = buildSignPayload(requestPath, encryptedKey, aesResult.iv, aesResult.ciphertext, timestamp, nonce)
        val sign = hmacSha256Hex(signPayload, aesKeyBytes)

        val payload = linkedMapOf(
            "encryptedKey" to encryptedKey,
            "iv" to aesResult.iv,
            "ciphertext" to aesResult.ciphertext,
            "timestamp" to timestamp,
            "nonce" to nonce,
            "sign" to sign
        )
        return EncryptResult(aesKeyBytes, payload)
    }

    private fun parsePublicKey(pem: String): PublicKey {
        // Removing all whitespace also strips the indentation and newlines that the triple-quoted
        // constants carry.
        val normalized = pem
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace(Regex("\\s"), "")
        val encoded = Base64.decode(normalized, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(encoded)
        val factory = KeyFactory.getInstance("RSA")
        return factory.generatePublic(spec)
    }

    private fun encryptAesKeyWithRsa(publicKey: PublicKey, aesKeyBytes: ByteArray, rsaMgf1Digest: String): String {
        // Any value other than sha1, in any letter case, selects SHA-256 for MGF1; the OAEP digest
        // itself is always SHA-256.
        val oaepMgf1Spec = if ("sha1".equals(rsaMgf1Digest, ignoreCase = true)) {
            MGF1ParameterSpec.SHA1
        } else {
            MGF1ParameterSpec.SHA256
        }
        val spec = OAEPParameterSpec("SHA-256", "MGF1", oaepMgf1Spec, PSource.PSpecified.DEFAULT)
        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, spec)
        val encrypted = cipher.doFinal(aesKeyBytes)
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    private fun encryptAesGcm(plainText: String, aesKeyBytes: ByteArray): AesGcmResult {
        val iv = ByteArray(IV_LENGTH)
        // A new random IV is drawn per call, and each body also gets a new key, so no key and IV
        // pair is reused.
        SecureRandom().nextBytes(iv)
        val keySpec = SecretKeySpec(aesKeyBytes, "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(GCM_TAG_BITS, iv)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, spec)
        val cipherBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return AesGcmResult(
            iv = Base64.encodeToString(iv, Base64.NO_WRAP),
            ciphertext = Base64.encodeToString(cipherBytes, Base64.NO_WRAP)
        )
    }

    /**
     * Nothing is escaped: path goes in as given, and the other values are Base64, hex or digits.
     */
    private fun buildSignPayload(
        path: String,
        encryptedKey: String,
        iv: String,
        ciphertext: String,
        timestamp: Long,
        nonce: String
    ): String = "path=$path&encryptedKey=$encryptedKey&iv=$iv&ciphertext=$ciphertext&timestamp=$timestamp&nonce=$nonce"

    private fun hmacSha256Hex(data: String, secret: ByteArray): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret, "HmacSHA256"))
        val result = mac.doFinal(data.toByteArray(Charsets.UTF_8))
        return result.joinToString("") { "%02x".format(it) }
    }

    /**
     * Returns 2 * length hex characters, so 16 bytes give 32.
     */
    private fun randomNonce(length: Int): String {
        val bytes = ByteArray(length)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private val GSON = Gson()
}
