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

  public final LinearLayout list;

  public final Button save;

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

  public static FragmentIntercomSelectorBinding bind(View rootView) {
    int[] ids = {R.id.description, R.id.list_title, R.id.progress, R.id.list, R.id.save};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentIntercomSelectorBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
        (ProgressBar) views[2], (LinearLayout) views[3], (Button) views[4]);
  }
}
