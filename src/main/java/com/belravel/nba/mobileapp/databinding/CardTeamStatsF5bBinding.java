/*
 * Binds a slimmer team-stats card layout, R.layout.card_team_stats_f5b, to typed fields for its
 * heading, three leader rows and separator. inflate creates the view tree and calls bind. bind
 * looks up every required child in order and either builds the object through the private
 * constructor or throws, naming the first absent id. No state is kept beyond the found views and
 * the root returned by getRoot.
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

public final class CardTeamStatsF5bBinding implements ViewBinding {
  /**
   * Typed as the card view so getRoot returns it without a cast; bind casts the supplied root to
   * this type.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final FontTextView cardTeamStatsHeading;

  @NonNull
  public final ImageView cardTeamStatsLeader1Image;

  /**
   * Compared with the F5 binding, this one has no stat-name views and no stat values for leaders
   * two and three. Only the leader-one name uses the auto-resizing text type; the other leader
   * names are plain font text views.
   */
  @NonNull
  public final AutoResizeFontTextView cardTeamStatsLeader1Name;

  @NonNull
  public final FontTextView cardTeamStatsLeader1Position;

  /**
   * The only stat value in this layout belongs to leader one.
   */
  @NonNull
  public final FontTextView cardTeamStatsLeader1StatValue;

  @NonNull
  public final FontTextView cardTeamStatsLeader2Name;

  /**
   * Leaders two and three show a number view where leader one shows an image.
   */
  @NonNull
  public final FontTextView cardTeamStatsLeader2Number;

  @NonNull
  public final FontTextView cardTeamStatsLeader2Position;

  @NonNull
  public final FontTextView cardTeamStatsLeader3Name;

  @NonNull
  public final FontTextView cardTeamStatsLeader3Number;

  @NonNull
  public final FontTextView cardTeamStatsLeader3Position;

  @NonNull
  public final View cardTeamStatsLeaderSeparator;

  /**
   * Private; bind is the only caller, and it calls only after every argument has been found, so
   * every field is non-null.
   */
  private CardTeamStatsF5bBinding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull LinearLayout cardParentContainer, @NonNull FontTextView cardTeamStatsHeading,
      @NonNull ImageView cardTeamStatsLeader1Image,
      @NonNull AutoResizeFontTextView cardTeamStatsLeader1Name,
      @NonNull FontTextView cardTeamStatsLeader1Position,
      @NonNull FontTextView cardTeamStatsLeader1StatValue,
      @NonNull FontTextView cardTeamStatsLeader2Name,
      @NonNull FontTextView cardTeamStatsLeader2Number,
      @NonNull FontTextView cardTeamStatsLeader2Position,
      @NonNull FontTextView cardTeamStatsLeader3Name,
      @NonNull FontTextView cardTeamStatsLeader3Number,
      @NonNull FontTextView cardTeamStatsLeader3Position, @NonNull View cardTeamStatsLeaderSeparator) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardTeamStatsHeading = cardTeamStatsHeading;
    this.cardTeamStatsLeader1Image = cardTeamStatsLeader1Image;
    this.cardTeamStatsLeader1Name = cardTeamStatsLeader1Name;
    this.cardTeamStatsLeader1Position = cardTeamStatsLeader1Position;
    this.cardTeamStatsLeader1StatValue = cardTeamStatsLeader1StatValue;
    this.cardTeamStatsLeader2Name = cardTeamStatsLeader2Name;
    this.cardTeamStatsLeader2Number = cardTeamStatsLeader2Number;
    this.cardTeamStatsLeader2Position = cardTeamStatsLeader2Position;
    this.cardTeamStatsLeader3Name = cardTeamStatsLeader3Name;
    this.cardTeamStatsLeader3Number = cardTeamStatsLeader3Number;
    this.cardTeamStatsLeader3Position = cardTeamStatsLeader3Position;
    this.cardTeamStatsLeaderSeparator = cardTeamStatsLeaderSeparator;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static CardTeamStatsF5bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters while the inflater does not attach. Attaching is done by
   * hand so the binding's root remains the inflated card rather than the parent, and a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static CardTeamStatsF5bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_team_stats_f5b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTeamStatsF5bBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      id = R.id.card_team_stats_leader1_stat_value;
      FontTextView cardTeamStatsLeader1StatValue = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeader1StatValue == null) {
        break missingId;
      }

      id = R.id.card_team_stats_leader2_name;
      FontTextView cardTeamStatsLeader2Name = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.card_team_stats_leader3_name;
      FontTextView cardTeamStatsLeader3Name = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.card_team_stats_leader_separator;
      View cardTeamStatsLeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamStatsLeaderSeparator == null) {
        break missingId;
      }

      // The cast requires the bound root to be the card view type; once all children are found,
      // any other root type fails here with a ClassCastException.
      return new CardTeamStatsF5bBinding((AnalyticsReportingCardView) rootView, cardParentContainer,
          cardTeamStatsHeading, cardTeamStatsLeader1Image, cardTeamStatsLeader1Name,
          cardTeamStatsLeader1Position, cardTeamStatsLeader1StatValue, cardTeamStatsLeader2Name,
          cardTeamStatsLeader2Number, cardTeamStatsLeader2Position, cardTeamStatsLeader3Name,
          cardTeamStatsLeader3Number, cardTeamStatsLeader3Position, cardTeamStatsLeaderSeparator);
    }
    // Example: with every view present except the separator, all twelve earlier checks pass and id
    // holds R.id.card_team_stats_leader_separator, so the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
