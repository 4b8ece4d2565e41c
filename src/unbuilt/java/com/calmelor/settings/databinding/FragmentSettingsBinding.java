/*
 * Binds the fragment_settings layout into a holder with its app bar, its toolbar sub-binding and
 * the RecyclerView found under setting_content. Inflation always goes through bind, which checks
 * three children in order and builds the holder only when all of them are present. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.calmelor.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.m_2;
import androidx.recyclerview.widget.RecyclerView;

import com.domouprav.yard.R;
import com.google.android.material.appbar.AppBarLayout;

import binding.ButtonColors;

import net.calmelor.common.databinding.OneuiToolbarLayoutBinding;

public final class FragmentSettingsBinding implements ButtonColors {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Wraps the included toolbar view in its own binding so its children are typed too.
   */
  public final OneuiToolbarLayoutBinding toolbarLayout;

  public final RecyclerView settingList;

  public FragmentSettingsBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, OneuiToolbarLayoutBinding toolbarLayout,
      RecyclerView settingList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.settingList = settingList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the decision to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) m_2.k(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.oneui_toolbar_layout;
      View oneuiToolbarLayout = m_2.k(rootView, id);
      if (oneuiToolbarLayout == null) {
        break missingId;
      }
      // Reached only with a non-null view; exceptions from the nested bind pass straight through
      // this method.
      OneuiToolbarLayoutBinding toolbarLayout = OneuiToolbarLayoutBinding.bind(oneuiToolbarLayout);

      id = R.id.setting_content;
      // The view under setting_content must be a RecyclerView here; a view of another type fails
      // this cast with ClassCastException rather than the missing-view path.
      RecyclerView settingList = (RecyclerView) m_2.k(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, appBarLayout, toolbarLayout,
          settingList);
    }
    // For example, with appBarLayout absent the block exits at its first step, neither later
    // lookup runs, and the message names R.id.appBarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
