package com.calmelor.widgets.intercom.single

import android.content.Context
import androidx.glance.GlanceId
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import kotlinx.coroutines.delay
import net.calmelor.voiplib.utils.VoipConstants
import singlewidget.UpdateRelayScheduler
import singlewidget.UpdateRelayTarget
import widgetcommon.succeeded

/**
 * Shows the door-opening result on the widget's key once the work ends, then puts the key back at
 * rest.
 */
suspend fun observeRelayWork(workInfo: LiveData<WorkInfo>, context: Context, widget: GlanceId) {
    val target = if (workInfo.succeeded()) UpdateRelayTarget.Opened else UpdateRelayTarget.Failed
    UpdateRelayScheduler.schedule(context, widget, target)
    // The result stays on the key for this timeout.
    delay(VoipConstants.CallKeys.ENTRANCE_BUTTON_RESET_TO_DEFAULT_TIMEOUT)
    // null restores the key; cancelling during the delay skips this reset.
    UpdateRelayScheduler.schedule(context, widget, null)
}
