/*
 * Passes a screen name from a web page to the navigator's navigateNext. The name comes from the
 * exposed JavaScript method or from the "screen" key or first JSON element.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import org.json.JSONArray
import org.json.JSONObject

class NextScreenBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "goNextScreen"

    @JavascriptInterface
    fun goNextScreen(screen: String) {
        navigator.navigateNext(screen)
    }

    override fun call(params: JSONObject) {
        goNextScreen(params.getString("screen"))
    }

    override fun call(params: JSONArray) {
        goNextScreen(params.getString(0))
    }
}
