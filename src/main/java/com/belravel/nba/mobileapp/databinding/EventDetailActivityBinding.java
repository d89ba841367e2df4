/*
 * Inflates or wraps event_detail_activity and gives typed access to its ConstraintLayout root and
 * seventeen views below it. These include a ScrollView, a SwitchCompat, a Guideline, and both
 * eventDescription, a FontTextView, and eventDescriptionHtml, a WebView. Both inflate overloads
 * funnel into bind, which looks up all seventeen IDs in field order. Only when every one is found
 * does it call the private constructor. The first absent ID aborts with a NullPointerException
 * carrying its resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class EventDetailActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. eventNativeContainer and pushParentContainer are also ConstraintLayouts,
   * but they are distinct views found below the root, since findChildViewById never matches the
   * root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final FontTextView eventDateDay;

  @NonNull
  public final FontTextView eventDateMonth;

  @NonNull
  public final FontTextView eventDateTime;

  @NonNull
  public final FontTextView eventDescription;

  @NonNull
  public final WebView eventDescriptionHtml;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final ConstraintLayout eventNativeContainer;

  @NonNull
  public final ImageView eventShareButton;

  @NonNull
  public final FontTextView eventState;

  @NonNull
  public final FontTextView eventSubVenue;

  @NonNull
  public final FontTextView eventTitle;

  @NonNull
  public final ConstraintLayout pushParentContainer;

  @NonNull
  public final FontTextView pushTagName;

  @NonNull
  public final SwitchCompat pushTagToggle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A Guideline is a ConstraintLayout helper. It is still looked up by ID and must exist, just
   * like the visible views, or bind throws.
   */
  @NonNull
  public final Guideline vguideline;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Eight of them are
   * FontTextViews, so swapping two of those arguments would still compile but would silently bind
   * the wrong views.
   */
  private EventDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull FontTextView eventDateDay,
      @NonNull FontTextView eventDateMonth, @NonNull FontTextView eventDateTime,
      @NonNull FontTextView eventDescription, @NonNull WebView eventDescriptionHtml,
      @NonNull ImageView eventImage, @NonNull ConstraintLayout eventNativeContainer,
      @NonNull ImageView eventShareButton, @NonNull FontTextView eventState,
      @NonNull FontTextView eventSubVenue, @NonNull FontTextView eventTitle,
      @NonNull ConstraintLayout pushParentContainer, @NonNull FontTextView pushTagName,
      @NonNull SwitchCompat pushTagToggle, @NonNull ScrollView scrollView,
      @NonNull Guideline vguideline) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.eventDateDay = eventDateDay;
    this.eventDateMonth = eventDateMonth;
    this.eventDateTime = eventDateTime;
    this.eventDescription = eventDescription;
    this.eventDescriptionHtml = eventDescriptionHtml;
    this.eventImage = eventImage;
    this.eventNativeContainer = eventNativeContainer;
    this.eventShareButton = eventShareButton;
    this.eventState = eventState;
    this.eventSubVenue = eventSubVenue;
    this.eventTitle = eventTitle;
    this.pushParentContainer = pushParentContainer;
    this.pushTagName = pushTagName;
    this.pushTagToggle = pushTagToggle;
    this.scrollView = scrollView;
    this.vguideline = vguideline;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers can use constraint-specific APIs on the
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the ConstraintLayout root. Attaching is
    // left to the next step, so bind always receives the layout's root.
    View root = inflater.inflate(R.layout.event_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every break below jumps past the constructor call to the error path, with id holding the ID
    // of the lookup that just failed.
    missingId: {
      id = R.id.buttons_container;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another class under this ID throws ClassCastException rather than taking the
      // missing-view path.
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.event_date_day;
      FontTextView eventDateDay = ViewBindings.findChildViewById(rootView, id);
      if (eventDateDay == null) {
        break missingId;
      }

      id = R.id.event_date_month;
      FontTextView eventDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (eventDateMonth == null) {
        break missingId;
      }

      id = R.id.event_date_time;
      FontTextView eventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTime == null) {
        break missingId;
      }

      id = R.id.event_description;
      FontTextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_description_html;
      WebView eventDescriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionHtml == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_native_container;
      ConstraintLayout eventNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventNativeContainer == null) {
        break missingId;
      }

      id = R.id.event_share_button;
      ImageView eventShareButton = ViewBindings.findChildViewById(rootView, id);
      if (eventShareButton == null) {
        break missingId;
      }

      id = R.id.event_state;
      FontTextView eventState = ViewBindings.findChildViewById(rootView, id);
      if (eventState == null) {
        break missingId;
      }

      id = R.id.event_sub_venue;
      FontTextView eventSubVenue = ViewBindings.findChildViewById(rootView, id);
      if (eventSubVenue == null) {
        break missingId;
      }

      id = R.id.event_title;
      FontTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.push_parent_container;
      ConstraintLayout pushParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushParentContainer == null) {
        break missingId;
      }

      id = R.id.push_tag_name;
      FontTextView pushTagName = ViewBindings.findChildViewById(rootView, id);
      if (pushTagName == null) {
        break missingId;
      }

      id = R.id.push_tag_toggle;
      // The view under push_tag_toggle must be a SwitchCompat or a subclass of it; a view of
      // another class fails the implicit cast here.
      SwitchCompat pushTagToggle = ViewBindings.findChildViewById(rootView, id);
      if (pushTagToggle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vguideline;
      Guideline vguideline = ViewBindings.findChildViewById(rootView, id);
      if (vguideline == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EventDetailActivityBinding((ConstraintLayout) rootView, buttonsContainer,
          eventDateDay, eventDateMonth, eventDateTime, eventDescription, eventDescriptionHtml,
          eventImage, eventNativeContainer, eventShareButton, eventState, eventSubVenue, eventTitle,
          pushParentContainer, pushTagName, pushTagToggle, scrollView, vguideline);
    }
    // For example, if scroll_view is the only ID absent, fifteen lookups succeed first. The
    // message is then "Missing required view with ID: " followed by the full resource name ending
    // in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
