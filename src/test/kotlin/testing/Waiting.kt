package testing

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the check gives a value: the app's coroutines finish on IO threads
 * and come back through the main looper.
 */
fun <T> waitUntil(condition: () -> T?): T {
    // The budget is 10 seconds. A null result means keep waiting, so boolean checks pass through
    // takeIf.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
    }
}

fun <A : android.app.Activity, T> ActivityScenario<A>.waitFor(condition: (A) -> T?): T = waitUntil {
    var result: T? = null
    // onActivity returns only after the block has run on the main thread, so result is set by the
    // next line.
    onActivity { result = condition(it) }
    result
}
