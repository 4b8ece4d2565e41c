package stories2

import navigation.CameraDescriptor
import navigation.Destinations
import navigation.ScreenCreator
import app.navigation2.n_2

/**
 * Creates each screen with MultiFactory(0), which yields MainFragment.
 */
class ScreenFactory : ScreenCreator {
    // Every destination opens the same fragment screen.
    override fun createScreen(screen: Destinations, camera: CameraDescriptor): n_2 =
        v8.e_2.a_2.a(null, MultiFactory(0), 3)
}
