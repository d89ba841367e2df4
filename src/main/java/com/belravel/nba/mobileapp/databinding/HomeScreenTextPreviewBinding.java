/*
 * Gives typed access to the five text views of the home_screen_text_preview layout: headline lines
 * two to four plus a date field and a time field. Unlike HomeScreenTextCurrentBinding there is no
 * lookup or field for headline line one. inflate builds the tree, attaches it only on request, and
 * passes it to bind. All five views must be found under a LinearLayout root, or an exception names
 * the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HomeScreenTextPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields use the same ids as in HomeScreenTextCurrentBinding, but each one refers
   * only to a view found under this binding's own root.
   */
  @NonNull
  public final FontTextView homeScreenHeadlineLine2;

  @NonNull
  public final FontTextView homeScreenHeadlineLine3;

  @NonNull
  public final FontTextView homeScreenHeadlineLine4;

  /**
   * The date and time are separate views looked up after the headline lines, so a layout missing
   * both reports only the date id.
   */
  @NonNull
  public final FontTextView homeScreenPreviewDate;

  @NonNull
  public final FontTextView homeScreenPreviewTime;

  private HomeScreenTextPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView homeScreenHeadlineLine2,
      @NonNull FontTextView homeScreenHeadlineLine3, @NonNull FontTextView homeScreenHeadlineLine4,
      @NonNull FontTextView homeScreenPreviewDate, @NonNull FontTextView homeScreenPreviewTime) {
    this.rootView = rootView;
    this.homeScreenHeadlineLine2 = homeScreenHeadlineLine2;
    this.homeScreenHeadlineLine3 = homeScreenHeadlineLine3;
    this.homeScreenHeadlineLine4 = homeScreenHeadlineLine4;
    this.homeScreenPreviewDate = homeScreenPreviewDate;
    this.homeScreenPreviewTime = homeScreenPreviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenTextPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView before bind runs; with false the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static HomeScreenTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_text_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenTextPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order line_2, line_3, line_4, preview_date, preview_time, and the first
    // one not found decides the message.
    missingId: {
      id = R.id.home_screen_headline_line_2;
      FontTextView homeScreenHeadlineLine2 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine2 == null) {
        break missingId;
      }

      id = R.id.home_screen_headline_line_3;
      FontTextView homeScreenHeadlineLine3 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine3 == null) {
        break missingId;
      }

      id = R.id.home_screen_headline_line_4;
      FontTextView homeScreenHeadlineLine4 = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeadlineLine4 == null) {
        break missingId;
      }

      id = R.id.home_screen_preview_date;
      FontTextView homeScreenPreviewDate = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenPreviewDate == null) {
        break missingId;
      }

      id = R.id.home_screen_preview_time;
      FontTextView homeScreenPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenPreviewTime == null) {
        break missingId;
      }

      return new HomeScreenTextPreviewBinding((LinearLayout) rootView, homeScreenHeadlineLine2,
          homeScreenHeadlineLine3, homeScreenHeadlineLine4, homeScreenPreviewDate,
          homeScreenPreviewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
