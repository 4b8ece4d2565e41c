/*
 * Activated with the application, then sent each event as a named Bundle.
 */
package app.analytics

import android.app.Application
import android.os.Bundle

/**
 * Where analytics events go.
 */
interface EventSender {
    fun send(bundle: Bundle, eventName: String)

    fun activate(application: Application)
}
