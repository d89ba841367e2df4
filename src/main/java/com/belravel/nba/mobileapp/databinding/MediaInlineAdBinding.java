/*
 * Binds an inline ad layout whose root is an AnalyticsReportingInlineAdView holding one ImageView.
 * inflate builds R.layout.media_inline_ad and passes it to bind. bind requires the ad_image child
 * and returns the binding with the root cast to that custom view type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingInlineAdView;
import com.belravel.nba.mobileapp.R;

public final class MediaInlineAdBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingInlineAdView rootView;

  /**
   * This is the only child looked up; without it bind throws and no binding is made.
   */
  @NonNull
  public final ImageView adImage;

  private MediaInlineAdBinding(@NonNull AnalyticsReportingInlineAdView rootView,
      @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public AnalyticsReportingInlineAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaInlineAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaInlineAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.media_inline_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaInlineAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not an AnalyticsReportingInlineAdView.
      return new MediaInlineAdBinding((AnalyticsReportingInlineAdView) rootView, adImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
