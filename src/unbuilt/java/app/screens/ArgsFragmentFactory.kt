/*
 * Wraps a lambda as a Cicerone Creator, passing it the CameraDescriptor (possibly null) captured
 * at construction on every create call.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ci.CameraDescriptor
import com.github.terrakok.cicerone.androidx.Creator

internal class ArgsFragmentFactory(
    private val argument: CameraDescriptor?,
    private val creator: ((CameraDescriptor?) -> Fragment)
) : Creator<FragmentFactory, Fragment> {
    override fun create(fragmentManager: FragmentFactory): Fragment {
        return creator.invoke(argument)
    }
}
