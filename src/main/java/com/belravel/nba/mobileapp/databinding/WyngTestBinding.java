/*
 * Binds the wyng_test layout: a RelativeLayout root with one WebView, browsergh, found by id.
 * inflate builds the hierarchy and passes its root to bind. bind returns a holder once the WebView
 * is found or throws naming the absent id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class WyngTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView browsergh;

  private WyngTestBinding(@NonNull RelativeLayout rootView, @NonNull WebView browsergh) {
    this.rootView = rootView;
    this.browsergh = browsergh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WyngTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WyngTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wyng_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WyngTestBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.browsergh;
      // The helper searches only beneath rootView, so a root that itself carries this id does not
      // count as found.
      WebView browsergh = ViewBindings.findChildViewById(rootView, id);
      if (browsergh == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new WyngTestBinding((RelativeLayout) rootView, browsergh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
