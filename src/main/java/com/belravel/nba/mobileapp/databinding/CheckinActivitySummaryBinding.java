/*
 * Binds the check-in summary layout, holding eight child views found by ID under a LinearLayout
 * root. The inflate overloads inflate the layout and pass the result to bind, which looks each
 * view up in a fixed order and either builds the instance or throws naming the first view it could
 * not find. The field named button and the one named checkinActivitySummaryButton are separate
 * views with separate IDs, a RelativeLayout and a FontButton.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CheckinActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout button;

  @NonNull
  public final FontButton checkinActivitySummaryButton;

  @NonNull
  public final ImageView checkinActivitySummaryButtonIcon;

  @NonNull
  public final FontTextView checkinActivitySummaryDate;

  @NonNull
  public final FontTextView checkinActivitySummaryEvent;

  @NonNull
  public final FontTextView checkinActivitySummaryFans;

  @NonNull
  public final ImageView checkinActivitySummaryLogo;

  @NonNull
  public final FontTextView checkinActivitySummaryTotal;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * all eight arguments are non-null.
   */
  private CheckinActivitySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout button, @NonNull FontButton checkinActivitySummaryButton,
      @NonNull ImageView checkinActivitySummaryButtonIcon,
      @NonNull FontTextView checkinActivitySummaryDate,
      @NonNull FontTextView checkinActivitySummaryEvent,
      @NonNull FontTextView checkinActivitySummaryFans,
      @NonNull ImageView checkinActivitySummaryLogo,
      @NonNull FontTextView checkinActivitySummaryTotal) {
    this.rootView = rootView;
    this.button = button;
    this.checkinActivitySummaryButton = checkinActivitySummaryButton;
    this.checkinActivitySummaryButtonIcon = checkinActivitySummaryButtonIcon;
    this.checkinActivitySummaryDate = checkinActivitySummaryDate;
    this.checkinActivitySummaryEvent = checkinActivitySummaryEvent;
    this.checkinActivitySummaryFans = checkinActivitySummaryFans;
    this.checkinActivitySummaryLogo = checkinActivitySummaryLogo;
    this.checkinActivitySummaryTotal = checkinActivitySummaryTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast, the top of the summary layout.
    return rootView;
  }

  @NonNull
  public static CheckinActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the summary root itself; attaching is done just
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.checkin_activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the views are already in the parent when the lookups
    // run.
    return bind(root);
  }

  @NonNull
  public static CheckinActivitySummaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is the one that failed when a break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.button;
      // Lookups run in the order written, so only the first missing view is reported: if both the
      // date and total views are absent, the message names only the date ID.
      RelativeLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkin_activity_summary_button;
      FontButton checkinActivitySummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivitySummaryButton == null) {
        break missingId;
      }

      id = R.id.checkin_activity_summary_button_icon;
      ImageView checkinActivitySummaryButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivitySummaryButtonIcon == null) {
        break missingId;
      }

      id = R.id.checkin_activity_summary_date;
      FontTextView checkinActivitySummaryDate = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivitySummaryDate == null) {
        break missingId;
      }

      id = R.id.checkin_activity_summary_event;
      FontTextView checkinActivitySummaryEvent = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivitySummaryEvent == null) {
        break missingId;
      }

      id = R.id.checkin_activity_summary_fans;
      FontTextView checkinActivitySummaryFans = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivitySummaryFans == null) {
        break missingId;
      }

      id = R.id.checkin_activity_summary_logo;
      ImageView checkinActivitySummaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivitySummaryLogo == null) {
        break missingId;
      }

      id = R.id.checkin_activity_summary_total;
      FontTextView checkinActivitySummaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (checkinActivitySummaryTotal == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CheckinActivitySummaryBinding((LinearLayout) rootView, button,
          checkinActivitySummaryButton, checkinActivitySummaryButtonIcon,
          checkinActivitySummaryDate, checkinActivitySummaryEvent, checkinActivitySummaryFans,
          checkinActivitySummaryLogo, checkinActivitySummaryTotal);
    }
    // Only a break gets here; the resource name of the failed ID is looked up and put in the
    // message, which is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
