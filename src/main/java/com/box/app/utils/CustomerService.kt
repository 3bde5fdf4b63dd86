package com.box.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the customer-service page in the browser, as AppLauncher.openBrowser does; an empty url
 * is only logged.
 */
fun Activity.openCustomerService(url: String) {
    if (url.isEmpty()) {
        Logger.logError("customerServiceUrl is empty...")
        return
    }
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        Logger.logError("打开客服失败: ${e.message}")
    }
}
