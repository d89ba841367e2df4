/*
 * Binds the views of the event_item_view_large layout to typed fields so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up twelve child ids in a fixed order and builds the object only when every one is
 * found, so each public field is non-null once construction succeeds. Otherwise it throws, naming
 * the first id that is missing. The object only holds references and does no work after
 * construction.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.widget.DateWidget;
import com.belravel.nba.mobileapp.R;

public final class EventItemViewLargeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the given
   * view to FrameLayout, so the outermost element of the layout must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as DateWidget and stored as the view itself. The no-image variant instead wraps its
   * date_widget in a nested binding.
   */
  @NonNull
  public final DateWidget dateWidget;

  @NonNull
  public final LinearLayout eventInfoGroup;

  @NonNull
  public final FontTextView eventItemDate;

  @NonNull
  public final ImageView eventItemImage;

  @NonNull
  public final ImageView eventItemThumbOverlay;

  @NonNull
  public final ImageView eventItemTicketButton;

  @NonNull
  public final FontTextView eventItemTitle;

  @NonNull
  public final FontTextView eventItemVenue;

  @NonNull
  public final FrameLayout flEventContainer;

  @NonNull
  public final ImageView mediaItemExclusiveCarrierBadge;

  @NonNull
  public final ImageView mediaItemIconLive;

  @NonNull
  public final ImageView mediaItemIconLiveActive;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private EventItemViewLargeBinding(@NonNull FrameLayout rootView, @NonNull DateWidget dateWidget,
      @NonNull LinearLayout eventInfoGroup, @NonNull FontTextView eventItemDate,
      @NonNull ImageView eventItemImage, @NonNull ImageView eventItemThumbOverlay,
      @NonNull ImageView eventItemTicketButton, @NonNull FontTextView eventItemTitle,
      @NonNull FontTextView eventItemVenue, @NonNull FrameLayout flEventContainer,
      @NonNull ImageView mediaItemExclusiveCarrierBadge, @NonNull ImageView mediaItemIconLive,
      @NonNull ImageView mediaItemIconLiveActive) {
    this.rootView = rootView;
    this.dateWidget = dateWidget;
    this.eventInfoGroup = eventInfoGroup;
    this.eventItemDate = eventItemDate;
    this.eventItemImage = eventItemImage;
    this.eventItemThumbOverlay = eventItemThumbOverlay;
    this.eventItemTicketButton = eventItemTicketButton;
    this.eventItemTitle = eventItemTitle;
    this.eventItemVenue = eventItemVenue;
    this.flEventContainer = flEventContainer;
    this.mediaItemExclusiveCarrierBadge = mediaItemExclusiveCarrierBadge;
    this.mediaItemIconLive = mediaItemIconLive;
    this.mediaItemIconLiveActive = mediaItemIconLiveActive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemViewLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes, because no
    // container exists to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemViewLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only to build the
    // root's layout parameters. Attaching is done separately below, which keeps the returned view
    // as the layout root; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.event_item_view_large, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemViewLargeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // A successful run returns from inside this labeled block. Each break skips to the code after
    // the block with id still holding the lookup that failed. For example, if event_item_title is
    // absent, the first six lookups pass, id becomes R.id.event_item_title, and the message names
    // that resource.
    missingId: {
      id = R.id.date_widget;
      DateWidget dateWidget = ViewBindings.findChildViewById(rootView, id);
      if (dateWidget == null) {
        break missingId;
      }

      id = R.id.event_info_group;
      LinearLayout eventInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoGroup == null) {
        break missingId;
      }

      id = R.id.event_item_date;
      FontTextView eventItemDate = ViewBindings.findChildViewById(rootView, id);
      if (eventItemDate == null) {
        break missingId;
      }

      id = R.id.event_item_image;
      ImageView eventItemImage = ViewBindings.findChildViewById(rootView, id);
      if (eventItemImage == null) {
        break missingId;
      }

      id = R.id.event_item_thumb_overlay;
      ImageView eventItemThumbOverlay = ViewBindings.findChildViewById(rootView, id);
      if (eventItemThumbOverlay == null) {
        break missingId;
      }

      id = R.id.event_item_ticket_button;
      ImageView eventItemTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTicketButton == null) {
        break missingId;
      }

      id = R.id.event_item_title;
      FontTextView eventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTitle == null) {
        break missingId;
      }

      id = R.id.event_item_venue;
      FontTextView eventItemVenue = ViewBindings.findChildViewById(rootView, id);
      if (eventItemVenue == null) {
        break missingId;
      }

      id = R.id.fl_event_container;
      FrameLayout flEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEventContainer == null) {
        break missingId;
      }

      id = R.id.media_item_exclusive_carrier_badge;
      ImageView mediaItemExclusiveCarrierBadge = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemExclusiveCarrierBadge == null) {
        break missingId;
      }

      id = R.id.media_item_icon_live;
      ImageView mediaItemIconLive = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemIconLive == null) {
        break missingId;
      }

      id = R.id.media_item_icon_live_active;
      ImageView mediaItemIconLiveActive = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemIconLiveActive == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a FrameLayout, even when all
      // twelve children were found under it.
      return new EventItemViewLargeBinding((FrameLayout) rootView, dateWidget, eventInfoGroup,
          eventItemDate, eventItemImage, eventItemThumbOverlay, eventItemTicketButton,
          eventItemTitle, eventItemVenue, flEventContainer, mediaItemExclusiveCarrierBadge,
          mediaItemIconLive, mediaItemIconLiveActive);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only after a break, so id always holds one of the looked-up R.id values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
