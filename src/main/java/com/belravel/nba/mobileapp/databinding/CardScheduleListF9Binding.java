/*
 * Binds card_schedule_list_f9, an AnalyticsReportingCardView root, to three children: a parent
 * container, a list container and a title. inflate builds the tree without attaching, optionally
 * adds it to parent, and passes it to bind. bind requires all three IDs and throws with the first
 * missing one.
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

public final class CardScheduleListF9Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * Both containers are LinearLayout fields found by separate ID lookups, so the list container
   * need not be a direct child of the parent container.
   */
  @NonNull
  public final LinearLayout cardScheduleListContainer;

  @NonNull
  public final FontTextView cardScheduleListTitle;

  private CardScheduleListF9Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer,
      @NonNull LinearLayout cardScheduleListContainer,
      @NonNull FontTextView cardScheduleListTitle) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleListContainer = cardScheduleListContainer;
    this.cardScheduleListTitle = cardScheduleListTitle;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleListF9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added after inflation by
   * addView, not by the inflater.
   */
  @NonNull
  public static CardScheduleListF9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_schedule_list_f9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleListF9Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The order parent container, list container, title decides the reported ID; a layout lacking
    // all three reports card_parent_container.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_list_container;
      LinearLayout cardScheduleListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleListContainer == null) {
        break missingId;
      }

      id = R.id.card_schedule_list_title;
      FontTextView cardScheduleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleListTitle == null) {
        break missingId;
      }

      // Constructed only after the three lookups succeed; the root must be an
      // AnalyticsReportingCardView or the cast throws.
      return new CardScheduleListF9Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardScheduleListContainer, cardScheduleListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
