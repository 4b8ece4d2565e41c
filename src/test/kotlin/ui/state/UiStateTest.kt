/*
 * Checks how each UiState case renders onto a progress bar: Loading shows it and calls neither
 * callback, while Success and Failure hide it and hand their value to their own callback.
 */
package ui.state

import android.view.View
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiStateTest {
    private val bar = ProgressBar(ApplicationProvider.getApplicationContext())

    @Test
    fun loadingShowsTheBarAndResultsHideItAndReachTheirCallback() {
        val seen = mutableListOf<String?>()

        UiState.Loading.render(bar, { seen += "loaded" }, { seen += it })
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(emptyList<String?>(), seen)

        UiState.Success("data").render(bar, { seen += it }, { seen += "failed" })
        assertEquals(View.GONE, bar.visibility)

        // Showing the bar again makes the next check prove that Failure hides it by itself.
        bar.visibility = View.VISIBLE
        UiState.Failure().render(bar, null, { seen += it })
        assertEquals(View.GONE, bar.visibility)
        // Failure() made with no argument hands its callback null, so the list ends with null.
        assertEquals(listOf("data", null), seen)
    }
}
