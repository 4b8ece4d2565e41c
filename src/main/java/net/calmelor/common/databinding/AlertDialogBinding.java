/*
 * View binding for the alert dialog layout. inflate always inflates detached, adds the view to the
 * parent when asked, then bind finds each required child by id in a fixed order; the first one
 * missing ends the bind with a NullPointerException naming that id. The root LinearLayout and all
 * six children are kept as public final fields.
 */
package net.calmelor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds alert_dialog: the image in its flipper, the title, the message and the two buttons.
 */
public final class AlertDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ViewFlipper alertDialogImageLoaderFlipper;

  public final ImageView imageView;

  public final TextView alertDialogTitle;

  public final TextView messageTextView;

  public final Button alertDialogButtonYes;

  public final Button secondaryButton;

  /**
   * Public, so a binding can also be built from views already in hand, without the lookups in
   * bind.
   */
  public AlertDialogBinding(LinearLayout rootView, ViewFlipper alertDialogImageLoaderFlipper, ImageView imageView,
      TextView alertDialogTitle, TextView messageTextView, Button alertDialogButtonYes, Button secondaryButton) {
    this.rootView = rootView;
    this.alertDialogImageLoaderFlipper = alertDialogImageLoaderFlipper;
    this.imageView = imageView;
    this.alertDialogTitle = alertDialogTitle;
    this.messageTextView = messageTextView;
    this.alertDialogButtonYes = alertDialogButtonYes;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false and adding by hand returns the layout's own root;
   * inflating attached would return the parent instead, and bind would then search the wrong view.
   */
  public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertDialogBinding bind(View rootView) {
    // id is set before each lookup so that, when one fails, the break leaves id naming the view
    // that was missing.
    int id;
    // Control reaches the code after this block only through break; a full match returns from
    // inside it.
    missingId: {
      id = R.id.alert_dialog_image_loader_flipper;
      ViewFlipper alertDialogImageLoaderFlipper = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogImageLoaderFlipper == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.alert_dialog_button_yes;
      Button alertDialogButtonYes = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogButtonYes == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new AlertDialogBinding((LinearLayout) rootView, alertDialogImageLoaderFlipper, imageView,
          alertDialogTitle, messageTextView, alertDialogButtonYes, secondaryButton);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
