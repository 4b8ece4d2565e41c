package app.webbridge

import android.content.Context
import android.webkit.JavascriptInterface
import navigation.ComponentNavigator
import com.domouprav.yard.R
import org.json.JSONArray
import org.json.JSONObject
import ui.AlertDialogFragment

class AppAlertBridge(private val navigator: ComponentNavigator) : JsCallHandler {

    override fun name() = "showAppAlert"

    @JavascriptInterface
    fun showAppAlert(title: String?, message: String?) {
        val fragment = navigator.currentFragment() ?: return
        val context = fragment.requireContext()
        // The dialog is shown on the fragment's parent manager, so it sits beside the current
        // screen, not inside it.
        val fragmentManager = fragment.parentFragmentManager
        AlertDialogFragment.Factory.newInstance(
            AlertDialogFragment.AlertVariant.OneButtonVariant(
                R.drawable.oneui_icon_alert_attention,
                title ?: "",
                message ?: "",
                OkButtonCallback(context),
            )
        ).show(fragmentManager, null)
    }

    /**
     * Both keys are required here; getString throws if either is missing, although the bridge
     * method accepts nulls.
     */
    override fun call(params: JSONObject) {
        showAppAlert(
            params.getString("title"),
            params.getString("message")
        )
    }

    override fun call(params: JSONArray) {
        // Positional form: element 0 is the title, element 1 the message.
        showAppAlert(params.getString(0), params.getString(1))
    }

    /**
     * Reads the label on each access, so it follows the context's current resources.
     */
    private class OkButtonCallback(
        private val context: Context
    ) : AlertDialogFragment.ButtonSpec {

        override val label: String
            get() = context.getString(R.string.button_ok)

        override val listener: AlertDialogFragment.ClickListener
            get() = u3.a_2(12)
    }
}
