/*
 * View binding for the portal fragment's layout with bind as its only factory: it finds the
 * WebView child by id and throws a NullPointerException naming the id when it is absent.
 */
package net.calmelor.feature.elvavio.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds fragment_elvavio: the portal's WebView.
 */
public final class FragmentElvavioBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final WebView webView;

  /**
   * Public, so a binding can also be built from views already found.
   */
  public FragmentElvavioBinding(FrameLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentElvavioBinding bind(View rootView) {
    int id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a FrameLayout for this cast.
    return new FragmentElvavioBinding((FrameLayout) rootView, webView);
  }
}
