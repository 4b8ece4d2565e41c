/*
 * Exercises the sign-in and session plumbing against the test backend. repository builds
 * AuthRepositoryImpl through NetworkModule, with an OkHttp client that is given YardSession, so
 * requests reflect the tokens the session holds. The tests cover three things: the phone login's
 * client id and one-time code exchange, the Authorization header on calls made with and without a
 * session, and which web cookies and stored tokens logout clears.
 */
package auth.repository

import android.content.Context
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import auth.api.ClientIdApiService
import backend.BackendStandIn
import com.calmelor.yard.MainApplication
import common.Resource
import config.ViewModelInitializers
import ds.ApiResult
import kotlinx.coroutines.runBlocking
import network.HttpClient
import network.NetworkModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfileSdk
import result.ResultMapper
import session.YardSession
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryImplTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    private val session = YardSession(app)

    private fun repository(): AuthRepositoryImpl {
        val network = NetworkModule()
        // The client is handed the session through a lambda rather than a fixed token value.
        val client = network.provideHttpClient(network.provideOkHttpClient { session })
        return AuthRepositoryImpl(client.create(ClientIdApiService::class.java), ResultMapper())
    }

    @Test
    fun aPhoneLoginGetsAClientThenTradesTheOneTimeCodeForTokensOnce() = runBlocking {
        val repository = repository()
        val client = repository.getClientId("yard-android", "org-1", "+70000000001") as ApiResult.Success
        // The backend records the code it issued for this phone; the !! fails the test if no code
        // was issued.
        val otp = backend.oneTimeCodeFor("+70000000001")!!

        val tokens = repository.getTokenByCode(client.data!!.clientId, otp) as ApiResult.Success
        assertNotNull(tokens.data!!.accessToken)
        // A code is good for one exchange only: reusing it yields HTTP 400 with invalid_grant in
        // the body.
        val again = repository.getTokenByCode(client.data!!.clientId, otp) as ApiResult.Failure
        assertEquals(400, again.code)
        assertTrue(again.body!!.contains("invalid_grant"))
    }

    @Test
    fun callsCarryTheSessionsBearerAndASignedOutCallIsRefused() = runBlocking {
        val load = ProfileSdk.componentOf(app).loadSipAccountUseCase()
        assertTrue(load() is Resource.Error)
        // With no session the header is sent empty rather than left out, and the backend refuses
        // the call.
        assertEquals("", backend.requests.last().getHeader("Authorization"))

        val (access, refresh) = backend.signIn("resident")
        session.saveTokens(access, refresh)
        val accounts = load() as Resource.Success
        assertEquals("resident", accounts.data!!.single().login)
        assertEquals("Bearer $access", backend.requests.last().getHeader("Authorization"))
    }

    @Test
    fun logoutWipesTheWebCookiesButUsersAndTheSession() {
        val cookies = CookieManager.getInstance()
        // All three cookies are set on the URL the web screens use, so logout has both something
        // to keep and something to drop.
        val site = ViewModelInitializers.cookiesUrl
        cookies.setCookie(site, "users=u1")
        cookies.setCookie(site, "language=en")
        cookies.setCookie(site, "sid=secret")
        session.saveTokens("access", "refresh")

        app.logout()
        // Logout completes asynchronously, so the test polls. Only the users cookie survives;
        // language and sid go, along with the access token.
        waitUntil { (session.getAccessToken() == null && cookies.getCookie(site) == "users=u1").takeIf { it } }
        // The refresh token is read straight from the yard_session preferences file, which shows
        // it is gone from storage and not only from YardSession's getters.
        assertEquals(null, app.getSharedPreferences("yard_session", Context.MODE_PRIVATE).getString("refresh_token", null))
    }
}
