/*
 * Gives typed access to the filter_schedule_cell_event_car layout. It resolves the same six IDs as
 * the filter_schedule_cell_event binding, nfl_dal_event_root through nfl_dal_schedule_event_title,
 * but against its own inflated tree, so that layout must define all six. inflate creates the view
 * and delegates to bind, which returns the holder only when every lookup succeeds and otherwise
 * throws naming the first absent view.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FilterScheduleCellEventCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located beneath the root by ID, so it is a different view from rootView although both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout nflDalEventRoot;

  @NonNull
  public final LinearLayout nflDalScheduleButtonContainer;

  @NonNull
  public final TextView nflDalScheduleEventDateText;

  @NonNull
  public final TextView nflDalScheduleEventNumericTime;

  @NonNull
  public final ImageView nflDalScheduleEventThumbnail;

  @NonNull
  public final TextView nflDalScheduleEventTitle;

  /**
   * Private, so instances arise only from bind, which passes views already checked non-null.
   */
  private FilterScheduleCellEventCarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nflDalEventRoot,
      @NonNull LinearLayout nflDalScheduleButtonContainer,
      @NonNull TextView nflDalScheduleEventDateText,
      @NonNull TextView nflDalScheduleEventNumericTime,
      @NonNull ImageView nflDalScheduleEventThumbnail,
      @NonNull TextView nflDalScheduleEventTitle) {
    this.rootView = rootView;
    this.nflDalEventRoot = nflDalEventRoot;
    this.nflDalScheduleButtonContainer = nflDalScheduleButtonContainer;
    this.nflDalScheduleEventDateText = nflDalScheduleEventDateText;
    this.nflDalScheduleEventNumericTime = nflDalScheduleEventNumericTime;
    this.nflDalScheduleEventThumbnail = nflDalScheduleEventThumbnail;
    this.nflDalScheduleEventTitle = nflDalScheduleEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScheduleCellEventCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScheduleCellEventCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params. The
    // later addView means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_schedule_cell_event_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScheduleCellEventCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if the thumbnail and the title are
      // both absent, only nfl_dal_schedule_event_thumbnail is reported.
      id = R.id.nfl_dal_event_root;
      LinearLayout nflDalEventRoot = ViewBindings.findChildViewById(rootView, id);
      if (nflDalEventRoot == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_button_container;
      LinearLayout nflDalScheduleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleButtonContainer == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_event_date_text;
      TextView nflDalScheduleEventDateText = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleEventDateText == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_event_numeric_time;
      TextView nflDalScheduleEventNumericTime = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleEventNumericTime == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_event_thumbnail;
      ImageView nflDalScheduleEventThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleEventThumbnail == null) {
        break missingId;
      }

      id = R.id.nfl_dal_schedule_event_title;
      TextView nflDalScheduleEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (nflDalScheduleEventTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top element type fails here
      // with ClassCastException.
      return new FilterScheduleCellEventCarBinding((LinearLayout) rootView, nflDalEventRoot,
          nflDalScheduleButtonContainer, nflDalScheduleEventDateText,
          nflDalScheduleEventNumericTime, nflDalScheduleEventThumbnail, nflDalScheduleEventTitle);
    }
    // The ID still held in id is turned into its package:type/entry resource name and appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
