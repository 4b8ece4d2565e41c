/*
 * Loads the sign-in page in a WebView and turns its redirect into a token request. Screen state
 * lives in the view model's screenState, which OauthStateObserver renders; authCode and
 * tokenRequested sit there too, so they outlive the view. When a view is created in the Loading
 * state, cookies are set with no address and the state moves to PageLoad with the authorize URL.
 * The WebView client then moves the state to ScriptEvaluation, ServerError or back to Loading.
 */
package app.oauth

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.domouprav.yard.R
import com.calmelor.yard.databinding.FragmentOauthBinding
import config.ViewModelInitializers
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The sign-in screen: the sign-in service's page in a WebView. The page redirects to REDIRECT_URI
 * with an authorisation code, which is exchanged for the session's tokens.
 */
class OauthFragment : Fragment(R.layout.fragment_oauth) {
    /**
     * Injected in onAttach; viewModel must not be read before then, or the lateinit throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel by viewModels<OauthViewModel> { viewModelFactory }

    val binding by viewBinding(FragmentOauthBinding::bind)

    val appInfo by lazy { AppInfo(requireContext()) }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.oauthWebview.settings.javaScriptEnabled = true
        binding.oauthWebview.webViewClient = OauthWebViewClient()
        val observer = OauthStateObserver(this)
        // Tied to the view's lifecycle; a recreated view gets the latest state replayed.
        viewModel.screenState.observe(viewLifecycleOwner) { observer(it) }
        // Any other state is left to the replay instead of requesting the page again.
        if (viewModel.screenState.value == OauthState.Loading) {
            // The page gets the app's language as a cookie before it loads.
            viewModel.saveCookiesAddressInfoUseCase(null, null, null)
            viewModel.screenState.value = OauthState.PageLoad(authorizeUrl(viewModel.clientId))
        }
    }

    fun onScriptEvaluated() {
        viewModel.screenState.value = OauthState.ScriptEvaluation(null)
    }

    private inner class OauthWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            // Returning false lets the WebView itself load every URL outside the redirect prefix.
            if (!url.toString().startsWith(REDIRECT_URI)) return false
            // A redirect without a code is swallowed: true keeps the WebView off it and nothing
            // else runs.
            val code = url.getQueryParameter("code") ?: return true
            // The code is exchanged once, however often the page redirects with it.
            viewModel.authCode = code
            // authCode keeps the latest code, but only the first one reaches GetTokenRoutine.
            if (!viewModel.tokenRequested) {
                viewModel.tokenRequested = true
                viewModel.screenState.value = OauthState.Loading
                // The fragment's lifecycleScope cancels this routine if the fragment is destroyed.
                lifecycleScope.launch { GetTokenRoutine(viewModel, code).run() }
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            viewModel.addCookieUrlUseCase(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            viewModel.screenState.value = OauthState.ScriptEvaluation(null)
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            // Only the top page counts: a failing image or script is ignored, while a 502 page
            // gives ServerError(502).
            if (request.isForMainFrame) viewModel.screenState.value = OauthState.ServerError(errorResponse.statusCode)
        }
    }

    /**
     * What the sign-in page is told about the device; tracking is allowed unless the user turned
     * it off.
     */
    class AppInfo(context: Context) {
        @SuppressLint("HardwareIds")
        val deviceId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        val source = "mobile_app"
        val appVersion: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        val platform = "android"
        /**
         * Tracking counts as allowed until false is stored under this key.
         */
        val trackingAllowed = context.getSharedPreferences(PRIVACY, Context.MODE_PRIVATE).getBoolean(TRACKING_ALLOWED, true)
    }

    companion object {
        /** Where the sign-in service sends the code; AuthRepositoryImpl sends the same URI with it. */
        const val REDIRECT_URI = "https://mobile.example/oauth/r/tv/"
        const val PRIVACY = "privacy"
        const val TRACKING_ALLOWED = "tracking_allowed"

        /**
         * path replaces any path in BASE_URL and each query value is percent-encoded; clientId abc
         * gives oauth/authorize?response_type=code&client_id=abc&redirect_uri= followed by the
         * encoded redirect.
         */
        fun authorizeUrl(clientId: String): String = Uri.parse(ViewModelInitializers.BASE_URL).buildUpon()
            .path("oauth/authorize")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", REDIRECT_URI)
            .build().toString()
    }
}
