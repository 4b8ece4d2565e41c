package util

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows the app's toast over the fragment's screen, short unless a duration is given.
 */
fun Fragment.showToast(message: String, duration: Int?) {
    // A null duration falls back to the short length; requireContext throws once the fragment is
    // detached.
    Toast.makeText(requireContext(), message, duration ?: Toast.LENGTH_SHORT).show()
}
