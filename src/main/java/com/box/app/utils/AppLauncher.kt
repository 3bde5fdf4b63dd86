/*
 * Hands off to other apps: it downloads an APK through XUpdate and installs it, checks for and
 * launches installed packages, and opens URLs in a viewing activity. Several entry points find
 * their target by scanning installed packages for the first name that starts with a prefix. They
 * then call launchApp, which can attach drainage header fields as intent extras. In the open and
 * launch paths, errors from the package manager and startActivity are caught, logged and reported
 * as false or nothing rather than thrown.
 */
package com.box.app.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import com.box.app.App
import com.box.app.ui.home.vm.HomeAction
import com.xuexiang.xupdate.UpdateManager
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import java.io.File

object AppLauncher {

fun downloadApk(
    activity: Activity,
    url: String?,
    downloadListener: OnFileDownloadListener
): UpdateManager? {
    Logger.log("downloadApp: $url")
    return if (url != null) {
        // Prefers the app-specific external Downloads directory. getExternalFilesDir returns null
        // when external storage is unavailable, and the internal cache directory is used instead.
        val cacheDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath?:activity.cacheDir.absolutePath
        val updateManager = XUpdate.newBuild(activity)
            .apkCacheDir(cacheDir)
            .build()
        updateManager.download(url,downloadListener)
        // The started manager goes back to the caller. A null url starts nothing and yields null.
        updateManager
    } else {
        null
    }
}

/** True when a package of exactly this name is installed. */
fun isAppInstalled(activity: Activity, packageName: String?): Boolean {
    if (packageName.isNullOrEmpty()) return false
    return try {
        // getPackageInfo throws NameNotFoundException for an unknown name, which maps to false.
        // Other exceptions propagate.
        activity.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun installApk(file: File) {
    // Installation uses the application instance rather than the activity, and the file goes
    // straight to XUpdate with no catch here.
    _XUpdate.startInstallApk(App.instance, file)
}

/**
 * 跳转下载连接
 */
fun openByPrefixOrDownload(
    activity: Activity,
    url: String?,
    packagePrefix: String?
) {
    // With no prefix there is nothing to search for, so the url is opened directly and the method
    // returns.
    if (packagePrefix.isNullOrEmpty()) {
        if (url?.isNotEmpty() == true) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent)
            } catch (e: Exception) {
                Logger.logError("打开下载链接失败: ${e.message}")
            }
        } else {
            Logger.logError("downloadUrl is empty...")
        }
        return
    }
    try {
        // 跳转应用不存在，引导下载
        val allInstalledApps = App.instance.packageManager.getInstalledPackages(0)
        // The first match in package-manager order wins, so the prefix com.a can match com.ab as
        // well as com.a.x.
        val targetApp = allInstalledApps.firstOrNull {
            it.packageName.startsWith(packagePrefix)
        }
        if (targetApp != null) {
            Logger.log("找到目标App: ${targetApp.packageName}")
            // A matching package with no launcher activity yields null. That case is only logged,
            // and no download is offered.
            val launchIntent = App.instance.packageManager.getLaunchIntentForPackage(targetApp.packageName)
            if (launchIntent != null) {
                activity.startActivity(launchIntent)
            } else {
                Logger.logError("无法启动: ${targetApp.packageName}")
            }
        } else {
            Logger.log("未找到包名以 $packagePrefix 开头的App，跳转下载: $url")
            if (url?.isNotEmpty() == true) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Logger.logError("打开下载链接失败: ${e.message}")
                }
            } else {
                Logger.logError("downloadUrl is empty...")
            }
        }
    } catch (e: Exception) {
        Logger.logError("downloadApp 失败: ${e.message}")
    }
}

/**
 * Returns true only when startActivity ran without throwing. Extras are added only when
 * drainageHeaderInfo is given, under fixed key names.
 */
fun launchApp(activity: Activity, packageName: String, drainageHeaderInfo: HomeAction.SaveDrainageHeaderInfo? = null): Boolean {
    try {
        val intent = App.instance.packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            if(drainageHeaderInfo!=null){
                intent.putExtra("sourceType",drainageHeaderInfo.sourceType)
                intent.putExtra("currentType",drainageHeaderInfo.currentType)
                intent.putExtra("sourceChannelId",drainageHeaderInfo.sourceChannelId)
                intent.putExtra("sourceSubChannelId",drainageHeaderInfo.sourceSubChannelId)
                intent.putExtra("productCommission",drainageHeaderInfo.productCommission)
            }
            activity.startActivity(intent)
            return true
        } else {
            Logger.logError("无法启动: $packageName")
            return false
        }
    } catch (e: Exception) {
        Logger.logError("launchApp 失败: ${e.message}")
    }
    return false
}

fun launchAppByPackagePrefix(activity: Activity, packagePrefix: String?): Boolean {
    if (packagePrefix.isNullOrEmpty()) return false
    try {
        val allInstalledApps = App.instance.packageManager.getInstalledPackages(0)
        val count = allInstalledApps.size
        // 包列表过少时直接按传入值启动
        if(count<5){
            return launchApp(activity,packagePrefix)
        }
        val targetApp = allInstalledApps.firstOrNull {
            it.packageName.startsWith(packagePrefix)
        }
        if (targetApp != null) {
            Logger.log("找到目标App: ${targetApp.packageName}")
            return launchApp(activity,targetApp.packageName)
        } else {
            Logger.log("未找到目标App: $packagePrefix")
        }
    } catch (e: Exception) {
        Logger.logError("downloadApp 失败: ${e.message}")
    }
    return false
}

/**
 * 跳转应用
 */
fun openAppFromDrainage(activity: Activity, packagePrefix: String?,info: HomeAction.SaveDrainageHeaderInfo): Boolean {
    Logger.log("openAppFromDrainage: $packagePrefix")
    if (packagePrefix.isNullOrEmpty()) return false
    try {
        val allInstalledApps = App.instance.packageManager.getInstalledPackages(0)
        val count = allInstalledApps.size
        // 包列表过少时直接按传入值启动
        if(count<5){
            // Follows launchAppByPackagePrefix step for step but passes info to both launchApp
            // calls, so the extras go with the exact-name launch and the prefix-match launch
            // alike.
            return launchApp(activity,packagePrefix,info)
        }
        val targetApp = allInstalledApps.firstOrNull {
            it.packageName.startsWith(packagePrefix)
        }
        if (targetApp != null) {
            Logger.log("找到目标App: ${targetApp.packageName}")
            return launchApp(activity,targetApp.packageName, info)
        } else {
            Logger.log("未找到目标App: $packagePrefix")
        }
    } catch (e: Exception) {
        Logger.logError("downloadApp 失败: ${e.message}")
    }
    return false
}

/**
 * 跳转默认浏览器
 */
fun openBrowser(activity: Activity,url: String) {
    Logger.log("openBrowser: $url")
    // An empty url only logs. A url no activity can handle makes startActivity throw, and the
    // catch logs it.
    if(url.isNotEmpty()){
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.logError("打开浏览器失败: ${e.message}")
        }
    } else {
        Logger.logError("groupUrl is empty...")
    }
}
}
