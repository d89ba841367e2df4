/*
 * Holds typed references into the tickets_view_group_seat_selection_row layout: a RelativeLayout
 * root with a group title text, a ticket count text, a RecyclerView and a RelativeLayout wrapper.
 * inflate builds the tree and calls bind, which looks up four children by id and throws a
 * NullPointerException naming the first one missing. ticketsSectionRowWrapper is found by its own
 * id rather than taken from the root, so it is the only RelativeLayout field that getRoot does not
 * also return.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewGroupSeatSelectionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsGroupTitleTv;

  /**
   * The binding attaches no adapter or layout manager to this RecyclerView; anything set on it
   * comes from the layout or from the caller.
   */
  @NonNull
  public final RecyclerView ticketsSeatSelectionRv;

  @NonNull
  public final RelativeLayout ticketsSectionRowWrapper;

  @NonNull
  public final AppCompatTextView ticketsTicketsCountTv;

  private TicketsViewGroupSeatSelectionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ticketsGroupTitleTv,
      @NonNull RecyclerView ticketsSeatSelectionRv,
      @NonNull RelativeLayout ticketsSectionRowWrapper,
      @NonNull AppCompatTextView ticketsTicketsCountTv) {
    this.rootView = rootView;
    this.ticketsGroupTitleTv = ticketsGroupTitleTv;
    this.ticketsSeatSelectionRv = ticketsSeatSelectionRv;
    this.ticketsSectionRowWrapper = ticketsSectionRowWrapper;
    this.ticketsTicketsCountTv = ticketsTicketsCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewGroupSeatSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewGroupSeatSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attachToParent true requires that
    // parent to be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.tickets_view_group_seat_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewGroupSeatSelectionRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is title, RecyclerView, wrapper, then count; for example, if only the count
    // text is missing, three lookups succeed and tickets_tickets_count_tv is reported.
    missingId: {
      id = R.id.tickets_group_title_tv;
      AppCompatTextView ticketsGroupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketsGroupTitleTv == null) {
        break missingId;
      }

      id = R.id.tickets_seat_selection_rv;
      RecyclerView ticketsSeatSelectionRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSeatSelectionRv == null) {
        break missingId;
      }

      // The wrapper needs its own lookup, so a layout without tickets_section_row_wrapper fails
      // here even though the root is itself a RelativeLayout.
      id = R.id.tickets_section_row_wrapper;
      RelativeLayout ticketsSectionRowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSectionRowWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_tickets_count_tv;
      AppCompatTextView ticketsTicketsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTicketsCountTv == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type could throw ClassCastException.
      return new TicketsViewGroupSeatSelectionRowBinding((RelativeLayout) rootView,
          ticketsGroupTitleTv, ticketsSeatSelectionRv, ticketsSectionRowWrapper,
          ticketsTicketsCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
