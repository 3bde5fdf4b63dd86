/*
 * Passes the link to AppLauncher.openBrowser with this activity, turning a null link into an empty
 * string.
 */
package com.box.app.utils

import android.app.Activity

/**
 * 打开客服页面（系统浏览器）
 */
fun Activity.openCustomerService(url: String?) {
    AppLauncher.openBrowser(this, url.orEmpty())
}
