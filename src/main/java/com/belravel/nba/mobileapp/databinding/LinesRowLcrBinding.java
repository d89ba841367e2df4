/*
 * Binds lines_row_lcr, a LinearLayout row of three player slots, center, left and right. Each slot
 * has a LinearLayout container, a name FontTextView, two stat FontTextViews and an ImageView
 * thumb, so bind resolves fifteen required views in alphabetical order of their id names. The
 * first absent id aborts the lookup with an exception naming it, so a binding always carries all
 * fifteen views.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LinesRowLcrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slot containers; each slot's name, two stats and thumb are separate fields found by their own
   * ids, not looked up through this container.
   */
  @NonNull
  public final LinearLayout linesPlayerCenter;

  @NonNull
  public final LinearLayout linesPlayerLeft;

  @NonNull
  public final FontTextView linesPlayerNameCenter;

  @NonNull
  public final FontTextView linesPlayerNameLeft;

  @NonNull
  public final FontTextView linesPlayerNameRight;

  @NonNull
  public final LinearLayout linesPlayerRight;

  /**
   * Stat fields come in two numbered sets per slot; stat1 and stat2 are found by distinct ids, so
   * each must be present for bind to succeed.
   */
  @NonNull
  public final FontTextView linesPlayerStat1Center;

  @NonNull
  public final FontTextView linesPlayerStat1Left;

  @NonNull
  public final FontTextView linesPlayerStat1Right;

  @NonNull
  public final FontTextView linesPlayerStat2Center;

  @NonNull
  public final FontTextView linesPlayerStat2Left;

  @NonNull
  public final FontTextView linesPlayerStat2Right;

  @NonNull
  public final ImageView linesPlayerThumbCenter;

  @NonNull
  public final ImageView linesPlayerThumbLeft;

  @NonNull
  public final ImageView linesPlayerThumbRight;

  /**
   * Parameters mix three view types in alphabetical order; many share a type, so swapped arguments
   * compile and land in the wrong fields.
   */
  private LinesRowLcrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linesPlayerCenter, @NonNull LinearLayout linesPlayerLeft,
      @NonNull FontTextView linesPlayerNameCenter, @NonNull FontTextView linesPlayerNameLeft,
      @NonNull FontTextView linesPlayerNameRight, @NonNull LinearLayout linesPlayerRight,
      @NonNull FontTextView linesPlayerStat1Center, @NonNull FontTextView linesPlayerStat1Left,
      @NonNull FontTextView linesPlayerStat1Right, @NonNull FontTextView linesPlayerStat2Center,
      @NonNull FontTextView linesPlayerStat2Left, @NonNull FontTextView linesPlayerStat2Right,
      @NonNull ImageView linesPlayerThumbCenter, @NonNull ImageView linesPlayerThumbLeft,
      @NonNull ImageView linesPlayerThumbRight) {
    this.rootView = rootView;
    this.linesPlayerCenter = linesPlayerCenter;
    this.linesPlayerLeft = linesPlayerLeft;
    this.linesPlayerNameCenter = linesPlayerNameCenter;
    this.linesPlayerNameLeft = linesPlayerNameLeft;
    this.linesPlayerNameRight = linesPlayerNameRight;
    this.linesPlayerRight = linesPlayerRight;
    this.linesPlayerStat1Center = linesPlayerStat1Center;
    this.linesPlayerStat1Left = linesPlayerStat1Left;
    this.linesPlayerStat1Right = linesPlayerStat1Right;
    this.linesPlayerStat2Center = linesPlayerStat2Center;
    this.linesPlayerStat2Left = linesPlayerStat2Left;
    this.linesPlayerStat2Right = linesPlayerStat2Right;
    this.linesPlayerThumbCenter = linesPlayerThumbCenter;
    this.linesPlayerThumbLeft = linesPlayerThumbLeft;
    this.linesPlayerThumbRight = linesPlayerThumbRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the row is built detached and gets no parent layout
   * params.
   */
  @NonNull
  public static LinesRowLcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesRowLcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater but applied by hand, so the view passed to bind
    // is always the row root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lines_row_lcr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesRowLcrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Each lookup searches from rootView rather than from a slot container, so a view moved
      // between slots in the layout still binds as long as its id is unchanged.
      id = R.id.lines_player_center;
      LinearLayout linesPlayerCenter = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerCenter == null) {
        break missingId;
      }

      id = R.id.lines_player_left;
      LinearLayout linesPlayerLeft = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerLeft == null) {
        break missingId;
      }

      id = R.id.lines_player_name_center;
      FontTextView linesPlayerNameCenter = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerNameCenter == null) {
        break missingId;
      }

      id = R.id.lines_player_name_left;
      FontTextView linesPlayerNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerNameLeft == null) {
        break missingId;
      }

      id = R.id.lines_player_name_right;
      FontTextView linesPlayerNameRight = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerNameRight == null) {
        break missingId;
      }

      // The right container is looked up here, after the three names, because lookups follow
      // alphabetical id order; a layout missing both lines_player_right and
      // lines_player_name_right reports the name first.
      id = R.id.lines_player_right;
      LinearLayout linesPlayerRight = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerRight == null) {
        break missingId;
      }

      id = R.id.lines_player_stat1_center;
      FontTextView linesPlayerStat1Center = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat1Center == null) {
        break missingId;
      }

      id = R.id.lines_player_stat1_left;
      FontTextView linesPlayerStat1Left = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat1Left == null) {
        break missingId;
      }

      id = R.id.lines_player_stat1_right;
      FontTextView linesPlayerStat1Right = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat1Right == null) {
        break missingId;
      }

      id = R.id.lines_player_stat2_center;
      FontTextView linesPlayerStat2Center = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat2Center == null) {
        break missingId;
      }

      // Example: a row missing only the left slot's second stat passes ten checks and breaks at
      // this eleventh one, with id naming lines_player_stat2_left.
      id = R.id.lines_player_stat2_left;
      FontTextView linesPlayerStat2Left = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat2Left == null) {
        break missingId;
      }

      id = R.id.lines_player_stat2_right;
      FontTextView linesPlayerStat2Right = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerStat2Right == null) {
        break missingId;
      }

      // Thumbs are typed ImageView, so a layout giving these ids a view of another type fails with
      // ClassCastException at the assignment rather than with the missing-view message.
      id = R.id.lines_player_thumb_center;
      ImageView linesPlayerThumbCenter = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerThumbCenter == null) {
        break missingId;
      }

      id = R.id.lines_player_thumb_left;
      ImageView linesPlayerThumbLeft = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerThumbLeft == null) {
        break missingId;
      }

      id = R.id.lines_player_thumb_right;
      ImageView linesPlayerThumbRight = ViewBindings.findChildViewById(rootView, id);
      if (linesPlayerThumbRight == null) {
        break missingId;
      }

      // The root cast assumes the row's top view is a LinearLayout; it runs only after all fifteen
      // lookups pass.
      return new LinesRowLcrBinding((LinearLayout) rootView, linesPlayerCenter, linesPlayerLeft,
          linesPlayerNameCenter, linesPlayerNameLeft, linesPlayerNameRight, linesPlayerRight,
          linesPlayerStat1Center, linesPlayerStat1Left, linesPlayerStat1Right,
          linesPlayerStat2Center, linesPlayerStat2Left, linesPlayerStat2Right,
          linesPlayerThumbCenter, linesPlayerThumbLeft, linesPlayerThumbRight);
    }
    // Reached only through a break, so id always holds the R.id value set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
