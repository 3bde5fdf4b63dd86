/*
 * Drives SplashFragment inside a Robolectric activity and records which AdListener callbacks fire,
 * and in what order. Events turns each callback of interest into a string in one shared log. The
 * test then checks three things against that log and the view: the 18+ tip, the button cooldown
 * and the page-by-page countdown.
 */
package com.quatetia.splash

import ad2.SplashAdData
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quatetia.splash.fragment.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashFragmentTest {

    /**
     * Only image, toast, complete and countdown calls are logged. The other callbacks do nothing,
     * so they never appear in the asserted order.
     */
    private class Events : SplashFragment.AdListener {
        val log = mutableListOf<String>()
        override fun loadImage(imageView: ImageView, url: String?) { log += "image:$url" }
        override fun loadDraggableImage(imageView: ImageView, url: String?) {}
        override fun bindOpenImage(imageView: ImageView) {}
        override fun showToast(msg: String) { log += "toast" }
        override fun complete() { log += "complete" }
        override fun onOpenClick() {}
        override fun onCountdown(index: Int) { log += "countdown:$index" }
    }

    @Test
    fun buttonWaitsOutItsCooldownThenEachPageCountsDownUntilComplete() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = Events()
        val data = SplashAdData(numberOfAds = 2, imageJson = listOf("a", "b"), buttonCooldown = 2,
            show18Tip = true, r18Tip = "18+")
        val fragment = SplashFragment.FACTORY.newInstance(data, true).apply { setListener(events) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val tip = fragment.requireView().findViewById<TextView>(R.id.r18TipText)
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals("18+", tip.text.toString())

        val button = fragment.requireView().findViewById<View>(R.id.button)
        // This first click comes before the two-second cooldown has passed, and the test expects
        // it to produce only a toast.
        button.performClick()
        // idleFor moves the main looper's clock 2 s, matching buttonCooldown = 2. The second click
        // therefore falls after the cooldown and is expected to log countdown:0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        button.performClick()
        // With numberOfAds = 2, the first nextPage is expected to load image b, and the second,
        // past the last page, to call complete.
        fragment.nextPage()
        fragment.nextPage()

        // The filter drops every image:a entry, however many there are. The assertion therefore
        // checks only the order caused by the clicks and the nextPage calls.
        assertEquals(listOf("toast", "countdown:0", "image:b", "complete"),
            events.log.filter { !it.startsWith("image:a") })
    }
}
