/*
 * Binds the standings card layout, rooted at an analytics-reporting card view, to typed fields for
 * its containers, click-through row and separator. The inflate overloads inflate the layout
 * detached and pass the root to bind. bind resolves six children by id in a fixed order and builds
 * the immutable binding only when all of them exist; otherwise it throws, naming the missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardStandingsF14Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ConstraintLayout cardStandingsClickThrough;

  @NonNull
  public final ImageView cardStandingsClickThroughIcon;

  @NonNull
  public final FontTextView cardStandingsClickThroughLabel;

  @NonNull
  public final LinearLayout cardStandingsContainer;

  /**
   * Typed as plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View cardStandingsTitleSeparator;

  /**
   * Private, so a binding exists only after bind has found all six views; the fields are final and
   * never reassigned.
   */
  private CardStandingsF14Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer,
      @NonNull ConstraintLayout cardStandingsClickThrough,
      @NonNull ImageView cardStandingsClickThroughIcon,
      @NonNull FontTextView cardStandingsClickThroughLabel,
      @NonNull LinearLayout cardStandingsContainer, @NonNull View cardStandingsTitleSeparator) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardStandingsClickThrough = cardStandingsClickThrough;
    this.cardStandingsClickThroughIcon = cardStandingsClickThroughIcon;
    this.cardStandingsClickThroughLabel = cardStandingsClickThroughLabel;
    this.cardStandingsContainer = cardStandingsContainer;
    this.cardStandingsTitleSeparator = cardStandingsTitleSeparator;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStandingsF14Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStandingsF14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; attach stays false so inflate
    // returns the layout root, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.card_standings_f14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStandingsF14Binding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. Because
    // the order is fixed, if both the icon and the label are missing, only the icon's id is
    // reported.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_standings_click_through;
      ConstraintLayout cardStandingsClickThrough = ViewBindings.findChildViewById(rootView, id);
      if (cardStandingsClickThrough == null) {
        break missingId;
      }

      id = R.id.card_standings_click_through_icon;
      ImageView cardStandingsClickThroughIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardStandingsClickThroughIcon == null) {
        break missingId;
      }

      id = R.id.card_standings_click_through_label;
      FontTextView cardStandingsClickThroughLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardStandingsClickThroughLabel == null) {
        break missingId;
      }

      id = R.id.card_standings_container;
      LinearLayout cardStandingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStandingsContainer == null) {
        break missingId;
      }

      id = R.id.card_standings_title_separator;
      View cardStandingsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardStandingsTitleSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not an AnalyticsReportingCardView.
      return new CardStandingsF14Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardStandingsClickThrough, cardStandingsClickThroughIcon, cardStandingsClickThroughLabel,
          cardStandingsContainer, cardStandingsTitleSeparator);
    }
    // Converts the numeric id into its full resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
