/*
 * Binds the draft_results_activity layout: a LinearLayout root with a filter bar, four filter text
 * views for college, position, round and team, a sponsor image and a ListView. inflate creates the
 * tree, and bind resolves its seven children by id in a fixed order, throwing at the first one
 * that is absent, so a built binding never holds a null field. No field here aliases the root; the
 * root is reachable only through getRoot.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class DraftResultsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The filter bar and the four filter texts are separate lookups across the whole tree; bind does
   * not check that the texts sit inside the bar.
   */
  @NonNull
  public final LinearLayout draftResultsFilterBar;

  @NonNull
  public final FontTextView draftResultsFilterCollege;

  @NonNull
  public final FontTextView draftResultsFilterPosition;

  @NonNull
  public final FontTextView draftResultsFilterRound;

  @NonNull
  public final FontTextView draftResultsFilterTeam;

  @NonNull
  public final ImageView draftSponsorImage;

  /**
   * The lookup result is assigned to a ListView in bind, so a view with this id of another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final ListView list;

  private DraftResultsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout draftResultsFilterBar,
      @NonNull FontTextView draftResultsFilterCollege,
      @NonNull FontTextView draftResultsFilterPosition,
      @NonNull FontTextView draftResultsFilterRound,
      @NonNull FontTextView draftResultsFilterTeam, @NonNull ImageView draftSponsorImage,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.draftResultsFilterBar = draftResultsFilterBar;
    this.draftResultsFilterCollege = draftResultsFilterCollege;
    this.draftResultsFilterPosition = draftResultsFilterPosition;
    this.draftResultsFilterRound = draftResultsFilterRound;
    this.draftResultsFilterTeam = draftResultsFilterTeam;
    this.draftSponsorImage = draftSponsorImage;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root's own layout attributes get no parent to build layout params from
   * until the root is added somewhere.
   */
  @NonNull
  public static DraftResultsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftResultsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the root instead of the parent, which bind needs
    // to cast to LinearLayout. The addView below runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.draft_results_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftResultsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    // The seven lookups run in field order. If draft_sponsor_image and list are both missing, the
    // message names draft_sponsor_image.
    missingId: {
      id = R.id.draft_results_filter_bar;
      LinearLayout draftResultsFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (draftResultsFilterBar == null) {
        break missingId;
      }

      id = R.id.draft_results_filter_college;
      FontTextView draftResultsFilterCollege = ViewBindings.findChildViewById(rootView, id);
      if (draftResultsFilterCollege == null) {
        break missingId;
      }

      id = R.id.draft_results_filter_position;
      FontTextView draftResultsFilterPosition = ViewBindings.findChildViewById(rootView, id);
      if (draftResultsFilterPosition == null) {
        break missingId;
      }

      id = R.id.draft_results_filter_round;
      FontTextView draftResultsFilterRound = ViewBindings.findChildViewById(rootView, id);
      if (draftResultsFilterRound == null) {
        break missingId;
      }

      id = R.id.draft_results_filter_team;
      FontTextView draftResultsFilterTeam = ViewBindings.findChildViewById(rootView, id);
      if (draftResultsFilterTeam == null) {
        break missingId;
      }

      id = R.id.draft_sponsor_image;
      ImageView draftSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (draftSponsorImage == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast only on this success path, so a root of the wrong type surfaces as
      // ClassCastException only after all children were found.
      return new DraftResultsActivityBinding((LinearLayout) rootView, draftResultsFilterBar,
          draftResultsFilterCollege, draftResultsFilterPosition, draftResultsFilterRound,
          draftResultsFilterTeam, draftSponsorImage, list);
    }
    // Only reached by a break, so id names one of this layout's seven children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
