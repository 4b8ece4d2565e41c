package app.analytics

/**
 * Suspends until the save finishes. A failure is logged and not rethrown.
 */
suspend fun trackScreenByNameCoroutine(analytics: Analytics, screenName: String) {
    try {
        analytics.screenRepository.save(screenName)
    } catch (e: Exception) {
        Logger.forTag("Analytics").error(e, "Failed to save track screen")
    }
}
