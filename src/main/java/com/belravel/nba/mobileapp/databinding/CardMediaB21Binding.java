/*
 * Holds the views of the card_media_b21 layout using plain view binding instead of data binding.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up four children
 * by id and builds the binding only if all four exist; otherwise it throws NullPointerException
 * naming the first missing id. The root itself has to be an AnalyticsReportingCardView, which
 * getRoot returns with that type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaB21Binding implements ViewBinding {
  /**
   * The inflated root, kept private; getRoot is the only way to reach it.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardMediaBreakingNewsLabel;

  @NonNull
  public final FontTextView cardMediaClickThroughLabel;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  private CardMediaB21Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardMediaBreakingNewsLabel,
      @NonNull FontTextView cardMediaClickThroughLabel,
      @NonNull AutoResizeFontTextView cardMediaTitle,
      @NonNull ConstraintLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardMediaBreakingNewsLabel = cardMediaBreakingNewsLabel;
    this.cardMediaClickThroughLabel = cardMediaClickThroughLabel;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaB21Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaB21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent, not the layout root, so the view
    // is added by hand and bind gets the real root.
    View root = inflater.inflate(R.layout.card_media_b21, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaB21Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A lookup that fails breaks out of this block with id still set, and a successful pass
    // returns inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.card_media_breaking_news_label;
      FontTextView cardMediaBreakingNewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaBreakingNewsLabel == null) {
        break missingId;
      }

      id = R.id.card_media_click_through_label;
      FontTextView cardMediaClickThroughLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaClickThroughLabel == null) {
        break missingId;
      }

      id = R.id.card_media_title;
      AutoResizeFontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is some other type of view, even when all
      // four children were found.
      return new CardMediaB21Binding((AnalyticsReportingCardView) rootView,
          cardMediaBreakingNewsLabel, cardMediaClickThroughLabel, cardMediaTitle,
          cardParentContainer);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
