/*
 * Exposes an integer constant initialised once from a static method returning zero.
 */
package app.di.main;

public interface StartupDefaults {
    int INITIAL_STATE = initialStateValue();

    static int initialStateValue() {
        return 0;
    }
}
