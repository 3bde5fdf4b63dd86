/*
 * Downloads an APK through one shared XUpdate UpdateManager and passes the finished file to
 * AppLauncher.installApk. downloadWithDialog checks the URL, replaces the guide dialog and
 * attaches UiDownloadListener, which drives the dialog or a circular progress view and estimates a
 * throttled download speed. downloadSilently attaches CallbackDownloadListener, which only
 * forwards events to the caller. The guide dialog and the speed state are object-wide, so each new
 * dialog download replaces the dialog and clears the speed state.
 */
package app.download

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Environment
import android.view.View
import com.box.app.ui.common.dialog.DownloadGuideFullScreenDialog
import com.box.app.update.DownloadCircleView
import com.box.app.utils.AppLauncher
import com.box.app.utils.Logger
import com.box.app.utils.ToastUtil
import com.bumptech.glide.Glide
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import java.io.File
import kotlin.math.floor

object AppDownloader {

    /**
     * Clears the speed state so a previous download's samples don't skew the next estimate;
     * UiDownloadListener.onStart calls it.
     */
    fun reset() {
        samples.clear()
        speed = 0
        lastTickTime = 0
    }

    /**
     * Re-shows the dialog last created by downloadWithDialog; does nothing before the first such
     * call.
     */
    fun showDialog(){
        guideDialog?.show()
    }

    interface DownloadCallback {
        fun onCancel()
        fun onStart()
        fun onError(e: Throwable)
        fun onProgress(progress: Float, total: Long)
        fun onCompleted(file: File)
    }

    /** 下载的时候展示"软件在下载中"弹窗 */
    private class UiDownloadListener(
        val cb: DownloadCallback?,
        val appLogo: String,
        val circleProgressBar: DownloadCircleView?,
    ) : OnFileDownloadListener {
        override fun onStart() {
            reset()
            guideDialog?.show()
            cb?.onStart()
            // The logo is loaded only for a non-empty URL, and only when a progress view with a
            // logo view was supplied.
            if (appLogo.isNotEmpty()) {
                circleProgressBar?.appLogoView?.let { logo ->
                    Glide.with(logo.context)
                        .load(appLogo)
                        .into(logo)
                }
            }
        }

        override fun onError(e: Throwable) {
            guideDialog?.dismiss()
            circleProgressBar?.visibility = View.GONE
            ToastUtil.showLongString("下载失败")
            cb?.onError(e)
        }

        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Float, total: Long) {
            val now = System.currentTimeMillis()
            // Turns the percentage into approximate bytes, e.g. 25.0% of 8,000,000 gives
            // 2,000,000.
            samples.add(SpeedSample(now, (progress / 100f * total).toLong()))
            val cutoff = now - 1000L
            // Drops samples older than one second, so the speed reflects roughly the last second.
            while (samples.isNotEmpty() && samples.first().timeMillis < cutoff) {
                samples.removeFirst()
            }

            // Samples are recorded on every call, but the UI and log update at most once per
            // TICK_INTERVAL_MS; lastTickTime 0 lets the first call through.
            if (lastTickTime != 0L && now - lastTickTime < TICK_INTERVAL_MS) return
            lastTickTime = now

            val pct = floor(progress).toInt()
            if (samples.size >= 2) {
                val first = samples.first()
                val last = samples.last()
                // Speed is the byte change across the window, e.g. 500,000 bytes over 0.5 s gives
                // 1,000,000 B/s; with fewer than two samples or a span up to 0.05 s, the previous
                // speed stays.
                val elapsedSec = (last.timeMillis - first.timeMillis) / 1000.0
                if (elapsedSec > 0.05) {
                    val deltaBytes = last.bytes - first.bytes
                    speed = (deltaBytes / elapsedSec).toLong()
                }
            }
            val speedStr = formatSpeed(speed)
            Logger.log("onProgress [1s tick]: $pct%, speed: $speedStr")
            // When the dialog isn't showing, progress goes to the circular view instead and makes
            // it visible.
            if (guideDialog?.isShowing == true) {
                guideDialog?.updateProgress(pct, speedStr)
            } else {
                circleProgressBar?.visibility = View.VISIBLE
                circleProgressBar?.setProgress(pct)
            }
            cb?.onProgress(progress, total)
        }

