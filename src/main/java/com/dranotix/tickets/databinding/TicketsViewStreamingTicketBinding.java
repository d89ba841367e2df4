/*
 * Binds the streaming-ticket layout, holding a details button, a watch-live-stream button and a
 * title text. The inflate methods inflate the layout unattached, optionally add it to a parent,
 * and then call bind. bind resolves the three children by ID, stopping at the first absent one. It
 * either returns a holder whose root is the ConstraintLayout or throws a NullPointerException
 * naming the missing resource.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

/**
 * The private constructor is reached only through bind, which supplies a non-null value for every
 * field.
 */
public final class TicketsViewStreamingTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ticketsBtnDetails;

  @NonNull
  public final Button ticketsBtnWatchLiveStream;

  @NonNull
  public final TextView ticketsTvTitle;

  private TicketsViewStreamingTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button ticketsBtnDetails, @NonNull Button ticketsBtnWatchLiveStream,
      @NonNull TextView ticketsTvTitle) {
    this.rootView = rootView;
    this.ticketsBtnDetails = ticketsBtnDetails;
    this.ticketsBtnWatchLiveStream = ticketsBtnWatchLiveStream;
    this.ticketsTvTitle = ticketsTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewStreamingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewStreamingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout root and not parent.
    // Attachment is handled separately just below.
    View root = inflater.inflate(R.layout.tickets_view_streaming_ticket, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewStreamingTicketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. id is updated before each one so that the error path can
    // name whichever failed first.
    missingId: {
      id = R.id.tickets_btn_details;
      Button ticketsBtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnDetails == null) {
        break missingId;
      }

      id = R.id.tickets_btn_watch_live_stream;
      Button ticketsBtnWatchLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnWatchLiveStream == null) {
        break missingId;
      }

      id = R.id.tickets_tv_title;
      TextView ticketsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even after
      // all children were found.
      return new TicketsViewStreamingTicketBinding((ConstraintLayout) rootView, ticketsBtnDetails,
          ticketsBtnWatchLiveStream, ticketsTvTitle);
    }
    // Entered only when a lookup returned null. The numeric ID is converted to its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
