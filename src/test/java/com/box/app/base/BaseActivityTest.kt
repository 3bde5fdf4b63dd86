/*
 * Checks BaseActivity's shared behavior through a minimal subclass on a plain Application, so
 * App's own startup never runs. One test throws an expired-login error from a view-model task and
 * expects the login screen to start as a new, cleared task. The other shows the agreement dialog
 * and checks that its text holds both bracketed titles. Agree must run the callback and close the
 * dialog, and the default reject must finish the host activity.
 */
package com.box.app.base

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.box.app.R
import android.widget.TextView
import com.box.app.ui.common.dialog.AgreementDialog
import com.box.app.ui.main.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseActivityTest {

    /** The smallest screen on BaseActivity: an empty view and the plain BaseViewModel. */
    class ProbeActivity : BaseActivity<ViewBinding, BaseViewModel>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the views built during the base setup
            // use it.
            setTheme(R.style.Theme_Box)
            super.onCreate(savedInstanceState)
        }
        override fun getViewBinding(): ViewBinding {
            val root = FrameLayout(this)
            // ViewBinding has a single method, so the lambda supplies getRoot with an empty
            // FrameLayout.
            return ViewBinding { root }
        }
        override fun getViewModelClass() = BaseViewModel::class.java
    }

    @Test
    fun expiredLoginOpensTheLoginPageAsANewTask() {
        val activity = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()

        activity.viewModel.launchTask { throw com.box.app.data.repository.ApiException.AuthExpired }
        // Idling the main looper lets the task's failure reach the activity before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The comparison is exact, so any extra flag on the intent fails it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun agreementDialogLinksBothTermsAndItsButtonsDecide() {
        val activity = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        var agreed = false
        val dialog = AgreementDialog(activity, onAgree = { agreed = true })
        dialog.show()

        val content = dialog.findViewById<TextView>(R.id.tvContent).text.toString()
        assertTrue(content.contains("《用户协议》") && content.contains("《隐私协议》"))
        dialog.findViewById<TextView>(R.id.tvAgree).performClick()
        assertTrue(agreed)
        assertFalse(dialog.isShowing)

        // The default reject closes the app's screens.
        val second = AgreementDialog(activity, onAgree = {})
        second.show()
        second.findViewById<TextView>(R.id.tvReject).performClick()
        assertTrue(activity.isFinishing)
    }
}
