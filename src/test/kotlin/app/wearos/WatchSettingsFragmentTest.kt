/*
 * Checks that WatchSettingsFragment keeps the WatchController set on it, and that it inflates a
 * view that is shown once it is attached to an activity.
 */
package app.wearos

import androidx.fragment.app.FragmentActivity
import app.watch.WatchController
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchSettingsFragmentTest {
    @Test
    fun itKeepsTheControllerItIsHandedAndShowsItsLayout() {
        val controller = object : WatchController {}
        val fragment = WatchSettingsFragment()
        // The controller is handed over before the fragment is attached; the assert below shows it
        // is still the same object after attachment.
        fragment.setWatchController(controller)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertSame(controller, fragment.watchController)
        assertTrue(fragment.requireView().isShown)
    }
}
