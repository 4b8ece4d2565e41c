package app.wearos;

import androidx.fragment.app.Fragment;

import app.binding.ViewBindingSupport;
import app.companion.WatchControllerHolder;
import app.mapping.StateMapper;
import app.util.ViewBindings;
import app.watch.WatchController;

import com.domouprav.yard.R;

import kotlin.reflect.KProperty;

import net.calmelor.feature.wearos_companion.databinding.WatchSettingsFragmentBinding;

/**
 * Fragment that holds the watch controller handed to it and inflates its layout with view binding.
 */
public final class WatchSettingsFragment extends Fragment implements WatchControllerHolder {
    /**
     * Metadata for the delegated binding property; the signature string must match the getter
     * exactly.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{StateMapper.createKClass(WatchSettingsFragment.class, "getBinding()Lnet/calmelor/feature/wearos_companion/databinding/WatchSettingsFragmentBinding;")};
    public WatchController watchController;
    public static final Companion companion = new Companion();

    @Override
    public final void setWatchController(WatchController controller) {
        // The controller is kept as given and may stay null until a holder sets it.
        this.watchController = controller;
    }

    public static final class Companion {
    }

    public WatchSettingsFragment() {
        super(R.layout.watch_settings_fragment);
        ViewBindingSupport.Companion bindingSupport = ViewBindingSupport.Companion;
        // Binding is attached in the constructor so it is ready before any view callback runs.
        ViewBindings.bindFragment(this, WatchSettingsFragmentBinding.class, 1);
    }
}
