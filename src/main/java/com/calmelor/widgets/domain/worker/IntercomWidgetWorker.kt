/*
 * Background job that sends one open request for the relay id in its input data and reports the
 * outcome to WorkManager.
 */
package com.calmelor.widgets.domain.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ds.ApiResult
import intercom.IntercomFeatureApi

class IntercomWidgetWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val intercomFeatureApi: IntercomFeatureApi
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // A missing "relay" key fails the work at once, before any request is sent.
        val relay = inputData.getString("relay") ?: return Result.failure()
        val result = intercomFeatureApi.opener.sendOpenRequest(relay)

        // A success result whose data is null still counts as failure.
        return if (result is ApiResult.Success && result.data != null) {
            Result.success()

        } else {
            Result.failure()
        }
    }
}
