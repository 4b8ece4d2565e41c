/*
 * Moves the app to a screen named by a web page by looking the name up as a navigator destination
 * and navigating there with no parameter.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import org.json.JSONArray
import org.json.JSONObject

class GoToScreenBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "goToScreen"

    @JavascriptInterface
    fun goToScreen(screen: String) {
        // Unknown names end the call silently.
        val destination = navigator.findDestination(screen) ?: return
        navigator.navigate(destination, param = null)
    }

    override fun call(params: JSONObject) {
        goToScreen(params.getString("screen"))
    }

    override fun call(params: JSONArray) {
        goToScreen(params.getString(0))
    }
}
