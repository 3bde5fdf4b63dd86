package com.box.app.common

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import com.box.app.App
import com.box.app.data.local.AppDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device ids as App starts them: Shumei's boxId, which the splash and login wait for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceIDManagerTest {

    private lateinit var store: AppDataStore

    @Before
    fun app() {
        // An App over the test's context, without App.onCreate (which starts every SDK).
        App.instance = App().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }
                .invoke(it, ApplicationProvider.getApplicationContext<Application>())
        }
        store = AppDataStore(App.instance)
    }

    @Test
    fun theSplashGetsTheBoxIdAndTheNextStartFindsItStored() {
        val manager = DeviceIDManager(store).apply { initialize() }
        val boxId = runBlocking { manager.awaitBoxId() }
        assertTrue(manager.isValidId(boxId))

        var told: String? = null
        manager.setBoxIdListener(object : DeviceIDManager.BoxIdListener {
            override fun onBoxIdReceived(boxId: String) {
                told = boxId
            }
        })
        assertEquals(boxId, told)

        // A later start reads the stored id before Shumei answers again.
        val nextStart = DeviceIDManager(store)
        val end = System.currentTimeMillis() + 5_000
        while (!nextStart.isValidId(nextStart.getBoxId()) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(boxId, nextStart.getBoxId())
    }

    @Test
    fun blankAndAllZeroIdsAreNotIds() {
        val manager = DeviceIDManager(store)
        listOf(null, "", "  ", "0", " 000 ").forEach { assertFalse("'$it'", manager.isValidId(it)) }
        listOf("0a", "a1b2").forEach { assertTrue(it, manager.isValidId(it)) }
    }
}
