/*
 * Wraps a no-argument lambda as a Cicerone Creator; every create call makes a new fragment and
 * ignores its parameter.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

internal class SimpleFragmentFactory(
    private val creator: (() -> Fragment)
) : Creator<FragmentFactory, Fragment> {
    override fun create(fragmentManager: FragmentFactory): Fragment = creator.invoke()
}
