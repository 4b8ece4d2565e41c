/*
 * Chooses the Cicerone screen for a root destination by pairing a screen key with the creator that
 * builds its fragment or intent.
 */
package app.navigation

import app.creators.NavigatorScreenCreator
import app.creators.ScreenCreator
import app.navigation3.RouteAdapter
import app.screens.CameraDescriptor
import app.screens.Destinations
import app.screens.ScreenProvider
import app.yard.YardScreenCreator

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Maps each root destination to the screen that shows it.
 */
class RootScreenProvider : ScreenProvider {

    /**
     * Four destination types get a fixed creator built with 1. The navigator is passed only for
     * the default destination and the fallback.
     */
    override fun getScreen(
        screen: Destinations,
        navigator: CameraDescriptor
    ): Screen {
        // Any destination not matched above falls back to a root fragment from
        // ScreenComposableFactory, under the same key as DefaultDestination.
        return when (screen) {
            is Destinations.DefaultDestination -> FragmentScreen(
                "RootBottomNavigation",
                fragmentCreator = NavigatorScreenCreator(navigator, 1)
            )
            is Destinations.Yard -> FragmentScreen("RootYard", fragmentCreator = YardScreenCreator(1))
            is Destinations.Other -> FragmentScreen("RootOther", fragmentCreator = ScreenCreator(1))
            is Destinations.Activity -> ActivityScreen("RootActivity", intentCreator = RouteAdapter(1))

            else -> FragmentScreen(
                "RootBottomNavigation",
                fragmentCreator = ScreenComposableFactory(
                    navigator = navigator
                )
            )
        }
    }
}
