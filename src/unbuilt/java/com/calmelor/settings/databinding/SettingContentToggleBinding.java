/*
 * Binds setting_content_toggle into a holder of its title, subtitle and switch. The inflate
 * overloads create the tree and call bind, which looks up the subtitle, the switch and the title
 * in that order and casts each one. It throws a NullPointerException naming the first id that
 * comes back null.
 */
package com.calmelor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.m_2;

import com.domouprav.yard.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import binding.ButtonColors;

public final class SettingContentToggleBinding implements ButtonColors {
  public final ConstraintLayout rootView;

  public final MaterialTextView subtitleText;

  /**
   * Typed as SwitchMaterial, so the view under setting_content_switch must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  public final SwitchMaterial toggleSwitch;

  public final MaterialTextView titleText;

  public SettingContentToggleBinding(ConstraintLayout rootView,
      MaterialTextView subtitleText, SwitchMaterial toggleSwitch,
      MaterialTextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingContentToggleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingContentToggleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_content_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingContentToggleBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.setting_content_subtitle;
      MaterialTextView subtitleText = (MaterialTextView) m_2.k(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.setting_content_switch;
      // Reached only once the subtitle is found, so a missing switch is reported only when the
      // subtitle exists.
      SwitchMaterial toggleSwitch = (SwitchMaterial) m_2.k(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.setting_content_title;
      MaterialTextView titleText = (MaterialTextView) m_2.k(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must follow the constructor: subtitle, switch, title; two of these share
      // the MaterialTextView type, so swapping them would still compile.
      return new SettingContentToggleBinding((ConstraintLayout) rootView, subtitleText,
          toggleSwitch, titleText);
    }
    // For example, if both the subtitle and the title are missing, only the subtitle is reported,
    // because the lookup stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
