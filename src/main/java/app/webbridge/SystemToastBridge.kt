/*
 * Shows a page's message as a short platform Toast using the current fragment's context. The
 * message is taken from the "message" key or first JSON element, and with no current fragment it
 * is dropped.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import android.widget.Toast
import navigation.ComponentNavigator
import org.json.JSONArray
import org.json.JSONObject

class SystemToastBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "showSystemToast"

    @JavascriptInterface
    fun showSystemToast(message: String) {
        navigator.currentFragment()?.let { Toast.makeText(it.requireContext(), message, Toast.LENGTH_SHORT).show() }
    }

    override fun call(params: JSONObject) {
        showSystemToast(params.getString("message"))
    }

    override fun call(params: JSONArray) {
        showSystemToast(params.getString(0))
    }
}
