/*
 * Wraps the calendar_day layout so callers reach its thirteen child views (eleven FontTextViews
 * and two ImageViews) through typed final fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and end in bind. bind resolves each child by id, stops at the
 * first one missing, and only then calls the private constructor, so every instance holds a
 * complete set of non-null views. getRoot hands back the RelativeLayout that the whole cell hangs
 * from.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CalendarDayBinding implements ViewBinding {
  /**
   * Exactly the view that bind received, cast to RelativeLayout only after every child lookup
   * passed; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView calendarDayDateAway;

  @NonNull
  public final FontTextView calendarDayDateEvent;

  @NonNull
  public final FontTextView calendarDayDateHome;

  @NonNull
  public final FontTextView calendarDayDateIn;

  @NonNull
  public final FontTextView calendarDayDateOut;

  @NonNull
  public final FontTextView calendarDayOpponentAway;

  @NonNull
  public final FontTextView calendarDayOpponentHome;

  @NonNull
  public final FontTextView calendarDayOpponentOut;

  @NonNull
  public final FontTextView calendarDayResultAway;

  @NonNull
  public final FontTextView calendarDayResultHome;

  @NonNull
  public final FontTextView calendarDayResultOut;

  @NonNull
  public final ImageView calendarDaySelected;

  @NonNull
  public final ImageView calendarDayToday;

  private CalendarDayBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView calendarDayDateAway, @NonNull FontTextView calendarDayDateEvent,
      @NonNull FontTextView calendarDayDateHome, @NonNull FontTextView calendarDayDateIn,
      @NonNull FontTextView calendarDayDateOut, @NonNull FontTextView calendarDayOpponentAway,
      @NonNull FontTextView calendarDayOpponentHome, @NonNull FontTextView calendarDayOpponentOut,
      @NonNull FontTextView calendarDayResultAway, @NonNull FontTextView calendarDayResultHome,
      @NonNull FontTextView calendarDayResultOut, @NonNull ImageView calendarDaySelected,
      @NonNull ImageView calendarDayToday) {
    this.rootView = rootView;
    this.calendarDayDateAway = calendarDayDateAway;
    this.calendarDayDateEvent = calendarDayDateEvent;
    this.calendarDayDateHome = calendarDayDateHome;
    this.calendarDayDateIn = calendarDayDateIn;
    this.calendarDayDateOut = calendarDayDateOut;
    this.calendarDayOpponentAway = calendarDayOpponentAway;
    this.calendarDayOpponentHome = calendarDayOpponentHome;
    this.calendarDayOpponentOut = calendarDayOpponentOut;
    this.calendarDayResultAway = calendarDayResultAway;
    this.calendarDayResultHome = calendarDayResultHome;
    this.calendarDayResultOut = calendarDayResultOut;
    this.calendarDaySelected = calendarDaySelected;
    this.calendarDayToday = calendarDayToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root's layout attributes are not
   * turned into layout params, since there is no parent to generate them.
   */
  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach false, so parent, when given, only supplies
    // layout params; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just attached, because it only searches the
    // views below the root.
    return bind(root);
  }

  /**
   * Resolves children in a fixed order, and the id variable always holds the id being tried, so a
   * break leaves it naming the first view not found. Example: if calendar_day_date_away is found
   * but calendar_day_date_event is not, the second check breaks with id set to
   * R.id.calendar_day_date_event, and the error names that id.
   */
  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any break skips the constructor call and lands on the throw below the block.
    missingId: {
      id = R.id.calendar_day_date_away;
      FontTextView calendarDayDateAway = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateAway == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_event;
      FontTextView calendarDayDateEvent = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateEvent == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_home;
      FontTextView calendarDayDateHome = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateHome == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_in;
      FontTextView calendarDayDateIn = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateIn == null) {
        break missingId;
      }

      id = R.id.calendar_day_date_out;
      FontTextView calendarDayDateOut = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayDateOut == null) {
        break missingId;
      }

      id = R.id.calendar_day_opponent_away;
      FontTextView calendarDayOpponentAway = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayOpponentAway == null) {
        break missingId;
      }

      id = R.id.calendar_day_opponent_home;
      FontTextView calendarDayOpponentHome = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayOpponentHome == null) {
        break missingId;
      }

      id = R.id.calendar_day_opponent_out;
      FontTextView calendarDayOpponentOut = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayOpponentOut == null) {
        break missingId;
      }

      id = R.id.calendar_day_result_away;
      FontTextView calendarDayResultAway = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayResultAway == null) {
        break missingId;
      }

      id = R.id.calendar_day_result_home;
      FontTextView calendarDayResultHome = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayResultHome == null) {
        break missingId;
      }

      id = R.id.calendar_day_result_out;
      FontTextView calendarDayResultOut = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayResultOut == null) {
        break missingId;
      }

      id = R.id.calendar_day_selected;
      ImageView calendarDaySelected = ViewBindings.findChildViewById(rootView, id);
      if (calendarDaySelected == null) {
        break missingId;
      }

      id = R.id.calendar_day_today;
      ImageView calendarDayToday = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayToday == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new CalendarDayBinding((RelativeLayout) rootView, calendarDayDateAway,
          calendarDayDateEvent, calendarDayDateHome, calendarDayDateIn, calendarDayDateOut,
          calendarDayOpponentAway, calendarDayOpponentHome, calendarDayOpponentOut,
          calendarDayResultAway, calendarDayResultHome, calendarDayResultOut, calendarDaySelected,
          calendarDayToday);
    }
    // Turns the numeric id left by the failed check into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a required child; callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
