/*
 * Builds the root fragment from the stored navigator, which may be null; the FragmentFactory
 * passed to create is not used.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import app.router.RootFragment
import navigation.CameraDescriptor

import com.github.terrakok.cicerone.androidx.Creator

class ScreenComposableFactory(
    val navigator: CameraDescriptor?,
) : Creator<FragmentFactory, Fragment> {
    override fun create(activity: FragmentFactory): Fragment =
        RootFragment.newInstance(navigator)
}
