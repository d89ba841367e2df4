/*
 * Binds the headline_offseason_dates layout: a LinearLayout root containing two LinearLayouts, one
 * named as a date frame and one as a content layout. bind finds those two by id, then reuses the
 * root as offseasonDatesRoot. The binding therefore holds three references covering two distinct
 * children plus the root.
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

import com.belravel.nba.mobileapp.R;

public final class HeadlineOffseasonDatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout offseasonDateFrame;

  @NonNull
  public final LinearLayout offseasonDatesContentLayout;

  /**
   * Points at the same view as rootView.
   */
  @NonNull
  public final LinearLayout offseasonDatesRoot;

  private HeadlineOffseasonDatesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout offseasonDateFrame,
      @NonNull LinearLayout offseasonDatesContentLayout,
      @NonNull LinearLayout offseasonDatesRoot) {
    this.rootView = rootView;
    this.offseasonDateFrame = offseasonDateFrame;
    this.offseasonDatesContentLayout = offseasonDatesContentLayout;
    this.offseasonDatesRoot = offseasonDatesRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineOffseasonDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineOffseasonDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params be used, and attaching separately keeps the
    // inflated root as the return value.
    View root = inflater.inflate(R.layout.headline_offseason_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineOffseasonDatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offseason_date_frame;
      // A null result jumps past the return to the throw below, with id still holding
      // offseason_date_frame.
      LinearLayout offseasonDateFrame = ViewBindings.findChildViewById(rootView, id);
      if (offseasonDateFrame == null) {
        break missingId;
      }

      id = R.id.offseason_dates_content_layout;
      LinearLayout offseasonDatesContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (offseasonDatesContentLayout == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so it comes after the checks without
      // setting id.
      LinearLayout offseasonDatesRoot = (LinearLayout) rootView;

      return new HeadlineOffseasonDatesBinding((LinearLayout) rootView, offseasonDateFrame,
          offseasonDatesContentLayout, offseasonDatesRoot);
    }
    // Only reached through a break, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
