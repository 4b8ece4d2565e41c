/*
 * Hosts a WebView that loads the view model's home URL with an Authorization header and exposes
 * the fragment itself to page JavaScript under bridgeName. The WebViewClient passes each finished
 * URL and every load error to the view model, which turns them into values of its state LiveData;
 * the fragment observes that state and also reads it when back is pressed. At each page start a
 * listener is injected so that a posted exitPath message calls navigateBackFromJS. The chrome
 * client maps page requests for camera and microphone to Android runtime permissions, and
 * PermissionResultCallback reloads the page once a permission is granted.
 */
package app.elvavio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.webbridge.JsCallHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.ComponentNavigator
import com.domouprav.yard.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.calmelor.feature.elvavio.databinding.FragmentElvavioBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import util.showToast

class ElvavioFragment : Fragment(R.layout.fragment_elvavio) {

    /**
     * Valid only while the view exists; PermissionResultCallback reads it as well, so it cannot be
     * private.
     */
    val binding: FragmentElvavioBinding by viewBinding(FragmentElvavioBinding::bind)

    @Inject lateinit var componentNavigator: ComponentNavigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * call picks the first handler whose name matches, so with duplicate names only one of them
     * runs, in the set's iteration order.
     */
    @Inject lateinit var jsCallHandlers: Set<JsCallHandler>

    /**
     * The factory comes from injection, so the view model must not be touched before onAttach has
     * injected it.
     */
    val viewModel: ElvavioViewModel by viewModels { viewModelFactory }
    /**
     * The cookie store is shared by every WebView in the app, so the clearing in onViewCreated
     * reaches beyond this screen.
     */
    private val cookieManager = CookieManager.getInstance()

    // Имя моста, передается в addJavascriptInterface и в JS
    private val bridgeName = "webViewBridge"

    // Свой путь для выхода на экран назад
    private val exitPath = "webview_exit"

    /**
     * Registered while the fragment is constructed, since registerForActivityResult must be called
     * before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(fragment = this)
    )

    /**
     * Attached in onViewCreated to the view lifecycle, so it stops receiving updates when the view
     * is destroyed.
     */
    private val stateObserver = xl.StateObserver<ElvavioEvent>(fragment = this)

    @JavascriptInterface
    fun navigateBackFromJS(): Job = lifecycleScope.launch {
        componentNavigator.navigateBack()
    }

    /**
     * Called from page JS through the bridge: hands the call to the handler of that name, with its
     * arguments as a JSON object or array, on the main thread. An unknown name, or arguments the
     * handler does not accept, do nothing.
     */
    @JavascriptInterface
    fun call(name: String, params: String): Job = lifecycleScope.launch {
        val handler = jsCallHandlers.firstOrNull { it.name() == name } ?: return@launch
        try {
            // Only the first JSON value is read; a bare string or number matches neither branch,
            // so no handler runs, and malformed text throws JSONException, which is logged with
            // the name and raw params.
            when (val arguments = JSONTokener(params).nextValue()) {
                is JSONObject -> handler.call(arguments)
                is JSONArray -> handler.call(arguments)
            }
        } catch (e: JSONException) {
            Logger.tag("LogCatElvavio").error(e, "$name($params)")
        }
    }

    /**
     * An error the page reports: shown, and the page loads again.
     */
    fun showError(message: String) {
        showToast(message, Toast.LENGTH_LONG)
        binding.webView.reload()
    }

    /**
     * An error a reload would not mend: the screen goes into the error state, where back leaves it.
     */
    fun showErrorNoReload(message: String) {
        viewModel.state.value = ElvavioEvent.Error(url = binding.webView.url.orEmpty(), description = message)
    }

    /**
     * The navigator and the factory are injected before super.onAttach, because the viewModels
     * delegate reads viewModelFactory on first access.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The WebView's native resources are released with the view, while its binding is still there.
     */
    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The view model outlives the view, so a stale Error or Ready value from a previous view
        // is cleared before back presses read it.
        viewModel.state.value = ElvavioEvent.IdleEvent.idle

        binding.webView.run {
            // These refer to the fragment's own properties declared below; property initialisers
            // run during construction, so they are set before onViewCreated runs.
            webViewClient = this@ElvavioFragment.webViewClient
            webChromeClient = this@ElvavioFragment.webChromeClient
            // Only methods marked @JavascriptInterface, navigateBackFromJS and call, can be
            // reached from page JavaScript. The object is added before loadUrl, so it is present
            // on the first page.
            addJavascriptInterface(
                this@ElvavioFragment,
                bridgeName
            )
        }

