package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.TabFragment
import com.domouprav.yard.R
import v8.TabScreen

/**
 * Every place the app can navigate to; ComponentNavigator maps each to its screen.
 */
sealed class Destinations {
    /**
     * This is not a RootLevelDestination, yet ComponentNavigator still treats it as root.
     */
    object DefaultDestination : Destinations()
    /**
     * Auth and reauth replace the whole stack when opened, so going back cannot return to the
     * screens before them.
     */
    object AuthDestination : Destinations(), RootLevelDestination
    object ReauthDestination : Destinations(), RootLevelDestination
    object CookiesDestination : Destinations()
    object OnboardingDestination : Destinations()
    object WidgetConfigDestination : Destinations()
    object ElvavioDestination : Destinations()

    /**
     * A bottom-navigation tab. Opened through the navigator it shows the root screen with this tab
     * selected.
     */
    sealed class Tab(private val key: String, val menuId: Int, private val title: Int) : Destinations(), TabScreen,
        RootLevelDestination {
        override fun key() = key

        /**
         * Used when the tab is shown as a TabScreen. Opened through ComponentNavigator, a tab
         * shows the root screen instead.
         */
        override fun createFragment(factory: FragmentFactory): Fragment = TabFragment.newInstance(title)
    }

    object NewsDestinations : Tab("news", R.id.navigation_news, R.string.tab_news)
    object YardDestinations : Tab("yard", R.id.navigation_yard, R.string.tab_yard)
    object MapDestinations : Tab("map", R.id.navigation_culture, R.string.tab_map)
    object RatingDestinations : Tab("rating", R.id.navigation_rating, R.string.tab_rating)
    object MoreDestinations : Tab("more", R.id.navigation_more, R.string.tab_more)
}
