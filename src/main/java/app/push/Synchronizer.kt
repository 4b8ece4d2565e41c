/*
 * Runs the push token registration in a child coroutine and returns only after it completes.
 */
package app.push

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class Synchronizer(
    private val registerPushToken: RegisterPushToken
) {

    suspend operator fun invoke() {
        coroutineScope {
            launch {
                registerPushToken(Unit)
            }
        }
    }
}
