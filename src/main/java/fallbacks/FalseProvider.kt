/*
 * Singleton function object whose invocation always returns false.
 */
package fallbacks

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
