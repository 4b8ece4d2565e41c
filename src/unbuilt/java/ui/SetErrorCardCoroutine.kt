/*
 * Waits three seconds, then runs an EntranceCardErrorBlock for the card on the main thread;
 * cancellation during the wait skips it.
 */
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.calmelor.common.ui.EntranceCardErrorBlock
import net.calmelor.common.ui.OneUiEntranceCard

suspend fun CoroutineScope.setErrorCardCoroutine(entranceCard: OneUiEntranceCard) {
    delay(3000)
    withContext(
        Dispatchers.Main,
        EntranceCardErrorBlock(null, entranceCard)
    )
}
