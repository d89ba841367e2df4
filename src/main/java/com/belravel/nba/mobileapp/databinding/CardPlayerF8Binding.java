/*
 * Gives typed access to the card_player_f8 layout: an AnalyticsReportingCardView root with a
 * container, seven label and text pairs of FontTextViews (age, birthday, college, exp, name,
 * position, profile), a short bio, a social container, a view-more text and a guideline. The two
 * inflate methods create the layout and pass it to bind. bind resolves all nineteen children by ID
 * in the order the fields are declared and throws on the first one absent. Because the constructor
 * is private and only bind calls it, every field of an instance refers to a view that existed in
 * the layout when it was bound.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * A view binding class for the layout: <code>card_player_f8</code>.
 */
public final class CardPlayerF8Binding implements ViewBinding {
  /**
   * The layout root; getRoot returns it with its concrete type, so callers need no cast.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * Labels and their values come in pairs, each label field followed by its text field; bind
   * requires both views of a pair, so a layout with a label but no value view fails to bind.
   */
  @NonNull
  public final FontTextView cardPlayerAgeLabel;

  @NonNull
  public final FontTextView cardPlayerAgeText;

  @NonNull
  public final FontTextView cardPlayerBirthdayLabel;

  @NonNull
  public final FontTextView cardPlayerBirthdayText;

  @NonNull
  public final FontTextView cardPlayerCollegeLabel;

  @NonNull
  public final FontTextView cardPlayerCollegeText;

  @NonNull
  public final FontTextView cardPlayerExpLabel;

  @NonNull
  public final FontTextView cardPlayerExpText;

  @NonNull
  public final FontTextView cardPlayerNameLabel;

  @NonNull
  public final FontTextView cardPlayerNameText;

  @NonNull
  public final FontTextView cardPlayerPositionLabel;

  @NonNull
  public final FontTextView cardPlayerPositionText;

  @NonNull
  public final FontTextView cardPlayerProfileLabel;

  @NonNull
  public final FontTextView cardPlayerProfileText;

  /**
   * A single FontTextView with no paired label, unlike the fields above it.
   */
  @NonNull
  public final FontTextView cardPlayerShortBio;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view with this ID is another
   * kind of view.
   */
  @NonNull
  public final LinearLayout cardPlayerSocialContainer;

  /**
   * A FontTextView; this class sets no listener on it, so any click handling must be attached by
   * the caller.
   */
  @NonNull
  public final FontTextView cardPlayerViewMoreButton;

