/*
 * Binds the SSO profile card layout, whose root is an analytics-reporting card view, to typed
 * fields for its container frame and its welcome-message text. Both inflate overloads end in bind,
 * which can also be called on a root that is already inflated. bind looks up each child by id and
 * builds the immutable binding only when every lookup succeeds.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardSsoProfileH38Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FrameLayout cardParentContainer;

  @NonNull
  public final FontTextView cardSsoProfileWelcomeMessage;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CardSsoProfileH38Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FrameLayout cardParentContainer,
      @NonNull FontTextView cardSsoProfileWelcomeMessage) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardSsoProfileWelcomeMessage = cardSsoProfileWelcomeMessage;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSsoProfileH38Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSsoProfileH38Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand afterwards, so root is the
    // inflated layout itself rather than the parent, which bind needs for its lookups and its
    // cast.
    View root = inflater.inflate(R.layout.card_sso_profile_h38, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSsoProfileH38Binding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_parent_container;
      FrameLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_welcome_message;
      FontTextView cardSsoProfileWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileWelcomeMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not that card view type.
      return new CardSsoProfileH38Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardSsoProfileWelcomeMessage);
    }
    // Reached only through a break, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
