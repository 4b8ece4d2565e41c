package com.calmelor.widgets.intercom.multiple

import android.content.Context
import androidx.glance.GlanceId
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import intercom.widget.multiple.RelayWorkScheduler
import intercom.widget.multiple.RelayWorkTarget
import kotlinx.coroutines.delay
import net.calmelor.voiplib.utils.VoipConstants
import widgetcommon.succeeded

/**
 * Shows the relay's door-opening result on its row once the work ends, then puts the row back at
 * rest.
 */
suspend fun observeRelayWork(workInfo: LiveData<WorkInfo>, context: Context, widget: GlanceId, relay: String) {
    val target = if (workInfo.succeeded()) RelayWorkTarget.Opened else RelayWorkTarget.Failed
    RelayWorkScheduler.schedule(context, widget, relay, target)
    // The result stays on the row for this timeout before the reset.
    delay(VoipConstants.CallKeys.ENTRANCE_BUTTON_RESET_TO_DEFAULT_TIMEOUT)
    // null puts the row back at rest; a cancel during the delay skips this.
    RelayWorkScheduler.schedule(context, widget, relay, null)
}
