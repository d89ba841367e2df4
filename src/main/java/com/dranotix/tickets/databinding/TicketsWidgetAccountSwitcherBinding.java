/*
 * Binds the account switcher layout to typed fields: an ID label, a wrapper layout, a
 * LimitedListView, three ImageViews, a text label and the root LinearLayout. inflate creates the
 * view tree and hands its root to bind, which is the only caller of the private constructor. bind
 * looks up seven children by ID and stops at the first one that is absent, throwing
 * NullPointerException with that ID's resource name. The root LinearLayout is exposed twice,
 * through getRoot and through ticketsSwitchAccountWidget, and both hold the same instance.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;
import com.dranotix.tickets.customui.LimitedListView;

public final class TicketsWidgetAccountSwitcherBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object stored in
   * ticketsSwitchAccountWidget.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ticketsAccountSelectorId;

  @NonNull
  public final LinearLayout ticketsAccountSelectorWrapper;

  @NonNull
  public final LimitedListView ticketsSwitchAccountList;

  @NonNull
  public final ImageView ticketsSwitchAccountSelectorButton;

  @NonNull
  public final ImageView ticketsSwitchAccountSelectorImageArchtics;

  @NonNull
  public final ImageView ticketsSwitchAccountSelectorImageHost;

  @NonNull
  public final AppCompatTextView ticketsSwitchAccountSelectorText;

  /**
   * Not found by ID lookup: bind assigns the root view itself here, so this field can never be the
   * cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout ticketsSwitchAccountWidget;

  private TicketsWidgetAccountSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ticketsAccountSelectorId,
      @NonNull LinearLayout ticketsAccountSelectorWrapper,
      @NonNull LimitedListView ticketsSwitchAccountList,
      @NonNull ImageView ticketsSwitchAccountSelectorButton,
      @NonNull ImageView ticketsSwitchAccountSelectorImageArchtics,
      @NonNull ImageView ticketsSwitchAccountSelectorImageHost,
      @NonNull AppCompatTextView ticketsSwitchAccountSelectorText,
      @NonNull LinearLayout ticketsSwitchAccountWidget) {
    this.rootView = rootView;
    this.ticketsAccountSelectorId = ticketsAccountSelectorId;
    this.ticketsAccountSelectorWrapper = ticketsAccountSelectorWrapper;
    this.ticketsSwitchAccountList = ticketsSwitchAccountList;
    this.ticketsSwitchAccountSelectorButton = ticketsSwitchAccountSelectorButton;
    this.ticketsSwitchAccountSelectorImageArchtics = ticketsSwitchAccountSelectorImageArchtics;
    this.ticketsSwitchAccountSelectorImageHost = ticketsSwitchAccountSelectorImageHost;
    this.ticketsSwitchAccountSelectorText = ticketsSwitchAccountSelectorText;
    this.ticketsSwitchAccountWidget = ticketsSwitchAccountWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsWidgetAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsWidgetAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the switcher's own root, not the
    // parent; when attachToParent is set, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.tickets_widget_account_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsWidgetAccountSwitcherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in the order of the fields. Each one stores its ID in id before searching,
    // so a break leaves id naming the first missing child, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.tickets_account_selector_id;
      AppCompatTextView ticketsAccountSelectorId = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAccountSelectorId == null) {
        break missingId;
      }

      id = R.id.tickets_account_selector_wrapper;
      LinearLayout ticketsAccountSelectorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAccountSelectorWrapper == null) {
        break missingId;
      }

      id = R.id.tickets_switch_account_list;
      LimitedListView ticketsSwitchAccountList = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwitchAccountList == null) {
        break missingId;
      }

      id = R.id.tickets_switch_account_selector_button;
      ImageView ticketsSwitchAccountSelectorButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwitchAccountSelectorButton == null) {
        break missingId;
      }

      id = R.id.tickets_switch_account_selector_image_archtics;
      ImageView ticketsSwitchAccountSelectorImageArchtics = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwitchAccountSelectorImageArchtics == null) {
        break missingId;
      }

      id = R.id.tickets_switch_account_selector_image_host;
      ImageView ticketsSwitchAccountSelectorImageHost = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwitchAccountSelectorImageHost == null) {
        break missingId;
      }

      id = R.id.tickets_switch_account_selector_text;
      AppCompatTextView ticketsSwitchAccountSelectorText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsSwitchAccountSelectorText == null) {
        break missingId;
      }

      // The root needs no null check because it is the view passed in; the cast fails with
      // ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout ticketsSwitchAccountWidget = (LinearLayout) rootView;

      // The root is cast twice and passed both as rootView and as ticketsSwitchAccountWidget, so
      // both fields refer to one view.
      return new TicketsWidgetAccountSwitcherBinding((LinearLayout) rootView,
          ticketsAccountSelectorId, ticketsAccountSelectorWrapper, ticketsSwitchAccountList,
          ticketsSwitchAccountSelectorButton, ticketsSwitchAccountSelectorImageArchtics,
          ticketsSwitchAccountSelectorImageHost, ticketsSwitchAccountSelectorText,
          ticketsSwitchAccountWidget);
    }
    // Reached only through a break, with id still set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
