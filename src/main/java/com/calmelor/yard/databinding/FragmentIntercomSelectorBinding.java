/*
 * View binding for the intercom selector layout; bind checks five required children in field order
 * and returns a binding only when all of them exist.
 */
package com.calmelor.yard.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds fragment_intercom_selector: the description, the list's title and spinner, the list and
 * the save button.
 */
public final class FragmentIntercomSelectorBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView description;

  public final TextView listTitle;

  public final ProgressBar progress;

  /**
   * Typed as LinearLayout; a view of another type under this id makes the lookup's assignment
   * throw ClassCastException.
   */
  public final LinearLayout list;

  public final Button save;

  /**
   * The public constructor does no checks; bind is where missing views are caught.
   */
  public FragmentIntercomSelectorBinding(LinearLayout rootView, TextView description, TextView listTitle,
      ProgressBar progress, LinearLayout list, Button save) {
    this.rootView = rootView;
    this.description = description;
    this.listTitle = listTitle;
    this.progress = progress;
    this.list = list;
    this.save = save;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is description, list_title, progress, list, save; the first absent one is
   * reported.
   */
  public static FragmentIntercomSelectorBinding bind(View rootView) {
    int id;
    // Each break leaves id on the failed lookup, so the throw below names that view.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The XML id list_title maps to the field listTitle.
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentIntercomSelectorBinding((LinearLayout) rootView, description, listTitle, progress, list,
          save);
    }
    // A layout lacking save reports a name ending in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
