/*
 * Forwards analytics calls from web pages to the app's Analytics. Calls come through the
 * JavaScript-exposed trackAnalytics or the JSON call overloads, and each unpacks a screen name
 * plus an optional string map.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import app.analytics.Analytics
import app.analytics.Screen
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AnalyticsBridge(private val analytics: Analytics) : JsCallHandler {

    override fun name() = "trackAnalytics"

    @Throws(JSONException::class)
    private fun JSONObject.toStringMap() = buildMap {
        for (key in this@toStringMap.keys()) {
            val value = this@toStringMap.getString(key)
            put(key, value)
        }
    }

    @JavascriptInterface
    fun trackAnalytics(screenName: String, params: Map<String, String>?) {
        // A missing or non-object params entry gives null and records a screen view.
        // {"params":{"id":"7"}} instead logs an event whose bundle holds id="7".
        if (params == null) {
            analytics.trackScreen(object : Screen { override val value = screenName })
        } else {
            analytics.logEvent(
                bundleOf(*params.entries.map { it.key to it.value }.toTypedArray()),
                screenName
            )
        }
    }

    override fun call(params: JSONObject) {
        trackAnalytics(
            params.getString("screenName"),
            params.optJSONObject("params")?.toStringMap()
        )
    }

    override fun call(params: JSONArray) {
        trackAnalytics(
            params.getString(0),
            params.optJSONObject(1)?.toStringMap()
        )
    }
}
