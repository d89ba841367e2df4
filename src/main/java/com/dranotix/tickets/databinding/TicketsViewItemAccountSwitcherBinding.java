/*
 * Holds typed references to the views of the account-switcher item layout, so callers reach them
 * without repeated lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * looks up the four required children by ID in a fixed order and builds the holder only when all
 * of them are found. The root is exposed twice, as getRoot and as the background field, and both
 * refer to the same LinearLayout. If a lookup fails, bind turns that ID into its resource name and
 * throws a NullPointerException naming it.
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

/**
 * Instances come only from bind, so every field is non-null once construction succeeds.
 */
public final class TicketsViewItemAccountSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketsAccountSwitchBackground;

  @NonNull
  public final AppCompatTextView ticketsAccountSwitchDefault;

  @NonNull
  public final LinearLayout ticketsAccountSwitchNameWrapper;

  @NonNull
  public final ImageView ticketsSwitchAccountSelectorImageArchtics;

  @NonNull
  public final ImageView ticketsSwitchAccountSelectorImageHost;

  private TicketsViewItemAccountSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketsAccountSwitchBackground,
      @NonNull AppCompatTextView ticketsAccountSwitchDefault,
      @NonNull LinearLayout ticketsAccountSwitchNameWrapper,
      @NonNull ImageView ticketsSwitchAccountSelectorImageArchtics,
      @NonNull ImageView ticketsSwitchAccountSelectorImageHost) {
    this.rootView = rootView;
    this.ticketsAccountSwitchBackground = ticketsAccountSwitchBackground;
    this.ticketsAccountSwitchDefault = ticketsAccountSwitchDefault;
    this.ticketsAccountSwitchNameWrapper = ticketsAccountSwitchNameWrapper;
    this.ticketsSwitchAccountSelectorImageArchtics = ticketsSwitchAccountSelectorImageArchtics;
    this.ticketsSwitchAccountSelectorImageHost = ticketsSwitchAccountSelectorImageHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static TicketsViewItemAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewItemAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, because attaching during
    // inflate would return the parent instead of the layout root. The parent only supplies layout
    // params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.tickets_view_item_account_switcher, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewItemAccountSwitcherBinding bind(@NonNull View rootView) {
    // The root doubles as the background view, and this cast throws ClassCastException if the view
    // passed in is not a LinearLayout.
    LinearLayout ticketsAccountSwitchBackground = (LinearLayout) rootView;
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id holding the
    // first missing view's ID for the message after the block.
    missingId: {
      id = R.id.tickets_account_switch_default;
      // A null result means no view with this ID sits beneath rootView, which ends the labelled
      // block at once.
      AppCompatTextView ticketsAccountSwitchDefault = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAccountSwitchDefault == null) {
        break missingId;
      }

      id = R.id.tickets_account_switch_name_wrapper;
      LinearLayout ticketsAccountSwitchNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAccountSwitchNameWrapper == null) {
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

      return new TicketsViewItemAccountSwitcherBinding((LinearLayout) rootView,
          ticketsAccountSwitchBackground, ticketsAccountSwitchDefault,
          ticketsAccountSwitchNameWrapper, ticketsSwitchAccountSelectorImageArchtics,
          ticketsSwitchAccountSelectorImageHost);
    }
    // Reached only through a break. getResourceName gives the readable package:type/name form of
    // the numeric ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
