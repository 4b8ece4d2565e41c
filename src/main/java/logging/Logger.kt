/*
 * Sends debug, info and error messages to Timber: untagged, tagged with the calling class's simple
 * name, or through a Tagged wrapper that keeps one fixed tag for all its calls.
 */
package logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object Logger {
    fun log(source: Class<*>, message: String) {
        Timber.tag(source.simpleName).d(message)
    }

    fun log(message: String) {
        Timber.d(message)
    }

    fun debug(message: String) {
        Timber.d(message)
    }

    fun info(message: String) {
        Timber.i(message)
    }

    fun tag(tag: String?): Tagged = Tagged(tag)

    class Tagged(private val tag: String?) {
        fun log(message: String) {
            // A null tag falls back to "Logger", so Tagged(null) still logs under a tag.
            Timber.tag(tag ?: "Logger").d(message)
        }

        fun d(message: String) = log(message)

        fun error(throwable: Throwable, message: String) {
            Timber.tag(tag ?: "Logger").e(throwable, message)
        }
    }
}
