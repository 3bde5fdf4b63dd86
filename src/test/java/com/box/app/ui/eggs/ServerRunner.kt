package com.box.app.ui.eggs

import com.box.app.server.BackendServer
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner

/**
 * Starts the stand-in backend once per JVM, outside Robolectric's sandbox and before any App is
 * built, and sets box.api.url to it, so the App's network client points at this machine's server
 * from its first request. Tests reach the server through [AppOnServer].
 */
class ServerRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /** Sets the URL again for each class, since other tests in this JVM clear it when they end. */
    override fun run(notifier: RunNotifier) {
        val server = System.getProperties()[SERVER_KEY] as BackendServer
        System.setProperty("box.api.url", server.baseUrl())
        super.run(notifier)
    }

    companion object {
        init {
            if (System.getProperties()[SERVER_KEY] == null) {
                val server = BackendServer.start(0)
                System.setProperty(PEM_KEY, server.publicKeyPem())
                System.getProperties()[SERVER_KEY] = server
            }
        }

        const val SERVER_KEY = "box.test.server"
        const val PEM_KEY = "box.test.server.pem"
    }
}
