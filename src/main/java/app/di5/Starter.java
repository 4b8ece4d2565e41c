/*
 * Exposes the constant INITIAL_VALUE, which initialValue() computes once as 0 when the interface
 * initializes.
 */
package app.di5;

public interface Starter {
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }
}
