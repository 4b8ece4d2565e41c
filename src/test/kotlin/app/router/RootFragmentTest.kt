/*
 * Drives RootFragment inside a bare AppCompatActivity to check how bottom-navigation selections
 * map to child fragments. show attaches the fragment synchronously. Each step then calls
 * onItemSelected directly and flushes the child fragment manager, because tab changes are
 * committed as pending transactions. visibleTab relies on exactly one child fragment being
 * unhidden at a time; single throws if there are none or several.
 */
package app.router

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.domouprav.yard.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import params.MenuParams

@RunWith(RobolectricTestRunner::class)
class RootFragmentTest {
    private fun show(fragment: RootFragment): RootFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the bottom navigation view inflates
        // under the app's theme.
        activity.setTheme(R.style.Theme_Yard)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private val RootFragment.navigation get() = requireView().findViewById<BottomNavigationView>(R.id.navigation)

    private fun RootFragment.visibleTab(): Fragment = childFragmentManager.fragments.single { !it.isHidden }

    @Test
    fun tabsSwitchByHidingAndShowingTheirOnceCreatedFragments() {
        val root = show(RootFragment.newInstance(null))
        // Flushes the start tab's transaction; until then the child manager may hold no fragments
        // at all.
        root.childFragmentManager.executePendingTransactions()
        val yard = root.visibleTab()
        assertEquals("yard", yard.tag)

        root.onItemSelected(R.id.navigation_news)
        root.childFragmentManager.executePendingTransactions()
        assertEquals("news", root.visibleTab().tag)
        assertTrue(yard.isHidden)

        root.onItemSelected(R.id.navigation_yard)
        root.childFragmentManager.executePendingTransactions()
        // The same instance comes back and only two fragments exist, so returning to a tab reuses
        // its fragment rather than adding a new one.
        assertSame(yard, root.visibleTab())
        assertEquals(2, root.childFragmentManager.fragments.size)
    }

    @Test
    fun myDistrictDoesNothingAndMenuParamsChooseTheStartTab() {
        val root = show(RootFragment.newInstance(MenuParams(R.id.navigation_rating)))
        root.childFragmentManager.executePendingTransactions()
        assertEquals("rating", root.visibleTab().tag)

        // Selecting navigation_mydistrict leaves the selected item, the set of child fragments and
        // the visible tab exactly as they were.
        root.onItemSelected(R.id.navigation_mydistrict)
        root.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.navigation_rating, root.navigation.selectedItemId)
        assertEquals(listOf("rating"), root.childFragmentManager.fragments.map { it.tag })
        assertFalse(root.visibleTab().isHidden)
    }
}
