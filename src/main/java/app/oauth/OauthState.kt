package app.oauth

/**
 * What the sign-in screen shows: the spinner, a server error with its status, a page to load, or
 * a script to run in the page (null once the page is ready).
 */
internal sealed class OauthState {
    object Loading : OauthState()
    /**
     * code is the HTTP status of the failed main-frame response.
     */
    data class ServerError(val code: Int) : OauthState()
    data class PageLoad(val url: String) : OauthState()
    data class ScriptEvaluation(val script: String?) : OauthState()
}
