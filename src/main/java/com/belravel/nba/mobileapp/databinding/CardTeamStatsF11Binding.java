/*
 * Binds the card_team_stats_f11 layout, whose root is an AnalyticsReportingCardView, to typed
 * fields for twenty-one children: two outer LinearLayouts, five numbered stat containers, four
 * separator Views and a name and a value FontTextView for each of five stats. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child in field order
 * and hands them all to the private constructor, so an instance exists only when every view was
 * found. Every field is final, so a binding always refers to the views of the one card it was
 * built from.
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

public final class CardTeamStatsF11Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final LinearLayout cardTeamStatsContainer;

  /**
   * The numbered containers are checked in order 1 to 5 after the two outer containers, and bind
   * requires all five to be present.
   */
  @NonNull
  public final LinearLayout cardTeamStatsContainer1;

  @NonNull
  public final LinearLayout cardTeamStatsContainer2;

  @NonNull
  public final LinearLayout cardTeamStatsContainer3;

  @NonNull
  public final LinearLayout cardTeamStatsContainer4;

  @NonNull
  public final LinearLayout cardTeamStatsContainer5;

  /**
   * Separators are typed as plain View, so any view class placed under these ids satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View cardTeamStatsSeparator1;

  @NonNull
  public final View cardTeamStatsSeparator2;

  @NonNull
  public final View cardTeamStatsSeparator3;

  @NonNull
  public final View cardTeamStatsSeparator4;

  /**
   * Each stat has separate name and value text views; bind checks stat 1 name, then stat 1 value,
   * and so on through stat 5.
   */
  @NonNull
  public final FontTextView cardTeamStatsStat1Name;

  @NonNull
  public final FontTextView cardTeamStatsStat1Value;

  @NonNull
  public final FontTextView cardTeamStatsStat2Name;

  @NonNull
  public final FontTextView cardTeamStatsStat2Value;

  @NonNull
  public final FontTextView cardTeamStatsStat3Name;

  @NonNull
  public final FontTextView cardTeamStatsStat3Value;

  @NonNull
  public final FontTextView cardTeamStatsStat4Name;

  @NonNull
  public final FontTextView cardTeamStatsStat4Value;

  @NonNull
  public final FontTextView cardTeamStatsStat5Name;

  @NonNull
  public final FontTextView cardTeamStatsStat5Value;

  /**
   * Private, so instances come only from bind after all lookups succeed. Arguments are positional
   * and many share a type, so swapping two LinearLayouts or two FontTextViews would still compile
   * but wire fields to the wrong views.
   */
  private CardTeamStatsF11Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull LinearLayout cardTeamStatsContainer,
      @NonNull LinearLayout cardTeamStatsContainer1, @NonNull LinearLayout cardTeamStatsContainer2,
      @NonNull LinearLayout cardTeamStatsContainer3, @NonNull LinearLayout cardTeamStatsContainer4,
      @NonNull LinearLayout cardTeamStatsContainer5, @NonNull View cardTeamStatsSeparator1,
      @NonNull View cardTeamStatsSeparator2, @NonNull View cardTeamStatsSeparator3,
      @NonNull View cardTeamStatsSeparator4, @NonNull FontTextView cardTeamStatsStat1Name,
      @NonNull FontTextView cardTeamStatsStat1Value, @NonNull FontTextView cardTeamStatsStat2Name,
      @NonNull FontTextView cardTeamStatsStat2Value, @NonNull FontTextView cardTeamStatsStat3Name,
      @NonNull FontTextView cardTeamStatsStat3Value, @NonNull FontTextView cardTeamStatsStat4Name,
      @NonNull FontTextView cardTeamStatsStat4Value, @NonNull FontTextView cardTeamStatsStat5Name,
      @NonNull FontTextView cardTeamStatsStat5Value) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardTeamStatsContainer = cardTeamStatsContainer;
    this.cardTeamStatsContainer1 = cardTeamStatsContainer1;
    this.cardTeamStatsContainer2 = cardTeamStatsContainer2;
    this.cardTeamStatsContainer3 = cardTeamStatsContainer3;
    this.cardTeamStatsContainer4 = cardTeamStatsContainer4;
    this.cardTeamStatsContainer5 = cardTeamStatsContainer5;
    this.cardTeamStatsSeparator1 = cardTeamStatsSeparator1;
    this.cardTeamStatsSeparator2 = cardTeamStatsSeparator2;
    this.cardTeamStatsSeparator3 = cardTeamStatsSeparator3;
    this.cardTeamStatsSeparator4 = cardTeamStatsSeparator4;
    this.cardTeamStatsStat1Name = cardTeamStatsStat1Name;
    this.cardTeamStatsStat1Value = cardTeamStatsStat1Value;
    this.cardTeamStatsStat2Name = cardTeamStatsStat2Name;
    this.cardTeamStatsStat2Value = cardTeamStatsStat2Value;
    this.cardTeamStatsStat3Name = cardTeamStatsStat3Name;
    this.cardTeamStatsStat3Value = cardTeamStatsStat3Value;
    this.cardTeamStatsStat4Name = cardTeamStatsStat4Name;
    this.cardTeamStatsStat4Value = cardTeamStatsStat4Value;
    this.cardTeamStatsStat5Name = cardTeamStatsStat5Name;
    this.cardTeamStatsStat5Value = cardTeamStatsStat5Value;
  }

  /**
   * Returns the root as AnalyticsReportingCardView rather than plain View, so callers can use that
   * class's own methods without casting.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root without parent layout parameters until a caller
   * adds it to a container.
   */
  @NonNull
  public static CardTeamStatsF11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTeamStatsF11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the card root rather than the parent;
    // passing true here would make bind receive the parent instead and look up children from the
    // wrong root.
    View root = inflater.inflate(R.layout.card_team_stats_f11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTeamStatsF11Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block's last statement returns, so the code after it runs only after a break, with id
    // naming the missing view. With twenty-one checks in order, if separator2 (eighth) and
    // stat4_value (eighteenth) were both missing, only separator2 would be reported.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_team_stats_container;
      LinearLayout cardTeamStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsContainer == null) {
        break missingId;
      }

      id = R.id.card_team_stats_container1;
      LinearLayout cardTeamStatsContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsContainer1 == null) {
        break missingId;
      }

      id = R.id.card_team_stats_container2;
      LinearLayout cardTeamStatsContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsContainer2 == null) {
        break missingId;
      }

      id = R.id.card_team_stats_container3;
      LinearLayout cardTeamStatsContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsContainer3 == null) {
        break missingId;
      }

      id = R.id.card_team_stats_container4;
      LinearLayout cardTeamStatsContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsContainer4 == null) {
        break missingId;
      }

      id = R.id.card_team_stats_container5;
      LinearLayout cardTeamStatsContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsContainer5 == null) {
        break missingId;
      }

      // Separators are checked after all seven containers and before any text view; this order
      // decides which id the error names when several are missing.
      id = R.id.card_team_stats_separator1;
      View cardTeamStatsSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsSeparator1 == null) {
        break missingId;
      }

      id = R.id.card_team_stats_separator2;
      View cardTeamStatsSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsSeparator2 == null) {
        break missingId;
      }

      id = R.id.card_team_stats_separator3;
      View cardTeamStatsSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsSeparator3 == null) {
        break missingId;
      }

      id = R.id.card_team_stats_separator4;
      View cardTeamStatsSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsSeparator4 == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat1_name;
      FontTextView cardTeamStatsStat1Name = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat1Name == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat1_value;
      FontTextView cardTeamStatsStat1Value = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat1Value == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat2_name;
      FontTextView cardTeamStatsStat2Name = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat2Name == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat2_value;
      FontTextView cardTeamStatsStat2Value = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat2Value == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat3_name;
      FontTextView cardTeamStatsStat3Name = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat3Name == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat3_value;
      FontTextView cardTeamStatsStat3Value = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat3Value == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat4_name;
      FontTextView cardTeamStatsStat4Name = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat4Name == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat4_value;
      FontTextView cardTeamStatsStat4Value = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat4Value == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat5_name;
      FontTextView cardTeamStatsStat5Name = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat5Name == null) {
        break missingId;
      }

      id = R.id.card_team_stats_stat5_value;
      FontTextView cardTeamStatsStat5Value = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsStat5Value == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an AnalyticsReportingCardView; a root of
      // another type throws ClassCastException here even though every child was found.
      return new CardTeamStatsF11Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardTeamStatsContainer, cardTeamStatsContainer1,
          cardTeamStatsContainer2, cardTeamStatsContainer3, cardTeamStatsContainer4,
          cardTeamStatsContainer5, cardTeamStatsSeparator1, cardTeamStatsSeparator2,
          cardTeamStatsSeparator3, cardTeamStatsSeparator4, cardTeamStatsStat1Name,
          cardTeamStatsStat1Value, cardTeamStatsStat2Name, cardTeamStatsStat2Value,
          cardTeamStatsStat3Name, cardTeamStatsStat3Value, cardTeamStatsStat4Name,
          cardTeamStatsStat4Value, cardTeamStatsStat5Name, cardTeamStatsStat5Value);
    }
    // getResourceName returns the id's full package:type/entry name, so the message points at the
    // exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result: callers never receive a
    // binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
