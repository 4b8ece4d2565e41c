package app.navigation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.domouprav.yard.R

/**
 * The plainest screen: its title only. Used where the app holds no screen of its own yet.
 */
class TabFragment : Fragment(R.layout.fragment_tab) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws unless created via newInstance, as requireArguments needs a bundle.
        view.findViewById<TextView>(R.id.tab_title).setText(requireArguments().getInt(TITLE))
    }

    companion object {
        private const val TITLE = "title"

        /**
         * title is a string resource id, kept in arguments so it survives recreation.
         */
        fun newInstance(title: Int) = TabFragment().apply { arguments = bundleOf(TITLE to title) }
    }
}
