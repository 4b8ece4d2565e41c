/*
 * Gives typed access to the sign-in screen's views so callers need not look each one up. bind
 * searches under the given root for the WebView, the spinner and the error block, in that order,
 * then searches for the subtitle inside the error block. If any of these views is missing, bind
 * throws before building anything. Once all are found, it builds the binding and nests the
 * subtitle in ErrorBinding and then ErrorStub. getRoot returns the FrameLayout that bind was
 * given.
 */
package com.calmelor.yard.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.domouprav.yard.R;

/**
 * Binds fragment_oauth: the sign-in page's WebView, its spinner and the server error block, whose
 * included layout has its own binding.
 */
public final class FragmentOauthBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final WebView oauthWebview;

  public final ProgressBar oauthWebviewLoading;

  public final LinearLayout oauthErrorBlock;

  public final ErrorStub oauthErrorStub;

  public FragmentOauthBinding(FrameLayout rootView, WebView oauthWebview, ProgressBar oauthWebviewLoading,
      LinearLayout oauthErrorBlock, ErrorStub oauthErrorStub) {
    this.rootView = rootView;
    this.oauthWebview = oauthWebview;
    this.oauthWebviewLoading = oauthWebviewLoading;
    this.oauthErrorBlock = oauthErrorBlock;
    this.oauthErrorStub = oauthErrorStub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before its lookup, so a break out of the labelled block leaves id naming the
   * first missing view, for example oauth_webview_loading when only the WebView was found. The
   * root is cast to FrameLayout only after every view is found, so a root of another type fails
   * with ClassCastException, not with the missing-view message.
   */
  public static FragmentOauthBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.oauth_webview;
      WebView oauthWebview = ViewBindings.findChildViewById(rootView, id);
      if (oauthWebview == null) {
        break missingId;
      }

      id = R.id.oauth_webview_loading;
      ProgressBar oauthWebviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (oauthWebviewLoading == null) {
        break missingId;
      }

      id = R.id.oauth_error_block;
      LinearLayout oauthErrorBlock = ViewBindings.findChildViewById(rootView, id);
      if (oauthErrorBlock == null) {
        break missingId;
      }

      // The search starts at oauthErrorBlock, so a subtitle elsewhere in the layout does not
      // count.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(oauthErrorBlock, id);
      if (subtitle == null) {
        break missingId;
      }

      return new FragmentOauthBinding((FrameLayout) rootView, oauthWebview, oauthWebviewLoading,
          oauthErrorBlock, new ErrorStub(new ErrorBinding(subtitle)));
    }
    // This is reached only by a break, and it turns the numeric ID back into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The included server error layout.
   */
  public static final class ErrorStub {
    public final ErrorBinding binding;

    public ErrorStub(ErrorBinding binding) {
      this.binding = binding;
    }
  }

  public static final class ErrorBinding {
    public final TextView subtitle;

    public ErrorBinding(TextView subtitle) {
      this.subtitle = subtitle;
    }
  }
}
