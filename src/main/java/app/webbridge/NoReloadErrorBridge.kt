/*
 * Lets a page show its no-reload error on the current ElvavioFragment. The message comes from the
 * exposed method or from the "message" key or first element of the JSON call.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import app.elvavio.ElvavioFragment
import org.json.JSONArray
import org.json.JSONObject

class NoReloadErrorBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "displayErrorNoReload"

    @JavascriptInterface
    fun displayErrorNoReload(message: String) {
        val fragment = navigator.currentFragment()
        // Only the page's screen supports the no-reload error. Otherwise the call does nothing.
        if (fragment !is ElvavioFragment) return
        fragment.showErrorNoReload(message)
    }

    override fun call(params: JSONObject) {
        // A missing message key makes getString throw JSONException before anything is shown.
        displayErrorNoReload(params.getString("message"))
    }

    override fun call(params: JSONArray) {
        displayErrorNoReload(params.getString(0))
    }
}
