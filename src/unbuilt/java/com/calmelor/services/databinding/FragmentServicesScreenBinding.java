/*
 * Binds the fragment_services_screen layout into a holder of typed references to its app bar, its
 * toolbar sub-binding, the services list, the empty screen, the progress bar and the refresh
 * layout. The inflate overloads build the tree and pass it to bind, which runs eight lookups in a
 * fixed order, casting each result to the expected widget type and null-checking it. The toolbar
 * view is then wrapped by OneuiToolbarLayoutBinding.bind. All fields are final and set once by the
 * constructor, so a holder never changes which views it points to.
 */
package com.calmelor.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.m_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.domouprav.yard.R;
import com.google.android.material.appbar.AppBarLayout;

import binding.ButtonColors;

import net.calmelor.common.databinding.OneuiToolbarLayoutBinding;
import net.calmelor.common.ui.OneUiEmptyScreen;

public final class FragmentServicesScreenBinding implements ButtonColors {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding for the included toolbar rather than a raw view, so the toolbar's own
   * children are reached through it.
   */
  public final OneuiToolbarLayoutBinding toolbarLayout;

  public final RecyclerView servicesList;

  public final OneUiEmptyScreen emptyScreen;

  public final ProgressBar progressBar;

  public final SwipeRefreshLayout refreshLayout;

  public FragmentServicesScreenBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, OneuiToolbarLayoutBinding toolbarLayout,
      RecyclerView servicesList, OneUiEmptyScreen emptyScreen,
      ProgressBar progressBar, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.servicesList = servicesList;
    this.emptyScreen = emptyScreen;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentServicesScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentServicesScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; because attachment goes through addView, a
    // null parent with attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_services_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentServicesScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) m_2.k(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.oneui_toolbar_layout;
      // Kept as a plain View because it is handed to another binding rather than cast here.
      View oneuiToolbarLayout = m_2.k(rootView, id);
      if (oneuiToolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception it
      // throws propagates out of this bind unchanged.
      OneuiToolbarLayoutBinding toolbarLayout = OneuiToolbarLayoutBinding.bind(oneuiToolbarLayout);

      id = R.id.services_content;
      RecyclerView servicesList = (RecyclerView) m_2.k(rootView, id);
      if (servicesList == null) {
        break missingId;
      }

      id = R.id.services_list_empty_message;
      OneUiEmptyScreen emptyScreen = (OneUiEmptyScreen) m_2.k(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.services_progress;
      ProgressBar progressBar = (ProgressBar) m_2.k(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.services_refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) m_2.k(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // These last two lookups still gate construction: if either id is absent, bind throws even
      // when the first six were found.
      id = R.id.setting_content;
      NestedScrollView settingContent = (NestedScrollView) m_2.k(rootView, id);
      if (settingContent == null) {
        break missingId;
      }

      id = R.id.stories_view;
      FrameLayout storiesView = (FrameLayout) m_2.k(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentServicesScreenBinding((ConstraintLayout) rootView, appBarLayout,
          toolbarLayout, servicesList, emptyScreen, progressBar, refreshLayout);
    }
    // For example, if services_progress is missing, the first four lookups pass, id is left at
    // R.id.services_progress, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
