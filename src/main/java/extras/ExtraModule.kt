package extras

import navigation.ComponentNavigator

/**
 * The navigation every screen shares.
 */
class ExtraModule {
    /**
     * Each call makes a new navigator; the app graph keeps one of them as a singleton.
     */
    fun provideComponentNavigator() = ComponentNavigator()
}
