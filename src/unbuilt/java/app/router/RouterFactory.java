/*
 * Dagger factory returning a new, unattached FragmentRouterImpl on each get; RouterHolder keeps
 * one shared factory.
 */
package app.router;

public final class RouterFactory implements dagger.internal.Factory {

    public static final class RouterHolder {
        public static final RouterFactory INSTANCE = new RouterFactory();
    }

    @Override
    public final Object get() {
        return new FragmentRouterImpl();
    }
}
