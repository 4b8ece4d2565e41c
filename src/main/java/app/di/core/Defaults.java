/*
 * Exposes an integer constant computed once from a static method returning zero.
 */
package app.di.core;

public interface Defaults {
    int INITIAL_STATE = initialStateValue();

    static int initialStateValue() {
        return 0;
    }
}
