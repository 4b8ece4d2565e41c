/*
 * Shows a full-screen preview of a snapshot image whose URL comes from the fragment arguments. On
 * attach it takes the component navigator from the application and turns the status bar black, and
 * destroying the view sets it back to transparent. Once the view exists, Coil loads the image into
 * the container and the request listener drives the loader's visibility. The close button removes
 * the fragment with a fade.
 */
package app.snapshot

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.util.hide
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.domouprav.yard.R
import com.calmelor.entrance_log.databinding.FragmentSnapshotPreviewBinding
import navigation.ComponentNavigator
import navigation.NavigatorProvider

class SnapshotPreviewFragment : Fragment(R.layout.fragment_snapshot_preview) {
    val binding: FragmentSnapshotPreviewBinding by viewBinding(FragmentSnapshotPreviewBinding::bind)

    lateinit var screenComponent: ComponentNavigator

    /**
     * Read once, on first access. The cast fails if the arguments hold no string under
     * SNAPSHOT_URL, so callers must supply one.
     */
    private val snapshotUrl by lazy {
        arguments?.getString(SNAPSHOT_URL) as String
    }

    override fun onAttach(context: Context) {
        // The application must implement NavigatorProvider, otherwise this cast throws.
        val navigator = (requireActivity().application as NavigatorProvider).componentNavigator
        screenComponent = navigator

        super.onAttach(context)
        activity?.window?.statusBarColor = Color.BLACK
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the black status bar set in onAttach.
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.snapshotPreviewClose.setOnClickListener {
            parentFragmentManager.commit {
                // Fades in on enter and fades out on pop exit, with no animation for exit or pop
                // enter.
                setCustomAnimations(
                    R.anim.fade_in,
                    0,
                    0,
                    R.anim.fade_out,
                )
                setReorderingAllowed(true)
                remove(this@SnapshotPreviewFragment)
            }
        }

        val container = binding.snapshotPreviewContainer
        val url = snapshotUrl
        val imageLoader = Coil.imageLoader(container.context)
        val builder = ImageRequest.Builder(container.context)
        builder.data(url)
        builder.target(container)
        // The error resource replaces any error drawable in the built request.
        builder.error(R.drawable.oneui_player_static_image)
        // The loader is shown while the snapshot loads and hidden once it finishes or fails.
        builder.listener(object : ImageRequest.Listener {
            override fun onCancel(request: ImageRequest) {}

            override fun onStart(request: ImageRequest) {
                binding.snapshotLoader.visibility = View.VISIBLE
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                binding.snapshotLoader.hide()
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                binding.snapshotLoader.hide()
            }
        })
        // The request runs asynchronously, so this method returns before the image arrives.
        imageLoader.enqueue(builder.build())
    }

    companion object {
        /**
         * Argument key under which the snapshot URL is expected.
         */
        private const val SNAPSHOT_URL = "snapshot_url"
    }
}
