package app.router;

import androidx.fragment.app.d0_2;

public interface FragmentRouter {
    /**
     * Binds a fragment manager and returns the router for chaining.
     */
    FragmentRouterImpl attach(d0_2 d0_2Var);
}
