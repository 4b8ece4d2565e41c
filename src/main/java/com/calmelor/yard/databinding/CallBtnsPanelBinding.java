/*
 * View binding for the call button panel; FragmentCallBinding binds it on the included panel view,
 * and bind checks all six children before building.
 */
package com.calmelor.yard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds call_btns_panel: open the door, accept and deny while ringing, finish while connected.
 */
public final class CallBtnsPanelBinding implements ViewBinding {
  /**
   * Public, so callers may use rootView directly instead of getRoot.
   */
  public final LinearLayout rootView;

  public final Button callBtnOpen;

  public final Button callBtnAccept;

  public final Button callBtnDeny;

  public final Button callBtnFinish;

  public final LinearLayout callBtnsAccept;

  public final LinearLayout callBtnsFinish;

  /**
   * The public constructor takes views already found and checks none of them; bind is the path
   * that verifies ids.
   */
  public CallBtnsPanelBinding(LinearLayout rootView, Button callBtnOpen, Button callBtnAccept, Button callBtnDeny,
      Button callBtnFinish, LinearLayout callBtnsAccept, LinearLayout callBtnsFinish) {
    this.rootView = rootView;
    this.callBtnOpen = callBtnOpen;
    this.callBtnAccept = callBtnAccept;
    this.callBtnDeny = callBtnDeny;
    this.callBtnFinish = callBtnFinish;
    this.callBtnsAccept = callBtnsAccept;
    this.callBtnsFinish = callBtnsFinish;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks children up in field order; the first null one ends the block and its id names the
   * error.
   */
  public static CallBtnsPanelBinding bind(View rootView) {
    int id;
    // break missingId skips the return, so every failed lookup reaches the throw with id set.
    missingId: {
      id = R.id.callBtnOpen;
      Button callBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (callBtnOpen == null) {
        break missingId;
      }

      id = R.id.callBtnAccept;
      Button callBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (callBtnAccept == null) {
        break missingId;
      }

      id = R.id.callBtnDeny;
      Button callBtnDeny = ViewBindings.findChildViewById(rootView, id);
      if (callBtnDeny == null) {
        break missingId;
      }

      id = R.id.callBtnFinish;
      Button callBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (callBtnFinish == null) {
        break missingId;
      }

      id = R.id.callBtnsAccept;
      LinearLayout callBtnsAccept = ViewBindings.findChildViewById(rootView, id);
      if (callBtnsAccept == null) {
        break missingId;
      }

      id = R.id.callBtnsFinish;
      LinearLayout callBtnsFinish = ViewBindings.findChildViewById(rootView, id);
      if (callBtnsFinish == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the panel's root is a LinearLayout.
      return new CallBtnsPanelBinding((LinearLayout) rootView, callBtnOpen, callBtnAccept, callBtnDeny,
          callBtnFinish, callBtnsAccept, callBtnsFinish);
    }
    // A layout without callBtnDeny, for example, throws with a message ending in id/callBtnDeny.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
