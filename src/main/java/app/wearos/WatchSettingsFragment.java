/*
 * Fragment that inflates its settings layout through the superclass constructor and sets up a
 * view-binding delegate that applies WatchSettingsFragmentBinding::bind to the view from
 * requireView. It receives its WatchController from outside through setWatchController.
 */
package app.wearos;

import androidx.fragment.app.Fragment;

import app.companion.WatchControllerHolder;
import app.watch.WatchController;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import com.domouprav.yard.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import net.calmelor.feature.wearos_companion.databinding.WatchSettingsFragmentBinding;

public final class WatchSettingsFragment extends Fragment implements WatchControllerHolder {
    /**
     * Reflection handle for the binding property, in the form Kotlin keeps for delegated
     * properties.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(WatchSettingsFragment.class, "binding", "getBinding()Lnet/calmelor/feature/wearos_companion/databinding/WatchSettingsFragmentBinding;", 0))};
    /**
     * Stays null until a caller sets it through setWatchController; the fragment never creates a
     * controller itself.
     */
    public WatchController watchController;
    public static final Companion companion = new Companion();

    @Override
    public final void setWatchController(WatchController controller) {
        this.watchController = controller;
    }

    public static final class Companion {
    }

    public WatchSettingsFragment() {
        super(R.layout.watch_settings_fragment);
        FragmentViewBindings.viewBindingFragment(this, WatchSettingsFragmentBinding::bind, Fragment::requireView);
    }
}
