/*
 * Adapts the static ObservableHorizontalScrollView.runScheduledAction call to Runnable, holding no
 * state.
 */
package net.calmelor.skyplayer.views;

public final class ScrollViewRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ObservableHorizontalScrollView.runScheduledAction();
    }
}
