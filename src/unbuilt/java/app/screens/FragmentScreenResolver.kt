/*
 * Maps a destination to a Cicerone FragmentScreen. Intercom gets the argument in its bundle,
 * Camera takes no argument, and every other destination gets FallbackScreen.
 */
package app.screens

import androidx.core.os.bundleOf
import ci.CameraDescriptor
import ci.Destinations
import ci.ScreenResolver
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import net.calmelor.cams.api.Camera
import rr.IntercomFragment
import sr.CameraFragment

internal class FragmentScreenResolver : ScreenResolver {
    override fun resolve(screen: Destinations, argument: CameraDescriptor?): Screen {
        return when (screen) {
            Destinations.Intercom -> {
                // The cast runs when the fragment is created, not in resolve, and throws if the
                // argument is null or not a Camera.
                FragmentScreen(
                    fragmentCreator = ArgsFragmentFactory(argument, creator = {
                        val camera = it as Camera
                        IntercomFragment().apply {
                            arguments = bundleOf("INTERCOM_ARG" to camera)
                        }
                    })
                )
            }

            Destinations.Camera -> {
                FragmentScreen(
                    fragmentCreator = SimpleFragmentFactory(creator = { CameraFragment() })
                )
            }

            else -> {
                FragmentScreen(
                    fragmentCreator = dj.FallbackScreen()
                )
            }
        }
    }
}
