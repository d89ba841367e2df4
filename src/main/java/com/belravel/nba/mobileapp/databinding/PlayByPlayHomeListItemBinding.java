/*
 * Binds the views of the play_by_play_home_list_item layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up eight child views by ID in a fixed order and stops at the first one that is
 * absent. bind can also be called directly on a view that is already inflated. The binding only
 * holds references and sets no text or images, so callers fill the exposed views after it is
 * built.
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

public final class PlayByPlayHomeListItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts whatever view it receives to
   * RelativeLayout, so a layout with a different root type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pbpHomeListItemHeadshotThumb;

  @NonNull
  public final RelativeLayout pbpListItemHeadshotGroup;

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
   * Private so instances come only from bind, and only after every lookup has succeeded, which is
   * why each field can be marked NonNull.
   */
  private PlayByPlayHomeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pbpHomeListItemHeadshotThumb,
      @NonNull RelativeLayout pbpListItemHeadshotGroup,
      @NonNull RelativeLayout pbpListItemLogoGroup, @NonNull ImageView pbpListItemLogoThumb,
      @NonNull FontTextView pbpListItemOppScore, @NonNull FontTextView pbpListItemPlayDescription,
      @NonNull FontTextView pbpListItemTeamScore, @NonNull FontTextView pbpListItemTime) {
    this.rootView = rootView;
    this.pbpHomeListItemHeadshotThumb = pbpHomeListItemHeadshotThumb;
    this.pbpListItemHeadshotGroup = pbpListItemHeadshotGroup;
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

  @NonNull
  public static PlayByPlayHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters have no container to be resolved
    // against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayByPlayHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent only to build layout
    // parameters, and returns the layout's own root rather than the parent; that root is what bind
    // expects.
    View root = inflater.inflate(R.layout.play_by_play_home_list_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayByPlayHomeListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message then names.
    int id;
    missingId: {
      id = R.id.pbp_home_list_item_headshot_thumb;
      // findChildViewById searches the root's descendants for this ID and yields null when no view
      // has it, which triggers the break.
      ImageView pbpHomeListItemHeadshotThumb = ViewBindings.findChildViewById(rootView, id);
      if (pbpHomeListItemHeadshotThumb == null) {
        break missingId;
      }

      id = R.id.pbp_list_item_headshot_group;
      RelativeLayout pbpListItemHeadshotGroup = ViewBindings.findChildViewById(rootView, id);
      if (pbpListItemHeadshotGroup == null) {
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

      // Reached only when all eight lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new PlayByPlayHomeListItemBinding((RelativeLayout) rootView,
          pbpHomeListItemHeadshotThumb, pbpListItemHeadshotGroup, pbpListItemLogoGroup,
          pbpListItemLogoThumb, pbpListItemOppScore, pbpListItemPlayDescription,
          pbpListItemTeamScore, pbpListItemTime);
    }
    // Example: if the layout lacks pbp_list_item_logo_thumb, the first three lookups pass and the
    // fourth breaks out, so the message names that resource as
    // package:id/pbp_list_item_logo_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull result, and only the first missing
    // view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
