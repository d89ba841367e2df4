/*
 * Holds typed references to the views of the card_event_calendar_d33 layout. Its root is an
 * AnalyticsReportingCardView that contains a CalendarView, a month text and container, decrement
 * and increment month ImageViews, seven weekday FontTextViews, and collapse and subscribe
 * ImageViews with their containers. Both inflate overloads end in bind, as does a caller handing
 * in an existing view. bind resolves every child by id and only then calls the private
 * constructor, so a binding object exists only when all seventeen children were found. getRoot
 * hands back the card view for callers to place in a hierarchy.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardEventCalendarD33Binding implements ViewBinding {
  /**
   * Private and typed as the card view; it is reachable only through getRoot, which narrows
   * ViewBinding's View return type to AnalyticsReportingCardView.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView calendarCollapse;

  @NonNull
  public final LinearLayout calendarCollapseContainer;

  @NonNull
  public final ImageView calendarSubscribe;

  @NonNull
  public final LinearLayout calendarSubscribeContainer;

  @NonNull
  public final LinearLayout cardCalendarMonthInfo;

  @NonNull
  public final FontTextView cardCalendarMonthText;

  @NonNull
  public final FontTextView cardFri;

  @NonNull
  public final FontTextView cardMon;

  @NonNull
  public final LinearLayout cardParentContainer;

  @NonNull
  public final FontTextView cardSat;

  @NonNull
  public final FontTextView cardSun;

  @NonNull
  public final FontTextView cardThu;

  @NonNull
  public final FontTextView cardTue;

  @NonNull
  public final FontTextView cardWed;

  @NonNull
  public final ImageView decrementMonthButton;

  @NonNull
  public final ImageView incrementMonthButton;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null; it only stores the references it is given.
   */
  private CardEventCalendarD33Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull CalendarView calendar, @NonNull ImageView calendarCollapse,
      @NonNull LinearLayout calendarCollapseContainer, @NonNull ImageView calendarSubscribe,
      @NonNull LinearLayout calendarSubscribeContainer, @NonNull LinearLayout cardCalendarMonthInfo,
      @NonNull FontTextView cardCalendarMonthText, @NonNull FontTextView cardFri,
      @NonNull FontTextView cardMon, @NonNull LinearLayout cardParentContainer,
      @NonNull FontTextView cardSat, @NonNull FontTextView cardSun, @NonNull FontTextView cardThu,
      @NonNull FontTextView cardTue, @NonNull FontTextView cardWed,
      @NonNull ImageView decrementMonthButton, @NonNull ImageView incrementMonthButton) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarCollapse = calendarCollapse;
    this.calendarCollapseContainer = calendarCollapseContainer;
    this.calendarSubscribe = calendarSubscribe;
    this.calendarSubscribeContainer = calendarSubscribeContainer;
    this.cardCalendarMonthInfo = cardCalendarMonthInfo;
    this.cardCalendarMonthText = cardCalendarMonthText;
    this.cardFri = cardFri;
    this.cardMon = cardMon;
    this.cardParentContainer = cardParentContainer;
    this.cardSat = cardSat;
    this.cardSun = cardSun;
    this.cardThu = cardThu;
    this.cardTue = cardTue;
    this.cardWed = cardWed;
    this.decrementMonthButton = decrementMonthButton;
    this.incrementMonthButton = incrementMonthButton;
  }

  /**
   * The covariant return type lets callers use card-view methods on the root without a cast.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no parent layout params and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CardEventCalendarD33Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEventCalendarD33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. If the inflater attached the view itself, it would return the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.card_event_calendar_d33, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // attaching happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to AnalyticsReportingCardView only after every child lookup succeeds, so a root
   * of another type fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static CardEventCalendarD33Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is assigned before each lookup, so after a break it names exactly the view that was not
    // found. For example, if calendar and calendar_collapse exist but calendar_collapse_container
    // does not, the message carries calendar_collapse_container's resource name and the later ids
    // are never searched.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_collapse;
      ImageView calendarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (calendarCollapse == null) {
        break missingId;
      }

      id = R.id.calendar_collapse_container;
      LinearLayout calendarCollapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarCollapseContainer == null) {
        break missingId;
      }

      id = R.id.calendar_subscribe;
      ImageView calendarSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubscribe == null) {
        break missingId;
      }

      id = R.id.calendar_subscribe_container;
      LinearLayout calendarSubscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.card_calendar_month_info;
      LinearLayout cardCalendarMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardCalendarMonthInfo == null) {
        break missingId;
      }

      id = R.id.card_calendar_month_text;
      FontTextView cardCalendarMonthText = ViewBindings.findChildViewById(rootView, id);
      if (cardCalendarMonthText == null) {
        break missingId;
      }

      id = R.id.card_fri;
      FontTextView cardFri = ViewBindings.findChildViewById(rootView, id);
      if (cardFri == null) {
        break missingId;
      }

      id = R.id.card_mon;
      FontTextView cardMon = ViewBindings.findChildViewById(rootView, id);
      if (cardMon == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_sat;
      FontTextView cardSat = ViewBindings.findChildViewById(rootView, id);
      if (cardSat == null) {
        break missingId;
      }

      id = R.id.card_sun;
      FontTextView cardSun = ViewBindings.findChildViewById(rootView, id);
      if (cardSun == null) {
        break missingId;
      }

      id = R.id.card_thu;
      FontTextView cardThu = ViewBindings.findChildViewById(rootView, id);
      if (cardThu == null) {
        break missingId;
      }

      id = R.id.card_tue;
      FontTextView cardTue = ViewBindings.findChildViewById(rootView, id);
      if (cardTue == null) {
        break missingId;
      }

      id = R.id.card_wed;
      FontTextView cardWed = ViewBindings.findChildViewById(rootView, id);
      if (cardWed == null) {
        break missingId;
      }

      id = R.id.decrement_month_button;
      ImageView decrementMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementMonthButton == null) {
        break missingId;
      }

      id = R.id.increment_month_button;
      ImageView incrementMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementMonthButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the arguments follow the
      // constructor's parameter order.
      return new CardEventCalendarD33Binding((AnalyticsReportingCardView) rootView, calendar,
          calendarCollapse, calendarCollapseContainer, calendarSubscribe,
          calendarSubscribeContainer, cardCalendarMonthInfo, cardCalendarMonthText, cardFri, cardMon,
          cardParentContainer, cardSat, cardSun, cardThu, cardTue, cardWed, decrementMonthButton,
          incrementMonthButton);
    }
    // Runs only after a break, because the success path returns inside the labeled block;
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
