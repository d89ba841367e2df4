/*
 * Exposes the tickets_view_countdown_timer layout: a LinearLayout root holding four
 * CountdownTimerSectionView children, whose ids name days, hours, minutes and seconds, plus a
 * title TextView. inflate creates the tree and defers to bind. bind looks up the five children by
 * id in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that carries that id's resource name. ticketsTimerView is not a child: it is the root cast
 * again, so it and getRoot return the same LinearLayout.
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
import com.dranotix.tickets.event_tickets.CountdownTimerSectionView;

public final class TicketsViewCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each section field has the app's CountdownTimerSectionView type, so the layout must place a
   * view of that class or a subclass under these ids; a view of another class fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final CountdownTimerSectionView ticketsTimerSectionDays;

  @NonNull
  public final CountdownTimerSectionView ticketsTimerSectionHours;

  @NonNull
  public final CountdownTimerSectionView ticketsTimerSectionMinutes;

  @NonNull
  public final CountdownTimerSectionView ticketsTimerSectionSeconds;

  @NonNull
  public final TextView ticketsTimerTitle;

  @NonNull
  public final LinearLayout ticketsTimerView;

  private TicketsViewCountdownTimerBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownTimerSectionView ticketsTimerSectionDays,
      @NonNull CountdownTimerSectionView ticketsTimerSectionHours,
      @NonNull CountdownTimerSectionView ticketsTimerSectionMinutes,
      @NonNull CountdownTimerSectionView ticketsTimerSectionSeconds,
      @NonNull TextView ticketsTimerTitle, @NonNull LinearLayout ticketsTimerView) {
    this.rootView = rootView;
    this.ticketsTimerSectionDays = ticketsTimerSectionDays;
    this.ticketsTimerSectionHours = ticketsTimerSectionHours;
    this.ticketsTimerSectionMinutes = ticketsTimerSectionMinutes;
    this.ticketsTimerSectionSeconds = ticketsTimerSectionSeconds;
    this.ticketsTimerTitle = ticketsTimerTitle;
    this.ticketsTimerView = ticketsTimerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done in the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tickets_view_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewCountdownTimerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order is days, hours, minutes, seconds, then title; for example, if both the
    // hours view and the title view are missing, only tickets_timer_section_hours is reported,
    // because the break leaves the block at the first failure.
    missingId: {
      id = R.id.tickets_timer_section_days;
      CountdownTimerSectionView ticketsTimerSectionDays = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerSectionDays == null) {
        break missingId;
      }

      id = R.id.tickets_timer_section_hours;
      CountdownTimerSectionView ticketsTimerSectionHours = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerSectionHours == null) {
        break missingId;
      }

      id = R.id.tickets_timer_section_minutes;
      CountdownTimerSectionView ticketsTimerSectionMinutes = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerSectionMinutes == null) {
        break missingId;
      }

      id = R.id.tickets_timer_section_seconds;
      CountdownTimerSectionView ticketsTimerSectionSeconds = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerSectionSeconds == null) {
        break missingId;
      }

      id = R.id.tickets_timer_title;
      TextView ticketsTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTimerTitle == null) {
        break missingId;
      }

      // Assigned only after all five lookups succeed, so a root of the wrong type shows up as
      // ClassCastException only when no child is missing.
      LinearLayout ticketsTimerView = (LinearLayout) rootView;

      return new TicketsViewCountdownTimerBinding((LinearLayout) rootView,
          ticketsTimerSectionDays, ticketsTimerSectionHours, ticketsTimerSectionMinutes,
          ticketsTimerSectionSeconds, ticketsTimerTitle, ticketsTimerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
