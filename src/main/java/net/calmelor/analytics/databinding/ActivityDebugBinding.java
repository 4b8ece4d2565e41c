/*
 * View binding for the debug activity's layout: inflate loads activity_debug and hands it to bind,
 * which looks up the RecyclerView and wraps the root. The root FrameLayout is exposed both as the
 * root and as container.
 */
package net.calmelor.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds activity_debug: the debug log's list.
 */
public final class ActivityDebugBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final RecyclerView list;

  private ActivityDebugBinding(FrameLayout rootView, FrameLayout container, RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any parent.
   */
  public static ActivityDebugBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards when asked, so the returned binding
    // wraps the layout's own root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDebugBinding bind(View rootView) {
    int id = R.id.list;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    // A missing list stops the bind with the resource name of the id in the message.
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's top view must be a FrameLayout, or this cast throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityDebugBinding((FrameLayout) rootView, container, list);
  }
}
