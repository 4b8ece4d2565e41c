/*
 * Binds setting_content_button, whose root is itself a OneButton, so the holder carries only that
 * view and bind does no child lookups.
 */
package com.calmelor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.domouprav.yard.R;

import binding.ButtonColors;

import net.calmelor.corecomponents.OneButton;

public final class SettingContentButtonBinding implements ButtonColors {
  public final OneButton rootView;

  public SettingContentButtonBinding(OneButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingContentButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingContentButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_content_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingContentButtonBinding bind(View rootView) {
    // With no child lookups, this explicit check is what turns a null view into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a OneButton.
    return new SettingContentButtonBinding((OneButton) rootView);
  }
}
