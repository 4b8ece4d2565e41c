/*
 * Creates the settings screen for any destination and descriptor, as a FragmentRoute named
 * SettingsScreen backed by a kind 0 RouteAdapter.
 */
package app.navigation3

import app.navigation2.CameraController
import navigation.CameraDescriptor
import navigation.Destinations
import navigation.ScreenFactory
import routing.FragmentRoute

class SettingsScreenFactory : ScreenFactory {
    override fun createScreen(screen: Destinations, descriptor: CameraDescriptor): CameraController {
        return FragmentRoute.Factory.create("SettingsScreen", RouteAdapter(0), 2)
    }
}
