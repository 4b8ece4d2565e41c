/*
 * Shows a plain platform AlertDialog with a page's message and an OK button that only dismisses
 * it, built on the current fragment's context.
 */
package app.webbridge

import android.app.AlertDialog
import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import org.json.JSONArray
import org.json.JSONObject

class SystemAlertBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "showSystemAlert"

    @JavascriptInterface
    fun showSystemAlert(message: String) {
        val fragment = navigator.currentFragment() ?: return
        // JavaScript interface methods are not called on the UI thread, so the dialog is built
        // inside runOnUiThread.
        fragment.requireActivity().runOnUiThread(
            Runnable {
                AlertDialog.Builder(fragment.requireContext()).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show()
            }
        )
    }

    override fun call(params: JSONObject) {
        showSystemAlert(params.getString("message"))
    }

    override fun call(params: JSONArray) {
        showSystemAlert(params.getString(0))
    }
}
