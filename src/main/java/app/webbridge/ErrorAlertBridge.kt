/*
 * Lets a page show an error message, handed to the current screen only when that screen is an
 * ElvavioFragment. The exposed method and both JSON overloads share that path.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import app.elvavio.ElvavioFragment
import org.json.JSONArray
import org.json.JSONObject

class ErrorAlertBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "displayError"

    @JavascriptInterface
    fun displayError(message: String) {
        val fragment = navigator.currentFragment()
        // Any other screen, or none, drops the message.
        if (fragment !is ElvavioFragment) return
        fragment.showError(message)
    }

    override fun call(params: JSONObject) {
        displayError(params.getString("message"))
    }

    override fun call(params: JSONArray) {
        displayError(params.getString(0))
    }
}
