/*
 * Holds version update data from an API response; nullable strings default to empty, numbers to
 * zero.
 */
package com.box.app.data.remote.model

/**
 * Api接口内返回的版本更新数据
 */
data class VersionUpdateApiVO(
    val updateScene: String? = "",
    val updateType: String? = "",
    val tksyVersionUpdateSubChannelId: Long = 0L,
    val packArtifactUrl: String? = "",
    val versionNumber: String? = "",
    val versionCode: Int = 0,
    val typeId: Long = 0L,
    val advertiser: Int = 0,
    val updateDescription: String? = ""
){

    //是否强更
    fun isForceUpdate(): Boolean {
      // Case-sensitive exact match, so null or any other value is not a forced update.
      return  updateType == "force"
    }

}
