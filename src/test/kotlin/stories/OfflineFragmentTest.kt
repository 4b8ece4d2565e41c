/*
 * Checks under Robolectric that the offline placeholder's update button runs only the most
 * recently set callback, even when callbacks are set before the fragment has a view.
 */
package stories

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.domouprav.yard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineFragmentTest {
    @Test
    fun theUpdateButtonRunsTheLastCallbackSet() {
        // As the stories SDK shows its offline placeholder: a callback is set, then the fragment is added.
        val updates = mutableListOf<String>()
        val fragment = OfflineFragment()
        fragment.setUpdateCallback { updates += "first" }
        fragment.setUpdateCallback { updates += "update" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow creates the view at once, so requireView and the click below need no looper
        // idling.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.requireView().findViewById<Button>(R.id.updateBtn).performClick()
        // Only "update" in the list shows the second callback replaced the first rather than
        // joining it.
        assertEquals(listOf("update"), updates)
    }
}
