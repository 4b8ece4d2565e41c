/*
 * Suspends for delayMs milliseconds, then runs the action in the caller's coroutine.
 */
package app.address

import kotlinx.coroutines.delay

suspend fun safeLaunchCoroutine(delayMs: Long, action: suspend () -> Unit) {
    delay(delayMs)
    action()
}
