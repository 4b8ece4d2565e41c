package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the app's backend and its sign-in service, which cannot be had here: an in-memory
 * server on OkHttp's MockWebServer. It answers each endpoint the app calls from what was sent to
 * it. start() points the app's base URL setting ("yard.api.url") at it.
 */
class BackendStandIn : Dispatcher() {
    private val server = MockWebServer()
    private val gson = Gson()
    private val accessTokens = mutableMapOf<String, String>()
    private val refreshTokens = mutableMapOf<String, String>()

    /** Push registrations by backend ("intercom", "notifications"), as the app sent them. */
    val pushRegistrations = mutableMapOf<String, MutableList<JsonObject>>()

    /** Every request the app made, in order. */
    val requests = mutableListOf<RecordedRequest>()

    fun start(): String {
        server.dispatcher = this
        server.start()
        return server.url("/api/").toString().also { System.setProperty("yard.api.url", it) }
    }

    fun stop() {
        server.shutdown()
        System.clearProperty("yard.api.url")
    }

    /**
     * Opens a session for the login, as a completed sign-in does, and returns its access and
     * refresh tokens.
     */
    @Synchronized
    fun signIn(login: String): Pair<String, String> {
        val access = "access-" + UUID.randomUUID()
        val refresh = "refresh-" + UUID.randomUUID()
        accessTokens[access] = login
        refreshTokens[refresh] = login
        return access to refresh
    }

    /** Ends every session of the login, as the service does when it revokes its tokens. */
    @Synchronized
    fun revoke(login: String) {
        accessTokens.values.removeAll { it == login }
        refreshTokens.values.removeAll { it == login }
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        requests += request
        val path = request.requestUrl?.encodedPath.orEmpty()
        return when {
            request.method == "POST" && path == "/api/auth/refresh" -> refresh(request)
            path.startsWith("/api/") -> {
                val login = accessTokens[request.getHeader("Authorization").orEmpty().removePrefix("Bearer ")]
                    ?: return json(401, mapOf("error" to "unauthorized"))
                authorized(request, path.removePrefix("/api/"), login)
            }
            else -> json(404, mapOf("error" to "not found"))
        }
    }

    private fun authorized(request: RecordedRequest, path: String, login: String): MockResponse = when {
        request.method == "POST" && path.endsWith("/push-token") -> {
            val registration = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
            pushRegistrations.getOrPut(path.removeSuffix("/push-token")) { mutableListOf() } += registration
            MockResponse().setResponseCode(204)
        }
        request.method == "GET" && path == "sip/accounts" -> json(
            200,
            listOf(mapOf("login" to login, "password" to login.reversed(), "domain" to "sip.${request.requestUrl?.host}", "port" to "5060"))
        )
        else -> json(404, mapOf("error" to "not found"))
    }

    /**
     * A known refresh token is exchanged for a new pair and stops working; any other is refused.
     */
    private fun refresh(request: RecordedRequest): MockResponse {
        val token = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)?.get("refresh_token")?.asString
        val login = refreshTokens.remove(token) ?: return json(401, mapOf("error" to "invalid_grant"))
        accessTokens.values.removeAll { it == login }
        val (access, refresh) = signIn(login)
        return json(200, mapOf("access_token" to access, "refresh_token" to refresh))
    }

    private fun json(code: Int, body: Any) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))
}
