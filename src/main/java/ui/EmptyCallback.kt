/*
 * A shared function object that does nothing when invoked.
 */
package ui

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
