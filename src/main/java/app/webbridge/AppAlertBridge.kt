/*
 * Shows a one-button app alert for web pages. The title and message arrive through the exposed
 * method or the JSON overloads, and the OK label is resolved once from the current fragment's
 * context.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import com.domouprav.yard.R
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import ui.AlertDialogFragment

class AppAlertBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "showAppAlert"

    @JavascriptInterface
    fun showAppAlert(title: String?, message: String?) {
        // Without a current fragment there is no context or fragment manager, so the call is
        // dropped silently.
        val fragment = navigator.currentFragment() ?: return
        val context = fragment.requireContext()
        val fragmentManager = fragment.parentFragmentManager
        // A null title or message shows as empty text instead of breaking the dialog.
        AlertDialogFragment.newInstance(
            AlertDialogFragment.OneButtonVariant(
                R.drawable.oneui_icon_alert_attention,
                title ?: "",
                message ?: "",
                OkButtonCallback(context.getString(R.string.button_ok)),
            )
        ).show(fragmentManager, null)
    }

    override fun call(params: JSONObject) {
        showAppAlert(
            params.getString("title"),
            params.getString("message")
        )
    }

    override fun call(params: JSONArray) {
        showAppAlert(params.getString(0), params.getString(1))
    }

    /**
     * Holds its label, not a Context, since it travels in the dialog's Serializable arguments. The
     * dialog closes itself on the click; OK asks nothing more.
     */
    private class OkButtonCallback(
        override val label: String
    ) : AlertDialogFragment.ButtonSpec, Serializable {

        override val listener: AlertDialogFragment.ClickListener
            get() = NoAction
    }

    private object NoAction : AlertDialogFragment.ClickListener, Serializable {
        /**
         * Deserializing the dialog's arguments would otherwise create a second NoAction instance,
         * so readResolve swaps it back for the single object.
         */
        private fun readResolve(): Any = NoAction

        override fun onClick() = Unit
    }
}
