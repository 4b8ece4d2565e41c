/*
 * Singleton zero-argument callback that does nothing, usable wherever a Function0<Unit> is
 * expected.
 */
package permissions

internal object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
