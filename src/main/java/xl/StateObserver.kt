package xl

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Observer
import app.elvavio.ElvavioEvent
import app.elvavio.ElvavioFragment
import com.calmelor.yard.root.RootActivity
import util.showToast

/**
 * Renders the portal's events: a page error is shown to the user, and an app link from the page
 * goes to the launcher screen, which routes it as it routes any link ("screen" query).
 */
class StateObserver<T : ElvavioEvent>(private val fragment: ElvavioFragment) : Observer<T> {
    /**
     * Events other than Error and IsAppDeeplink, the idle one among them, are ignored.
     */
    override fun onChanged(value: T) {
        // SINGLE_TOP with CLEAR_TOP reuses a running RootActivity and hands it the link, rather
        // than stacking a second one.
        when (value) {
            is ElvavioEvent.Error -> fragment.showToast(value.description, Toast.LENGTH_LONG)
            is ElvavioEvent.IsAppDeeplink -> fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(value.url), fragment.requireContext(), RootActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            else -> Unit
        }
    }
}
