/*
 * Holds coroutine helpers; createExceptionHandler builds handlers that log a fixed message and can
 * run a follow-up action.
 */
@file:JvmName("UtilsKt")

package net.calmelor.voiplib.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

fun String.Companion.empty(): String {
    return ""
}

fun createExceptionHandler(
    message: String,
    block: (() -> Unit)? = null
): CoroutineExceptionHandler {
    // Keying the element by CoroutineExceptionHandler lets coroutines find it in their context;
    // block runs after logging, and only when it is given.
    return object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, message)
            block?.invoke()
        }
    }
}
