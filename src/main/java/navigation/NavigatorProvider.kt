package navigation

/**
 * Implemented by the Application, which owns the one navigator every screen uses.
 */
interface NavigatorProvider {
    /**
     * Screens reach it through the Application, so they all share one router and one command
     * buffer.
     */
    val componentNavigator: ComponentNavigator
}
