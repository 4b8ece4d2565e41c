package navigation

/**
 * A destination that replaces the whole stack when opened, instead of going on top of the default
 * screen.
 */
interface RootLevelDestination
