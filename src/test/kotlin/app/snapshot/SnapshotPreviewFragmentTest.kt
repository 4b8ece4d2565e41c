/*
 * Shows SnapshotPreviewFragment against the test backend started once for the class, and checks
 * what picture it ends up with and how it treats the window. show passes the URL under the
 * snapshot_url argument and asserts that the status bar turned black on attach. It then polls
 * until the loader is gone and a drawable is set. The two tests tell a loaded snapshot from the
 * fallback by shape: the snapshot is not square, while the error image is 48 by 48.
 */
package app.snapshot

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SnapshotPreviewFragmentTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic @BeforeClass fun startBackend() { backend.start() }

        @JvmStatic @AfterClass fun stopBackend() { backend.stop() }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Shows the preview as the camera screens do, and gives the picture once the loader is gone. */
    private fun show(url: String) = SnapshotPreviewFragment().also {
        it.arguments = bundleOf("snapshot_url" to url)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        assertEquals(Color.BLACK, activity.window.statusBarColor)
    }.binding.let { binding ->
        waitUntil { binding.snapshotPreviewContainer.drawable?.takeIf { binding.snapshotLoader.visibility == View.GONE } }
    }

    @Test
    fun itShowsTheSnapshotAndTheCloseButtonRemovesIt() {
        // sipPush returns a map of push fields; getValue throws if snapshotUrl is absent, failing
        // the test before the fragment is shown.
        val picture = show(backend.sipPush("resident").getValue("snapshotUrl"))
        // The stand-in's snapshot is 480 by 300; the error image is square.
        assertNotEquals(picture.intrinsicWidth, picture.intrinsicHeight)

        val fragment = activity.supportFragmentManager.fragments.single() as SnapshotPreviewFragment
        fragment.binding.snapshotPreviewClose.performClick()
        // Closing removes the fragment asynchronously, so the test polls for an empty fragment
        // list before checking that the status bar is transparent again.
        waitUntil { activity.supportFragmentManager.fragments.isEmpty().takeIf { it } }
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    }

    @Test
    fun aSnapshotTheBackendRefusesShowsTheErrorImage() {
        // Everything after call= becomes none, so the request names a call the backend refuses and
        // the fragment falls back to its error image.
        val picture = show(backend.sipPush("resident").getValue("snapshotUrl").replaceAfter("call=", "none"))
        assertTrue(picture.intrinsicWidth == 48 && picture.intrinsicHeight == 48)
    }
}
