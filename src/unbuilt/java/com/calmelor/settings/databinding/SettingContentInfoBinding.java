/*
 * Binds setting_content_info, a ConstraintLayout holding an info text and a title text, into a
 * holder of those two MaterialTextViews. The inflate overloads build the tree and call bind, which
 * looks up both children in order and fails with a NullPointerException naming the first one that
 * is missing.
 */
package com.calmelor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.m_2;

import com.domouprav.yard.R;
import com.google.android.material.textview.MaterialTextView;

import binding.ButtonColors;

public final class SettingContentInfoBinding implements ButtonColors {
  public final ConstraintLayout rootView;

  /**
   * Found under setting_content_info, and distinct from titleText, which comes from
   * setting_content_info_title.
   */
  public final MaterialTextView infoText;

  public final MaterialTextView titleText;

  public SettingContentInfoBinding(ConstraintLayout rootView,
      MaterialTextView infoText, MaterialTextView titleText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingContentInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingContentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_content_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingContentInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.setting_content_info;
      MaterialTextView infoText = (MaterialTextView) m_2.k(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.setting_content_info_title;
      MaterialTextView titleText = (MaterialTextView) m_2.k(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both texts are known to be non-null here; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new SettingContentInfoBinding((ConstraintLayout) rootView, infoText, titleText);
    }
    // For example, if the info text is present but the title is not, id ends at
    // R.id.setting_content_info_title and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
