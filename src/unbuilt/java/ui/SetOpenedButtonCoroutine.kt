/*
 * Waits three seconds, then runs an EntranceButtonOpenedBlock for the button on the main thread;
 * if the caller is cancelled during the wait, the block never runs.
 */
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.calmelor.common.ui.EntranceButtonOpenedBlock
import net.calmelor.common.ui.OneUiEntranceButton

suspend fun CoroutineScope.setOpenedButtonCoroutine(entranceButton: OneUiEntranceButton) {
    delay(3000)
    withContext(
        Dispatchers.Main,
        EntranceButtonOpenedBlock(null, entranceButton)
    )
}
