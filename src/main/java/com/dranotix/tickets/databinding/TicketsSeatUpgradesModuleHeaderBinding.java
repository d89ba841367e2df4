/*
 * Binds a header whose views are inflated straight into a parent supplied by the caller, so that
 * parent becomes the binding's root. There is no detached inflate overload: the parent is
 * required, and the layout's children end up as its descendants. bind then finds the image and the
 * title under that root and throws, naming the view, if either is absent.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsSeatUpgradesModuleHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTicketsSeatUpgrade;

  @NonNull
  public final TextView ticketsModuleTitle;

  private TicketsSeatUpgradesModuleHeaderBinding(@NonNull View rootView,
      @NonNull ImageView ivTicketsSeatUpgrade, @NonNull TextView ticketsModuleTitle) {
    this.rootView = rootView;
    this.ivTicketsSeatUpgrade = ivTicketsSeatUpgrade;
    this.ticketsModuleTitle = ticketsModuleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsSeatUpgradesModuleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a missing parent fail with a message naming the argument, before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then runs on parent
    // itself to find them.
    inflater.inflate(R.layout.tickets_seat_upgrades_module_header, parent);
    return bind(parent);
  }

  @NonNull
  public static TicketsSeatUpgradesModuleHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; id is left at the first one that is missing.
    int id;
    // If the image is missing, the title lookup never runs and id stays at
    // R.id.iv_tickets_seat_upgrade.
    missingId: {
      id = R.id.iv_tickets_seat_upgrade;
      ImageView ivTicketsSeatUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketsSeatUpgrade == null) {
        break missingId;
      }

      id = R.id.tickets_module_title;
      TextView ticketsModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsModuleTitle == null) {
        break missingId;
      }

      return new TicketsSeatUpgradesModuleHeaderBinding(rootView, ivTicketsSeatUpgrade,
          ticketsModuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
