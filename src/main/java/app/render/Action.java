/*
 * Command with one execute method; the shared INSTANCE of NoOpAction does nothing when executed.
 */
package app.render;

public interface Action {

    final class NoOpAction implements Action {
        public static final Action.NoOpAction INSTANCE = new Action.NoOpAction();

        @Override
        public final void execute() {
        }
    }

    void execute();
}
