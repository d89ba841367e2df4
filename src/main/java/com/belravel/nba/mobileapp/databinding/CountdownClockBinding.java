/*
 * Inflates or binds the countdown_clock layout and holds typed references to its LinearLayout root
 * and twelve FontTextViews. Four of the views show the days, hours, minutes and seconds values,
 * and the other eight are four pairs of stat name and stat detail views. Callers reach the views
 * through inflate or bind; inflate always ends in bind, which resolves all twelve children in a
 * fixed order. The constructor is private, so a binding exists only when every child was found,
 * and its fields can be written to directly without null checks.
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

/**
 * A view binding for the countdown_clock XML file.
 */
@SuppressWarnings("ConstantConditions")
public final class CountdownClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four time-value fields, days through seconds, are set from the days_value, hours_value,
   * minutes_value and seconds_value IDs.
   */
  @NonNull
  public final FontTextView daysValue;

  @NonNull
  public final FontTextView hoursValue;

  @NonNull
  public final FontTextView minutesValue;

  @NonNull
  public final FontTextView secondsValue;

  /**
   * The stat fields come in numbered pairs, detail and name for stats 1 to 4, each set from an ID
   * such as stat_1_detail.
   */
  @NonNull
  public final FontTextView stat1Detail;

  @NonNull
  public final FontTextView stat1Name;

  @NonNull
  public final FontTextView stat2Detail;

  @NonNull
  public final FontTextView stat2Name;

  @NonNull
  public final FontTextView stat3Detail;

  @NonNull
  public final FontTextView stat3Name;

  @NonNull
  public final FontTextView stat4Detail;

  @NonNull
  public final FontTextView stat4Name;

  /**
   * Arguments follow the same order as the lookups in bind, so adding a view means updating the
   * field list, this signature and the call in bind together.
   */
  private CountdownClockBinding(@NonNull final LinearLayout rootView,
      @NonNull final FontTextView daysValue, @NonNull final FontTextView hoursValue,
      @NonNull final FontTextView minutesValue, @NonNull final FontTextView secondsValue,
      @NonNull final FontTextView stat1Detail, @NonNull final FontTextView stat1Name,
      @NonNull final FontTextView stat2Detail, @NonNull final FontTextView stat2Name,
      @NonNull final FontTextView stat3Detail, @NonNull final FontTextView stat3Name,
      @NonNull final FontTextView stat4Detail, @NonNull final FontTextView stat4Name) {
    this.rootView = rootView;
    this.daysValue = daysValue;
    this.hoursValue = hoursValue;
    this.minutesValue = minutesValue;
    this.secondsValue = secondsValue;
    this.stat1Detail = stat1Detail;
    this.stat1Name = stat1Name;
    this.stat2Detail = stat2Detail;
    this.stat2Name = stat2Name;
    this.stat3Detail = stat3Detail;
    this.stat3Name = stat3Name;
    this.stat4Detail = stat4Detail;
    this.stat4Name = stat4Name;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownClockBinding inflate(@NonNull final LayoutInflater inflater) {
    // Builds the layout with no container. The root therefore gets no parent-derived layout params
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownClockBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches, even when a parent is given. The optional addView below is the
    // only attachment, so a true attachToParent with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.countdown_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownClockBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. For example, if days_value is found but
      // hours_value is not, id equals R.id.hours_value at the break, and the message names
      // hours_value even if later stat views are also absent.
      id = R.id.days_value;
      final FontTextView daysValue = ViewBindings.findChildViewById(rootView, id);
      if (daysValue == null) {
        break missingId;
      }

      id = R.id.hours_value;
      final FontTextView hoursValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursValue == null) {
        break missingId;
      }

      id = R.id.minutes_value;
      final FontTextView minutesValue = ViewBindings.findChildViewById(rootView, id);
      if (minutesValue == null) {
        break missingId;
      }

      id = R.id.seconds_value;
      final FontTextView secondsValue = ViewBindings.findChildViewById(rootView, id);
      if (secondsValue == null) {
        break missingId;
      }

      id = R.id.stat_1_detail;
      final FontTextView stat1Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat1Detail == null) {
        break missingId;
      }

      id = R.id.stat_1_name;
      final FontTextView stat1Name = ViewBindings.findChildViewById(rootView, id);
      if (stat1Name == null) {
        break missingId;
      }

      id = R.id.stat_2_detail;
      final FontTextView stat2Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat2Detail == null) {
        break missingId;
      }

      id = R.id.stat_2_name;
      final FontTextView stat2Name = ViewBindings.findChildViewById(rootView, id);
      if (stat2Name == null) {
        break missingId;
      }

      id = R.id.stat_3_detail;
      final FontTextView stat3Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat3Detail == null) {
        break missingId;
      }

      id = R.id.stat_3_name;
      final FontTextView stat3Name = ViewBindings.findChildViewById(rootView, id);
      if (stat3Name == null) {
        break missingId;
      }

      id = R.id.stat_4_detail;
      final FontTextView stat4Detail = ViewBindings.findChildViewById(rootView, id);
      if (stat4Detail == null) {
        break missingId;
      }

      id = R.id.stat_4_name;
      final FontTextView stat4Name = ViewBindings.findChildViewById(rootView, id);
      if (stat4Name == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast requires a LinearLayout root, or it
      // throws ClassCastException.
      return new CountdownClockBinding((LinearLayout) rootView, daysValue, hoursValue,
          minutesValue, secondsValue, stat1Detail, stat1Name, stat2Detail, stat2Name, stat3Detail,
          stat3Name, stat4Detail, stat4Name);
    }
    // Uses the id left over from the failed step to build the readable resource name for the
    // exception.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
