package net.calmelor.voiplib.notifications.creator

import android.annotation.TargetApi
import android.app.Notification
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import net.calmelor.voiplib.R
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.notifications.NotificationUtils
import net.calmelor.voiplib.notifications.models.VoipNotificationType
import net.calmelor.voiplib.utils.IntercomUtils

/**
 * Every builder here uses the channel-id constructor and setTimeoutAfter, both added in API 26, so
 * this class must only be chosen on Android O or later.
 */
@TargetApi(Build.VERSION_CODES.O)
class NotificationCreatorAndroidO(
    private val context: Context
) : NotificationCreator {
    companion object {
        /**
         * Milliseconds passed to setTimeoutAfter: the awaiting and finished notifications are
         * cancelled by the system 3000 ms (3 s) after posting.
         */
        private const val TIMEOUT = 3000L
    }

    private val notificationUtils = NotificationUtils(context)

    /**
     * Channel ids come from string resources, so they must match the ids under which the channels
     * were registered; an unregistered id makes the notification not show on O and later.
     */
    private val notificationChannelId = context.getString(R.string.default_voip_channel_id)
    private val notificationIncomingCallChannelId = context.getString(R.string.default_voip_incoming_channel_id)

    /**
     * Short-lived status shown while registering; not ongoing and with a timeout, so it disappears
     * by itself after three seconds.
     */
    private fun createAwaitingCallNotification(): Notification {
        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_registering_title))
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setAutoCancel(false)
            setOngoing(false)
            setTimeoutAfter(TIMEOUT)
            setShowWhen(true)
        }.build()
    }

    /**
     * Ongoing notification for an active call; the user cannot swipe it away, and it is removed
     * only by cancelling or replacing it.
     */
    private fun createCurrentCallNotification(address: String): Notification {
        // If the drawable cannot be loaded the icon is null; the action is still built with just
        // its title.
        val endButtonIcon = ContextCompat.getDrawable(context, R.drawable.ic_call_end)?.toBitmap()?.let {
            Icon.createWithBitmap(it)
        }
        val endButtonTitle = context.getString(R.string.voip_notification_end_button)

        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_connected_title))
            setContentText(address)
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setAutoCancel(false)
            // Ongoing keeps the call visible for its whole duration; auto-cancel is off so tapping
            // it to return to the call screen does not dismiss it.
            setOngoing(true)
            setCategory(Notification.CATEGORY_CALL)
            setContentIntent(notificationUtils.callActivityIntent)
            addAction(
                Notification.Action.Builder(endButtonIcon, endButtonTitle, notificationUtils.hangupPendingIntent).build()
            )
        }.build()
    }

    private fun createFinishedCallNotification(address: String): Notification {
        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_finished_title))
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setContentText(address)
            setAutoCancel(true)
            setOngoing(false)
            setTimeoutAfter(TIMEOUT)
        }.build()
    }

    /**
     * Uses the separate incoming-call channel so that channel's importance settings apply to
     * ringing calls only.
     */
    private fun createIncomingCallNotification(address: String): Notification {
        val declineButtonIcon = ContextCompat.getDrawable(context, R.drawable.ic_call_end)?.toBitmap()?.let {
            Icon.createWithBitmap(it)
        }
        val declineButtonTitle = context.getString(R.string.voip_notification_decline_button)

        val acceptButtonIcon = ContextCompat.getDrawable(context, R.drawable.ic_call)?.toBitmap()?.let {
            Icon.createWithBitmap(it)
        }
        val acceptButtonTitle = context.getString(R.string.voip_notification_accept_button)

        return Notification.Builder(context, notificationIncomingCallChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_new_incoming_title))
            setContentText(address)
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setOngoing(true)
            setShowWhen(true)
            setAutoCancel(false)
            setCategory(Notification.CATEGORY_CALL)
            // With the high-priority flag the call screen can open directly over a locked device
            // instead of only showing a banner.
            setFullScreenIntent(notificationUtils.callActivityIntent, true)
            setContentIntent(notificationUtils.callActivityIntent)
            // Actions are added in order, so decline appears before accept.
            addAction(
                Notification.Action.Builder(declineButtonIcon, declineButtonTitle, notificationUtils.declineIntent).build()
            )
            addAction(
                Notification.Action.Builder(acceptButtonIcon, acceptButtonTitle, notificationUtils.acceptPendingIntent).build()
            )
        }.build()
    }

    /**
     * The large icon is null when no bitmap is available, and the notification then shows without
     * one.
     */
    private fun createMissedCallNotification(address: String): Notification {
        val logo = IntercomUtils.getBitmapFromInternal(context)?.let { Icon.createWithBitmap(it) }

        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_missed_title))
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setContentText(address)
            setAutoCancel(true)
            setOngoing(false)
            setLargeIcon(logo)
            // Tapping opens a photo screen for this address; auto-cancel removes the notification
            // at the same time.
            setContentIntent(notificationUtils.getPhotoActivityIntent(address))
        }.build()
    }

    private fun createNotRecentCallNotification(address: String, callTime: String?): Notification {
        // callTime is substituted into the format string; a null value is formatted as it stands
        // rather than being rejected.
        val title = context.getString(R.string.notification_late_call, callTime)
        val logo = IntercomUtils.getBitmapFromInternal(context)?.let { Icon.createWithBitmap(it) }

        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(title)
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setContentText(address)
            setAutoCancel(true)
            setOngoing(false)
            setLargeIcon(logo)
            setContentIntent(notificationUtils.getPhotoActivityIntent(address))
        }.build()
    }

    /**
     * Maps each notification type to its builder; the when is exhaustive, so adding a type
     * requires a new branch here.
     */
    override operator fun invoke(
        notificationType: VoipNotificationType,
        callAddress: String,
        callTime: String?
    ): Notification {
        return when (notificationType) {
            VoipNotificationType.AWAITING_CALL -> createAwaitingCallNotification()
            VoipNotificationType.INCOMING_CALL -> createIncomingCallNotification(callAddress)
            VoipNotificationType.CURRENT_CALL -> createCurrentCallNotification(callAddress)
            VoipNotificationType.MISSED_CALL -> createMissedCallNotification(callAddress)
            VoipNotificationType.FINISHED_CALL -> createFinishedCallNotification(callAddress)
            VoipNotificationType.NOT_RECENT_CALL -> createNotRecentCallNotification(callAddress, callTime)
        }
    }
}
