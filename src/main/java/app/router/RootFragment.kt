/*
 * Hosts a bottom navigation bar and switches tab screens inside a child container, keeping every
 * tab fragment it has created alive and toggling visibility instead of replacing them. Item
 * selection maps a menu id to a TabScreen and hands it to navigateTo, which adds, hides and shows
 * child fragments in one transaction. On first display the menu id stored in the arguments by
 * newInstance is selected programmatically, which runs the same listener path.
 */
package app.router

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.domouprav.yard.R
import com.calmelor.yard.databinding.RootBottomnavFragmentBinding
import com.calmelor.yard.root.RootActivity
import navigation.CameraDescriptor
import navigation.Destinations
import params.MenuParams
import v8.TabScreen

class RootFragment : Fragment(R.layout.root_bottomnav_fragment), ItemSelectionListener {

    private val binding by viewBinding(RootBottomnavFragmentBinding::bind)

    /**
     * Lazy, so the cast runs on first access and throws if the host activity is not a
     * RootActivity.
     */
    val componentNavigator by lazy {
        (requireActivity() as RootActivity).componentNavigator
    }

    /**
     * Null when no arguments were set, in which case no tab is selected at startup.
     */
    private val initMenu by lazy { arguments?.getInt(INIT_MENU) }

    private val qualifiedFragmentManager by lazy { childFragmentManager }

    override fun onItemSelected(which: Int) {
        // Setting the selected id fires the listener registered in onViewCreated, so this drives
        // the same navigation as a user tap.
        binding.navigation.selectedItemId = which
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigation.setOnItemSelectedListener { item ->
            val destination = when (item.itemId) {
                R.id.navigation_news -> Destinations.NewsDestinations
                R.id.navigation_yard -> Destinations.YardDestinations
                R.id.navigation_culture -> Destinations.MapDestinations
                R.id.navigation_rating -> Destinations.RatingDestinations
                R.id.navigation_more -> Destinations.MoreDestinations
                // Returning false leaves this item unselected and performs no fragment change.
                R.id.navigation_mydistrict -> return@setOnItemSelectedListener false
                else -> null
            }
            destination?.let(::navigateTo)
            // True marks the tapped item as selected; unknown ids yield null and false.
            destination != null
        }

        // Child fragments are restored after recreation, so the initial tab is selected only when
        // none is showing yet.
        if (findVisibleFragment() == null) {
            initMenu?.let(::onItemSelected)
        }
    }

    // The first child fragment that is not hidden
    private fun findVisibleFragment(): Fragment? {
        return qualifiedFragmentManager.fragments.firstOrNull { !it.isHidden }
    }

    private fun navigateTo(destination: TabScreen) {
        val visibleFragment = findVisibleFragment()
        val found = qualifiedFragmentManager.findFragmentByTag(destination.key())
        // Selecting the tab that is already visible does nothing.
        if (visibleFragment != null && found != null && visibleFragment === found) {
            return
        }

        val transaction = qualifiedFragmentManager.beginTransaction()

        // A new fragment is tagged with the destination key so later selections find and reuse it;
        // a freshly added fragment starts visible, so showing it is not needed.
        if (found == null) {
            transaction.add(
                binding.container.id,
                destination.createFragment(qualifiedFragmentManager.fragmentFactory),
                destination.key()
            )
        }
        visibleFragment?.let(transaction::hide)
        found?.let(transaction::show)

        transaction.commit()
    }

    companion object RootFragmentFactory {

        const val INIT_MENU = "initMenu"

        /**
         * A descriptor that is not MenuParams, including null, falls back to the yard tab.
         */
        fun newInstance(cameraDescriptor: CameraDescriptor?): RootFragment {
            return RootFragment().apply {
                arguments = bundleOf(
                    INIT_MENU to ((cameraDescriptor as? MenuParams)?.menuId
                        ?: R.id.navigation_yard)
                )
            }
        }
    }
}
