/*
 * Binds the ncaa_schedule_item_view layout to final typed fields: text views, a logo ImageView and
 * a FontButton. inflate inflates the layout and hands the root to bind, which looks up six
 * children in order. It throws on the first one missing; otherwise it passes them all to the
 * private constructor.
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

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Only bind can create an instance, so every public field has already passed a null check.
 */
@SuppressWarnings("all")
public final class NcaaScheduleItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView ncaaScheduleItemLocation;

  @NonNull
  public final ImageView ncaaScheduleItemLogo;

  @NonNull
  public final FontTextView ncaaScheduleItemOpponent;

  @NonNull
  public final FontTextView ncaaScheduleItemScoreTime;

  @NonNull
  public final FontTextView ncaaScheduleItemSport;

  /**
   * Typed as FontButton, so the view with this id must be that class or a subclass, or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final FontButton ticketsButton;

  /**
   * Parameter order must match the call in bind; four of the six views share the FontTextView
   * type.
   */
  private NcaaScheduleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView ncaaScheduleItemLocation, @NonNull ImageView ncaaScheduleItemLogo,
      @NonNull FontTextView ncaaScheduleItemOpponent, @NonNull FontTextView ncaaScheduleItemScoreTime,
      @NonNull FontTextView ncaaScheduleItemSport, @NonNull FontButton ticketsButton) {
    this.rootView = rootView;
    this.ncaaScheduleItemLocation = ncaaScheduleItemLocation;
    this.ncaaScheduleItemLogo = ncaaScheduleItemLogo;
    this.ncaaScheduleItemOpponent = ncaaScheduleItemOpponent;
    this.ncaaScheduleItemScoreTime = ncaaScheduleItemScoreTime;
    this.ncaaScheduleItemSport = ncaaScheduleItemSport;
    this.ticketsButton = ticketsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NcaaScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NcaaScheduleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never attaches here, so the returned root is the
    // item's own LinearLayout.
    View root = inflater.inflate(R.layout.ncaa_schedule_item_view, parent, false);
    // A true attachToParent with a null parent fails here, because the view is added directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NcaaScheduleItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, so the code after the block can name the
    // missing view.
    missingId: {
      id = R.id.ncaa_schedule_item_location;
      FontTextView ncaaScheduleItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (ncaaScheduleItemLocation == null) {
        break missingId;
      }

      id = R.id.ncaa_schedule_item_logo;
      ImageView ncaaScheduleItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ncaaScheduleItemLogo == null) {
        break missingId;
      }

      id = R.id.ncaa_schedule_item_opponent;
      FontTextView ncaaScheduleItemOpponent = ViewBindings.findChildViewById(rootView, id);
      if (ncaaScheduleItemOpponent == null) {
        break missingId;
      }

      id = R.id.ncaa_schedule_item_score_time;
      FontTextView ncaaScheduleItemScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (ncaaScheduleItemScoreTime == null) {
        break missingId;
      }

      id = R.id.ncaa_schedule_item_sport;
      FontTextView ncaaScheduleItemSport = ViewBindings.findChildViewById(rootView, id);
      if (ncaaScheduleItemSport == null) {
        break missingId;
      }

      // The sixth and last lookup; the constructor is called only after it succeeds.
      id = R.id.tickets_button;
      FontButton ticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new NcaaScheduleItemViewBinding((LinearLayout) rootView, ncaaScheduleItemLocation,
          ncaaScheduleItemLogo, ncaaScheduleItemOpponent, ncaaScheduleItemScoreTime,
          ncaaScheduleItemSport, ticketsButton);
    }
    // The exception carries the resource name of the first missing id, for example the ticket
    // button's id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
