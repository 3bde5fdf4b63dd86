/*
 * Serves APK downloads from a local HttpServer and runs them through AppLauncher.downloadApk, with
 * UpdateHttpService installed as XUpdate's HTTP service. One test requests a path the server has
 * no handler for and expects a 404 error and no file on disk. The other holds a response open,
 * cancels it midway, and expects neither completion nor error. Two latches carry signals between
 * the server's handler thread and the test.
 */
package update

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.box.app.utils.AppLauncher
import com.sun.net.httpserver.HttpServer
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

/** Update downloads that go wrong, started by AppLauncher through XUpdate and UpdateHttpService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateHttpServiceTest {

    private lateinit var server: HttpServer
    /**
     * release keeps the slow handler blocked until teardown counts it down.
     */
    private val release = CountDownLatch(1)
    /**
     * firstBytesSent tells the test the first 1,000 bytes have been flushed.
     */
    private val firstBytesSent = CountDownLatch(1)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val events = mutableListOf<String>()
    /**
     * Set from the listener's onError. Tests poll it to learn when a failure has arrived.
     */
    private var error: Throwable? = null

    private val listener = object : OnFileDownloadListener {
        override fun onStart() { events += "start" }
        override fun onProgress(progress: Float, total: Long) {}
        override fun onCompleted(file: File): Boolean { events += "done"; return true }
        override fun onError(throwable: Throwable?) { events += "error"; error = throwable }
    }

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which url() reads back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler declares 100,000 bytes but sends 1,000, then blocks on release. The download
        // therefore stays open and incomplete until it is cancelled or the test tears down.
        server.createContext("/app/slow.apk") { ex ->
            ex.sendResponseHeaders(200, 100_000)
            ex.responseBody.write(ByteArray(1_000))
            ex.responseBody.flush()
            firstBytesSent.countDown()
            release.await()
            ex.close()
        }
        server.start()
        // UpdateHttpService is installed into XUpdate before each test, so AppLauncher's downloads
        // go through it.
        XUpdate.get().setIUpdateHttpService(UpdateHttpService.create())
    }

    @After
    fun stopServer() {
        // Counting down release first lets a handler still blocked in await finish before the
        // server stops.
        release.countDown()
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Each round sleeps 20 ms and then drains the main looper, delivering callbacks posted there
     * from other threads. The loop stops at the deadline or once until() returns true.
     */
    private fun runMainFor(millis: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aMissingFileEndsInAnErrorAndLeavesNoFile() {
        AppLauncher.downloadApk(activity, url("/app/none.apk"), listener)
        // No context covers /app/none.apk, so the server answers 404. The loop waits up to 10 s
        // for onError to set error.
        runMainFor(10_000) { error != null }
        assertEquals(listOf("start", "error"), events)
        assertTrue(error!!.message!!.contains("404"))
        // walk() searches the whole external files tree, so none.apk must be absent wherever the
        // download could have written it.
        assertTrue(activity.getExternalFilesDir(null)!!.walk().none { it.name == "none.apk" })
    }

    @Test
    fun aCancelledDownloadReportsNeitherErrorNorCompletion() {
        val manager = AppLauncher.downloadApk(activity, url("/app/slow.apk"), listener)!!
        // Waiting for the first bytes ensures the cancel happens mid-transfer, not before the
        // request has begun.
        assertTrue(firstBytesSent.await(10, java.util.concurrent.TimeUnit.SECONDS))
        manager.cancelDownload()
        // A second of looper time gives any late onError or onCompleted a chance to arrive before
        // the list is checked.
        runMainFor(1_000)
        assertEquals(listOf("start"), events)
        assertNull(error)
    }
}
