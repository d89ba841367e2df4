/*
 * Binds the card_coach_detail_f41c layout, exposing a name and a title FontTextView, the
 * LinearLayout cardCoachDetailSocialContainer and a ConstraintLayout container, all under an
 * AnalyticsReportingCardView root. inflate creates the tree and passes it to bind, which finds all
 * four children before building the binding. Callers therefore get either a complete binding or an
 * exception.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardCoachDetailF41cBinding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardCoachDetailName;

  @NonNull
  public final LinearLayout cardCoachDetailSocialContainer;

  @NonNull
  public final FontTextView cardCoachDetailTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Only bind calls this, passing the root already cast plus the four children it found.
   */
  private CardCoachDetailF41cBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardCoachDetailName,
      @NonNull LinearLayout cardCoachDetailSocialContainer,
      @NonNull FontTextView cardCoachDetailTitle, @NonNull ConstraintLayout cardParentContainer) {
    this.rootView = rootView;
    this.cardCoachDetailName = cardCoachDetailName;
    this.cardCoachDetailSocialContainer = cardCoachDetailSocialContainer;
    this.cardCoachDetailTitle = cardCoachDetailTitle;
    this.cardParentContainer = cardParentContainer;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCoachDetailF41cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used for layout params during inflation. The root is added to it only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static CardCoachDetailF41cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_coach_detail_f41c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries card_coach_detail_name, card_coach_detail_social_container, card_coach_detail_title and
   * card_parent_container in that order, and the first one not found ends the labeled block with
   * id still set to it. If only the social container is absent, the name lookup succeeds, the
   * second lookup breaks out, and the exception names card_coach_detail_social_container.
   */
  @NonNull
  public static CardCoachDetailF41cBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_coach_detail_name;
      FontTextView cardCoachDetailName = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailName == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_social_container;
      LinearLayout cardCoachDetailSocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailSocialContainer == null) {
        break missingId;
      }

      id = R.id.card_coach_detail_title;
      FontTextView cardCoachDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardCoachDetailTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      return new CardCoachDetailF41cBinding((AnalyticsReportingCardView) rootView,
          cardCoachDetailName, cardCoachDetailSocialContainer, cardCoachDetailTitle,
          cardParentContainer);
    }
    // A missing layout child is reported as NullPointerException, so code that wants to catch this
    // failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
