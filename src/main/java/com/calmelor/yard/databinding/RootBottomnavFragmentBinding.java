/*
 * Gives typed access to the tab container and the bottom navigation of the root layout. inflate
 * always inflates without attaching, adds the view to the parent itself when asked, then passes it
 * to bind. bind finds both views or throws, naming the first missing ID, and casts the root to
 * LinearLayout.
 */
package com.calmelor.yard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds root_bottomnav_fragment: the tab container and the bottom navigation under it.
 */
public final class RootBottomnavFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout container;

  public final BottomNavigationView navigation;

  public RootBottomnavFragmentBinding(LinearLayout rootView, FrameLayout container,
      BottomNavigationView navigation) {
    this.rootView = rootView;
    this.container = container;
    this.navigation = navigation;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RootBottomnavFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, rather than the
    // parent; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.root_bottomnav_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID being searched, so after a break it names the missing view for the
   * exception below.
   */
  public static RootBottomnavFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new RootBottomnavFragmentBinding((LinearLayout) rootView, container, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
