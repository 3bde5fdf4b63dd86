/*
 * Exercises AppDownloader through XUpdate, with UpdateHttpService doing the transfer. The file
 * comes from a JDK HttpServer on a loopback ephemeral port that serves a fixed 200000-byte body.
 * The shared callback collects lifecycle events in order and keeps only the last progress value
 * and the finished file. Each test gets a fresh server, a fresh http service and a reset
 * AppDownloader, so no download state carries over.
 */
package app.download

import android.app.Activity
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.xuexiang.xupdate.XUpdate
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import update.UpdateHttpService
import java.io.File
import java.net.InetSocketAddress

/** App downloads as the task flows and the update start them, against a file served on this machine. */
@RunWith(RobolectricTestRunner::class)
class AppDownloaderTest {

    private lateinit var server: HttpServer
    /**
     * Uses a repeating pattern rather than zeros, so the byte-for-byte comparison catches
     * misplaced chunks.
     */
    private val apk = ByteArray(200_000) { (it % 199).toByte() }
    private val events = mutableListOf<String>()
    private var lastProgress = 0f
    private var file: File? = null

    private val callback = object : AppDownloader.DownloadCallback {
        override fun onCancel() { events += "cancel" }
        override fun onStart() { events += "start" }
        override fun onError(e: Throwable) { events += "error" }
        // Progress is not added to events, so the event list does not depend on how many percent
        // steps occur.
        override fun onProgress(progress: Float, total: Long) { lastProgress = progress }
        override fun onCompleted(file: File) { events += "completed"; this@AppDownloaderTest.file = file }
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/task/game.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong())
            ex.responseBody.use { it.write(apk) }
        }
        server.start()
        // XUpdate is global, so the service is set again for each test.
        XUpdate.get().setIUpdateHttpService(UpdateHttpService.create())
        AppDownloader.reset()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun silentDownloadReportsProgressAndTheCompletedFile() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppDownloader.downloadSilently(activity, "http://127.0.0.1:${server.address.port}/task/game.apk", callback)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds of real time, idling the main looper each round so callbacks
        // posted there run.
        while (file == null && "error" !in events && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("start", "completed"), events)
        // The last progress reaches this callback as 100, so it arrives on a percent scale.
        assertEquals(100f, lastProgress, 0.001f)
        assertArrayEquals(apk, file!!.readBytes())
    }

    @Test
    fun anInvalidLinkStartsNothingAndSaysSo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An ftp url is refused before anything starts: no callback fires, and a toast says the
        // link is invalid.
        AppDownloader.downloadWithDialog(activity, "游戏", "", "ftp://example/game.apk", null, callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.isEmpty())
        assertEquals("下载链接无效", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun speedIsShownInTheLargestFittingUnit() {
        assertEquals("512B/s", AppDownloader.formatSpeed(512))
        // 1536 / 1024 = 1.5 gives "1.5KB/s". Kilobytes and larger units show one decimal, while
        // bytes show none.
        assertEquals("1.5KB/s", AppDownloader.formatSpeed(1536))
        assertEquals("2.0MB/s", AppDownloader.formatSpeed(2L * 1024 * 1024))
    }
}
