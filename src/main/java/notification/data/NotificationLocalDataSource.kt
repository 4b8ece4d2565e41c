package notification.data

import android.content.Context
import android.content.SharedPreferences

/**
 * The notification settings kept on the device.
 */
class NotificationLocalDataSource(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("notifications", Context.MODE_PRIVATE)
}
