/*
 * Navigation command holding the screen for a Replace step.
 */
package app.navigation2

data class Replace(val screen: Screen) : Command