        override fun onCompleted(file: File): Boolean {
            guideDialog?.dismiss()
            circleProgressBar?.visibility = View.GONE
            cb?.onCompleted(file)
            AppLauncher.installApk(file)
            return true
        }

    }

    /** 静默下载，没有加载提示弹窗 */
    private class CallbackDownloadListener(
        val cb: DownloadCallback?
    ) : OnFileDownloadListener {

        override fun onStart() {
            cb?.onStart()
        }

        override fun onError(e: Throwable) {
            cb?.onError(e)
        }

        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Float, total: Long) {
            cb?.onProgress(progress, total)
        }

        override fun onCompleted(file: File): Boolean {
            cb?.onCompleted(file)
            AppLauncher.installApk(file)
            return true
        }
    }

    private var guideDialog: DownloadGuideFullScreenDialog? = null
    private var updateManager: com.xuexiang.xupdate.UpdateManager? = null

    // Sliding window of (timestamp, bytesDownloaded) samples
    data class SpeedSample(val timeMillis: Long, val bytes: Long)

    /**
     * Sliding window for the speed estimate, oldest sample first; shared by every
     * UiDownloadListener.
     */
    private val samples = ArrayDeque<SpeedSample>()

    private var speed: Long = 0

    private var lastTickTime: Long = 0
    const val TICK_INTERVAL_MS: Long = 1000


    /**
     * Example: 1536 gives "1.5KB/s" and 2,097,152 gives "2.0MB/s"; String.format uses the default
     * locale.
     */
    fun formatSpeed(bps: Long): String = when {
        bps < 1024L -> "${bps}B/s"
        bps < 1024L * 1024L -> String.format("%.1fKB/s", bps / 1024.0)
        else -> String.format("%.1fMB/s", bps / (1024.0 * 1024.0))
    }

    fun downloadWithDialog(ctx: Activity, appName: String, appLogo:String, appUrl: String, circleProgressBar: DownloadCircleView?,
                           cb: DownloadCallback? = null
    ) {
        Logger.log("downloadApp: $appName, $appLogo, $appUrl")
        // Only http and https URLs go ahead; otherwise a toast is shown and no callback is called.
        if (appUrl.isEmpty() || (!appUrl.startsWith("http://") && !appUrl.startsWith("https://"))) {
            Logger.warn("downloadApp: appUrl is empty or invalid")
            ToastUtil.showLongString("下载链接无效")
            return
        }
        // Dismisses the previous dialog before replacing it; its cancel action cancels the shared
        // manager's download, hides the progress view and reports onCancel.
        guideDialog?.dismiss()
        guideDialog = DownloadGuideFullScreenDialog(ctx, appName, appLogo, {
            updateManager?.cancelDownload()
            circleProgressBar?.visibility = View.GONE
            cb?.onCancel()
        })
        val extFilesDir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // Falls back to the internal cache directory when getExternalFilesDir returns null.
        val apkCacheDir = extFilesDir?.absolutePath ?: ctx.cacheDir.absolutePath
        // The manager is built once, so the cache directory chosen by the first call is kept for
        // every later download.
        if (updateManager == null) {
            updateManager = XUpdate.newBuild(ctx.applicationContext)
                .apkCacheDir(apkCacheDir)
                .build()
        }
        updateManager?.download(appUrl, UiDownloadListener(cb, appLogo, circleProgressBar))
    }

    /** 静默下载，没加载提示弹窗 */
    fun downloadSilently(context: Activity, url: String,
                         callback: DownloadCallback? = null
    ) {
        val extFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val apkCacheDir = extFilesDir?.absolutePath ?: context.cacheDir.absolutePath
        if (updateManager == null) {
            updateManager = XUpdate.newBuild(context.applicationContext)
                .apkCacheDir(apkCacheDir)
                .build()
        }
        // Uses the same manager as downloadWithDialog, so the dialog's cancel action also cancels
        // the download started here.
        updateManager?.download(url, CallbackDownloadListener(callback))
    }

}
