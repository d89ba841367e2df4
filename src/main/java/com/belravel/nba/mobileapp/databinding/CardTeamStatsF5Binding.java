/*
 * Wraps an inflated team-stats card so callers reach its heading, three leader rows and separator
 * through typed final fields instead of repeated id lookups. Control enters through an inflate
 * method or straight through bind. inflate builds the tree from R.layout.card_team_stats_f5 and
 * passes it to bind, which finds every required child in a fixed order. bind then either hands
 * them all to the private constructor or throws, naming the first one it could not find. Beyond
 * those views and the root returned by getRoot, the object holds no state.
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

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardTeamStatsF5Binding implements ViewBinding {
  /**
   * Typed as the card view rather than a plain View so getRoot can return it without a cast; bind
   * casts whatever view it is given to this type.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Every public field below is final and set once by the constructor, and bind calls the
   * constructor only after finding all of them, so none is null on a returned binding.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final FontTextView cardTeamStatsHeading;

  /**
   * Only the first leader row has an image; rows two and three carry a number view instead, and
   * row one has no number field.
   */
  @NonNull
  public final ImageView cardTeamStatsLeader1Image;

  /**
   * In each row, the name and stat-name views use the auto-resizing text type, while the position,
   * number and stat-value views use the plain font text type.
   */
  @NonNull
  public final AutoResizeFontTextView cardTeamStatsLeader1Name;

  @NonNull
  public final FontTextView cardTeamStatsLeader1Position;

  @NonNull
  public final AutoResizeFontTextView cardTeamStatsLeader1StatName;

  @NonNull
  public final FontTextView cardTeamStatsLeader1StatValue;

  @NonNull
  public final AutoResizeFontTextView cardTeamStatsLeader2Name;

  @NonNull
  public final FontTextView cardTeamStatsLeader2Number;

  @NonNull
  public final FontTextView cardTeamStatsLeader2Position;

  @NonNull
  public final AutoResizeFontTextView cardTeamStatsLeader2StatName;

  @NonNull
  public final FontTextView cardTeamStatsLeader2StatValue;

  @NonNull
  public final AutoResizeFontTextView cardTeamStatsLeader3Name;

  @NonNull
  public final FontTextView cardTeamStatsLeader3Number;

  @NonNull
  public final FontTextView cardTeamStatsLeader3Position;

  @NonNull
  public final AutoResizeFontTextView cardTeamStatsLeader3StatName;

  @NonNull
  public final FontTextView cardTeamStatsLeader3StatValue;

  /**
   * Typed only as View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View cardTeamStatsLeaderSeparator;

  /**
   * Private, so an instance can be obtained only through bind, which has already found every
   * argument; parameters follow the field declaration order.
   */
  private CardTeamStatsF5Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull FontTextView cardTeamStatsHeading,
      @NonNull ImageView cardTeamStatsLeader1Image,
      @NonNull AutoResizeFontTextView cardTeamStatsLeader1Name,
      @NonNull FontTextView cardTeamStatsLeader1Position,
      @NonNull AutoResizeFontTextView cardTeamStatsLeader1StatName,
      @NonNull FontTextView cardTeamStatsLeader1StatValue,
      @NonNull AutoResizeFontTextView cardTeamStatsLeader2Name,
      @NonNull FontTextView cardTeamStatsLeader2Number,
      @NonNull FontTextView cardTeamStatsLeader2Position,
      @NonNull AutoResizeFontTextView cardTeamStatsLeader2StatName,
      @NonNull FontTextView cardTeamStatsLeader2StatValue,
      @NonNull AutoResizeFontTextView cardTeamStatsLeader3Name,
      @NonNull FontTextView cardTeamStatsLeader3Number,
      @NonNull FontTextView cardTeamStatsLeader3Position,
      @NonNull AutoResizeFontTextView cardTeamStatsLeader3StatName,
      @NonNull FontTextView cardTeamStatsLeader3StatValue, @NonNull View cardTeamStatsLeaderSeparator) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardTeamStatsHeading = cardTeamStatsHeading;
    this.cardTeamStatsLeader1Image = cardTeamStatsLeader1Image;
    this.cardTeamStatsLeader1Name = cardTeamStatsLeader1Name;
    this.cardTeamStatsLeader1Position = cardTeamStatsLeader1Position;
    this.cardTeamStatsLeader1StatName = cardTeamStatsLeader1StatName;
    this.cardTeamStatsLeader1StatValue = cardTeamStatsLeader1StatValue;
    this.cardTeamStatsLeader2Name = cardTeamStatsLeader2Name;
    this.cardTeamStatsLeader2Number = cardTeamStatsLeader2Number;
    this.cardTeamStatsLeader2Position = cardTeamStatsLeader2Position;
    this.cardTeamStatsLeader2StatName = cardTeamStatsLeader2StatName;
    this.cardTeamStatsLeader2StatValue = cardTeamStatsLeader2StatValue;
    this.cardTeamStatsLeader3Name = cardTeamStatsLeader3Name;
    this.cardTeamStatsLeader3Number = cardTeamStatsLeader3Number;
    this.cardTeamStatsLeader3Position = cardTeamStatsLeader3Position;
    this.cardTeamStatsLeader3StatName = cardTeamStatsLeader3StatName;
    this.cardTeamStatsLeader3StatValue = cardTeamStatsLeader3StatValue;
    this.cardTeamStatsLeaderSeparator = cardTeamStatsLeaderSeparator;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is inflated without parent layout parameters and left detached for the
   * caller to add.
   */
  @NonNull
  public static CardTeamStatsF5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the parent to the inflater with attach set to false lets the root take that parent's
   * layout parameters without being attached; a true attachToParent requires a non-null parent,
   * because addView is called on it directly.
   */
  @NonNull
  public static CardTeamStatsF5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_team_stats_f5, parent, false);
    // Attaching by hand keeps the binding's root as the inflated card itself, rather than the
    // parent that an attaching inflate call would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTeamStatsF5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each null check breaks out of this block; only the return at its end avoids the throw below.
    missingId: {
      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_team_stats_heading;
      FontTextView cardTeamStatsHeading = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsHeading == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader1_image;
      ImageView cardTeamStatsLeader1Image = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader1Image == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader1_name;
      AutoResizeFontTextView cardTeamStatsLeader1Name = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader1Name == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader1_position;
      FontTextView cardTeamStatsLeader1Position = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader1Position == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader1_stat_name;
      AutoResizeFontTextView cardTeamStatsLeader1StatName = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader1StatName == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader1_stat_value;
      FontTextView cardTeamStatsLeader1StatValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader1StatValue == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader2_name;
      AutoResizeFontTextView cardTeamStatsLeader2Name = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader2Name == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader2_number;
      FontTextView cardTeamStatsLeader2Number = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader2Number == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader2_position;
      FontTextView cardTeamStatsLeader2Position = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader2Position == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader2_stat_name;
      AutoResizeFontTextView cardTeamStatsLeader2StatName = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader2StatName == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader2_stat_value;
      FontTextView cardTeamStatsLeader2StatValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader2StatValue == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader3_name;
      AutoResizeFontTextView cardTeamStatsLeader3Name = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader3Name == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader3_number;
      FontTextView cardTeamStatsLeader3Number = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader3Number == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader3_position;
      FontTextView cardTeamStatsLeader3Position = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader3Position == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader3_stat_name;
      AutoResizeFontTextView cardTeamStatsLeader3StatName = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader3StatName == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader3_stat_value;
      FontTextView cardTeamStatsLeader3StatValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader3StatValue == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader_separator;
      View cardTeamStatsLeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeaderSeparator == null) {
        break missingId;
      }

      // The cast requires the bound root to be the card view type; a root of another type with all
      // these children fails here with a ClassCastException.
      return new CardTeamStatsF5Binding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardTeamStatsHeading, cardTeamStatsLeader1Image, cardTeamStatsLeader1Name,
          cardTeamStatsLeader1Position, cardTeamStatsLeader1StatName, cardTeamStatsLeader1StatValue,
          cardTeamStatsLeader2Name, cardTeamStatsLeader2Number, cardTeamStatsLeader2Position,
          cardTeamStatsLeader2StatName, cardTeamStatsLeader2StatValue, cardTeamStatsLeader3Name,
          cardTeamStatsLeader3Number, cardTeamStatsLeader3Position, cardTeamStatsLeader3StatName,
          cardTeamStatsLeader3StatValue, cardTeamStatsLeaderSeparator);
    }
    // Turns the numeric id back into its full resource name for the message. For example, if the
    // leader-two number is absent, the checks for the container, the heading, the five leader-one
    // views and the leader-two name all pass. id is then left at
    // R.id.card_team_stats_leader2_number, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means this method never hands back a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
