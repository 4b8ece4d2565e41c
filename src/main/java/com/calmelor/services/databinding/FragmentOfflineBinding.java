/*
 * Wraps the inflated fragment_offline layout in a holder that exposes only its ConstraintLayout
 * root. Either inflate overload builds the view tree and hands it to bind, which checks that the
 * text view and the update button exist before building the holder; if one is absent, bind throws
 * a NullPointerException naming it.
 */
package com.calmelor.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.domouprav.yard.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOfflineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentOfflineBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentOfflineBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  public static FragmentOfflineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so attachment happens only through
    // addView below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOfflineBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.materialTextView;
      MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      MaterialButton updateBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      return new FragmentOfflineBinding((ConstraintLayout) rootView);
    }
    // id still holds the lookup that failed; for example, if updateBtn is absent, the message ends
    // with the full package:type/entry name that getResourceName gives for R.id.updateBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
