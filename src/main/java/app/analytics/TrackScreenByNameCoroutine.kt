/*
 * Saves a screen with the given name through the analytics screen repository, and logs any failure
 * instead of rethrowing it.
 */
package app.analytics

import logging.Logger

suspend fun trackScreenByNameCoroutine(analytics: Analytics, screenName: String) {
    try {
        analytics.screenRepository.saveScreen(object : Screen { override val value = screenName })
    } catch (e: Exception) {
        Logger.tag("Analytics").error(e, "Failed to save track screen")
    }
}
