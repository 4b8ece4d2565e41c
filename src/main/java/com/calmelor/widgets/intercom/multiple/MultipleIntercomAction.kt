/*
 * Handles a Glance widget tap by reading the relay id and passing the widget and relay to
 * RelayWorkScheduler. It then queues a one-time IntercomWidgetWorker for that relay and watches
 * that request's status on the main thread through observeRelayWork.
 */
package com.calmelor.widgets.intercom.multiple

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.calmelor.widgets.domain.worker.IntercomWidgetWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import intercom.widget.multiple.RelayWorkScheduler
import intercom.widget.multiple.RelayWorkTarget

class MultipleIntercomAction : ActionCallback {

    override suspend fun onAction(context: Context, widget: GlanceId, params: ActionParameters) {
        // Without a "relay" parameter the tap is ignored and nothing is scheduled or queued.
        val relay = params[ActionParameters.Key<String>("relay")] ?: return

        RelayWorkScheduler.schedule(context, widget, relay, RelayWorkTarget.Default)

        // The input key must match the "relay" key IntercomWidgetWorker reads, or the worker fails
        // without sending a request.
        val relayWork = OneTimeWorkRequestBuilder<IntercomWidgetWorker>()
            .setInputData(workDataOf("relay" to relay))
            .build()

        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(relayWork)
        // The LiveData is looked up by this request's id, so only the work queued here is
        // observed.
        val workInfo = workManager.getWorkInfoByIdLiveData(relayWork.id)

        // The new main-dispatcher scope is not tied to this callback, so observation can keep
        // running after onAction returns.
        CoroutineScope(Dispatchers.Main).launch {
            observeRelayWork(workInfo, context, widget, relay)
        }
    }
}
