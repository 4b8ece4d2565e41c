package app.snapshot

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.a0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.domouprav.yard.R
import com.calmelor.entrance_log.databinding.FragmentSnapshotPreviewBinding
import common.Executors
import di2.AppComponents
import imageloading.ImageLoaders
import imagerequests.LoadFailure
import imagerequests.LoadRequest
import navigation.ComponentNavigator
import viewbindings.ViewBindings

/**
 * Shows the snapshot at the URL passed in its arguments, with a loader and a close button, and
 * keeps the status bar black while attached.
 */
class SnapshotPreviewFragment : Fragment(R.layout.fragment_snapshot_preview) {
    val binding: FragmentSnapshotPreviewBinding by ViewBindings.fragmentBinding(
        this,
        FragmentSnapshotPreviewBinding::class.java,
        1,
    )

    lateinit var screenComponent: ComponentNavigator

    /**
     * Read once on first use; a missing argument fails the cast here rather than loading a null
     * URL.
     */
    private val snapshotUrl by lazy {
        arguments?.getString(SNAPSHOT_URL) as String
    }

    /**
     * The navigator is looked up before super.onAttach so screenComponent is set before any
     * fragment lifecycle work that might use it.
     */
    override fun onAttach(context: Context) {
        AppComponents.initialize(requireActivity().application)
        val components = requireNotNull(AppComponents.current)
        val module = components.appComponent.navigationModule()
        a0_2.r(module)
        val navigator = module.provideNavigator()
        a0_2.s(navigator)
        screenComponent = navigator

        super.onAttach(context)
        activity?.window?.statusBarColor = Color.BLACK
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the black status bar set in onAttach once the view goes away.
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.snapshotPreviewClose.setOnClickListener {
            // Removing this fragment from the parent manager closes the preview; the fade
            // animations play on entry and on pop, and none on exit or pop-enter.
            parentFragmentManager.commit {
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
        val imageLoader = ImageLoaders.get(container.context)
        val builder = LoadRequest.Builder(container.context)
        builder.data = url
        builder.target(container)
        // reset runs before the error settings, so the resource and null error drawable below are
        // the values in the built request.
        builder.reset()
        builder.errorResId = R.drawable.oneui_player_static_image
        builder.errorDrawable = null
        // The loader is shown while the snapshot loads and hidden once it finishes or fails.
        builder.listener = object : LoadRequest.Listener {
            override fun onCancel() {}

            override fun onStart() {
                binding.snapshotLoader.visibility = View.VISIBLE
            }

            override fun onSuccess() {
                Executors.hideView(binding.snapshotLoader)
            }

            override fun onError(error: LoadFailure) {
                Executors.hideView(binding.snapshotLoader)
            }
        }
        builder.build()
        // Only the request built here is enqueued; the one from the previous build call is
        // discarded.
        imageLoader.enqueue(builder.build())
    }

    companion object {
        private const val SNAPSHOT_URL = "snapshot_url"
    }
}
