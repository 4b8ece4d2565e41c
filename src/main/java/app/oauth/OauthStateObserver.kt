/*
 * Renders each OauthState on the OAuth fragment's views and logs the state's class name, ignoring
 * null. Loading hides the web view behind a spinner. ServerError shows the error block with the
 * status code. PageLoad loads a URL with device and app headers. ScriptEvaluation either runs a
 * script and then calls the fragment's onScriptEvaluated, or, with no script, reveals the web view
 * and hides the spinner.
 */
package app.oauth

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.util.hide
import com.domouprav.yard.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger
import java.util.UUID

internal class OauthStateObserver(private val fragment: OauthFragment) : (OauthState?) -> Unit {

    override fun invoke(state: OauthState?) {
        if (state == null) return
        Logger.log(state::class.java.simpleName)
        when (state) {
            is OauthState.Loading -> {
                val binding = fragment.binding
                binding.oauthWebview.visibility = View.INVISIBLE
                binding.oauthWebviewLoading.visibility = View.VISIBLE
            }
            is OauthState.ServerError -> {
                val binding = fragment.binding
                binding.oauthWebview.visibility = View.INVISIBLE
                binding.oauthErrorBlock.visibility = View.VISIBLE
                binding.oauthWebviewLoading.hide()
                fragment.binding.oauthErrorStub.binding.subtitle.text =
                    fragment.getString(R.string.server_unavailable_screen_subtitle_with_code, state.code)
            }
            is OauthState.PageLoad -> {
                val webView = fragment.binding.oauthWebview
                // A fresh UUID is generated for every page load as the request id, while source
                // and app version are each sent under two header names.
                val headers = hashMapOf(
                    "X-Device-Id" to fragment.appInfo.deviceId,
                    "x-request-id" to UUID.randomUUID().toString(),
                    "X-Source" to fragment.appInfo.source,
                    "X-Api-Source" to fragment.appInfo.source,
                    "App-Version" to fragment.appInfo.appVersion,
                    "X-App-Version" to fragment.appInfo.appVersion,
                    "Platform" to fragment.appInfo.platform
                )
                // Ask the server not to track when tracking is not allowed
                val allHeaders = if (!fragment.appInfo.trackingAllowed) headers + ("DNT" to "1") else headers
                webView.loadUrl(state.url, allHeaders)
            }
            is OauthState.ScriptEvaluation ->
                if (state.script != null) {
                    // With a null callback the script's return value is discarded, and
                    // evaluateJavascript runs asynchronously, so the following launch does not
                    // wait for the script to finish.
                    fragment.binding.oauthWebview.evaluateJavascript(state.script, null)
                    // The empty handler swallows any exception from onScriptEvaluated, and the
                    // coroutine is cancelled with the fragment's lifecycle.
                    fragment.lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                        fragment.onScriptEvaluated()
                    }
                } else {
                    val binding = fragment.binding
                    binding.oauthWebview.visibility = View.VISIBLE
                    binding.oauthWebviewLoading.hide()
                }
        }
    }
}
