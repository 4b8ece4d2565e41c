/*
 * Navigation command to go back, optionally to a given screen.
 */
package app.navigation2

data class BackTo(val screen: Screen? = null) : Command
