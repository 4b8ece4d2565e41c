/*
 * Receives the runtime permission result. On a grant it reloads the page, so the page asks for the
 * permission again, and resets the state to idle. On a denial it steps back in WebView history
 * where possible.
 */
package app.elvavio

import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(private val fragment: ElvavioFragment) :
    ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        fragment.binding.webView.run {
            if (result) {
                reload()
                fragment.viewModel.state.value = ElvavioEvent.IdleEvent.Companion.idle
            } else {
                if (canGoBack()) {
                    goBack()
                }
            }
        }
    }
}
