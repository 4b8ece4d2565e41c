/*
 * Builds a high-importance notification channel, a class that exists only from Android 8.0 (API
 * 26).
 */
package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

object ApiCompat {
    @RequiresApi(Build.VERSION_CODES.O)
    fun notificationChannel(id: String, name: String) =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
}
