/*
 * Checks BaseFragment's onTabShown hook with a probe fragment that counts its calls, hosted in
 * BaseActivityTest's probe activity. The fragment is added to the content frame, then hidden and
 * shown again. Each change uses commitNow, so it applies at once. Only the return from hidden may
 * count.
 */
package com.box.app.base

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseFragmentTest {

    class ProbeFragment : BaseFragment<ViewBinding, BaseViewModel>() {
        /**
         * Counts onTabShown calls; the test reads it after each transaction.
         */
        var tabShown = 0
        override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
            val root = FrameLayout(inflater.context)
            return ViewBinding { root }
        }
        override fun getViewModelClass() = BaseViewModel::class.java
        override fun onTabShown() { tabShown++ }
    }

    /** Tabs reload when shown again after being hidden, not when first shown. */
    @Test
    fun tabShownFiresOnlyWhenAHiddenTabComesBack() {
        val activity = Robolectric.buildActivity(BaseActivityTest.ProbeActivity::class.java).setup().get()
        val fragment = ProbeFragment()
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs any work the first show posted, so a call on first show would appear before
        // the zero check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragment.tabShown)

        // Both transactions commit synchronously; only the second, which shows a hidden fragment,
        // may raise the count to 1.
        fm.beginTransaction().hide(fragment).commitNow()
        fm.beginTransaction().show(fragment).commitNow()
        assertEquals(1, fragment.tabShown)
    }
}
