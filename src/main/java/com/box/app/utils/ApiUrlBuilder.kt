/*
 * Builds GET URLs for two endpoints: a token request carrying an MD5-based signature, and a list
 * request carrying a token plus optional filters. buildTokenUrl puts every map entry in the query
 * but signs only the names in SIGNED_PARAM_NAMES, through signParams and md5Hex. buildListUrl adds
 * no signature.
 */
package com.box.app.utils

import android.util.Base64
import java.net.URLEncoder
import java.security.MessageDigest

object ApiUrlBuilder {

    // The host is the system property box.taojin.url when it is set, else the production host.
    private val BASE_URL: String get() = System.getProperty("box.taojin.url")?.trimEnd('/') ?: "https://api.service.example"

    private const val TOKEN_PATH = "/app/json/act/getToken"
    private const val LIST_PATH = "/app/json/act/getList"

    /**
     * signParams reads these in exactly this order, and a missing name still fills an empty slot,
     * so the 14 names always give 13 separators plus one before appKey.
     */
    private val SIGNED_PARAM_NAMES = listOf(
        "AndroidId",
        "GetIMEI",
        "IDTask",
        "IMEI",
        "IMSI",
        "MobileModel",
        "MtIDUser",
        "MtId",
        "OAID",
        "Package",
        "ScreenResolution",
        "SerialNumber",
        "SysVer",
        "Timestamp"
    )

    fun buildTokenUrl(
        baseUrl: String = BASE_URL,
        params: Map<String, String>,
        appKey: String
    ): String {
        // Only values are URL-encoded and keys go in raw; query order follows the map's iteration
        // order, while the signature does not depend on it.
        val query = params.entries.joinToString("&") { (key, value) ->
            "$key=${URLEncoder.encode(value, "UTF-8")}"
        }
        val sign = signParams(params, appKey)
        return "$baseUrl$TOKEN_PATH?$query&sign=$sign"
    }

    fun buildListUrl(
        baseUrl: String = BASE_URL,
        token: String,
        listType: Int? = null,
        limit: Int? = null,
        searchAppName: String? = null
    ): String {
        val parts = mutableListOf<Pair<String, String>>()
        parts.add("Token" to token)
        // Null, zero and negative values are all left out, so Limit = 0 sends no Limit at all.
        if (listType != null && listType > 0) {
            parts.add("ListType" to listType.toString())
        }
        if (limit != null && limit > 0) {
            parts.add("Limit" to limit.toString())
        }
        if (!searchAppName.isNullOrBlank()) {
            parts.add("SearchAppName" to searchAppName)
        }

        val query = parts.joinToString("&") { (key, value) ->
            "$key=${URLEncoder.encode(value, "UTF-8")}"
        }
        return "$baseUrl$LIST_PATH?$query"
    }

    fun signParams(params: Map<String, String>, appKey: String): String {
        // 按固定顺序拼接："#" 分隔 → Base64(UTF-8) → MD5 → 32位十六进制
        val ordered = SIGNED_PARAM_NAMES.map { name ->
            params[name]?.trim().orEmpty()
        }
        // Values are trimmed before signing but sent untrimmed, so " x " in the query signs the
        // same as "x".
        val keyMaterial = (ordered.joinToString("#") + "#" + appKey).toByteArray(Charsets.UTF_8)
        val base64Key = Base64.encodeToString(keyMaterial, Base64.NO_WRAP)
        return md5Hex(base64Key)
    }

    private fun md5Hex(input: String): String {
        val md5 = MessageDigest.getInstance("MD5")
        val digest = md5.digest(input.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
