package identity;

/**
 * Something analytics can tell users apart by.
 */
public interface Identifiable {
    void getId();
}
