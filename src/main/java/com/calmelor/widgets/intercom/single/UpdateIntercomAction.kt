/*
 * Handles a Glance widget tap in the same order as MultipleIntercomAction: read the relay id,
 * schedule through UpdateRelayScheduler, queue one IntercomWidgetWorker, then observe its status
 * on the main thread. Unlike that action, the scheduler and the observer are not given the relay
 * id.
 */
package com.calmelor.widgets.intercom.single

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
import singlewidget.UpdateRelayNotifier
import singlewidget.UpdateRelayScheduler
import singlewidget.UpdateRelayTarget

class UpdateIntercomAction : ActionCallback {

    override suspend fun onAction(context: Context, widget: GlanceId, params: ActionParameters) {
        // Without a "relay" parameter the tap is ignored and nothing is scheduled or queued.
        val relay = params[ActionParameters.Key<String>("relay")] ?: return

        // Only the widget and the target are passed here; the relay id reaches the worker alone.
        UpdateRelayScheduler.schedule(context, widget, UpdateRelayTarget.Default)

        // The input key must match the "relay" key IntercomWidgetWorker reads, or the worker fails
        // at once.
        val relayWork = OneTimeWorkRequestBuilder<IntercomWidgetWorker>()
            .setInputData(workDataOf("relay" to relay))
            .build()

        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(relayWork)
        val workInfo = workManager.getWorkInfoByIdLiveData(relayWork.id)

        // UpdateRelayNotifier is added to the launched coroutine's context. The scope is new and
        // unbound, so observation can outlive this callback.
        CoroutineScope(Dispatchers.Main).launch(UpdateRelayNotifier()) {
            observeRelayWork(workInfo, context, widget)
        }
    }
}
