/*
 * Binds the standings_row_header layout: a LinearLayout root holding a Button, a heading
 * FontTextView and nine stat FontTextViews. Stats 0 to 3 each come in a plain and a Wide variant,
 * and stat 4 has only a plain one. inflate creates the view, optionally attaches it and calls
 * bind. bind searches for the eleven children one at a time in field order and builds the binding
 * only when every search succeeds. The first child not found stops binding with an exception
 * naming its ID, so no field of a returned instance is null.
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

public final class StandingsRowHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button in the row; every other bound child is a FontTextView.
   */
  @NonNull
  public final Button standingsRowHeaderButton;

  @NonNull
  public final FontTextView standingsRowHeaderHeading;

  @NonNull
  public final FontTextView standingsRowHeaderStat0;

  /**
   * Wide variants exist for stat indices 0 through 3; stat4 has no Wide counterpart, and bind does
   * not look for one.
   */
  @NonNull
  public final FontTextView standingsRowHeaderStat0Wide;

  @NonNull
  public final FontTextView standingsRowHeaderStat1;

  @NonNull
  public final FontTextView standingsRowHeaderStat1Wide;

  @NonNull
  public final FontTextView standingsRowHeaderStat2;

  @NonNull
  public final FontTextView standingsRowHeaderStat2Wide;

  @NonNull
  public final FontTextView standingsRowHeaderStat3;

  @NonNull
  public final FontTextView standingsRowHeaderStat3Wide;

  /**
   * stat4 is the last view bind resolves, so a layout that lacks it fails only after ten
   * successful lookups.
   */
  @NonNull
  public final FontTextView standingsRowHeaderStat4;

  /**
   * Parameter order matches both the field order and the lookup order in bind, so adding a view
   * means updating the fields, this signature, the assignments and the constructor call in bind
   * together.
   */
  private StandingsRowHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button standingsRowHeaderButton,
      @NonNull final FontTextView standingsRowHeaderHeading,
      @NonNull final FontTextView standingsRowHeaderStat0,
      @NonNull final FontTextView standingsRowHeaderStat0Wide,
      @NonNull final FontTextView standingsRowHeaderStat1,
      @NonNull final FontTextView standingsRowHeaderStat1Wide,
      @NonNull final FontTextView standingsRowHeaderStat2,
      @NonNull final FontTextView standingsRowHeaderStat2Wide,
      @NonNull final FontTextView standingsRowHeaderStat3,
      @NonNull final FontTextView standingsRowHeaderStat3Wide,
      @NonNull final FontTextView standingsRowHeaderStat4) {
    this.rootView = rootView;
    this.standingsRowHeaderButton = standingsRowHeaderButton;
    this.standingsRowHeaderHeading = standingsRowHeaderHeading;
    this.standingsRowHeaderStat0 = standingsRowHeaderStat0;
    this.standingsRowHeaderStat0Wide = standingsRowHeaderStat0Wide;
    this.standingsRowHeaderStat1 = standingsRowHeaderStat1;
    this.standingsRowHeaderStat1Wide = standingsRowHeaderStat1Wide;
    this.standingsRowHeaderStat2 = standingsRowHeaderStat2;
    this.standingsRowHeaderStat2Wide = standingsRowHeaderStat2Wide;
    this.standingsRowHeaderStat3 = standingsRowHeaderStat3;
    this.standingsRowHeaderStat3Wide = standingsRowHeaderStat3Wide;
    this.standingsRowHeaderStat4 = standingsRowHeaderStat4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsRowHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsRowHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only for layout params here; the root is attached by the addView call below,
    // and only when attachToParent is true.
    final View root = inflater.inflate(R.layout.standings_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsRowHeaderBinding bind(@NonNull final View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and each one sets id first, so a break reports the right view.
      id = R.id.standings_row_header_button;
      final Button standingsRowHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderButton == null) {
        break missingId;
      }

      id = R.id.standings_row_header_heading;
      final FontTextView standingsRowHeaderHeading = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderHeading == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat0;
      final FontTextView standingsRowHeaderStat0 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat0 == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat0_wide;
      // For example, a layout that has standings_row_header_stat0 but no stat0_wide passes the
      // first three checks and breaks here with id set to standings_row_header_stat0_wide.
      final FontTextView standingsRowHeaderStat0Wide = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat0Wide == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat1;
      final FontTextView standingsRowHeaderStat1 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat1 == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat1_wide;
      final FontTextView standingsRowHeaderStat1Wide = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat1Wide == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat2;
      final FontTextView standingsRowHeaderStat2 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat2 == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat2_wide;
      final FontTextView standingsRowHeaderStat2Wide = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat2Wide == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat3;
      final FontTextView standingsRowHeaderStat3 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat3 == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat3_wide;
      final FontTextView standingsRowHeaderStat3Wide = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat3Wide == null) {
        break missingId;
      }

      id = R.id.standings_row_header_stat4;
      final FontTextView standingsRowHeaderStat4 = ViewBindings.findChildViewById(rootView, id);
      if (standingsRowHeaderStat4 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded; the cast assumes a LinearLayout
      // root.
      return new StandingsRowHeaderBinding((LinearLayout) rootView, standingsRowHeaderButton,
          standingsRowHeaderHeading, standingsRowHeaderStat0, standingsRowHeaderStat0Wide,
          standingsRowHeaderStat1, standingsRowHeaderStat1Wide, standingsRowHeaderStat2,
          standingsRowHeaderStat2Wide, standingsRowHeaderStat3, standingsRowHeaderStat3Wide,
          standingsRowHeaderStat4);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
