/*
 * Ignores both the destination and the descriptor, always building the result from a
 * ComponentFactory of kind 0.
 */
package components

import navigation.CameraDescriptor
import navigation.Destinations
import navigation.ScreenProvider
import app.navigation2.n_2

class ScreenComponentFactory : ScreenProvider {

    override fun createScreen(screen: Destinations, descriptor: CameraDescriptor?): n_2 {
        return v8.e_2.a_2.a(null, ComponentFactory(0), 3)
    }

}
