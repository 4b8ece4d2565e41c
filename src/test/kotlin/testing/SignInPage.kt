package testing

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/**
 * Does what the user does on the sign-in page the WebView was given: submits the login on it.
 * Robolectric's WebView loads no pages, so the page is fetched over HTTP and its redirect is handed
 * to the WebView's client, as a browser would. Returns the redirect, or null when the page refused.
 */
fun submitLogin(webView: WebView, login: String): String? {
    // Redirects are not followed, so the Location header of the login post is read instead of
    // fetched.
    val browser = OkHttpClient.Builder().followRedirects(false).build()
    val pageUrl = shadowOf(webView).lastLoadedUrl
    val page = browser.newCall(Request.Builder().url(pageUrl).build()).execute().use { it.body!!.string() }
    // The name attribute must come before value. getValue throws if either hidden field is
    // missing.
    val hidden = Regex("name=\"(client_id|redirect_uri)\" value=\"([^\"]*)\"").findAll(page)
        .associate { it.groupValues[1] to it.groupValues[2] }
    val form = FormBody.Builder().add("client_id", hidden.getValue("client_id"))
        .add("redirect_uri", hidden.getValue("redirect_uri")).add("login", login).build()
    // The form posts to the page URL without its query: a page at /authorize?client_id=a posts to
    // /authorize.
    val action = Uri.parse(pageUrl).buildUpon().clearQuery().build().toString()
    // A response with no Location header counts as refused and returns null.
    val location = browser.newCall(Request.Builder().url(action).post(form).build()).execute().use { it.header("Location") }
    location?.let { url ->
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Posted, so the client runs on the main looper the next time it is idled.
        webView.post { shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect) }
    }
    return location
}
