package com.box.app.data.remote.model

/**
 * 版本更新实体类
 */
data class VersionUpdateV3DTO(
    val versionNumber: String,
    val versionCode: String
)
