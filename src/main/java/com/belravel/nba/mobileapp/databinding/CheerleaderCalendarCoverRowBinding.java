/*
 * Binds the cheerleader_calendar_cover_row layout, whose root is a RelativeLayout holding one
 * required ImageView. Callers either inflate the layout, which ends in bind, or pass an already
 * inflated view to bind directly; bind throws if the image is absent, so a returned binding always
 * holds both views.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CheerleaderCalendarCoverRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarCoverImage;

  private CheerleaderCalendarCoverRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarCoverImage) {
    this.rootView = rootView;
    this.calendarCoverImage = calendarCoverImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderCalendarCoverRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderCalendarCoverRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new row rather than the parent, which bind
    // needs; attaching happens separately below, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.cheerleader_calendar_cover_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderCalendarCoverRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.calendar_cover_image;
      ImageView calendarCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarCoverImage == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CheerleaderCalendarCoverRowBinding((RelativeLayout) rootView, calendarCoverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
