/*
 * Sends analytics events and screen views to a local tracker, a session store and an external
 * event sender. Construction clears the debug event log, activates the sender with the application
 * and starts the session, so the sender is set up before logEvent can run. logEvent tracks the
 * event, adds user_id, refreshes the session and forwards the bundle, then broadcasts a
 * remote-config refresh for listed event names. trackScreen records the screen synchronously and
 * saves it on an IO coroutine.
 */
package app.analytics

import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.di.core.IdentifiedItem
import identity.Identifiable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class Analytics(
    application: Application,
    identifiedItem: IdentifiedItem,
    deviceInfoCollector: DeviceInfoCollector,
    eventSender: EventSender,
    screenRepository: app.analytics.ScreenRepository,
    sessionStore: SessionStore,
) {
    val application: Application = application
    val identifiedItem: Identifiable = identifiedItem
    val eventSender: EventSender = eventSender
    val screenRepository: app.analytics.ScreenRepository = screenRepository
    val sessionStore: SessionStore = sessionStore
    val tracker = AnalyticsTracker(application.applicationContext, sessionStore)

    enum class AnalyticsEvent(value: String) {
        APP_LOADING_TIME("APP_loading_time_native"),
        APP_WELCOME_PUSH("APP_welcome_push"),
        ELVAVIO_CARD_EMIT("ELVAVIO_card_emit");

    }

    fun logEvent(bundle: Bundle, eventName: String) {
        tracker.track(2, eventName, bundle)
        identifiedItem.getId()
        // The user_id entry is added after tracker.track and before eventSender.send, so the
        // bundle passed to send always carries it.
        bundle.putString("user_id", "null")
        sessionStore.update()
        eventSender.send(bundle, eventName)

        if (RemoteConfigFlags.refreshKeys.contains(eventName)) {
            application.applicationContext.sendBroadcast(Intent("action_refresh_remote_config"))
        }
    }

    fun <S : Screen> trackScreen(screen: S) {
        tracker.track(1, screen.value, null)
        sessionStore.update()
        // Each call starts a new coroutine that the caller never waits for, and a failed save is
        // only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                screenRepository.saveScreen(screen)
            } catch (e: Exception) {
                Logger.tag("Analytics").error(e, "Failed to save track screen")
            }
        }
    }

    init {
        DebugLogStore.events.clear()
        eventSender.activate(application)
        sessionStore.start()
    }
}
