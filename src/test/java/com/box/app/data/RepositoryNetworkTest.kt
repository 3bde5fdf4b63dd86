/*
 * Starts its own BackendServer and points NetworkClient and RequestEncryptor at it before App
 * builds its client. It then calls AuthRepository.checkLoginStatus with no session, and again
 * after stopping the server. The results must be exactly the AuthExpired object and then a
 * NetworkError.
 */
package com.box.app.data

import app.network.NetworkClient
import com.box.app.App
import com.box.app.data.repository.ApiException
import com.box.app.server.BackendServer
import com.box.app.utils.RequestEncryptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's repositories against a stand-in server of this class's own, which the test stops. */
@RunWith(RobolectricTestRunner::class)
class RepositoryNetworkTest {

    companion object {
        private lateinit var server: BackendServer

        /** The App builds its network client when it starts, so the server runs before that. */
        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port, and baseUrl reports the address actually
            // bound.
            server = BackendServer.start(0)
            System.setProperty(NetworkClient.BASE_URL_PROPERTY, server.baseUrl())
            // The server's public key is installed so that RequestEncryptor encrypts requests for
            // this server.
            RequestEncryptor.setPublicKeyPem(server.publicKeyPem())
        }
    }

    @Test
    fun anUnknownSessionAndAStoppedServerReachTheCallerAsTheirApiExceptions() = runBlocking {
        val auth = App.instance.authRepository
        assertSame(ApiException.AuthExpired, auth.checkLoginStatus().exceptionOrNull())

        server.stop()
        assertTrue(auth.checkLoginStatus().exceptionOrNull() is ApiException.NetworkError)
    }
}
