package app.di2

import notification.data.NotificationRepository

/**
 * The notification feature as other parts of the app use it.
 */
interface NotificationFeatureApi {
    fun notificationRepository(): NotificationRepository

    /**
     * Handed out as Lazy, so callers may defer building the cache.
     */
    fun notificationCache(): Lazy<Any>
}
