package com.box.app.data

import com.box.app.utils.SealedPeer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * A backend on 127.0.0.1 for tests: answers each path with the JSON set for it, sealed with the
 * request's key when the request came encrypted, plain otherwise.
 */
class LocalBackend(private val peer: SealedPeer) : AutoCloseable {
    val answers = mutableMapOf<String, Pair<Int, String>>()
    val rawBodies = mutableListOf<String>()
    val openedBodies = mutableListOf<String>()
    val queries = mutableListOf<String?>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            rawBodies += raw
            queries += exchange.requestURI.query
            val (status, json) = answers[path] ?: (404 to """{"code":404,"message":"no route"}""")
            val body = if (raw.contains("\"encryptedKey\"")) {
                val opened = peer.open(path, SealedPeer.parse(raw))
                openedBodies += opened.json
                peer.seal(path, json, opened.aesKey)
            } else json
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() { runCatching { server.stop(0) } }
}
