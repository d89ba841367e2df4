/*
 * Binds the card_media_stack_b11 layout: a title, a container that holds stacked items, and the
 * enclosing parent container under the card root. inflate builds the layout and hands it to bind,
 * which requires all three children and otherwise throws, naming the first absent id.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaStackB11Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardMediaStackContainer;

  @NonNull
  public final FontTextView cardMediaStackTitle;

  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * Private, so the three fields are set only after bind has checked each for null.
   */
  private CardMediaStackB11Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardMediaStackContainer,
      @NonNull FontTextView cardMediaStackTitle, @NonNull LinearLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardMediaStackContainer = cardMediaStackContainer;
    this.cardMediaStackTitle = cardMediaStackTitle;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaStackB11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaStackB11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the card itself; the parent, if non-null, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.card_media_stack_b11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaStackB11Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first missing id, which is what the exception then
      // reports.
      id = R.id.card_media_stack_container;
      LinearLayout cardMediaStackContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaStackContainer == null) {
        break missingId;
      }

      id = R.id.card_media_stack_title;
      FontTextView cardMediaStackTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaStackTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, and throws
      // ClassCastException if the root is not the card view type.
      return new CardMediaStackB11Binding((AnalyticsReportingCardView) rootView,
          cardMediaStackContainer, cardMediaStackTitle, cardParentContainer);
    }
    // Resolved only on failure, from the id stored by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
