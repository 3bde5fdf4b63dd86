/*
 * Builds request URLs for two endpoints: a token URL whose query ends in a signature, and a
 * task-list URL that takes a token string. The signature joins nine fixed parameters in a set
 * order, appends the key, Base64-encodes the result and returns its lowercase MD5 hex.
 */
package com.box.app.utils

import android.util.Base64
import java.security.MessageDigest

object ApiSigner {
    // The host is the system property box.xsw.url when it is set, else the production host.
    val BASE_URL: String get() = System.getProperty("box.xsw.url")?.trimEnd('/') ?: "https://api.xuanshangwa.com.cn"
    const val TOKEN_PATH = "/web/unionApi/act/token"
    const val TASK_LIST_PATH = "/web/unionApi/act/task_list"

    /**
     * Every map entry goes into the query in the map's iteration order with its value URL-encoded
     * and its key as is. The sign uses only the nine names signParams reads.
     */
    fun buildSignedUrl(baseUrl: String = BASE_URL, params: Map<String, String>, mtKey: String): String {
        return "$baseUrl$TOKEN_PATH?" +
                params.entries.joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" } +
                "&sign=${signParams(params, mtKey)}"
    }

    /**
     * 构建签名，参数名称应保持不变
     */
    fun signParams(params: Map<String, String>, mtKey: String): String {
        // Changing, reordering or adding names changes every signature. A missing key adds an
        // empty field, so {device_id=a, timestamp=9} with key K gives the payload a########9#K.
        val keys = listOf("device_id", "imei1", "imei2", "mobile_model", "mt_id", "mt_user_id", "oaid", "sys_ver", "timestamp")
        val core = keys.joinToString("#") { k -> (params[k]?.trim() ?: "") }
        val payload = "$core#$mtKey"
        // NO_WRAP keeps line breaks out of the Base64 text, and any break would change the hash.
        val encodedBase64 = Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        return md5Hex(encodedBase64)
    }

    private fun md5Hex(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        // %02x pads each byte to two lowercase hex digits, so byte 0x0a becomes 0a and the 16-byte
        // digest gives 32 characters.
        return digest.joinToString("") { b -> "%02x".format(b) }
    }

    /**
     * 构建任务列表请求地址
     */
    fun buildTaskListUrl(
        token: String,
        page: Int = 1,
        limit: Int = 0,
        sort: Int? = null,
        searchNotBm: Int? = null,
        searchTypeName: String? = null
    ): String {
        val parts = mutableListOf<String>()
        parts += "token=${java.net.URLEncoder.encode(token, "UTF-8")}"
        parts += "page=$page"
        // 只有当 limit > 0 时才添加到URL中
        if (limit > 0) {
            parts += "limit=$limit"
        }
        if (sort != null) parts += "sort=$sort"
        if (searchNotBm != null) parts += "search_not_bm=$searchNotBm"
        // A null or blank type name is dropped. Since page is always sent, buildTaskListUrl("t")
        // ends in ?token=t&page=1.
        searchTypeName?.takeIf { it.isNotBlank() }?.let { parts += "search_type_name=${java.net.URLEncoder.encode(it, "UTF-8")}" }
        return "$BASE_URL$TASK_LIST_PATH?" + parts.joinToString("&")
    }
}
