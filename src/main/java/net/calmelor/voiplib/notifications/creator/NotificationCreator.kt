package net.calmelor.voiplib.notifications.creator

import android.app.Notification
import net.calmelor.voiplib.notifications.models.VoipNotificationType

/**
 * Builds the call notification of a type; each Android version has its own creator.
 */
interface NotificationCreator {
    operator fun invoke(notificationType: VoipNotificationType, callAddress: String, callTime: String?): Notification
}
