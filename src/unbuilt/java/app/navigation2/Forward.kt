/*
 * Navigation command holding the screen for a Forward step.
 */
package app.navigation2

data class Forward(val screen: Screen) : Command
