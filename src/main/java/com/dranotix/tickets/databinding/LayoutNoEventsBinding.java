/*
 * Holds typed references to the views of one layout: a retry button, an image and two text views
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up
 * each child by id in a fixed order and stops at the first one absent, throwing with that id's
 * resource name. ticketsErrorView is not looked up but is the root itself, so it and getRoot
 * return the same object.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class LayoutNoEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ticketsBtnZeroRetry;

  @NonNull
  public final ConstraintLayout ticketsErrorView;

  @NonNull
  public final AppCompatImageView ticketsIvErrorState;

  @NonNull
  public final AppCompatTextView ticketsTvEmptyDetails;

  @NonNull
  public final AppCompatTextView ticketsTvEmptyMessage;

  private LayoutNoEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton ticketsBtnZeroRetry, @NonNull ConstraintLayout ticketsErrorView,
      @NonNull AppCompatImageView ticketsIvErrorState,
      @NonNull AppCompatTextView ticketsTvEmptyDetails,
      @NonNull AppCompatTextView ticketsTvEmptyMessage) {
    this.rootView = rootView;
    this.ticketsBtnZeroRetry = ticketsBtnZeroRetry;
    this.ticketsErrorView = ticketsErrorView;
    this.ticketsIvErrorState = ticketsIvErrorState;
    this.ticketsTvEmptyDetails = ticketsTvEmptyDetails;
    this.ticketsTvEmptyMessage = ticketsTvEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view; when attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_no_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tickets_btn_zero_retry;
      AppCompatButton ticketsBtnZeroRetry = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnZeroRetry == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is cast and used, so this field can never be
      // missing.
      ConstraintLayout ticketsErrorView = (ConstraintLayout) rootView;

      id = R.id.tickets_iv_error_state;
      AppCompatImageView ticketsIvErrorState = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvErrorState == null) {
        break missingId;
      }

      id = R.id.tickets_tv_empty_details;
      AppCompatTextView ticketsTvEmptyDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvEmptyDetails == null) {
        break missingId;
      }

      id = R.id.tickets_tv_empty_message;
      AppCompatTextView ticketsTvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvEmptyMessage == null) {
        break missingId;
      }

      return new LayoutNoEventsBinding((ConstraintLayout) rootView, ticketsBtnZeroRetry,
          ticketsErrorView, ticketsIvErrorState, ticketsTvEmptyDetails, ticketsTvEmptyMessage);
    }
    // Reached only through a break, with id holding the last id tried. For example, if the image
    // is absent, the message names tickets_iv_error_state and the two text views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
