/*
 * Serves XUpdate's download requests with OkHttp. Each download enqueues one call, which is
 * remembered by url so cancelDownload can find it. The response body is copied in 8 KB chunks into
 * path/fileName. Callbacks run on OkHttp's worker threads, not the main thread. Progress is
 * reported only when the whole percent rises, and onSuccess then gets the file. Failures reach
 * onError unless the call was cancelled.
 */
package update

import com.xuexiang.xupdate.proxy.IUpdateHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * XUpdate's http service: downloads with OkHttp, streaming the body into the target file and
 * reporting each whole percent done. cancelDownload stops the call for that url.
 */
class UpdateHttpService private constructor(private val client: OkHttpClient) : IUpdateHttpService {

    /**
     * Maps each url to its running call. It is concurrent because enqueue callbacks remove entries
     * from worker threads. A second download of the same url replaces the first one's entry.
     */
    private val calls = ConcurrentHashMap<String, Call>()

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        val call = client.newCall(Request.Builder().url(url).build())
        calls[url] = call
        // onStart is called before the call is queued, so it comes before any progress or result.
        callback.onStart()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                calls.remove(url)
                // A cancelled download ends without a report; the caller cancelled it.
                if (!call.isCanceled()) callback.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // A non-2xx status becomes an IOException, so it reaches onError through
                        // the same catch as read errors.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        val body = it.body ?: throw IOException("empty body")
                        val total = body.contentLength()
                        val file = File(path, fileName)
                        var done = 0L
                        var percent = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    // Unknown length (-1) gives no progress, only the finished file.
                                    if (total > 0 && (done * 100 / total).toInt() > percent) {
                                        // With total 200000, the first 8192 bytes give 4 percent
                                        // and fire onProgress(0.04096, 200000). Later chunks
                                        // report only when the integer percent grows, because
                                        // percent starts at -1, at most 101 reports happen per
                                        // download.
                                        percent = (done * 100 / total).toInt()
                                        callback.onProgress(done.toFloat() / total, total)
                                    }
                                }
                            }
                        }
                        callback.onSuccess(file)
                    }
                } catch (e: IOException) {
                    // A cancel makes the read fail with an IOException. It is swallowed here, so
                    // the caller hears nothing after cancelling.
                    if (!call.isCanceled()) callback.onError(e)
                } finally {
                    // The entry is removed on every exit path, success or error, so finished calls
                    // don't pile up.
                    calls.remove(url)
                }
            }
        })
    }

    override fun cancelDownload(url: String) {
        // remove returns null for an unknown or finished url, and the ?. call then does nothing.
        calls.remove(url)?.cancel()
    }

    companion object {
        /**
         * Each service gets its own new OkHttpClient.
         */
        fun create(): UpdateHttpService = UpdateHttpService(OkHttpClient())
    }
}
