/*
 * Binds the children of the play_by_play_activity layout to typed fields: two labels and two logos
 * inside a logo bar, seven FontButtons, a ListView and a LinearLayout tab frame. inflate builds
 * the layout and forwards its root to bind, and bind can also be used directly on a root that has
 * already been inflated. bind looks up each of the fourteen children by id in declaration order
 * and builds the binding only after all of them are found; the first miss stops the lookups and
 * raises a NullPointerException carrying that view's resource name. Instances are immutable,
 * because the constructor is private and every field is final.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayByPlayActivityBinding implements ViewBinding {
  /**
   * The layout root, reached through getRoot as a LinearLayout. bind casts to that type, so a root
   * of another class throws ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView pbpActivityAwayLabel;

  @NonNull
  public final ImageView pbpActivityAwayLogo;

  @NonNull
  public final FontTextView pbpActivityHomeLabel;

  @NonNull
  public final ImageView pbpActivityHomeLogo;

  /**
   * The RelativeLayout that is looked up by pbp_activity_logo_bar. The labels and logos above are
   * separate fields and are found by their own ids, not through this group.
   */
  @NonNull
  public final RelativeLayout pbpActivityLogoBar;

  /**
   * The seven FontButtons are bound independently; the binding gives them no grouping or selection
   * state, so any such behaviour lives with the caller.
   */
  @NonNull
  public final FontButton playByPlayActivityButton1st;

  @NonNull
  public final FontButton playByPlayActivityButton2nd;

  @NonNull
  public final FontButton playByPlayActivityButton3rd;

  @NonNull
  public final FontButton playByPlayActivityButton4th;

  @NonNull
  public final FontButton playByPlayActivityButtonAllPlays;

  @NonNull
  public final FontButton playByPlayActivityButtonOt;

  @NonNull
  public final FontButton playByPlayActivityButtonScoringPlays;

  /**
   * Only the ListView itself is bound here. Its adapter and contents are left to whoever holds the
   * binding.
   */
  @NonNull
  public final ListView playByPlayActivityList;

  @NonNull
  public final LinearLayout playByPlayActivityTabFrame;

  /**
   * Receives fourteen views that bind has already checked for null, in the same order as the
   * lookups.
   */
  private PlayByPlayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView pbpActivityAwayLabel, @NonNull ImageView pbpActivityAwayLogo,
      @NonNull FontTextView pbpActivityHomeLabel, @NonNull ImageView pbpActivityHomeLogo,
      @NonNull RelativeLayout pbpActivityLogoBar, @NonNull FontButton playByPlayActivityButton1st,
      @NonNull FontButton playByPlayActivityButton2nd, @NonNull FontButton playByPlayActivityButton3rd,
      @NonNull FontButton playByPlayActivityButton4th,
      @NonNull FontButton playByPlayActivityButtonAllPlays,
      @NonNull FontButton playByPlayActivityButtonOt,
      @NonNull FontButton playByPlayActivityButtonScoringPlays,
      @NonNull ListView playByPlayActivityList,
      @NonNull LinearLayout playByPlayActivityTabFrame) {
    this.rootView = rootView;
    this.pbpActivityAwayLabel = pbpActivityAwayLabel;
    this.pbpActivityAwayLogo = pbpActivityAwayLogo;
    this.pbpActivityHomeLabel = pbpActivityHomeLabel;
    this.pbpActivityHomeLogo = pbpActivityHomeLogo;
    this.pbpActivityLogoBar = pbpActivityLogoBar;
    this.playByPlayActivityButton1st = playByPlayActivityButton1st;
    this.playByPlayActivityButton2nd = playByPlayActivityButton2nd;
    this.playByPlayActivityButton3rd = playByPlayActivityButton3rd;
    this.playByPlayActivityButton4th = playByPlayActivityButton4th;
    this.playByPlayActivityButtonAllPlays = playByPlayActivityButtonAllPlays;
    this.playByPlayActivityButtonOt = playByPlayActivityButtonOt;
    this.playByPlayActivityButtonScoringPlays = playByPlayActivityButtonScoringPlays;
    this.playByPlayActivityList = playByPlayActivityList;
    this.playByPlayActivityTabFrame = playByPlayActivityTabFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root stays detached and has no container layout params.
   */
  @NonNull
  public static PlayByPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to LayoutInflater so that it returns the inflated root rather than the parent,
   * which bind requires. The optional parent still supplies layout params, and addView performs
   * the attach, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static PlayByPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_by_play_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks fourteen lookups in a fixed order; a missing view is reported only if every earlier
   * lookup succeeded.
   */
  @NonNull
  public static PlayByPlayActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // A single labeled block gives every failed lookup one exit. Example: if the first five views
    // and the 1st, 2nd and 3rd buttons are found but the 4th is not, the ninth check breaks out
    // with id equal to R.id.play_by_play_activity_button_4th, and the list and tab frame are never
    // searched.
    missingId: {
      id = R.id.pbp_activity_away_label;
      FontTextView pbpActivityAwayLabel = ViewBindings.findChildViewById(rootView, id);
      if (pbpActivityAwayLabel == null) {
        break missingId;
      }

      id = R.id.pbp_activity_away_logo;
      ImageView pbpActivityAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (pbpActivityAwayLogo == null) {
        break missingId;
      }

      id = R.id.pbp_activity_home_label;
      FontTextView pbpActivityHomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (pbpActivityHomeLabel == null) {
        break missingId;
      }

      id = R.id.pbp_activity_home_logo;
      ImageView pbpActivityHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (pbpActivityHomeLogo == null) {
        break missingId;
      }

      id = R.id.pbp_activity_logo_bar;
      RelativeLayout pbpActivityLogoBar = ViewBindings.findChildViewById(rootView, id);
      if (pbpActivityLogoBar == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_button_1st;
      FontButton playByPlayActivityButton1st = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityButton1st == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_button_2nd;
      FontButton playByPlayActivityButton2nd = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityButton2nd == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_button_3rd;
      FontButton playByPlayActivityButton3rd = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityButton3rd == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_button_4th;
      FontButton playByPlayActivityButton4th = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityButton4th == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_button_all_plays;
      FontButton playByPlayActivityButtonAllPlays = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityButtonAllPlays == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_button_ot;
      FontButton playByPlayActivityButtonOt = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityButtonOt == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_button_scoring_plays;
      FontButton playByPlayActivityButtonScoringPlays = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityButtonScoringPlays == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_list;
      ListView playByPlayActivityList = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityList == null) {
        break missingId;
      }

      id = R.id.play_by_play_activity_tab_frame;
      LinearLayout playByPlayActivityTabFrame = ViewBindings.findChildViewById(rootView, id);
      if (playByPlayActivityTabFrame == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new PlayByPlayActivityBinding((LinearLayout) rootView, pbpActivityAwayLabel,
          pbpActivityAwayLogo, pbpActivityHomeLabel, pbpActivityHomeLogo, pbpActivityLogoBar,
          playByPlayActivityButton1st, playByPlayActivityButton2nd, playByPlayActivityButton3rd,
          playByPlayActivityButton4th, playByPlayActivityButtonAllPlays, playByPlayActivityButtonOt,
          playByPlayActivityButtonScoringPlays, playByPlayActivityList, playByPlayActivityTabFrame);
    }
    // getResourceName yields the full package:type/entry name for the id that failed, so the
    // message points at a specific view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
