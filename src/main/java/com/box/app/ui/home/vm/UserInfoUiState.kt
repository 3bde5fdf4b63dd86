package com.box.app.ui.home.vm

import com.box.app.data.remote.model.MyPageOverviewVO

/**
 * 首页用户信息 UI 状态
 *
 * @property loading 是否加载中
 * @property content 展示文本内容
 * @property userInfo 用户信息实体
 * @property errorMessage 错误信息（为空表示无错误）
 */
data class UserInfoUiState(
    val loading: Boolean = false,
    val content: String = "",
    val userInfo: MyPageOverviewVO? = null,
    val errorMessage: String? = null
)
