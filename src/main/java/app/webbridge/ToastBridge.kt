/*
 * Shows a page's message with the app's own showToast extension on the current fragment, passing
 * null as its second argument. Nothing happens without a current fragment.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import org.json.JSONArray
import org.json.JSONObject
import util.showToast

class ToastBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "showAppToast"

    @JavascriptInterface
    fun showAppToast(message: String) {
        navigator.currentFragment()?.showToast(message, null)
    }

    override fun call(params: JSONObject) {
        showAppToast(params.getString("message"))
    }

    override fun call(params: JSONArray) {
        showAppToast(params.getString(0))
    }
}
