/*
 * Implements Identifiable with a null tag list, a constructor that ignores its argument, and an
 * empty getId.
 */
package app.di.core;

import identity.Identifiable;

import java.util.List;

public final class IdentifiedItem implements Identifiable {
    public final List<Integer> tags = null;

    public IdentifiedItem(int i) {
    }

    @Override
    public final void getId() {
    }
}
