/*
 * Provides the tickets_view_countdown_timer_section layout as typed fields: a LinearLayout root
 * with a name TextView and a value TextView. inflate builds the tree and calls bind, which
 * resolves both text views by id. bind throws a NullPointerException naming the first id it cannot
 * find, so every binding it constructs has both fields non-null.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewCountdownTimerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both TextViews are found by id beneath the root; the binding only holds the references and
   * sets no text on them.
   */
  @NonNull
  public final TextView ticketsTimerSectionName;

  @NonNull
  public final TextView ticketsTimerSectionValue;

  private TicketsViewCountdownTimerSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ticketsTimerSectionName, @NonNull TextView ticketsTimerSectionValue) {
    this.rootView = rootView;
    this.ticketsTimerSectionName = ticketsTimerSectionName;
    this.ticketsTimerSectionValue = ticketsTimerSectionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewCountdownTimerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewCountdownTimerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.tickets_view_countdown_timer_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewCountdownTimerSectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The name view is checked before the value view; if the name view is absent, the value view
    // is never looked up.
    missingId: {
      id = R.id.tickets_timer_section_name;
      TextView ticketsTimerSectionName = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerSectionName == null) {
        break missingId;
      }

      id = R.id.tickets_timer_section_value;
      TextView ticketsTimerSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerSectionValue == null) {
        break missingId;
      }

      return new TicketsViewCountdownTimerSectionBinding((LinearLayout) rootView,
          ticketsTimerSectionName, ticketsTimerSectionValue);
    }
    // getResourceName returns the qualified form, for example
    // package:id/tickets_timer_section_value, so the message names the layout id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
