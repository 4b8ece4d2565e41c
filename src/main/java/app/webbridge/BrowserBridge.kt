/*
 * Opens links from a page in an external browser. Only http and https URLs are passed on, as a
 * browsable VIEW intent started from the current fragment's activity.
 */
package app.webbridge

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import org.json.JSONArray
import org.json.JSONObject

class BrowserBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "openUrlInBrowser"

    @JavascriptInterface
    fun openUrlInBrowser(url: String) {
        val uri = Uri.parse(url)
        // A relative URL has no scheme and is ignored. An upper-case HTTPS scheme still passes
        // after lowercasing.
        val scheme = uri.scheme?.lowercase() ?: return
        if (scheme != "http" && scheme != "https") return
        navigator.currentFragment()?.let {
            it.requireActivity().startActivity(
                Intent().setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(uri)
            )
        }
    }

    override fun call(params: JSONObject) {
        openUrlInBrowser(params.getString("url"))
    }

    override fun call(params: JSONArray) {
        openUrlInBrowser(params.getString(0))
    }
}
