/*
 * Binds layout headline_web_view, a LinearLayout root with a single required WebView child,
 * webViewHeadlineItem. inflate builds the tree and hands it to bind, which fails with the child's
 * resource name if the WebView is not under the root.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class HeadlineWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewHeadlineItem;

  private HeadlineWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewHeadlineItem) {
    this.rootView = rootView;
    this.webViewHeadlineItem = webViewHeadlineItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the layout root is returned. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.headline_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineWebViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.webViewHeadlineItem;
      WebView webViewHeadlineItem = ViewBindings.findChildViewById(rootView, id);
      if (webViewHeadlineItem == null) {
        break missingId;
      }

      // The WebView is found before the root is cast, so a layout without it reports the missing
      // id rather than a ClassCastException.
      return new HeadlineWebViewBinding((LinearLayout) rootView, webViewHeadlineItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
