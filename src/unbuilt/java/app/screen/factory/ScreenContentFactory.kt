/*
 * Ignores both the destination and the descriptor and always returns the same default-built
 * screen, so every destination gets identical content.
 */
package app.screen.factory

import ci.CameraDescriptor
import ci.Destinations
import ci.ScreenFactory

import app.navigation2.NavScreen

import v8.ScreenBuilder

import vs.ScreenContent

class ScreenContentFactory : ScreenFactory {

    override fun createScreen(screen: Destinations, content: CameraDescriptor?): NavScreen {
        val navigationRouter = ScreenBuilder.Default.build(null, ScreenContent(1), 3)
        return navigationRouter
    }
}
