/*
 * Holds typed references to the views of the card_medalist_e25 layout. Both inflate overloads
 * inflate that layout and pass its root to bind, which finds each required child by id and builds
 * the instance through the private constructor. Every field is final and set at construction, so a
 * binding always points into the one view tree it was made from.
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

public final class CardMedalistE25Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to this type, so a layout whose root is another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardAthleteHeaderLabel;

  @NonNull
  public final FontTextView cardEventHeaderLabel;

  @NonNull
  public final FontTextView cardFinishHeaderLabel;

  @NonNull
  public final FontTextView cardGamesHeaderLabel;

  @NonNull
  public final LinearLayout cardHeaderContainer;

  @NonNull
  public final LinearLayout cardMedalistRowContainer;

  @NonNull
  public final LinearLayout cardParentContainer;

  private CardMedalistE25Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardAthleteHeaderLabel, @NonNull FontTextView cardEventHeaderLabel,
      @NonNull FontTextView cardFinishHeaderLabel, @NonNull FontTextView cardGamesHeaderLabel,
      @NonNull LinearLayout cardHeaderContainer, @NonNull LinearLayout cardMedalistRowContainer,
      @NonNull LinearLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardAthleteHeaderLabel = cardAthleteHeaderLabel;
    this.cardEventHeaderLabel = cardEventHeaderLabel;
    this.cardFinishHeaderLabel = cardFinishHeaderLabel;
    this.cardGamesHeaderLabel = cardGamesHeaderLabel;
    this.cardHeaderContainer = cardHeaderContainer;
    this.cardMedalistRowContainer = cardMedalistRowContainer;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMedalistE25Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout parameters declared on the layout's
    // root are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMedalistE25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so it can build
    // matching layout parameters. The attach happens just below via addView, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.card_medalist_e25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMedalistE25Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first
    // absent view. For example, if card_finish_header_label is missing, the two labels before it
    // were found and the exception names card_finish_header_label.
    missingId: {
      id = R.id.card_athlete_header_label;
      FontTextView cardAthleteHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardAthleteHeaderLabel == null) {
        break missingId;
      }

      id = R.id.card_event_header_label;
      FontTextView cardEventHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardEventHeaderLabel == null) {
        break missingId;
      }

      id = R.id.card_finish_header_label;
      FontTextView cardFinishHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardFinishHeaderLabel == null) {
        break missingId;
      }

      id = R.id.card_games_header_label;
      FontTextView cardGamesHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardGamesHeaderLabel == null) {
        break missingId;
      }

      id = R.id.card_header_container;
      LinearLayout cardHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderContainer == null) {
        break missingId;
      }

      id = R.id.card_medalist_row_container;
      LinearLayout cardMedalistRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMedalistRowContainer == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      return new CardMedalistE25Binding((AnalyticsReportingCardView) rootView,
          cardAthleteHeaderLabel, cardEventHeaderLabel, cardFinishHeaderLabel,
          cardGamesHeaderLabel, cardHeaderContainer, cardMedalistRowContainer, cardParentContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
