/*
 * Turns an incoming push into a shown notification followed by a 500 ms vibration. handlePush
 * takes the title, body and id from the push's notification block when its data map is empty, and
 * from the data keys otherwise. Any field it cannot find falls back to defaultNotificationInfo.
 * The same data map is passed to the notification as extras. sessionApi and errorReporter are read
 * by UpdateTokenCoroutine.
 */
package app.messaging

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.analytics.Analytics
import com.google.firebase.messaging.RemoteMessage
import com.domouprav.yard.R
import logging.Logger
import notifications.NotificationHelper
import javax.inject.Provider
import app.account.di.ComponentProvider

class MessagingHandler(
    val context: Context,
    val sessionApi: Provider<ComponentProvider>,
    val errorReporter: Analytics
) {

    val notificationHelper = NotificationHelper()
    /**
     * A message that is not a RemoteMessage gives an empty map, so handlePush takes the
     * notification branch and every field falls back to its default.
     */
    fun extractPushData(message: Any): Map<String, String> =
        (message as? RemoteMessage)?.data ?: emptyMap()

    /**
     * The third element, 0, is the notification id used when the push supplies none.
     */
    fun defaultNotificationInfo(): Triple<String, String, Int> = Triple(
        context.getString(R.string.app_name),
        context.getString(com.domouprav.yard.R.string.push_message_default_body),
        0
    )

    fun handlePush(message: Any) {
        Logger.tag(MessagingHandler::class.simpleName)
            .log("Handling notification push ...")

        // Data pushes are read from the keys "title", "message" and "notificationId". For example,
        // data {"title":"Gate","notificationId":"7"} gives title "Gate", the default body and id
        // 7.
        val (title, body, notificationId) =
            if (extractPushData(message).isEmpty()) {
                val rawTitle = if (message is RemoteMessage) {
                    message.notification?.title ?: defaultNotificationInfo().first
                } else {
                    defaultNotificationInfo().first
                }
                val rawBody = if (message is RemoteMessage) {
                    message.notification?.body ?: defaultNotificationInfo().second
                } else {
                    defaultNotificationInfo().second
                }
                val id = if (message is RemoteMessage) {
                    // This lookup runs only when the data map is empty, so it finds nothing and
                    // the id here ends up as the default 0.
                    message.data["notificationId"]?.toInt() ?: defaultNotificationInfo().third
                } else {
                    defaultNotificationInfo().third
                }
                Triple(rawTitle, rawBody, id)
            } else {
                val rawTitle =
                    (message as? RemoteMessage)?.data?.get("title") ?: defaultNotificationInfo().first
                val rawBody =
                    (message as? RemoteMessage)?.data?.get("message") ?: defaultNotificationInfo().second
                // toInt throws NumberFormatException if the id is not a plain integer, which
                // aborts handlePush before anything is shown.
                val id = (message as? RemoteMessage)?.data?.get("notificationId")?.toInt()
                    ?: defaultNotificationInfo().third
                Triple(rawTitle, rawBody, id)
            }

        notificationHelper.showPushNotification(
            context = context,
            title = title,
            message = body,
            notificationId = notificationId,
            extras = extractPushData(message)
        )

        // The phone vibrates for 500 ms; on Android 12 and later through the default vibrator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(500L)
        }
    }
}
