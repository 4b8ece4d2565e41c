package app.router;

import androidx.fragment.app.d0_2;
import dialog.DialogRoute;
import kotlin.Unit;

/**
 * Shows dialogs through whichever fragment manager was last attached.
 */
public final class FragmentRouterImpl implements FragmentRouter {
    public d0_2 fragmentManager;

    @Override
    public final FragmentRouterImpl attach(d0_2 d0_2Var) {
        this.fragmentManager = d0_2Var;
        return this;
    }

    /**
     * Calling this before attach throws, naming the route's class in the message; the dialog is
     * shown without a tag.
     */
    public final void show(DialogRoute route) {
        d0_2 d0_2Var = this.fragmentManager;
        Unit unit = null;
        if (d0_2Var != null) {
            route.createDialog().show(d0_2Var, null);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            throw new IllegalArgumentException(route.getClass().getSimpleName().concat(" not found route"));
        }
    }
}
