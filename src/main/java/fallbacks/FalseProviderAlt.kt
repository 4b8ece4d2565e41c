/*
 * Singleton function object that returns false every time it is invoked.
 */
package fallbacks

object FalseProviderAlt : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
