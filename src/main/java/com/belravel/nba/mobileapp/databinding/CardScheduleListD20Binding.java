/*
 * Binds card_schedule_list_d20, an AnalyticsReportingCardView root, to seven child views: a parent
 * container, date and game labels, a games container, a separator, a title and a sponsor image.
 * The inflate overloads pass the inflated root to bind. bind checks the seven IDs in order and
 * either constructs the binding or throws, naming the first absent ID. The fields are final and
 * set once, so the binding always refers to the tree it was built from.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardScheduleListD20Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * card_parent_container and card_schedule_list_title are also used by other bindings here;
   * lookups are scoped to this root, so reusing the ID does not collide.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final FontTextView cardScheduleListDateLabel;

  @NonNull
  public final FontTextView cardScheduleListGameLabel;

  @NonNull
  public final LinearLayout cardScheduleListGamesContainer;

  /**
   * A plain View; its lookup accepts any view class with this ID.
   */
  @NonNull
  public final View cardScheduleListLabelsDataSeparator;

  @NonNull
  public final FontTextView cardScheduleListTitle;

  @NonNull
  public final ImageView cardSponsorImage;

  private CardScheduleListD20Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer,
      @NonNull FontTextView cardScheduleListDateLabel,
      @NonNull FontTextView cardScheduleListGameLabel,
      @NonNull LinearLayout cardScheduleListGamesContainer,
      @NonNull View cardScheduleListLabelsDataSeparator,
      @NonNull FontTextView cardScheduleListTitle, @NonNull ImageView cardSponsorImage) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleListDateLabel = cardScheduleListDateLabel;
    this.cardScheduleListGameLabel = cardScheduleListGameLabel;
    this.cardScheduleListGamesContainer = cardScheduleListGamesContainer;
    this.cardScheduleListLabelsDataSeparator = cardScheduleListLabelsDataSeparator;
    this.cardScheduleListTitle = cardScheduleListTitle;
    this.cardSponsorImage = cardSponsorImage;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleListD20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the root passed to bind is always the layout's own root, never
   * parent; attachToParent true then calls addView on parent, which must be non-null.
   */
  @NonNull
  public static CardScheduleListD20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_schedule_list_d20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleListD20Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Seven lookups run in a fixed order; if, for example, both the title and the sponsor image
    // were absent, the title's ID would be reported because it is checked first.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_list_date_label;
      FontTextView cardScheduleListDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleListDateLabel == null) {
        break missingId;
      }

      id = R.id.card_schedule_list_game_label;
      FontTextView cardScheduleListGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleListGameLabel == null) {
        break missingId;
      }

      id = R.id.card_schedule_list_games_container;
      LinearLayout cardScheduleListGamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleListGamesContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_list_labels_data_separator;
      View cardScheduleListLabelsDataSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleListLabelsDataSeparator == null) {
        break missingId;
      }

      id = R.id.card_schedule_list_title;
      FontTextView cardScheduleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleListTitle == null) {
        break missingId;
      }

      id = R.id.card_sponsor_image;
      // Assigning to ImageView casts the found view; a different class under card_sponsor_image
      // throws ClassCastException instead of the missing-ID error.
      ImageView cardSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSponsorImage == null) {
        break missingId;
      }

      // Only reached with all seven non-null; the root cast to AnalyticsReportingCardView is the
      // last check.
      return new CardScheduleListD20Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardScheduleListDateLabel, cardScheduleListGameLabel,
          cardScheduleListGamesContainer, cardScheduleListLabelsDataSeparator,
          cardScheduleListTitle, cardSponsorImage);
    }
    // id still holds the failed lookup's ID, turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
