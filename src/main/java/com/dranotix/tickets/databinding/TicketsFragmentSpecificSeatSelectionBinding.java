/*
 * Gives typed access to a LinearLayout-rooted layout holding a RecyclerView and a title TextView.
 * inflate builds the tree and passes its root to bind, which finds both children by id or throws
 * naming the first one missing.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentSpecificSeatSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so those stay as the
   * layout left them.
   */
  @NonNull
  public final RecyclerView ticketsGroupSeatSelectionRv;

  @NonNull
  public final TextView ticketsSeatSelectionTitle;

  private TicketsFragmentSpecificSeatSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ticketsGroupSeatSelectionRv,
      @NonNull TextView ticketsSeatSelectionTitle) {
    this.rootView = rootView;
    this.ticketsGroupSeatSelectionRv = ticketsGroupSeatSelectionRv;
    this.ticketsSeatSelectionTitle = ticketsSeatSelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentSpecificSeatSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentSpecificSeatSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true it must be non-null,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.tickets_fragment_specific_seat_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentSpecificSeatSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The RecyclerView is checked before the title, so if both are missing the message names
      // tickets_group_seat_selection_rv.
      id = R.id.tickets_group_seat_selection_rv;
      RecyclerView ticketsGroupSeatSelectionRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketsGroupSeatSelectionRv == null) {
        break missingId;
      }

      id = R.id.tickets_seat_selection_title;
      TextView ticketsSeatSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatSelectionTitle == null) {
        break missingId;
      }

      // The root cast runs after both lookups pass, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view exception.
      return new TicketsFragmentSpecificSeatSelectionBinding((LinearLayout) rootView,
          ticketsGroupSeatSelectionRv, ticketsSeatSelectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
