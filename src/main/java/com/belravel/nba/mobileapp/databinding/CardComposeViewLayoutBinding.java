/*
 * Binds the card_compose_view_layout layout, whose root must be an AnalyticsReportingCardView, to
 * a ComposeView and a FrameLayout parent container. Both inflate overloads end in bind. bind looks
 * up the two children in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardComposeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * The binding only locates this view; nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView cardComposeView;

  @NonNull
  public final FrameLayout cardParentContainer;

  private CardComposeViewLayoutBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ComposeView cardComposeView, @NonNull FrameLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardComposeView = cardComposeView;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardComposeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardComposeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. addView attaches the root only when
    // asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.card_compose_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardComposeViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view leaves this block early with id still set to it. card_compose_view is checked
    // first, so if both views are absent, only it is named.
    missingId: {
      id = R.id.card_compose_view;
      ComposeView cardComposeView = ViewBindings.findChildViewById(rootView, id);
      if (cardComposeView == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      FrameLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an AnalyticsReportingCardView, even when both
      // children were found.
      return new CardComposeViewLayoutBinding((AnalyticsReportingCardView) rootView,
          cardComposeView, cardParentContainer);
    }
    // Resolves the numeric id to its full resource name, so the exception names the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
