/*
 * Gson maps the JSON key Token into token, defaulting empty.
 */
package com.box.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class TaojinTokenData(
    @SerializedName("Token")
    val token: String = ""
)
