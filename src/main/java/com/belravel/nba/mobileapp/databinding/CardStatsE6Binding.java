/*
 * Holds typed references to the views of the card_stats_e6 layout, so callers can fill in a stats
 * card without repeated view lookups. Callers get an instance from inflate, which builds the
 * layout and passes its root to bind, or by calling bind directly on a root already inflated from
 * that layout. bind resolves every required child by id in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find. The root must itself
 * be an AnalyticsReportingCardView, exposed both by getRoot and as cardScheduleNewCardview.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * All fields are final and assigned once in the private constructor, and bind only builds an
 * instance after every lookup returned a non-null view, so each field is non-null for the
 * binding's lifetime.
 */
public final class CardStatsE6Binding implements ViewBinding {
  /**
   * The top of the inflated hierarchy, returned by getRoot; it is the same object as
   * cardScheduleNewCardview because bind passes the root for both.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * First of the away-leader views: a container, an image, a name, an info text and five numbered
   * label/value pairs; the home-leader fields below follow the same pattern field for field.
   */
  @NonNull
  public final ConstraintLayout cardAwayLeaderContainer;

  @NonNull
  public final ImageView cardAwayLeaderImage;

  @NonNull
  public final FontTextView cardAwayLeaderInfo;

  @NonNull
  public final FontTextView cardAwayLeaderName;

  /**
   * Label n and value n belong together by their shared number, from 1 to 5, for both the away and
   * the home leader.
   */
  @NonNull
  public final FontTextView cardAwayLeaderStat1Label;

  @NonNull
  public final FontTextView cardAwayLeaderStat1Value;

  @NonNull
  public final FontTextView cardAwayLeaderStat2Label;

  @NonNull
  public final FontTextView cardAwayLeaderStat2Value;

  @NonNull
  public final FontTextView cardAwayLeaderStat3Label;

  @NonNull
  public final FontTextView cardAwayLeaderStat3Value;

  @NonNull
  public final FontTextView cardAwayLeaderStat4Label;

  @NonNull
  public final FontTextView cardAwayLeaderStat4Value;

  @NonNull
  public final FontTextView cardAwayLeaderStat5Label;

  @NonNull
  public final FontTextView cardAwayLeaderStat5Value;

  @NonNull
  public final ConstraintLayout cardHomeLeaderContainer;

  @NonNull
  public final ImageView cardHomeLeaderImage;

  @NonNull
  public final FontTextView cardHomeLeaderInfo;

  @NonNull
  public final FontTextView cardHomeLeaderName;

  @NonNull
  public final FontTextView cardHomeLeaderStat1Label;

  @NonNull
  public final FontTextView cardHomeLeaderStat1Value;

  @NonNull
  public final FontTextView cardHomeLeaderStat2Label;

  @NonNull
  public final FontTextView cardHomeLeaderStat2Value;

  @NonNull
  public final FontTextView cardHomeLeaderStat3Label;

  @NonNull
  public final FontTextView cardHomeLeaderStat3Value;

  @NonNull
  public final FontTextView cardHomeLeaderStat4Label;

  @NonNull
  public final FontTextView cardHomeLeaderStat4Value;

  @NonNull
  public final FontTextView cardHomeLeaderStat5Label;

  @NonNull
  public final FontTextView cardHomeLeaderStat5Value;

  /**
   * Found by id below the root like the other children, unlike cardScheduleNewCardview, which is
   * the root itself.
   */
  @NonNull
  public final LinearLayout cardParentContainer;

