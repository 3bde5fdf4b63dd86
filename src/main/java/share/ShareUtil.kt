/*
 * Opens the system chooser to send the app's name as plain text. share and shareApp only forward
 * to showShareDialog.
 */
package share

import android.app.Activity
import android.content.Intent
import com.box.app.R

/**
 * 分享应用：拉起系统分享面板
 */
object ShareUtil {

    fun share(activity: Activity) = showShareDialog(activity)

    fun shareApp(activity: Activity) = showShareDialog(activity)

    fun showShareDialog(activity: Activity?) {
        // Without an Activity there is nothing to share from.
        if (activity == null || activity.isFinishing) return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name))
        }
        // The chooser is started from the activity itself, under a fixed chooser title.
        activity.startActivity(Intent.createChooser(intent, "分享到"))
    }
}
