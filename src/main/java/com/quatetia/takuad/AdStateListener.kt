package com.quatetia.takuad

/**
 * 广告状态监听基接口
 */
interface AdStateListener
