/*
 * View binding for card_calendar_day, whose RelativeLayout root is itself the day container and
 * holds a day label, an event icon and a multi-event label. inflate builds the view detached,
 * attaches it when asked and calls bind. bind takes the container straight from the root and looks
 * up the three children by id, throwing with the first missing id.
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

public final class CardCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; both getRoot and this field return it.
   */
  @NonNull
  public final RelativeLayout cardCalendarDayContainer;

  @NonNull
  public final FontTextView cardDay;

  @NonNull
  public final ImageView cardDayEventIcon;

  @NonNull
  public final FontTextView cardDayMultiEvent;

  private CardCalendarDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardCalendarDayContainer, @NonNull FontTextView cardDay,
      @NonNull ImageView cardDayEventIcon, @NonNull FontTextView cardDayMultiEvent) {
    this.rootView = rootView;
    this.cardCalendarDayContainer = cardCalendarDayContainer;
    this.cardDay = cardDay;
    this.cardDayEventIcon = cardDayEventIcon;
    this.cardDayMultiEvent = cardDayMultiEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the day container
      RelativeLayout cardCalendarDayContainer = (RelativeLayout) rootView;

      // findChildViewById searches only below rootView, so the container, being the root, comes
      // from the cast above instead. That cast also throws ClassCastException for a root that is
      // not a RelativeLayout, before any lookup runs.
      id = R.id.card_day;
      FontTextView cardDay = ViewBindings.findChildViewById(rootView, id);
      if (cardDay == null) {
        break missingId;
      }

      id = R.id.card_day_event_icon;
      ImageView cardDayEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardDayEventIcon == null) {
        break missingId;
      }

      id = R.id.card_day_multi_event;
      FontTextView cardDayMultiEvent = ViewBindings.findChildViewById(rootView, id);
      if (cardDayMultiEvent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container.
      return new CardCalendarDayBinding((RelativeLayout) rootView, cardCalendarDayContainer,
          cardDay, cardDayEventIcon, cardDayMultiEvent);
    }
    // id is assigned before every break, so it is always set when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
