/*
 * The screen's states: idle with no URL, ready at a URL, an in-app deeplink, or a load error
 * carrying its URL and description.
 */
package app.elvavio

sealed class ElvavioEvent(open val url: String?) {
    data class Error(
        override val url: String, val description: String
    ) : ElvavioEvent(url)

    data class IsAppDeeplink(override val url: String) : ElvavioEvent(url)

    data class Ready(override val url: String) : ElvavioEvent(url)

    class IdleEvent : ElvavioEvent(null) {
        companion object {
            val idle = IdleEvent()
        }
    }

}
