/*
 * Tests the refresh-token use case as AccountComponent builds it, over an HTTP client from
 * NetworkModule that reads the session. refresh builds the client and component anew on each call
 * and collects every result the use case emits. The cases are: a valid refresh token rotates both
 * tokens and authorises; missing tokens and tokens the server refuses lead to sign-in; a server
 * that cannot be reached keeps the stored session.
 */
package session

import androidx.test.core.app.ApplicationProvider
import app.account.di.AccountComponent
import app.account.di.AccountDependencies
import auth.RefreshTokenResult
import backend.BackendStandIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshTokenUseCaseImplTest {
    /**
     * A new backend for each test, started and stopped around it.
     */
    private val backend = BackendStandIn()
    private val session = YardSession(ApplicationProvider.getApplicationContext())

    @Before fun start() { backend.start() }

    @After fun stop() { backend.stop() }

    /** The use case as the account component builds it, over a client made for the current URL setting. */
    private fun refresh(): List<RefreshTokenResult> = runBlocking {
        val network = NetworkModule()
        val client = network.provideHttpClient(network.provideOkHttpClient { session })
        AccountComponent(object : AccountDependencies {
            override fun httpClient() = client
            override fun repository() = session
        }).createComponent().invoke().toList()
    }

    @Test
    fun aKnownRefreshTokenIsRotatedAndAuthorizes() {
        val (access, refresh) = backend.signIn("resident")
        session.saveTokens(access, refresh)

        assertEquals(listOf(RefreshTokenResult.AUTHORIZED), refresh())
        // Rotation replaces both stored tokens.
        assertNotEquals(refresh, session.getRefreshToken())
        assertNotEquals(access, session.getAccessToken())
    }

    @Test
    fun missingTokensAndARefusedTokenLeadToSignInOrReauth() {
        // Nothing stored yet gives REFRESH_TOKEN_NOT_FOUND.
        assertEquals(listOf(RefreshTokenResult.REFRESH_TOKEN_NOT_FOUND), refresh())

        // An access token with no refresh token is treated as invalid, not as missing.
        session.saveTokens("access", null)
        assertEquals(listOf(RefreshTokenResult.REFRESH_TOKEN_INVALID), refresh())

        session.saveTokens("access", "unknown")
        assertEquals(listOf(RefreshTokenResult.REFRESH_TOKEN_INVALID), refresh())
        // The refused token is removed from the session.
        assertEquals(null, session.getRefreshToken())
    }

    @Test
    fun offlineTheStoredSessionStillOpensTheDefaultScreen() {
        session.saveTokens("access", "refresh")
        // The .invalid domain never resolves, so the request fails before reaching any server.
        System.setProperty("yard.api.url", "http://backend.invalid/api/")

        assertEquals(listOf(RefreshTokenResult.NOT_AUTHORIZED), refresh())
        // When offline the stored refresh token is kept.
        assertEquals("refresh", session.getRefreshToken())

        // A server that refuses the connection is out of reach the same way.
        System.setProperty("yard.api.url", "http://localhost:1/api/")
        assertEquals(listOf(RefreshTokenResult.NOT_AUTHORIZED), refresh())
    }
}
