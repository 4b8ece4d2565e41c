/*
 * View binding for the snapshot preview layout: bind finds each required child by id and fails
 * fast, naming the first one missing.
 */
package com.calmelor.entrance_log.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds fragment_snapshot_preview: the snapshot, its loader and the close button.
 */
public final class FragmentSnapshotPreviewBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  private final FrameLayout rootView;

  public final Button snapshotPreviewClose;

  public final ImageView snapshotPreviewContainer;

  public final ProgressBar snapshotLoader;

  /**
   * Private, so bind is the only way to get an instance with every view found.
   */
  private FragmentSnapshotPreviewBinding(FrameLayout rootView, Button snapshotPreviewClose,
      ImageView snapshotPreviewContainer, ProgressBar snapshotLoader) {
    this.rootView = rootView;
    this.snapshotPreviewClose = snapshotPreviewClose;
    this.snapshotPreviewContainer = snapshotPreviewContainer;
    this.snapshotLoader = snapshotLoader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSnapshotPreviewBinding bind(View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the missing view.
    missingId: {
      id = R.id.snapshotPreviewClose;
      Button snapshotPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (snapshotPreviewClose == null) {
        break missingId;
      }

      id = R.id.snapshotPreviewContainer;
      ImageView snapshotPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapshotPreviewContainer == null) {
        break missingId;
      }

      id = R.id.snapshotLoader;
      ProgressBar snapshotLoader = ViewBindings.findChildViewById(rootView, id);
      if (snapshotLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSnapshotPreviewBinding((FrameLayout) rootView, snapshotPreviewClose,
          snapshotPreviewContainer, snapshotLoader);
    }
    // getResourceName gives package:type/entry, so a missing loader is reported with a name ending
    // in id/snapshotLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
