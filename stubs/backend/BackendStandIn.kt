package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.URLDecoder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.UUID
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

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
    private val codes = mutableMapOf<String, Grant>()
    private val oneTimeCodes = mutableMapOf<String, String>()

    /** A code the sign-in service issued: who it signs in, for which client and redirect. */
    private data class Grant(val login: String, val clientId: String, val redirectUri: String?)

    /** Push registrations by backend ("intercom", "notifications"), as the app sent them. */
    val pushRegistrations = mutableMapOf<String, MutableList<JsonObject>>()

    /** The relays whose doors were opened, with who opened them, in order. */
    val openedRelays = mutableListOf<Pair<String, String>>()

    /** An entrance of a user's building: its relay (the id), name, address and its intercom's MAC. */
    data class Entrance(val id: String, val name: String, val address: String, val mac: String)

    private val entrances = mutableMapOf<String, List<Entrance>>()

    /** The intercom calls rung, by id: to whom, from which entrance. */
    private val calls = mutableMapOf<String, Pair<String, Entrance>>()

    /** The calls whose doors were opened, with who opened them, in order. */
    val openedCalls = mutableListOf<Pair<String, String>>()

    /** An appeal attachment as it was uploaded: by whom, for which incident, its file name and content. */
    data class Upload(val login: String, val incidentId: Long, val fileName: String?, val content: String)

    /** The appeal attachments uploaded, in order. */
    val uploads = mutableListOf<Upload>()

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

    /** The login's two entrances, made the first time they are asked for. */
    @Synchronized
    fun entrancesOf(login: String): List<Entrance> = entrances.getOrPut(login) {
        (1..2).map { n ->
            Entrance("$login-entrance-$n", "Entrance $n", "${n * 10} Garden Street, entrance $n",
                "AC:23:3F:%02X:%02X:%02X".format(login.hashCode() and 0xFF, login.length and 0xFF, n))
        }
    }

    /**
     * Rings the login's intercom at one of its entrances: the data of the SIP push the push service
     * delivers (the SIP account, the caller's address, the door's open URL, the intercom's MAC, the
     * entrance and the snapshot address); callTime, when given, is when the call began.
     */
    @Synchronized
    fun sipPush(login: String, entrance: Int = 0, callTime: Long? = null): Map<String, String> {
        val from = entrancesOf(login)[entrance]
        val id = UUID.randomUUID().toString()
        calls[id] = login to from
        return mapOf(
            "callType" to "SIP", "sipLogin" to login, "sipPassword" to login.reversed(),
            "sipDomain" to "sip.${server.hostName}", "sipPort" to "5060",
            "address" to from.address, "openUrl" to server.url("/api/intercom/calls/$id/open").toString(),
            "mac" to from.mac, "entranceUid" to from.id, "snapshotUrl" to server.url("/snapshots?call=$id").toString(),
        ) + (callTime?.let { mapOf("callTime" to it.toString()) } ?: emptyMap())
    }

    /** The one-time code last sent to the phone, as the SMS would carry it. */
    @Synchronized
    fun oneTimeCodeFor(phone: String): String? = oneTimeCodes[phone]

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
            path == "/oauth/authorize" -> authorize(request)
            request.method == "POST" && path == "/api/oauth/token" -> token(form(request))
            request.method == "POST" && path == "/api/auth/client-id" -> clientId(form(request))
            request.method == "GET" && path.startsWith("/elvavio/api/") -> portal(request)
            request.method == "GET" && path == "/snapshots" -> snapshot(request)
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
        request.method == "GET" && path == "intercom/entrances" -> json(200, entrancesOf(login))
        request.method == "GET" && path == "intercom/beacons" -> json(200, entrancesOf(login).map {
            mapOf("entranceUuid" to it.id, "beaconUuid" to UUID.nameUUIDFromBytes(it.mac.toByteArray()).toString(), "beaconMac" to it.mac)
        })
        request.method == "POST" && path.startsWith("intercom/relays/") && path.endsWith("/open") -> {
            val relay = path.removePrefix("intercom/relays/").removeSuffix("/open")
            if (entrancesOf(login).none { it.id == relay }) {
                json(403, mapOf("error" to "not your door"))
            } else {
                openedRelays += relay to login
                json(200, mapOf("opened" to true))
            }
        }
        request.method == "POST" && path.startsWith("intercom/calls/") && path.endsWith("/open") -> {
            val id = path.removePrefix("intercom/calls/").removeSuffix("/open")
            when (calls[id]?.first) {
                null -> json(404, mapOf("error" to "no such call"))
                login -> json(200, id).also { openedCalls += id to login }
                else -> json(403, mapOf("error" to "not your call"))
            }
        }
        request.method == "POST" && path.matches(Regex("zhkh/incidents/\\d+/attachments")) -> {
            val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
            MultipartReader(request.body, boundary).use { parts ->
                generateSequence { parts.nextPart() }.filter { "name=\"file\"" in it.headers["Content-Disposition"].orEmpty() }.forEach {
                    val fileName = it.headers["Content-Disposition"]?.substringAfter("filename=\"", "")?.substringBefore('"')
                    uploads += Upload(login, path.split("/")[2].toLong(), fileName, it.body.readUtf8())
                }
            }
            MockResponse().setResponseCode(204)
        }
        request.method == "GET" && path == "sip/accounts" -> json(
            200,
            listOf(mapOf("login" to login, "password" to login.reversed(), "domain" to "sip.${request.requestUrl?.host}", "port" to "5060"))
        )
        else -> json(404, mapOf("error" to "not found"))
    }

    /**
     * The intercom camera's picture of a call: a PNG of the size asked for (480x300 by default),
     * in a colour of its own for each entrance.
     */
    private fun snapshot(request: RecordedRequest): MockResponse {
        val entrance = calls[request.requestUrl?.queryParameter("call")]?.second ?: return json(404, mapOf("error" to "no such call"))
        val url = request.requestUrl!!
        val width = url.queryParameter("width")?.toIntOrNull() ?: 480
        val height = url.queryParameter("height")?.toIntOrNull() ?: 300
        val rgb = entrance.id.hashCode()
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { out ->
            val row = ByteArray(1 + width * 3) { i -> if (i == 0) 0 else (rgb shr (8 * (2 - (i - 1) % 3))).toByte() }
            repeat(height) { out.write(row) }
        }
        val png = ByteArrayOutputStream()
        val data = DataOutputStream(png)
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        chunk("IDAT", pixels.toByteArray())
        chunk("IEND", ByteArray(0))
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png.toByteArray()))
    }

    /**
     * The web portal's page, for the token the app puts in the Authorization header as it is.
     */
    private fun portal(request: RecordedRequest): MockResponse {
        val login = accessTokens[request.getHeader("Authorization").orEmpty()]
            ?: return MockResponse().setResponseCode(401).setBody("<html><body>Unauthorized</body></html>")
        val url = request.requestUrl!!
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
            "<html><body style=\"color:${url.queryParameter("primaryColor")}\"><h1>Portal</h1>" +
                "<p>${url.encodedPath.substringAfterLast('/')} for $login (${url.queryParameter("theme")})</p></body></html>"
        )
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

    /**
     * The login page. A submitted non-empty login is redirected to the client's redirect URI with
     * a code for it; an empty one gets the page again with an error.
     */
    private fun authorize(request: RecordedRequest): MockResponse {
        val query = request.requestUrl!!
        val fields = if (request.method == "POST") form(request) else emptyMap()
        val clientId = fields["client_id"] ?: query.queryParameter("client_id").orEmpty()
        val redirectUri = fields["redirect_uri"] ?: query.queryParameter("redirect_uri").orEmpty()
        val login = fields["login"]?.trim()
        if (!login.isNullOrEmpty()) {
            val code = UUID.randomUUID().toString()
            codes[code] = Grant(login, clientId, redirectUri)
            return MockResponse().setResponseCode(302).setHeader("Location", "$redirectUri?code=$code")
        }
        val error = if (login != null) "<p class=\"error\">Enter your login</p>" else ""
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
            """<html><body><h1>Sign in</h1>$error
            <form method="post" action="/oauth/authorize">
            <input type="hidden" name="client_id" value="$clientId"/>
            <input type="hidden" name="redirect_uri" value="$redirectUri"/>
            <input name="login"/><button type="submit">Sign in</button></form></body></html>"""
        )
    }

    /**
     * A code is good once, for the client it was issued to (and the redirect URI, for a page
     * login); it opens a session.
     */
    private fun token(fields: Map<String, String>): MockResponse {
        val grant = codes[fields["code"]]
        if (grant == null || grant.clientId != fields["client_id"] || (grant.redirectUri != null && grant.redirectUri != fields["redirect_uri"])) {
            return json(400, mapOf("error" to "invalid_grant"))
        }
        codes.remove(fields["code"])
        val (access, refresh) = signIn(grant.login)
        return json(200, mapOf("access_token" to access, "refresh_token" to refresh))
    }

    /** A phone login: a client for it, and a one-time code sent to the phone. */
    private fun clientId(fields: Map<String, String>): MockResponse {
        val phone = fields["phone"].orEmpty()
        if (phone.isBlank()) return json(400, mapOf("error" to "phone required"))
        val clientId = "phone-" + UUID.randomUUID()
        val code = (100000 + Random.nextInt(900000)).toString()
        oneTimeCodes[phone] = code
        codes[code] = Grant(phone, clientId, null)
        return json(200, mapOf("client_id" to clientId))
    }

    private fun form(request: RecordedRequest): Map<String, String> = request.body.readUtf8().split("&")
        .filter { it.contains("=") }
        .associate { pair -> pair.split("=", limit = 2).let { (k, v) -> URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8") } }

    private fun json(code: Int, body: Any) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))
}
