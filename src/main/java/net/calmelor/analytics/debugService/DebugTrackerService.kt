/*
 * Runs as a foreground service whose notification lists up to five entries from
 * DebugLogStore.events and opens DebugActivity when tapped. onCreate registers the low-importance
 * channel "4424" on API 26 and above. Each onStartCommand clears the store when the "reset" extra
 * is true, then rebuilds and reposts the notification under the same id.
 */
package net.calmelor.analytics.debugService

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.domouprav.yard.R
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import app.analytics.DebugLogStore

class DebugTrackerService : Service() {

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("4424", getString(R.string.debug_tracker_channel), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra yields false, so the store is cleared only on an
        // explicit true.
        val reset = intent?.getBooleanExtra("reset", false) == true
        if (reset) DebugLogStore.events.clear()

        val builder = NotificationBuilder(this, "4424").apply {
            setSmallIcon(R.drawable.ic_analytics)
            setContentIntent(PendingIntent.getActivity(
                this@DebugTrackerService,
                0,
                Intent(this@DebugTrackerService, DebugActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            ))
            val bigTextStyle = BigTextStyle()
            var s = "Последние треки: "
            // The fold appends each of the first five events on its own line after the heading;
            // with an empty store the text is just the heading.
            s = DebugLogStore.events.toList().take(5).fold(s) { acc, e -> "$acc\n$e" }
            bigTextStyle.bigText(s)
            setStyle(bigTextStyle)
        }
        startForeground(1223422, builder.build())
        // With START_NOT_STICKY, the system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
