/*
 * Binds the card_segment_g41 layout, whose root is an AnalyticsReportingCardView holding a
 * LinearLayout container and an AutoResizeFontTextView label. Inflation always goes through bind,
 * which looks up the container and then the label, and throws naming the first one not found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardSegmentG41Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final AutoResizeFontTextView segmentLabel;

  private CardSegmentG41Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull AutoResizeFontTextView segmentLabel) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.segmentLabel = segmentLabel;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSegmentG41Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSegmentG41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_segment_g41, parent, false);
    // Attaching is separate from inflation, and with attachToParent true the parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSegmentG41Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can report which lookup broke out.
    int id;
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // Reached only when the container was found; if the label is missing, id is segment_label
      // when the message is built.
      id = R.id.segment_label;
      AutoResizeFontTextView segmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (segmentLabel == null) {
        break missingId;
      }

      // The root view must be an AnalyticsReportingCardView, or this cast throws
      // ClassCastException.
      return new CardSegmentG41Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          segmentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
