/*
 * Checks the single interstitial slot. Whichever type requests first holds it regardless of
 * priority, and only that type's close frees it. A reservation that is never shown is released
 * after ten seconds of main-looper time, while a shown one is kept. A plain Application is used so
 * the app's own startup doesn't run.
 */
package ad

import android.os.Looper
import com.box.app.ad.IntersAdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntersAdArbiterTest {

    @After
    fun tearDown() = IntersAdArbiter.reset()

    @Test
    fun firstRequestHoldsTheSlotUntilItsOwnClose() {
        assertTrue(IntersAdArbiter.request(IntersAdType.PAGE))
        // a higher or lower priority changes nothing: the slot is taken
        assertFalse(IntersAdArbiter.request(IntersAdType.DIALOG))
        assertFalse(IntersAdArbiter.request(IntersAdType.TIMER))

        // A close from a type that doesn't hold the slot is ignored.
        IntersAdArbiter.onClosed(IntersAdType.TIMER)
        assertEquals(IntersAdType.PAGE, IntersAdArbiter.getOccupant())

        IntersAdArbiter.onClosed(IntersAdType.PAGE)
        assertNull(IntersAdArbiter.getOccupant())
        // Once the slot is free, even TIMER can take it.
        assertTrue(IntersAdArbiter.request(IntersAdType.TIMER))
    }

    @Test
    fun unshownReservationIsFreedAfterTenSecondsButShownOneIsKept() {
        IntersAdArbiter.request(IntersAdType.DIALOG)
        // At 9999 ms the dialog still holds the slot, and the next millisecond frees it, so the
        // limit is exactly 10 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_999))
        assertEquals(IntersAdType.DIALOG, IntersAdArbiter.getOccupant())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertNull(IntersAdArbiter.getOccupant())

        IntersAdArbiter.request(IntersAdType.PAGE)
        // After onShown, the slot survives 30 seconds of looper time.
        IntersAdArbiter.onShown(IntersAdType.PAGE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(IntersAdType.PAGE, IntersAdArbiter.getOccupant())
    }
}
