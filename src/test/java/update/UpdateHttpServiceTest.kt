package update

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress

/** The update download as App sets it up: XUpdate's manager downloading through UpdateHttpService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateHttpServiceTest {

    private lateinit var server: HttpServer
    private val apk = ByteArray(300_000) { (it % 251).toByte() }

    private val events = mutableListOf<String>()
    private var progress = 0f
    private var file: File? = null
    private var error: Throwable? = null

    private val listener = object : OnFileDownloadListener {
        override fun onStart() { events += "start" }
        override fun onProgress(progress: Float, total: Long) { this@UpdateHttpServiceTest.progress = progress }
        override fun onCompleted(file: File): Boolean { events += "done"; this@UpdateHttpServiceTest.file = file; return true }
        override fun onError(throwable: Throwable?) { events += "error"; error = throwable }
    }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app/box.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong())
            ex.responseBody.use { it.write(apk) }
        }
        server.start()
        XUpdate.get().setIUpdateHttpService(UpdateHttpService.create())
    }

    @After
    fun stopServer() = server.stop(0)

    private fun download(path: String, dir: File) {
        XUpdate.newBuild(ApplicationProvider.getApplicationContext()).apkCacheDir(dir.absolutePath).build()
            .download("http://127.0.0.1:${server.address.port}$path", listener)
        val end = System.currentTimeMillis() + 10_000
        while (file == null && error == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun downloadsTheApkIntoTheCacheDirAndReportsProgress() {
        val dir = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "apks")
        download("/app/box.apk", dir)
        assertEquals(listOf("start", "done"), events)
        assertEquals(File(dir, "box.apk"), file)
        assertArrayEquals(apk, file!!.readBytes())
        assertEquals(100f, progress, 0.001f)
    }

    @Test
    fun aMissingFileEndsInAnErrorAndNoCompletion() {
        val dir = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "apks")
        download("/app/none.apk", dir)
        assertEquals(listOf("start", "error"), events)
        assertTrue(error!!.message!!.contains("404"))
        assertNull(file)
        assertFalse(File(dir, "none.apk").exists())
    }
}
