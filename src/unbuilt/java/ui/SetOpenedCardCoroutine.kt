/*
 * Waits three seconds, then runs an EntranceCardOpenedBlock for the card on the main thread;
 * cancellation during the wait skips it.
 */
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.calmelor.common.ui.EntranceCardOpenedBlock
import net.calmelor.common.ui.OneUiEntranceCard

suspend fun CoroutineScope.setOpenedCardCoroutine(entranceCard: OneUiEntranceCard) {
    delay(3000)
    withContext(
        Dispatchers.Main,
        EntranceCardOpenedBlock(null, entranceCard)
    )
}
