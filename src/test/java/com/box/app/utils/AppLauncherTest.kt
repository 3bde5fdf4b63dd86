/*
 * Checks AppLauncher against Robolectric's package manager and its record of started activities. A
 * package counts as installed only under its full name, never by prefix or an empty name.
 * openBrowser starts an ACTION_VIEW intent for a URL and starts nothing for an empty one.
 */
package com.box.app.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLauncherTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aTaskAppCountsAsInstalledOnlyUnderItsExactPackageName() {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.game.task" })
        assertTrue(AppLauncher.isAppInstalled(activity, "com.game.task"))
        assertFalse(AppLauncher.isAppInstalled(activity, "com.game"))
        assertFalse(AppLauncher.isAppInstalled(activity, ""))
    }

    @Test
    fun openBrowserViewsTheUrlAndAnEmptyUrlOpensNothing() {
        AppLauncher.openBrowser(activity, "https://kf.example.com/chat")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://kf.example.com/chat"), intent.data)

        AppLauncher.openBrowser(activity, "")
        // nextStartedActivity already consumed the earlier intent, so null here means the empty
        // URL started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
