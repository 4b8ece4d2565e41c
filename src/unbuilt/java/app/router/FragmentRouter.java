/*
 * Binding step for a router: attach takes a FragmentManager and returns FragmentRouterImpl.
 */
package app.router;

import androidx.fragment.app.FragmentManager;

public interface FragmentRouter {
    FragmentRouterImpl attach(FragmentManager fragmentManager);
}