  /**
   * Guideline from ConstraintLayout, required like the visible views: a layout without the
   * vguideline ID fails to bind.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * The call in bind passes arguments in this order, so adding a view means adding it to the
   * parameters, the assignments and that call together.
   */
  private CardPlayerF8Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull FontTextView cardPlayerAgeLabel,
      @NonNull FontTextView cardPlayerAgeText, @NonNull FontTextView cardPlayerBirthdayLabel,
      @NonNull FontTextView cardPlayerBirthdayText, @NonNull FontTextView cardPlayerCollegeLabel,
      @NonNull FontTextView cardPlayerCollegeText, @NonNull FontTextView cardPlayerExpLabel,
      @NonNull FontTextView cardPlayerExpText, @NonNull FontTextView cardPlayerNameLabel,
      @NonNull FontTextView cardPlayerNameText, @NonNull FontTextView cardPlayerPositionLabel,
      @NonNull FontTextView cardPlayerPositionText, @NonNull FontTextView cardPlayerProfileLabel,
      @NonNull FontTextView cardPlayerProfileText, @NonNull FontTextView cardPlayerShortBio,
      @NonNull LinearLayout cardPlayerSocialContainer,
      @NonNull FontTextView cardPlayerViewMoreButton, @NonNull Guideline vguideline) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardPlayerAgeLabel = cardPlayerAgeLabel;
    this.cardPlayerAgeText = cardPlayerAgeText;
    this.cardPlayerBirthdayLabel = cardPlayerBirthdayLabel;
    this.cardPlayerBirthdayText = cardPlayerBirthdayText;
    this.cardPlayerCollegeLabel = cardPlayerCollegeLabel;
    this.cardPlayerCollegeText = cardPlayerCollegeText;
    this.cardPlayerExpLabel = cardPlayerExpLabel;
    this.cardPlayerExpText = cardPlayerExpText;
    this.cardPlayerNameLabel = cardPlayerNameLabel;
    this.cardPlayerNameText = cardPlayerNameText;
    this.cardPlayerPositionLabel = cardPlayerPositionLabel;
    this.cardPlayerPositionText = cardPlayerPositionText;
    this.cardPlayerProfileLabel = cardPlayerProfileLabel;
    this.cardPlayerProfileText = cardPlayerProfileText;
    this.cardPlayerShortBio = cardPlayerShortBio;
    this.cardPlayerSocialContainer = cardPlayerSocialContainer;
    this.cardPlayerViewMoreButton = cardPlayerViewMoreButton;
    this.vguideline = vguideline;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerF8Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the inflated root is left unattached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerF8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while attach false keeps
    // the inflater from adding the view; that is left to the check below.
    View root = inflater.inflate(R.layout.card_player_f8, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since a null parent reaches addView
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerF8Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the first missing one.
    int id;
    missingId: {
      // Nineteen lookups follow, one per field, each searching below the root but not the root
      // itself; a root that is not a ViewGroup makes every lookup return null.
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_player_age_label;
      FontTextView cardPlayerAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerAgeLabel == null) {
        break missingId;
      }

      id = R.id.card_player_age_text;
      FontTextView cardPlayerAgeText = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerAgeText == null) {
        break missingId;
      }

      id = R.id.card_player_birthday_label;
      FontTextView cardPlayerBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.card_player_birthday_text;
      FontTextView cardPlayerBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBirthdayText == null) {
        break missingId;
      }

      id = R.id.card_player_college_label;
      FontTextView cardPlayerCollegeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerCollegeLabel == null) {
        break missingId;
      }

      id = R.id.card_player_college_text;
      FontTextView cardPlayerCollegeText = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerCollegeText == null) {
        break missingId;
      }

      id = R.id.card_player_exp_label;
      FontTextView cardPlayerExpLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerExpLabel == null) {
        break missingId;
      }

      id = R.id.card_player_exp_text;
      FontTextView cardPlayerExpText = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerExpText == null) {
        break missingId;
      }

      id = R.id.card_player_name_label;
      FontTextView cardPlayerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerNameLabel == null) {
        break missingId;
      }

      id = R.id.card_player_name_text;
      FontTextView cardPlayerNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerNameText == null) {
        break missingId;
      }

      id = R.id.card_player_position_label;
      FontTextView cardPlayerPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerPositionLabel == null) {
        break missingId;
      }

      id = R.id.card_player_position_text;
      FontTextView cardPlayerPositionText = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerPositionText == null) {
        break missingId;
      }

      id = R.id.card_player_profile_label;
      FontTextView cardPlayerProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerProfileLabel == null) {
        break missingId;
      }

      id = R.id.card_player_profile_text;
      FontTextView cardPlayerProfileText = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerProfileText == null) {
        break missingId;
      }

      id = R.id.card_player_short_bio;
      FontTextView cardPlayerShortBio = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerShortBio == null) {
        break missingId;
      }

      id = R.id.card_player_social_container;
      LinearLayout cardPlayerSocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerSocialContainer == null) {
        break missingId;
      }

      id = R.id.card_player_view_more_button;
      FontTextView cardPlayerViewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerViewMoreButton == null) {
        break missingId;
      }

      // The guideline is looked up last; if it is the only absent view, all eighteen earlier
      // lookups run before the exception.
      id = R.id.vguideline;
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // Every local here is non-null, as each null broke out above; the root is cast to
      // AnalyticsReportingCardView, which throws if the layout root differs.
      return new CardPlayerF8Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardPlayerAgeLabel, cardPlayerAgeText, cardPlayerBirthdayLabel, cardPlayerBirthdayText,
          cardPlayerCollegeLabel, cardPlayerCollegeText, cardPlayerExpLabel, cardPlayerExpText,
          cardPlayerNameLabel, cardPlayerNameText, cardPlayerPositionLabel, cardPlayerPositionText,
          cardPlayerProfileLabel, cardPlayerProfileText, cardPlayerShortBio,
          cardPlayerSocialContainer, cardPlayerViewMoreButton, vguideline);
    }
    // For example, a layout lacking card_player_short_bio reaches here with id set to that ID, and
    // the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so it is unchecked and inflate passes it straight to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
