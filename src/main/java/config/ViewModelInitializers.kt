package config

import android.net.Uri

/**
 * The backend's URLs. The system property "yard.api.url" overrides the default API URL, so a run
 * or a test can point the app at a server on this machine; the site and its cookies live at that
 * URL's root.
 */
object ViewModelInitializers {
    private const val DEFAULT_URL = "https://mobile.example/api/"

    /**
     * The property is read on every access, so one set after startup still applies.
     */
    val DEFAULT: String
        get() = System.getProperty("yard.api.url") ?: DEFAULT_URL

    val BASE_URL: String
        get() = Uri.parse(DEFAULT).buildUpon().path("/").build().toString()

    val cookiesUrl: String
        get() = BASE_URL

    /** The web portal's site and its API, which serves the portal's pages. */
    val elvavioFrontUrl: String
        get() = BASE_URL + "elvavio/"

    val elvavioApiUrl: String
        get() = elvavioFrontUrl + "api/"
}
