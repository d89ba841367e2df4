/*
 * Binds the card_roster_list_f43 layout: an AnalyticsReportingCardView root with a constraint
 * container, title and button texts, a sponsor image, a barrier, a horizontal scroll view and a
 * LinearLayout roster list. inflate creates the tree without attaching, adds it to the parent when
 * asked, and defers to bind. bind resolves seven children by id in alphabetical order of their
 * names. It returns a binding only if every one is present; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardRosterListF43Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardButton;

  /**
   * The Barrier is looked up like any other child, so bind fails if it is absent even though a
   * barrier draws nothing itself.
   */
  @NonNull
  public final Barrier cardF43Barrier;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ImageView cardSponsorImage;

  @NonNull
  public final FontTextView cardTitle;

  /**
   * Only the LinearLayout type is fixed here; any children it holds are added and read elsewhere.
   */
  @NonNull
  public final LinearLayout rosterListContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  private CardRosterListF43Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardButton, @NonNull Barrier cardF43Barrier,
      @NonNull ConstraintLayout cardParentContainer, @NonNull ImageView cardSponsorImage,
      @NonNull FontTextView cardTitle, @NonNull LinearLayout rosterListContainer,
      @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.cardF43Barrier = cardF43Barrier;
    this.cardParentContainer = cardParentContainer;
    this.cardSponsorImage = cardSponsorImage;
    this.cardTitle = cardTitle;
    this.rosterListContainer = rosterListContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRosterListF43Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRosterListF43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent still supplies layout parameters. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.card_roster_list_f43, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRosterListF43Binding bind(@NonNull View rootView) {
    // Left holding the id of the lookup that broke out, which the message below reports.
    int id;
    missingId: {
      id = R.id.card_button;
      FontTextView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_f43_barrier;
      Barrier cardF43Barrier = ViewBindings.findChildViewById(rootView, id);
      if (cardF43Barrier == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_sponsor_image;
      ImageView cardSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSponsorImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      FontTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.roster_list_container;
      LinearLayout rosterListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rosterListContainer == null) {
        break missingId;
      }

      // Last lookup. Reaching the return after it means every one of the seven views was found.
      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to AnalyticsReportingCardView, so binding a tree with a different root
      // class throws ClassCastException.
      return new CardRosterListF43Binding((AnalyticsReportingCardView) rootView, cardButton,
          cardF43Barrier, cardParentContainer, cardSponsorImage, cardTitle, rosterListContainer,
          scrollView);
    }
    // Resolves the numeric id to its resource name, so the exception names the view rather than
    // giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
