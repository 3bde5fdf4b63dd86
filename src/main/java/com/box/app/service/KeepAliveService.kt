/*
 * Keeps the app process alive by running a foreground service that shows a minimal, ongoing
 * notification. Callers use the companion helpers. start sends the intent with
 * startForegroundService, but on Android 12 and later only after checking that the app looks to be
 * in the foreground. stop sends stopService. Each onStartCommand builds the channel and
 * notification, promotes the service with startForeground, and returns START_STICKY.
 */
package com.box.app.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.box.app.R
import com.box.app.utils.Logger

/**
 * 前台服务，用于保活应用
 * 开启服务的时候，activity及application都必须在前台
 */
class KeepAliveService : Service() {

    companion object {
        const val NOTIFICATION_ID = 1001
        const val CHANNEL_ID = "keep_alive_channel"
        const val CHANNEL_NAME = "后台服务"

        /**
         * Below Android 12 the intent is sent with no foreground check. From Android 12 on, a
         * background app skips the start and logs it. Any exception from startForegroundService is
         * caught and logged rather than thrown.
         */
        fun start(context: Context) {
            // Android 12+检查应用是否在前台
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                try {
                    val intent = Intent(context, KeepAliveService::class.java)
                    context.startForegroundService(intent)
                } catch (e: Exception) {
                    Logger.e("KeepAliveService","启动前台服务失败: ${e.message}" )
                }
                return
            }
            // If the cast fails or the manager is null, the task list is empty and the process
            // check is false, so the app is treated as being in the background.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val appTasks = activityManager?.let { it.appTasks ?: emptyList() } ?: emptyList()
            // 有任务栈或进程处于前台时视为在前台
            val isForeground = appTasks.isNotEmpty() ||
                    (activityManager?.runningAppProcesses?.any {
                        // A non-empty appTasks list is enough on its own. Otherwise, only this
                        // package's process at exactly IMPORTANCE_FOREGROUND counts.
                        it.processName == context.packageName &&
                                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    } ?: false)
            if (!isForeground) {
                Logger.i("KeepAliveService","应用不在前台，跳过启动前台服务")
                return
            }
            try {
                val intent = Intent(context, KeepAliveService::class.java)
                context.startForegroundService(intent)
            } catch (e: Exception) {
                Logger.e("KeepAliveService","启动前台服务失败: ${e.message}" )
            }
        }

        fun stop(context: Context) {
            val intent = Intent(context, KeepAliveService::class.java)
            context.stopService(intent)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Android 14 and later require a foreground service type, which here is special use. A
     * startForeground failure is only logged, and START_STICKY is still returned, so the system
     * may recreate the service with a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                startForeground(
                    NOTIFICATION_ID,
                    buildNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                )
            } catch (e: Exception) {
                Logger.e("KeepAliveService","启动前台服务失败: ${e.message}" )
            }
        } else {
            try {
                startForeground(NOTIFICATION_ID, buildNotification())
            } catch (e: Exception) {
                Logger.e("KeepAliveService","启动前台服务失败: ${e.message}" )
            }
        }
        return START_STICKY
    }

    /**
     * Creating a channel whose ID already exists adds no duplicate, so running this on every start
     * is allowed.
     */
    private fun createNotificationChannel2() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
           NotificationManager.IMPORTANCE_MIN
        ).apply {
            description = "保持应用后台运行"
            setShowBadge(false)
        }
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }

    /**
     * The channel is registered before the builder uses CHANNEL_ID. setOngoing stops the user from
     * swiping the notification away.
     */
    private fun buildNotification(): Notification {
        createNotificationChannel2()

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("应用运行中")
            .setContentText("点击返回应用")
            .setSmallIcon(R.mipmap.icon_logo)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .build()
    }
}
