/*
 * Shows dialog routes on the FragmentManager that was last attached. Because show throws when no
 * manager is set, attach must run first.
 */
package app.router;

import androidx.fragment.app.FragmentManager;
import dialog.DialogRoute;
import kotlin.Unit;

public final class FragmentRouterImpl implements FragmentRouter {
    /**
     * Null until attach; a later attach replaces it.
     */
    public FragmentManager fragmentManager;

    @Override
    public final FragmentRouterImpl attach(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public final void show(DialogRoute route) {
        FragmentManager manager = this.fragmentManager;
        Unit unit = null;
        if (manager != null) {
            route.createDialog().show(manager, null);
            unit = Unit.INSTANCE;
        }
        // Unit is still null only when no manager was attached, so the message starts with the
        // route's simple class name.
        if (unit == null) {
            throw new IllegalArgumentException(route.getClass().getSimpleName().concat(" not found route"));
        }
    }
}
