package app.analytics

import android.app.Application

/**
 * Sends events to Firebase Analytics and AppMetrica for this application.
 */
class DefaultEventSender(val app: Application) : FirebaseYandexAnalytics()
