/*
 * View binding for the call screen: inflate builds the layout, bind checks six children, and the
 * included button panel is bound through CallBtnsPanelBinding, so a missing panel child fails in
 * that class's bind.
 */
package com.calmelor.yard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds fragment_call: the video and snapshot, the caller's address, the speaker switch and the
 * included button panel, which has its own binding.
 */
public final class FragmentCallBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View callVideoView;

  public final ImageView callImageView;

  public final ProgressBar callProgress;

  public final TextView callAddress;

  public final CheckBox callBtnVolume;

  /**
   * Nested binding for the included panel, reached as callBtnsPanel.callBtnOpen and so on.
   */
  public final CallBtnsPanelBinding callBtnsPanel;

  public FragmentCallBinding(FrameLayout rootView, View callVideoView, ImageView callImageView,
      ProgressBar callProgress, TextView callAddress, CheckBox callBtnVolume, CallBtnsPanelBinding callBtnsPanel) {
    this.rootView = rootView;
    this.callVideoView = callVideoView;
    this.callImageView = callImageView;
    this.callProgress = callProgress;
    this.callAddress = callAddress;
    this.callBtnVolume = callBtnVolume;
    this.callBtnsPanel = callBtnsPanel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root comes back; with true, inflate would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCallBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.callVideoView;
      // Typed as plain View, so any widget with this id passes the lookup.
      View callVideoView = ViewBindings.findChildViewById(rootView, id);
      if (callVideoView == null) {
        break missingId;
      }

      id = R.id.callImageView;
      ImageView callImageView = ViewBindings.findChildViewById(rootView, id);
      if (callImageView == null) {
        break missingId;
      }

      id = R.id.callProgress;
      ProgressBar callProgress = ViewBindings.findChildViewById(rootView, id);
      if (callProgress == null) {
        break missingId;
      }

      id = R.id.callAddress;
      TextView callAddress = ViewBindings.findChildViewById(rootView, id);
      if (callAddress == null) {
        break missingId;
      }

      id = R.id.callBtnVolume;
      CheckBox callBtnVolume = ViewBindings.findChildViewById(rootView, id);
      if (callBtnVolume == null) {
        break missingId;
      }

      // Found by the include's id; the panel's own six ids are then searched inside that view
      // only.
      id = R.id.callBtnsPanel;
      View callBtnsPanel = ViewBindings.findChildViewById(rootView, id);
      if (callBtnsPanel == null) {
        break missingId;
      }
      // If any panel child is missing, the NullPointerException comes from
      // CallBtnsPanelBinding.bind, naming that child.
      CallBtnsPanelBinding binding_callBtnsPanel = CallBtnsPanelBinding.bind(callBtnsPanel);

      // ClassCastException if the root is not a FrameLayout.
      return new FragmentCallBinding((FrameLayout) rootView, callVideoView, callImageView, callProgress,
          callAddress, callBtnVolume, binding_callBtnsPanel);
    }
    // For a missing address view the message ends in id/callAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
