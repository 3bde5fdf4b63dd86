/*
 * Checks DeviceIDManager's device id. The shared instance must yield a valid id and pass it to a
 * listener that is set afterwards. A new manager over the same data store must then find that id.
 * The second test pins the validity rule: null, blank and all-zero strings are rejected, while
 * "0a" and "a1b2" pass.
 */
package com.box.app.common

import com.box.app.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device ids as App starts them: Shumei's boxId, which the splash and login wait for. */
@RunWith(RobolectricTestRunner::class)
class DeviceIDManagerTest {

    @Test
    fun theSplashGetsTheBoxIdAndTheNextStartFindsItStored() {
        val manager = DeviceIDManager.instance
        val boxId = runBlocking { manager.awaitBoxId() }
        assertTrue(manager.isValidId(boxId))

        var told: String? = null
        // The assert follows without waiting, so a listener set after the id is known must be
        // called with it straight away.
        manager.setBoxIdListener(object : DeviceIDManager.BoxIdListener {
            override fun onBoxIdReceived(boxId: String) {
                told = boxId
            }
        })
        assertEquals(boxId, told)

        // A later start reads the stored id before Shumei answers again.
        val nextStart = DeviceIDManager(App.instance.appDataStore)
        val end = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to 5 s, because the new manager may get its id only after it is
        // constructed.
        while (!nextStart.isValidId(nextStart.getBoxId()) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(boxId, nextStart.getBoxId())
    }

    @Test
    fun blankAndAllZeroIdsAreNotIds() {
        val manager = DeviceIDManager.instance
        listOf(null, "", "  ", "0", " 000 ").forEach { assertFalse("'$it'", manager.isValidId(it)) }
        listOf("0a", "a1b2").forEach { assertTrue(it, manager.isValidId(it)) }
    }
}
