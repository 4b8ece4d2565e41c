/*
 * Singleton callback that takes an Int and an Intent, ignores both and returns Unit.
 */
package permissions

import android.content.Intent

internal object NoOpIntentCallback : Function2<Int, Intent, Unit> {
    override fun invoke(p1: Int, p2: Intent) = Unit
}
