/*
 * Binds setting_content_spacer, a ConstraintLayout whose children the holder never refers to, so
 * bind only null-checks and casts the root.
 */
package com.calmelor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.domouprav.yard.R;

import binding.ButtonColors;

public final class SettingContentSpacerBinding implements ButtonColors {
  public final ConstraintLayout rootView;

  public SettingContentSpacerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingContentSpacerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingContentSpacerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under addView below, which fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_content_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingContentSpacerBinding bind(View rootView) {
    // With no child lookups, a null view would otherwise get past this point unnoticed until the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new SettingContentSpacerBinding((ConstraintLayout) rootView);
  }
}
