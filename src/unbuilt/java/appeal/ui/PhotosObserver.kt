/*
 * Drives the rating block and the photo strip of the details fragment. Kind 0 takes a Boolean and
 * any other kind takes the photo list.
 */
package appeal.ui

import android.view.View
import androidx.lifecycle.Observer

class PhotosObserver(val fragment: AppealDetailsFragment, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            // Null and true both hide the rating layout, and only an explicit false shows it.
            0 -> fragment.binding.ratingIncident.layout.setVisibility(if ((value as Boolean?) != false) View.GONE else View.VISIBLE)
            else -> {
                val photos = value as List<Nothing>
                // An empty list is not submitted and only hides the photo group, so the adapter
                // keeps its previous photos.
                if (photos.isNotEmpty()) fragment.photoAdapter.submitList(photos)
                fragment.binding.photoGroup.setVisibility(if (photos.isEmpty()) View.GONE else View.VISIBLE)
            }
        }
    }
}