  /**
   * Not looked up by id: bind casts the root to this type, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final AnalyticsReportingCardView cardScheduleNewCardview;

  @NonNull
  public final ConstraintLayout cardStatsContainer;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View cardStatsLeaderSeparator;

  @NonNull
  public final ImageView cardStatsSponsorLogo;

  @NonNull
  public final FontTextView cardStatsTitle;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * in bind exactly, since many neighbouring parameters share the FontTextView type and a swap
   * would still compile.
   */
  private CardStatsE6Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardAwayLeaderContainer, @NonNull ImageView cardAwayLeaderImage,
      @NonNull FontTextView cardAwayLeaderInfo, @NonNull FontTextView cardAwayLeaderName,
      @NonNull FontTextView cardAwayLeaderStat1Label,
      @NonNull FontTextView cardAwayLeaderStat1Value,
      @NonNull FontTextView cardAwayLeaderStat2Label,
      @NonNull FontTextView cardAwayLeaderStat2Value,
      @NonNull FontTextView cardAwayLeaderStat3Label,
      @NonNull FontTextView cardAwayLeaderStat3Value,
      @NonNull FontTextView cardAwayLeaderStat4Label,
      @NonNull FontTextView cardAwayLeaderStat4Value,
      @NonNull FontTextView cardAwayLeaderStat5Label,
      @NonNull FontTextView cardAwayLeaderStat5Value,
      @NonNull ConstraintLayout cardHomeLeaderContainer, @NonNull ImageView cardHomeLeaderImage,
      @NonNull FontTextView cardHomeLeaderInfo, @NonNull FontTextView cardHomeLeaderName,
      @NonNull FontTextView cardHomeLeaderStat1Label,
      @NonNull FontTextView cardHomeLeaderStat1Value,
      @NonNull FontTextView cardHomeLeaderStat2Label,
      @NonNull FontTextView cardHomeLeaderStat2Value,
      @NonNull FontTextView cardHomeLeaderStat3Label,
      @NonNull FontTextView cardHomeLeaderStat3Value,
      @NonNull FontTextView cardHomeLeaderStat4Label,
      @NonNull FontTextView cardHomeLeaderStat4Value,
      @NonNull FontTextView cardHomeLeaderStat5Label,
      @NonNull FontTextView cardHomeLeaderStat5Value, @NonNull LinearLayout cardParentContainer,
      @NonNull AnalyticsReportingCardView cardScheduleNewCardview,
      @NonNull ConstraintLayout cardStatsContainer, @NonNull View cardStatsLeaderSeparator,
      @NonNull ImageView cardStatsSponsorLogo, @NonNull FontTextView cardStatsTitle) {
    this.rootView = rootView;
    this.cardAwayLeaderContainer = cardAwayLeaderContainer;
    this.cardAwayLeaderImage = cardAwayLeaderImage;
    this.cardAwayLeaderInfo = cardAwayLeaderInfo;
    this.cardAwayLeaderName = cardAwayLeaderName;
    this.cardAwayLeaderStat1Label = cardAwayLeaderStat1Label;
    this.cardAwayLeaderStat1Value = cardAwayLeaderStat1Value;
    this.cardAwayLeaderStat2Label = cardAwayLeaderStat2Label;
    this.cardAwayLeaderStat2Value = cardAwayLeaderStat2Value;
    this.cardAwayLeaderStat3Label = cardAwayLeaderStat3Label;
    this.cardAwayLeaderStat3Value = cardAwayLeaderStat3Value;
    this.cardAwayLeaderStat4Label = cardAwayLeaderStat4Label;
    this.cardAwayLeaderStat4Value = cardAwayLeaderStat4Value;
    this.cardAwayLeaderStat5Label = cardAwayLeaderStat5Label;
    this.cardAwayLeaderStat5Value = cardAwayLeaderStat5Value;
    this.cardHomeLeaderContainer = cardHomeLeaderContainer;
    this.cardHomeLeaderImage = cardHomeLeaderImage;
    this.cardHomeLeaderInfo = cardHomeLeaderInfo;
    this.cardHomeLeaderName = cardHomeLeaderName;
    this.cardHomeLeaderStat1Label = cardHomeLeaderStat1Label;
    this.cardHomeLeaderStat1Value = cardHomeLeaderStat1Value;
    this.cardHomeLeaderStat2Label = cardHomeLeaderStat2Label;
    this.cardHomeLeaderStat2Value = cardHomeLeaderStat2Value;
    this.cardHomeLeaderStat3Label = cardHomeLeaderStat3Label;
    this.cardHomeLeaderStat3Value = cardHomeLeaderStat3Value;
    this.cardHomeLeaderStat4Label = cardHomeLeaderStat4Label;
    this.cardHomeLeaderStat4Value = cardHomeLeaderStat4Value;
    this.cardHomeLeaderStat5Label = cardHomeLeaderStat5Label;
    this.cardHomeLeaderStat5Value = cardHomeLeaderStat5Value;
    this.cardParentContainer = cardParentContainer;
    this.cardScheduleNewCardview = cardScheduleNewCardview;
    this.cardStatsContainer = cardStatsContainer;
    this.cardStatsLeaderSeparator = cardStatsLeaderSeparator;
    this.cardStatsSponsorLogo = cardStatsSponsorLogo;
    this.cardStatsTitle = cardStatsTitle;
  }

  /**
   * Satisfies ViewBinding; callers add or display this card view to show the whole layout.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout
   * attributes take effect only once some container adds it.
   */
  @NonNull
  public static CardStatsE6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsE6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the card root rather than the
    // parent and bind receives the view it expects; the parent is still passed so the root gets
    // LayoutParams that suit it.
    View root = inflater.inflate(R.layout.card_stats_e6, parent, false);
    // Attachment is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures in bind propagate out of inflate as the same NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be the root of a card_stats_e6 hierarchy: it must be an
   * AnalyticsReportingCardView, and all listed ids must occur among its descendants.
   */
  @NonNull
  public static CardStatsE6Binding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was missing, for
    // the error message after the block.
    int id;
    // Each break leaves this labelled block and skips the return, jumping straight to the throw.
    // For example, if card_home_leader_image is absent, the first fifteen lookups succeed, the
    // sixteenth breaks with id still holding that image's id, and the message names it.
    missingId: {
      id = R.id.card_away_leader_container;
      // The generic result is cast on assignment, so a view that has this id but a different class
      // fails with ClassCastException here rather than taking the null path.
      ConstraintLayout cardAwayLeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderContainer == null) {
        break missingId;
      }

      id = R.id.card_away_leader_image;
      ImageView cardAwayLeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderImage == null) {
        break missingId;
      }

      id = R.id.card_away_leader_info;
      FontTextView cardAwayLeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderInfo == null) {
        break missingId;
      }

      id = R.id.card_away_leader_name;
      FontTextView cardAwayLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderName == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat1_label;
      FontTextView cardAwayLeaderStat1Label = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat1Label == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat1_value;
      FontTextView cardAwayLeaderStat1Value = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat1Value == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat2_label;
      FontTextView cardAwayLeaderStat2Label = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat2Label == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat2_value;
      FontTextView cardAwayLeaderStat2Value = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat2Value == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat3_label;
      FontTextView cardAwayLeaderStat3Label = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat3Label == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat3_value;
      FontTextView cardAwayLeaderStat3Value = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat3Value == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat4_label;
      FontTextView cardAwayLeaderStat4Label = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat4Label == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat4_value;
      FontTextView cardAwayLeaderStat4Value = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat4Value == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat5_label;
      FontTextView cardAwayLeaderStat5Label = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat5Label == null) {
        break missingId;
      }

      id = R.id.card_away_leader_stat5_value;
      FontTextView cardAwayLeaderStat5Value = ViewBindings.findChildViewById(rootView, id);
      if (cardAwayLeaderStat5Value == null) {
        break missingId;
      }

      id = R.id.card_home_leader_container;
      ConstraintLayout cardHomeLeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderContainer == null) {
        break missingId;
      }

      id = R.id.card_home_leader_image;
      ImageView cardHomeLeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderImage == null) {
        break missingId;
      }

      id = R.id.card_home_leader_info;
      FontTextView cardHomeLeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderInfo == null) {
        break missingId;
      }

      id = R.id.card_home_leader_name;
      FontTextView cardHomeLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderName == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat1_label;
      FontTextView cardHomeLeaderStat1Label = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat1Label == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat1_value;
      FontTextView cardHomeLeaderStat1Value = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat1Value == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat2_label;
      FontTextView cardHomeLeaderStat2Label = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat2Label == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat2_value;
      FontTextView cardHomeLeaderStat2Value = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat2Value == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat3_label;
      FontTextView cardHomeLeaderStat3Label = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat3Label == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat3_value;
      FontTextView cardHomeLeaderStat3Value = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat3Value == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat4_label;
      FontTextView cardHomeLeaderStat4Label = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat4Label == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat4_value;
      FontTextView cardHomeLeaderStat4Value = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat4Value == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat5_label;
      FontTextView cardHomeLeaderStat5Label = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat5Label == null) {
        break missingId;
      }

      id = R.id.card_home_leader_stat5_value;
      FontTextView cardHomeLeaderStat5Value = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeLeaderStat5Value == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      // No null check is needed because the root is used directly. A root of another type fails
      // here with ClassCastException, and id is left unchanged since no id lookup occurs.
      AnalyticsReportingCardView cardScheduleNewCardview = (AnalyticsReportingCardView) rootView;

      // The lookups resume after the root cast, so a missing view from here on is still reported
      // by its own id.
      id = R.id.card_stats_container;
      ConstraintLayout cardStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsContainer == null) {
        break missingId;
      }

      id = R.id.card_stats_leader_separator;
      View cardStatsLeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsLeaderSeparator == null) {
        break missingId;
      }

      id = R.id.card_stats_sponsor_logo;
      ImageView cardStatsSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsSponsorLogo == null) {
        break missingId;
      }

      id = R.id.card_stats_title;
      FontTextView cardStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardStatsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is passed twice, once for
      // getRoot and once as cardScheduleNewCardview.
      return new CardStatsE6Binding((AnalyticsReportingCardView) rootView,
          cardAwayLeaderContainer, cardAwayLeaderImage, cardAwayLeaderInfo, cardAwayLeaderName,
          cardAwayLeaderStat1Label, cardAwayLeaderStat1Value, cardAwayLeaderStat2Label,
          cardAwayLeaderStat2Value, cardAwayLeaderStat3Label, cardAwayLeaderStat3Value,
          cardAwayLeaderStat4Label, cardAwayLeaderStat4Value, cardAwayLeaderStat5Label,
          cardAwayLeaderStat5Value, cardHomeLeaderContainer, cardHomeLeaderImage,
          cardHomeLeaderInfo, cardHomeLeaderName, cardHomeLeaderStat1Label,
          cardHomeLeaderStat1Value, cardHomeLeaderStat2Label, cardHomeLeaderStat2Value,
          cardHomeLeaderStat3Label, cardHomeLeaderStat3Value, cardHomeLeaderStat4Label,
          cardHomeLeaderStat4Value, cardHomeLeaderStat5Label, cardHomeLeaderStat5Value,
          cardParentContainer, cardScheduleNewCardview, cardStatsContainer, cardStatsLeaderSeparator,
          cardStatsSponsorLogo, cardStatsTitle);
    }
    // Turns the numeric id into its resource name in the usual package:type/entry form, so the
    // message identifies the view by its name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a hard failure, since the binding promises non-null fields;
    // there is no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
