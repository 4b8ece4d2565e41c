@file:JvmName("UtilsKt")

package net.calmelor.voiplib.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

fun String.Companion.empty(): String {
    return ""
}

fun createExceptionHandler(
    message: String,
    block: (() -> Unit)? = null
): CoroutineExceptionHandler {
    // The handler registers under the CoroutineExceptionHandler key so coroutines launched with it
    // route uncaught exceptions here; the optional block runs after logging.
    return object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            iy.a_2.e(exception, message)
            block?.invoke()
        }
    }
}
