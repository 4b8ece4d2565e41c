package v8

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * A bottom-navigation tab: its key tags the tab's fragment, so the fragment is created once and
 * found again.
 */
interface TabScreen {
    /**
     * Must stay unique and stable, since it is the tag used to find the tab's fragment again.
     */
    fun key(): String

    fun createFragment(factory: FragmentFactory): Fragment
}
