/*
 * Turns picked content URIs into file paths and passes each path to the fragment's view model.
 */
package app.appeal.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import utils.FileUtils

class UriResultHandler(val fragment: AddAppealFragment) : ActivityResultCallback<List<Uri>> {

    override fun onActivityResult(uris: List<Uri>) {
        for (uri in uris) {
            // requireContext throws if the fragment is detached. An empty list adds nothing.
            fragment.viewModel.addFile(FileUtils.getFilePath(fragment.requireContext(), uri))
        }
    }
}
