package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.elvavio.ElvavioFragment
import app.navigation.ScreenComposableFactory
import app.navigation.TabFragment
import app.widget.configurator.WidgetConfiguratorFragment
import androidx.core.os.bundleOf
import app.oauth.OauthFragment
import com.domouprav.yard.R
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import deeplink.DeepLinkScreen
import params.MenuParams
import params.WidgetParams

/**
 * Drives the screens through one Cicerone router. The activity on screen binds its navigator to
 * navigatorHolder; commands sent while none is bound wait in Cicerone's buffer.
 */
class ComponentNavigator {
    private val cicerone = Cicerone.create()

    /**
     * Kept beside Cicerone's holder so that currentFragment can reach the navigator that is bound.
     */
    private var navigator: Navigator? = null

    val navigatorHolder: NavigatorHolder = object : NavigatorHolder {
        override fun setNavigator(navigator: Navigator) {
            this@ComponentNavigator.navigator = navigator
            // Binding here lets Cicerone run the commands it buffered while no navigator was
            // bound.
            cicerone.getNavigatorHolder().setNavigator(navigator)
        }

        override fun removeNavigator() {
            // Cleared as well, so currentFragment gives null instead of a fragment from an
            // activity that is gone.
            navigator = null
            cicerone.getNavigatorHolder().removeNavigator()
        }
    }

    /**
     * The screen on top of the bound activity, or null while no activity is bound.
     */
    fun currentFragment(): Fragment? = (navigator as? ScreenNavigator)?.currentFragment()

    /**
     * The destination a page or a link names by its deep-link key.
     */
    fun findDestination(key: String): Destinations? = DeepLinkScreen.values().firstOrNull { it.key == key }?.destination

    /**
     * Opens the destination of that key on top of the current screen; an unknown key opens nothing.
     */
    fun navigateNext(key: String) {
        // Unlike navigate, this always pushes, even for a tab or a root-level destination, and it
        // passes no param.
        findDestination(key)?.let { cicerone.router.navigateTo(screenOf(it, null)) }
    }

    /**
     * Drops the whole stack and shows this destination alone.
     */
    fun newRoot(destination: Destinations, param: CameraDescriptor?) {
        cicerone.router.newRootScreen(screenOf(destination, param))
    }

    /**
     * The first screen becomes the new root and the rest go on top of it.
     */
    fun newRootChain(vararg route: Pair<Destinations, CameraDescriptor?>) {
        cicerone.router.newRootChain(*route.map { (destination, param) -> screenOf(destination, param) }.toTypedArray())
    }

    /**
     * The default screen and root-level destinations replace the stack; others go on top.
     */
    fun navigate(destination: Destinations, param: CameraDescriptor?) {
        if (destination.isRoot()) newRoot(destination, param) else cicerone.router.navigateTo(screenOf(destination, param))
    }

    fun navigateChain(vararg route: Pair<Destinations, Any?>) {
        // A param that is not a CameraDescriptor becomes null.
        val screens = route.map { (destination, param) -> screenOf(destination, param as? CameraDescriptor) }.toTypedArray()
        // Only the first destination decides between replacing the stack and pushing the chain. On
        // an empty route, first() throws NoSuchElementException.
        if (route.first().first.isRoot()) cicerone.router.newRootChain(*screens) else cicerone.router.newChain(*screens)
    }

    fun navigateBack() {
        cicerone.router.exit()
    }

    /**
     * The activity's navigator, which knows the screen on top of its container.
     */
    class ScreenNavigator(activity: FragmentActivity, containerId: Int) : AppNavigator(activity, containerId) {
        /**
         * Gives whatever fragment the container holds now, or null before any screen is committed.
         */
        fun currentFragment(): Fragment? = fragmentManager.findFragmentById(containerId)
    }

    /**
     * Every tab counts as root level, because Tab implements RootLevelDestination.
     */
    private fun Destinations.isRoot() = this is RootLevelDestination || this == Destinations.DefaultDestination

    /**
     * A tab opens the root screen on that tab; destinations with no screen of their own yet show a
     * plain titled screen.
     */
    private fun screenOf(destination: Destinations, param: CameraDescriptor?): Screen = when (destination) {
        // The default screen and every tab share one screen key. The default screen passes the
        // caller's param through, while a tab replaces it with MenuParams for its menu id.
        Destinations.DefaultDestination ->
            FragmentScreen("RootBottomNavigation", fragmentCreator = ScreenComposableFactory(param))
        is Destinations.Tab ->
            FragmentScreen("RootBottomNavigation", fragmentCreator = ScreenComposableFactory(MenuParams(destination.menuId)))
        // Auth and reauth open the same fragment; only the screen key differs.
        Destinations.AuthDestination -> FragmentScreen("Auth") { OauthFragment() }
        Destinations.ReauthDestination -> FragmentScreen("Reauth") { OauthFragment() }
        Destinations.OnboardingDestination -> FragmentScreen("Onboarding") { TabFragment.newInstance(R.string.onboarding) }
        Destinations.CookiesDestination -> FragmentScreen("Cookies") { TabFragment.newInstance(R.string.cookies) }
        Destinations.WidgetConfigDestination ->
            FragmentScreen("WidgetConfig") {
                WidgetConfiguratorFragment().apply {
                    // Without WidgetParams the fragment gets no arguments at all.
                    arguments = (param as? WidgetParams)?.let { bundleOf("appWidgetId" to it.id, "widgetNameIntentParam" to it.name) }
                }
            }
        Destinations.ElvavioDestination -> FragmentScreen("Elvavio") { ElvavioFragment() }
    }
}
