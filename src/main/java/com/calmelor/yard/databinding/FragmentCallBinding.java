package com.calmelor.yard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds fragment_call: the video and snapshot, the caller's address, the speaker switch and the
 * button panel, which has its own binding.
 */
public final class FragmentCallBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View callVideoView;

  public final ImageView callImageView;

  public final ProgressBar callProgress;

  public final TextView callAddress;

  public final CompoundButton callBtnVolume;

  public final CallBtnsPanel callBtnsPanel;

  public FragmentCallBinding(FrameLayout rootView, View callVideoView, ImageView callImageView,
      ProgressBar callProgress, TextView callAddress, CompoundButton callBtnVolume, CallBtnsPanel callBtnsPanel) {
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
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCallBinding bind(View rootView) {
    int[] ids = {R.id.callVideoView, R.id.callImageView, R.id.callProgress, R.id.callAddress, R.id.callBtnVolume,
        R.id.callBtnsPanel, R.id.callBtnOpen, R.id.callBtnAccept, R.id.callBtnDeny, R.id.callBtnFinish,
        R.id.callBtnsAccept, R.id.callBtnsFinish};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentCallBinding((FrameLayout) rootView, views[0], (ImageView) views[1], (ProgressBar) views[2],
        (TextView) views[3], (CompoundButton) views[4], new CallBtnsPanel((LinearLayout) views[5], (Button) views[6],
        (Button) views[7], (Button) views[8], (Button) views[9], (LinearLayout) views[10], (LinearLayout) views[11]));
  }

  /**
   * The buttons: open the door, accept and deny while ringing, finish while connected.
   */
  public static final class CallBtnsPanel {
    public final LinearLayout rootView;

    public final Button callBtnOpen;

    public final Button callBtnAccept;

    public final Button callBtnDeny;

    public final Button callBtnFinish;

    public final LinearLayout callBtnsAccept;

    public final LinearLayout callBtnsFinish;

    public CallBtnsPanel(LinearLayout rootView, Button callBtnOpen, Button callBtnAccept, Button callBtnDeny,
        Button callBtnFinish, LinearLayout callBtnsAccept, LinearLayout callBtnsFinish) {
      this.rootView = rootView;
      this.callBtnOpen = callBtnOpen;
      this.callBtnAccept = callBtnAccept;
      this.callBtnDeny = callBtnDeny;
      this.callBtnFinish = callBtnFinish;
      this.callBtnsAccept = callBtnsAccept;
      this.callBtnsFinish = callBtnsFinish;
    }
  }
}
