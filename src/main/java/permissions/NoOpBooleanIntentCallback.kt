/*
 * Singleton callback that takes a Boolean and an Intent, ignores both and returns Unit.
 */
package permissions

import android.content.Intent

internal object NoOpBooleanIntentCallback : Function2<Boolean, Intent, Unit> {
    override fun invoke(p1: Boolean, p2: Intent) = Unit
}
