/*
 * Callback invoked with a single int when an item is selected.
 */
package app.router;

public interface ItemSelectionListener {
    void onItemSelected(int i);
}
