package net.calmelor.voiplib.notifications.creator

import android.annotation.TargetApi
import android.app.Notification
import android.app.Person
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import logging.Logger
import net.calmelor.voiplib.R
import net.calmelor.voiplib.VoipLib
import net.calmelor.voiplib.notifications.NotificationUtils
import net.calmelor.voiplib.notifications.models.VoipNotificationType
import net.calmelor.voiplib.utils.IntercomUtils

/**
 * Notification.CallStyle requires API 31, so this creator must only be used on Android S or later.
 */
@TargetApi(Build.VERSION_CODES.S)
class NotificationCreatorAndroidS(
    private val context: Context
) : NotificationCreator {
    companion object {
        /**
         * Milliseconds for setTimeoutAfter: awaiting and finished notifications are dismissed
         * after 3000 ms.
         */
        private const val TIMEOUT = 3000L
    }

    private val notificationUtils = NotificationUtils(context)

    private val notificationChannelId = context.getString(R.string.default_voip_channel_id)
    private val notificationIncomingCallChannelId = context.getString(R.string.default_voip_incoming_channel_id)

    private fun createAwaitingCallNotification(): Notification {
        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_registering_title))
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setAutoCancel(false)
            setOngoing(false)
            setTimeoutAfter(TIMEOUT)
            // On this version every notification is given a category so the system can rank and
            // filter it.
            setCategory(Notification.CATEGORY_EVENT)
            setShowWhen(true)
        }.build()
    }

    private fun createCurrentCallNotification(
        address: String
    ): Notification {
        val endButtonIcon = ContextCompat.getDrawable(context, R.drawable.ic_call_end)?.toBitmap()?.let {
            Icon.createWithBitmap(it)
        }

        val endButtonTitle = context.getString(R.string.voip_notification_end_button)

        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_connected_title))
            setContentText(address)
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setAutoCancel(false)
            setOngoing(true)
            setCategory(Notification.CATEGORY_CALL)
            setContentIntent(notificationUtils.callActivityIntent)
            addAction(
                Notification.Action.Builder(endButtonIcon, endButtonTitle, notificationUtils.hangupPendingIntent).build()
            )
        }.build()
    }

    private fun createFinishedCallNotification(
        address: String
    ): Notification {
        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_finished_title))
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setContentText(address)
            setAutoCancel(true)
            setOngoing(false)
            // A finished call is tagged with the missed-call category here, the same as the missed
            // and late-call notifications.
            setCategory(Notification.CATEGORY_MISSED_CALL)
            setTimeoutAfter(TIMEOUT)
        }.build()
    }

    /**
     * Decline and accept actions are not added directly; setStyle attaches them either through
     * CallStyle or as plain actions.
     */
    private fun createIncomingCallNotification(
        address: String
    ): Notification {
        return Notification.Builder(context, notificationIncomingCallChannelId).apply {
            // Qualified call to this class's setStyle(builder), not Notification.Builder.setStyle,
            // which an unqualified call inside apply would resolve to.
            this@NotificationCreatorAndroidS.setStyle(this)
            setContentTitle(context.getString(R.string.voip_notification_new_incoming_title))
            setContentText(address)
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setOngoing(true)
            setShowWhen(true)
            setAutoCancel(false)
            setCategory(Notification.CATEGORY_CALL)
            setFullScreenIntent(notificationUtils.callActivityIntent, true)
            setContentIntent(notificationUtils.callActivityIntent)

            // The returned view is not stored or set on the builder; only the call itself is made
            // here.
            createHeadsUpContentView()
        }.build()
    }

    private fun createMissedCallNotification(
        address: String
    ): Notification {
        val logo = IntercomUtils.getBitmapFromInternal(context)?.let { Icon.createWithBitmap(it) }

        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(context.getString(R.string.voip_notification_missed_title))
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setContentText(address)
            setAutoCancel(true)
            setOngoing(false)
            setLargeIcon(logo)
            setCategory(Notification.CATEGORY_MISSED_CALL)
            setContentIntent(notificationUtils.getPhotoActivityIntent(address))
        }.build()
    }

    private fun createNotRecentCallNotification(
        address: String,
        callTime: String?
    ): Notification {
        val logo = IntercomUtils.getBitmapFromInternal(context)?.let { Icon.createWithBitmap(it) }
        val title = context.getString(R.string.notification_late_call, callTime)

        return Notification.Builder(context, notificationChannelId).apply {
            setContentTitle(title)
            setSmallIcon(VoipLib.appSettings.notificationIconId)
            setContentText(address)
            setAutoCancel(true)
            setOngoing(false)
            setLargeIcon(logo)
            setCategory(Notification.CATEGORY_MISSED_CALL)
            setContentIntent(notificationUtils.getPhotoActivityIntent(address))
        }.build()
    }

    /**
     * Attaches the incoming-call style and its answer and decline controls to the builder.
     */
    private fun setStyle(builder: Notification.Builder) {
        val callerText = context.getString(R.string.voip_notification_new_incoming_title)
        // The caller photo is made round when it is available; a null bitmap leaves the Person
        // without an icon.
        val callerPhoto = IntercomUtils.getBitmapFromInternal(context)?.let { notificationUtils.getRoundBitmap(it) }

        // The Person's name is the generic incoming-call title, not the caller's address.
        val caller = Person.Builder()
            .setName(callerText)
            .setIcon(callerPhoto?.let { Icon.createWithBitmap(it) })
            .build()

        // Fallback icons and titles are prepared before the try because they are only used when
        // CallStyle is rejected.
        val declineButtonIcon = ContextCompat.getDrawable(context, R.drawable.ic_call_end)?.toBitmap()?.let {
            Icon.createWithBitmap(it)
        }
        val declineButtonTitle = context.getString(R.string.voip_notification_decline_button)
        val acceptButtonIcon = ContextCompat.getDrawable(context, R.drawable.ic_call)?.toBitmap()?.let {
            Icon.createWithBitmap(it)
        }
        val acceptButtonTitle = context.getString(R.string.voip_notification_accept_button)
        try {
            // forIncomingCall throws IllegalArgumentException for arguments it rejects; that case
            // is caught below so the notification is still built.
            builder.setStyle(
                Notification.CallStyle.forIncomingCall(caller, notificationUtils.declineIntent, notificationUtils.acceptCallActivityIntent)
            )
        } catch (e: IllegalArgumentException) {
            // Fall back to plain action buttons when the call style is rejected
            Logger.log("Call style not supported, used additional action")
            // Same order as the CallStyle buttons: decline first, then accept, both using the same
            // intents.
            builder.addAction(
                Notification.Action.Builder(declineButtonIcon, declineButtonTitle, notificationUtils.declineIntent).build()
            )
            builder.addAction(
                Notification.Action.Builder(acceptButtonIcon, acceptButtonTitle, notificationUtils.acceptCallActivityIntent).build()
            )
        }
    }

    /**
     * Exhaustive mapping from type to builder; callTime is used only for the late-call
     * notification.
     */
    override fun invoke(notificationType: VoipNotificationType, callAddress: String, callTime: String?): Notification {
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
