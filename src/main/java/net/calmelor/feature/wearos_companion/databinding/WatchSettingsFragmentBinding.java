/*
 * View binding for a layout with no child views to look up: bind only checks the root and wraps it
 * as a FrameLayout.
 */
package net.calmelor.feature.wearos_companion.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds watch_settings_fragment: its root alone.
 */
public final class WatchSettingsFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  private WatchSettingsFragmentBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WatchSettingsFragmentBinding bind(View rootView) {
    // Casting null succeeds in Java and no child lookup touches the root, so without this check a
    // null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WatchSettingsFragmentBinding((FrameLayout) rootView);
  }
}
