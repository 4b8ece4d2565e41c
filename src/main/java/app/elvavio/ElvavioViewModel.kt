/*
 * Holds the WebView screen's state and URLs. It builds the home URL from configuration and the
 * brand colour, decides which origins may use camera and microphone, and turns load errors on
 * allowed hosts into Error state. It also classifies each visited URL as a deeplink or Ready,
 * remembering the first one. The fragment and PermissionResultCallback write the state directly as
 * well.
 */
package app.elvavio

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.domouprav.yard.R
import app.resources.StringProvider
import config.ViewModelInitializers
import session.YardSession
import java.net.URI

class ElvavioViewModel(
    private val resourceProvider: StringProvider,
    private val yardSession: YardSession
) : ViewModel() {

    /**
     * Set once, from the first non-deeplink URL that does not contain "key="; the back handler
     * compares the current URL with it.
     */
    var firstUrl: String? = null
    val state = MutableLiveData<ElvavioEvent>(ElvavioEvent.IdleEvent.idle)
    /**
     * Read once when the view model is created and reused for the header.
     */
    val authToken = yardSession.token()

    @SuppressLint("ResourceType")
    val homeUrl = ViewModelInitializers.elvavioApiUrl +
        "v1/gg74?theme=app_custom_theme&primaryColor=" +
        resourceProvider.getString(R.color.brand_primary).replace(
            oldValue = "#ff",
            newValue = "%23"
        )

    private val allowedHosts: List<String> = listOf(
        ViewModelInitializers.elvavioFrontUrl,
        "https://portal.example/",
        "https://portal-test.example/"
    )

    fun isAllowedOrigin(origin: Uri?): Boolean {
        if (origin == null) {
            return false
        }
        return (allowedHosts + homeUrl).any { allowed ->
            val allowedUri = Uri.parse(allowed)
            allowedUri.scheme.equals(origin.scheme, ignoreCase = true) &&
                allowedUri.authority.equals(origin.authority, ignoreCase = true)
        }
    }

    fun reportError(uri: Uri?, description: String) {
        val url = uri.toString()

        // This is a plain string prefix match, so the path in each entry counts; a null uri gives
        // the string "null".
        if (!allowedHosts.any { url.startsWith(prefix = it) }) {
            return
        }

        val ignoredPostfix = listOf(".js", ".css", ".json", ".ico")

        if (ignoredPostfix.any { url.endsWith(suffix = it) }) {
            return
        }

        state.value = ElvavioEvent.Error(
            url = url,
            description = description,
        )
    }

    fun onUrlChanged(url: String) {
        // Deeplinks are checked first, so they never become firstUrl or Ready.
        if (url.startsWith(prefix = "isapp://lk")) {
            state.value = ElvavioEvent.IsAppDeeplink(url)
        } else {
            if (firstUrl == null && !url.contains(other = "key=")) {
                firstUrl = url

                runCatching {
                    val parsedUrl = URI.create(url).toURL()
                    "${parsedUrl.protocol}://${parsedUrl.authority}/"
                }.getOrNull()
            }
            state.value = ElvavioEvent.Ready(url)
        }
    }
}
