/*
 * Binds the children of the play_by_play_away_list_item layout, whose root is a RelativeLayout, to
 * typed fields: two RelativeLayout groups, each with a thumbnail ImageView, and four
 * FontTextViews. inflate builds the layout and hands the root to bind, and bind also accepts a
 * root that has already been inflated. bind searches for the eight children by id in a fixed order
 * and creates the binding only when none of them is missing; otherwise it throws with the name of
 * the first missing id. The private constructor and final fields keep a binding fixed once it is
 * created.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayByPlayAwayListItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to RelativeLayout, so the root must be of
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The headshot and logo groups are bound as separate fields from their thumbnails, so each group
   * and its image can be reached without traversing the hierarchy.
   */
  @NonNull
  public final RelativeLayout pbpListItemHeadshotGroup;

  @NonNull
  public final ImageView pbpListItemHeadshotThumb;

  @NonNull
  public final RelativeLayout pbpListItemLogoGroup;

  @NonNull
  public final ImageView pbpListItemLogoThumb;

  @NonNull
  public final FontTextView pbpListItemOppScore;

  @NonNull
  public final FontTextView pbpListItemPlayDescription;

  @NonNull
  public final FontTextView pbpListItemTeamScore;

  @NonNull
  public final FontTextView pbpListItemTime;

  /**
   * The arguments arrive in lookup order and have already been checked for null by bind.
   */
  private PlayByPlayAwayListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pbpListItemHeadshotGroup, @NonNull ImageView pbpListItemHeadshotThumb,
      @NonNull RelativeLayout pbpListItemLogoGroup, @NonNull ImageView pbpListItemLogoThumb,
      @NonNull FontTextView pbpListItemOppScore, @NonNull FontTextView pbpListItemPlayDescription,
      @NonNull FontTextView pbpListItemTeamScore, @NonNull FontTextView pbpListItemTime) {
    this.rootView = rootView;
    this.pbpListItemHeadshotGroup = pbpListItemHeadshotGroup;
    this.pbpListItemHeadshotThumb = pbpListItemHeadshotThumb;
    this.pbpListItemLogoGroup = pbpListItemLogoGroup;
    this.pbpListItemLogoThumb = pbpListItemLogoThumb;
    this.pbpListItemOppScore = pbpListItemOppScore;
    this.pbpListItemPlayDescription = pbpListItemPlayDescription;
    this.pbpListItemTeamScore = pbpListItemTeamScore;
    this.pbpListItemTime = pbpListItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is returned detached and without container layout params.
   */
  @NonNull
  public static PlayByPlayAwayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is called with false so that it returns the item's own root for bind. When
   * attachToParent is true, the root is added to parent afterwards, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static PlayByPlayAwayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_by_play_away_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eight child views by id; the result is either a complete binding or an exception,
   * never a binding with a null field.
   */
  @NonNull
  public static PlayByPlayAwayListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // id tracks the lookup in progress. Example: if both groups and both thumbnails are found but
    // pbp_list_item_opp_score is not, the fifth check exits with that id, and the last three views
    // are never searched.
    missingId: {
      id = R.id.pbp_list_item_headshot_group;
      RelativeLayout pbpListItemHeadshotGroup = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemHeadshotGroup == null) {
        break missingId;
      }

      id = R.id.pbp_list_item_headshot_thumb;
      ImageView pbpListItemHeadshotThumb = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemHeadshotThumb == null) {
        break missingId;
      }

      id = R.id.pbp_list_item_logo_group;
      RelativeLayout pbpListItemLogoGroup = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemLogoGroup == null) {
        break missingId;
      }

      id = R.id.pbp_list_item_logo_thumb;
      ImageView pbpListItemLogoThumb = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemLogoThumb == null) {
        break missingId;
      }

      id = R.id.pbp_list_item_opp_score;
      FontTextView pbpListItemOppScore = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemOppScore == null) {
        break missingId;
      }

      id = R.id.pbp_list_item_play_description;
      FontTextView pbpListItemPlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemPlayDescription == null) {
        break missingId;
      }

      id = R.id.pbp_list_item_team_score;
      FontTextView pbpListItemTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemTeamScore == null) {
        break missingId;
      }

      id = R.id.pbp_list_item_time;
      FontTextView pbpListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new PlayByPlayAwayListItemBinding((RelativeLayout) rootView, pbpListItemHeadshotGroup,
          pbpListItemHeadshotThumb, pbpListItemLogoGroup, pbpListItemLogoThumb, pbpListItemOppScore,
          pbpListItemPlayDescription, pbpListItemTeamScore, pbpListItemTime);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
