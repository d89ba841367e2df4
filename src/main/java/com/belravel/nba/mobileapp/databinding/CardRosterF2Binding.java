/*
 * Binds the card_roster_f2 layout, whose root is an AnalyticsReportingCardView, and holds one
 * LinearLayout container. Inflation builds the tree detached, adds it to the parent on request,
 * and passes it to bind. bind resolves the container by id and throws NullPointerException naming
 * it when it is absent.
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

import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding for card_roster_f2
 */
public final class CardRosterF2Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  private CardRosterF2Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRosterF2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRosterF2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand gives the root the parent's layout parameters either
    // way. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_roster_f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRosterF2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure message names card_parent_container.
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // The root must itself be an AnalyticsReportingCardView; the cast fails for any other root
      // type.
      return new CardRosterF2Binding((AnalyticsReportingCardView) rootView, cardParentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
