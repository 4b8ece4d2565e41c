package app.elvavio

import android.webkit.ValueCallback
import logging.Logger

/**
 * The result of clearing the portal's cookies before its first page; the page loads either way.
 */
class RemoveCookiesCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {
        // Logging only; the value is nullable and is printed as is.
        Logger.log(RemoveCookiesCallback::class.java, "cookies removed: $value")
    }
}
