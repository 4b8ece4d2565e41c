package net.calmelor.analytics.debugService

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.compose.ui.platform.f4_2
import collections.copyToList
import collections.limit
import com.domouprav.yard.R
import com.yandex.metrica.a_2
import debuglog.DebugLogStore
import notification.BigTextStyle
import notification.NotificationBuilder

class DebugTrackerService : Service() {

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from Android O, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            f4_2.i()
            val channel = a_2.c()
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra counts as no reset.
        val reset = intent?.getBooleanExtra("reset", false) == true
        if (reset) DebugLogStore.clear()

        val builder = NotificationBuilder(this, "4424").apply {
            notification.icon = R.drawable.ic_analytics
            contentIntent = PendingIntent.getActivity(
                this@DebugTrackerService,
                0,
                Intent(this@DebugTrackerService, DebugActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            val bigTextStyle = BigTextStyle()
            var s = "Последние треки: "
            // Only the first five stored entries are listed, each on its own line after the
            // header.
            s = limit(5, copyToList(DebugLogStore)).fold(s) { acc, e -> "$acc\n${e.title}" }
            bigTextStyle.bigText = NotificationBuilder.limitText(s)
            style(bigTextStyle)
        }
        // The same fixed id is used every time, so each start replaces the current notification
        // instead of adding one.
        startForeground(1223422, builder.build())
        // The service is not recreated after the system kills it.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
