/*
 * Waits three seconds, then runs an EntranceButtonErrorBlock for the button on the main thread; if
 * the caller is cancelled during the wait, the block never runs.
 */
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.calmelor.common.ui.EntranceButtonErrorBlock
import net.calmelor.common.ui.OneUiEntranceButton

suspend fun CoroutineScope.setErrorButtonCoroutine(entranceButton: OneUiEntranceButton) {
    delay(3000)
    withContext(
        Dispatchers.Main,
        EntranceButtonErrorBlock(null, entranceButton)
    )
}
