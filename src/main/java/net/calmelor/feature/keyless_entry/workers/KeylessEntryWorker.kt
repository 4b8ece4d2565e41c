/*
 * Runs a foreground WorkManager job that takes a beacon MAC address from its input, watches that
 * beacon's event stream and asks the intercom API to open the entrance once the beacon is in
 * range. doWork derives a notification id from the address and goes foreground with a setup
 * notification. It then collects BeaconRepository events and rewrites that same notification
 * through notifyStatus as the state changes. buildNotification makes the channel on Android O and
 * later, and adds a cancel action bound to this work's id.
 */
package net.calmelor.feature.keyless_entry.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import beacons.BeaconInfoGetter
import com.domouprav.yard.R
import intercom.IntercomFeatureApi
import kotlinx.coroutines.coroutineScope
import logging.Logger
import ds.ApiResult
import scanning.BeaconEvent
import scanning.BeaconRepository

class KeylessEntryWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val intercomFeatureApi: IntercomFeatureApi,
    private val getBeaconInfoByBeaconMac: BeaconInfoGetter
) :
    CoroutineWorker(context, workerParameters) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result = coroutineScope {
        // A missing "beacon_mac" input fails at once, before any notification is shown.
        val beaconAddress = inputData.getString("beacon_mac") ?: return@coroutineScope Result.failure()

        Logger.debug("WORKER RUNNING!!! RECEIVED $beaconAddress")

        // The notification id is the sum of the MAC address bytes
        var notId = 0
        // Each colon-separated part is parsed as hex and added, so "0A:FF" gives 10 + 255 = 265. A
        // part that is not valid hex throws NumberFormatException.
        beaconAddress.split(":").forEach { s ->
            notId += s.toInt(16)
        }

        // This runs before collection starts, so the long scan runs as foreground work.
        // notifyStatus reuses notId, so each status replaces this notification instead of adding
        // another.
        setForeground(
            ForegroundInfo(
                notId,
                buildNotification(applicationContext.getString(R.string.keyless_entry_setup))
            )
        )

        val beacon = getBeaconInfoByBeaconMac(beaconAddress)
        // The result stays failure unless an open request succeeds, and no later event sets it
        // back.
        var result: Result = Result.failure()
        val repository = BeaconRepository(beacon, applicationContext)
        // collect suspends until the events flow completes, so the worker returns only then. A
        // successful open does not end collection.
        repository.events
            .collect {
                Logger.info("RECEIVED $it")

                when (it) {
                    is BeaconEvent.InRange -> {
                        notifyStatus(notId, R.string.keyless_entry_opening)

                        val response = intercomFeatureApi.opener.sendOpenRequest(beacon.entranceUuid)

                        // A Success with null data counts as a failure: no "open" status is shown
                        // and the result is unchanged.
                        if (response is ApiResult.Success && response.data != null) {
                            notifyStatus(notId, R.string.keyless_entry_open)
                            result = Result.success()
                        }
                    }

                    is BeaconEvent.Waiting -> notifyStatus(notId, R.string.keyless_entry_waiting)
                    is BeaconEvent.Closing -> {
                        Logger.debug("ЗАКРЫВАЕМСЯ!")
                    }

                    else -> {}
                }
            }
        return@coroutineScope result
    }

    fun buildNotification(text: String): Notification {
        val channelId = applicationContext.getString(R.string.keyless_entry_feature_notification_channel_id)
        val title = applicationContext.getString(R.string.keyless_entry_feature_working)
        val cancelButtonText = applicationContext.getString(R.string.keyless_entry_feature_disable_for_now)

        val workManager = WorkManager.getInstance(applicationContext)

        // The pending intent cancels this worker by its own id, so the button stops only this run.
        val cancelIntent = workManager.createCancelPendingIntent(id)

        // Channels exist only from API 26. Creating one again with the same id on each call does
        // not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = applicationContext.getString(R.string.keyless_entry)
            val description =
                applicationContext.getString(R.string.keyless_entry)

            val channel = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = description
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(applicationContext, channelId).also {
            it.setContentTitle(title)
            it.setTicker(title)
            it.setContentText(text)
            it.setSmallIcon(R.drawable.oneui_icon_lock)
            // An ongoing notification cannot be swiped away, so the cancel action is how the user
            // stops the work from here.
            it.setOngoing(true)
            it.addAction(android.R.drawable.ic_delete, cancelButtonText, cancelIntent)
        }

        return builder.build()
    }

    private fun notifyStatus(notId: Int, statusRes: Int) {
        val notification = buildNotification(applicationContext.getString(statusRes))
        notificationManager.notify(notId, notification)
    }

}