        // Вешаем колбек на событие нажатия кнопки назад
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        with(binding.webView) {
            // Настроечки для вэбвью
            settings.run {
                // Every resource comes from the network, so a reload always fetches fresh content.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = false
                builtInZoomControls = false
                setDisabledActionModeMenuItems(
                    WebSettings.MENU_ITEM_PROCESS_TEXT
                            or WebSettings.MENU_ITEM_SHARE
                            or WebSettings.MENU_ITEM_WEB_SEARCH
                )
                setSupportZoom(false)
                setSupportMultipleWindows(true)
            }
        }

        cookieManager.run {
            // Cookies are cleared each time the view is created; the call is asynchronous, and its
            // completion is reported to RemoveCookiesCallback.
            removeAllCookies(RemoveCookiesCallback())
            setAcceptCookie(true)
            acceptCookie()
        }

        // Extra headers go only with this one request; navigations the page starts itself do not
        // carry the Authorization header.
        val extraHeaders =
            hashMapOf("Authorization" to viewModel.authToken)

        binding.webView.loadUrl(viewModel.homeUrl, extraHeaders)
        // LiveData hands the current value to the observer as soon as the view lifecycle is
        // active.
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        super.onViewCreated(view, savedInstanceState)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.state.value is ElvavioEvent.Error) {
                remove()
                componentNavigator.navigateBack()
            } else {
                when (viewModel.firstUrl) {
                    viewModel.state.value?.url -> {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack()
                        } else {
                            remove()
                            componentNavigator.navigateBack()
                        }
                    }

                    else -> {
                        // A javascript: URL runs the script in the current page; 'go_back' is left
                        // to the page's own script, which may answer by posting exitPath.
                        binding.webView.loadUrl("javascript:window.postMessage('go_back')")
                    }
                }
            }
        }
    }

    private val webViewClient = object : WebViewClient() {
        // The URL may change the state to Ready or IsAppDeeplink; flush writes the cookies to
        // persistent storage.
        override fun onPageFinished(view: WebView?, url: String?) {
            Logger.tag("LogCatElvavio").log("url: $url")
            if (url != null) {
                viewModel.onUrlChanged(url)
            }
            super.onPageFinished(view, url)
            cookieManager.flush()
        }

        // Each new page replaces the window's globals, so the exitPath listener has to be injected
        // again on every page start. A page script that assigns window.onmessage later replaces
        // it.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            cookieManager.setAcceptThirdPartyCookies(view, true)
            cookieManager.flush()

            // Вставляем JS на событие назад, по нажатии назад из веба, закроет вэбвью
            binding.webView.loadUrl(
                """
                javascript:(
                    function() {
                        window.onmessage = function listener(event) {
                            if(event.data === '$exitPath')
                                $bridgeName.navigateBackFromJS();
                        }
                    }
                )()
            """.trimIndent()
            )
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // The view model filters the error by host and file suffix; a null error gives the
            // description "null".
            viewModel.reportError(
                request?.url,
                error?.description.toString()
            )
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // HTTP status errors such as 404 go through the same filter as network errors.
            viewModel.reportError(
                request?.url,
                errorResponse?.reasonPhrase.toString()
            )
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        // Reset for every request, so granted resources never carry over from an earlier one.
        private var grantedResources: ArrayList<String> = arrayListOf()

        override fun onPermissionRequest(request: PermissionRequest?) {
            // A null request is not denied: it falls through with nothing to map, and the grant
            // below is skipped.
            if (request != null && !viewModel.isAllowedOrigin(request.origin)) {
                request.deny()
                return
            }

            grantedResources = arrayListOf()

            val permissionsToRequest = mutableListOf<String>()

            // Only video and audio capture are mapped; any other resource is dropped and never
            // granted. For example, video plus audio with CAMERA granted and RECORD_AUDIO not
            // gives grantedResources [VIDEO] and permissionsToRequest [RECORD_AUDIO].
            request?.resources?.forEach { permission ->
                val androidPermission = when (permission) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                    else -> null
                } ?: return@forEach

                if (ContextCompat.checkSelfPermission(
                        requireContext(), androidPermission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    grantedResources.add(permission)
                } else {
                    permissionsToRequest.add(androidPermission)
                }
            }

            if (permissionsToRequest.isEmpty()) {
                // Grants exactly the resources whose Android permission is already held.
                request?.grant(grantedResources.toTypedArray())
                grantedResources.clear()
                return
            }

            // Otherwise the runtime permission dialog is shown, for one permission at a time, as the
            // launcher takes one. The web request is not answered here; once permission is granted,
            // PermissionResultCallback reloads the page so it asks again, for the next one.
            permissionLauncher.launch(permissionsToRequest.first())
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Called many times during a load, so the state can change before onPageFinished and
            // onUrlChanged sees the same URL repeatedly.
            view?.url?.let { viewModel.onUrlChanged(it) }
            super.onProgressChanged(view, newProgress)
        }
    }

    companion object
}
