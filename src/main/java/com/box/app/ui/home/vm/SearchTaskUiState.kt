package com.box.app.ui.home.vm

import com.box.app.data.remote.model.BoxTaskConfigVO

/**
 * 首页任务配置搜索 UI 状态
 *
 * @property loading 是否加载中
 * @property taskList 任务配置列表
 * @property isEmpty 是否为“无结果”状态
 * @property errorMessage 错误信息（为空表示无错误）
 */
data class SearchTaskUiState(
    val loading: Boolean = false,
    val taskList: List<BoxTaskConfigVO> = emptyList(),
    val isEmpty: Boolean = false,
    val errorMessage: String? = null
)
