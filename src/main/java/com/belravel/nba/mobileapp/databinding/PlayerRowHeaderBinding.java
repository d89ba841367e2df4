/*
 * Binds the player row header layout to typed fields: a LinearLayout root holding a Button, a
 * heading FontTextView and eleven stat FontTextViews. The stat columns stat0 to stat4 each come as
 * a pair, a normal view and a Wide view, and stat5 has only the normal view. Both inflate
 * overloads pass the inflated root to bind. bind resolves all thirteen children in declaration
 * order and stops at the first missing one, so an instance is only ever built with every field
 * present.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayerRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button playerRowHeaderButton;

  @NonNull
  public final FontTextView playerRowHeaderHeading;

  /**
   * Stat fields pair up by index with their Wide partner, so code that fills one column may need
   * to set both views of the pair.
   */
  @NonNull
  public final FontTextView playerRowHeaderStat0;

  @NonNull
  public final FontTextView playerRowHeaderStat0Wide;

  @NonNull
  public final FontTextView playerRowHeaderStat1;

  @NonNull
  public final FontTextView playerRowHeaderStat1Wide;

  @NonNull
  public final FontTextView playerRowHeaderStat2;

  @NonNull
  public final FontTextView playerRowHeaderStat2Wide;

  @NonNull
  public final FontTextView playerRowHeaderStat3;

  @NonNull
  public final FontTextView playerRowHeaderStat3Wide;

  @NonNull
  public final FontTextView playerRowHeaderStat4;

  @NonNull
  public final FontTextView playerRowHeaderStat4Wide;

  /**
   * stat5 has no Wide counterpart, so a loop over the paired columns ends at index 4 and stat5
   * needs separate handling.
   */
  @NonNull
  public final FontTextView playerRowHeaderStat5;

  /**
   * Private and called only from bind, after every lookup has succeeded, so none of these
   * arguments is null.
   */
  private PlayerRowHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button playerRowHeaderButton, @NonNull FontTextView playerRowHeaderHeading,
      @NonNull FontTextView playerRowHeaderStat0, @NonNull FontTextView playerRowHeaderStat0Wide,
      @NonNull FontTextView playerRowHeaderStat1, @NonNull FontTextView playerRowHeaderStat1Wide,
      @NonNull FontTextView playerRowHeaderStat2, @NonNull FontTextView playerRowHeaderStat2Wide,
      @NonNull FontTextView playerRowHeaderStat3, @NonNull FontTextView playerRowHeaderStat3Wide,
      @NonNull FontTextView playerRowHeaderStat4, @NonNull FontTextView playerRowHeaderStat4Wide,
      @NonNull FontTextView playerRowHeaderStat5) {
    this.rootView = rootView;
    this.playerRowHeaderButton = playerRowHeaderButton;
    this.playerRowHeaderHeading = playerRowHeaderHeading;
    this.playerRowHeaderStat0 = playerRowHeaderStat0;
    this.playerRowHeaderStat0Wide = playerRowHeaderStat0Wide;
    this.playerRowHeaderStat1 = playerRowHeaderStat1;
    this.playerRowHeaderStat1Wide = playerRowHeaderStat1Wide;
    this.playerRowHeaderStat2 = playerRowHeaderStat2;
    this.playerRowHeaderStat2Wide = playerRowHeaderStat2Wide;
    this.playerRowHeaderStat3 = playerRowHeaderStat3;
    this.playerRowHeaderStat3Wide = playerRowHeaderStat3Wide;
    this.playerRowHeaderStat4 = playerRowHeaderStat4;
    this.playerRowHeaderStat4Wide = playerRowHeaderStat4Wide;
    this.playerRowHeaderStat5 = playerRowHeaderStat5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for that container type without
    // attaching; attaching happens only through the addView below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.player_row_header, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the binding is built from the same root whether or not it
      // was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRowHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup searches the root's children and their subtrees and returns null when no view
      // has the ID, which sends control to the throw below.
      Button playerRowHeaderButton = ViewBindings.findChildViewById(rootView, R.id.player_row_header_button);
      if (playerRowHeaderButton == null) {
        id = R.id.player_row_header_button;
        break missingId;
      }

      FontTextView playerRowHeaderHeading = ViewBindings.findChildViewById(rootView, R.id.player_row_header_heading);
      if (playerRowHeaderHeading == null) {
        id = R.id.player_row_header_heading;
        break missingId;
      }

      // The order of these checks decides which ID is reported: if both stat0 and stat2_wide are
      // missing, the message names player_row_header_stat0, because stat0 is checked first.
      FontTextView playerRowHeaderStat0 = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat0);
      if (playerRowHeaderStat0 == null) {
        id = R.id.player_row_header_stat0;
        break missingId;
      }

      // Each Wide view is looked up right after its normal partner, so a layout missing only a
      // Wide view fails on that Wide ID.
      FontTextView playerRowHeaderStat0Wide = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat0_wide);
      if (playerRowHeaderStat0Wide == null) {
        id = R.id.player_row_header_stat0_wide;
        break missingId;
      }

      FontTextView playerRowHeaderStat1 = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat1);
      if (playerRowHeaderStat1 == null) {
        id = R.id.player_row_header_stat1;
        break missingId;
      }

      FontTextView playerRowHeaderStat1Wide = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat1_wide);
      if (playerRowHeaderStat1Wide == null) {
        id = R.id.player_row_header_stat1_wide;
        break missingId;
      }

      FontTextView playerRowHeaderStat2 = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat2);
      if (playerRowHeaderStat2 == null) {
        id = R.id.player_row_header_stat2;
        break missingId;
      }

      FontTextView playerRowHeaderStat2Wide = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat2_wide);
      if (playerRowHeaderStat2Wide == null) {
        id = R.id.player_row_header_stat2_wide;
        break missingId;
      }

      FontTextView playerRowHeaderStat3 = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat3);
      if (playerRowHeaderStat3 == null) {
        id = R.id.player_row_header_stat3;
        break missingId;
      }

      FontTextView playerRowHeaderStat3Wide = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat3_wide);
      if (playerRowHeaderStat3Wide == null) {
        id = R.id.player_row_header_stat3_wide;
        break missingId;
      }

      FontTextView playerRowHeaderStat4 = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat4);
      if (playerRowHeaderStat4 == null) {
        id = R.id.player_row_header_stat4;
        break missingId;
      }

      FontTextView playerRowHeaderStat4Wide = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat4_wide);
      if (playerRowHeaderStat4Wide == null) {
        id = R.id.player_row_header_stat4_wide;
        break missingId;
      }

      // Last lookup; when it succeeds, all thirteen local views are non-null and the block ends in
      // the return below instead of a break.
      FontTextView playerRowHeaderStat5 = ViewBindings.findChildViewById(rootView, R.id.player_row_header_stat5);
      if (playerRowHeaderStat5 == null) {
        id = R.id.player_row_header_stat5;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new PlayerRowHeaderBinding((LinearLayout) rootView, playerRowHeaderButton,
          playerRowHeaderHeading, playerRowHeaderStat0, playerRowHeaderStat0Wide,
          playerRowHeaderStat1, playerRowHeaderStat1Wide, playerRowHeaderStat2,
          playerRowHeaderStat2Wide, playerRowHeaderStat3, playerRowHeaderStat3Wide,
          playerRowHeaderStat4, playerRowHeaderStat4Wide, playerRowHeaderStat5);
    }
    // Reached only through a break, so id holds the first missing child; getResourceName turns it
    // into its readable "package:type/entry" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
