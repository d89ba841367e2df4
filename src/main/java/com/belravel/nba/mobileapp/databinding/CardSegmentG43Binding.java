/*
 * Binds the card_segment_g43 layout, with an AnalyticsReportingCardView root holding a
 * RelativeLayout container, an image and an AutoResizeFontTextView label. Both inflate overloads
 * funnel the inflated root into bind. bind resolves those three children in order and builds the
 * binding only if all are present, otherwise throwing with the name of the first absent one.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardSegmentG43Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final RelativeLayout cardParentContainer;

  @NonNull
  public final ImageView segmentImage;

  @NonNull
  public final AutoResizeFontTextView segmentLabel;

  private CardSegmentG43Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull RelativeLayout cardParentContainer, @NonNull ImageView segmentImage,
      @NonNull AutoResizeFontTextView segmentLabel) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.segmentImage = segmentImage;
    this.segmentLabel = segmentLabel;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSegmentG43Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSegmentG43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_segment_g43, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSegmentG43Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block; e.g. if the container is found but the
    // image is missing, id stays segment_image, so the message names that view and the label is
    // never looked up.
    missingId: {
      id = R.id.card_parent_container;
      RelativeLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.segment_image;
      ImageView segmentImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentImage == null) {
        break missingId;
      }

      id = R.id.segment_label;
      AutoResizeFontTextView segmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (segmentLabel == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is an AnalyticsReportingCardView.
      return new CardSegmentG43Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          segmentImage, segmentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
