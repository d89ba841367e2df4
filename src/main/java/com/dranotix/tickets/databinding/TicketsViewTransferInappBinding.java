/*
 * Binds the tickets_view_transfer_inapp layout, which contains an icon, an accept button of the
 * ButtonAcceptInvite widget type, a ConstraintLayout Group, and three text views. The inflate
 * methods create the root and hand it to bind. bind finds each child in order, stopping at the
 * first absent one and throwing with its resource name. The root ConstraintLayout is exposed both
 * through getRoot and as the public ticketsSwitchAccountWidget field.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;
import com.dranotix.tickets.transfer.inapp.common.widget.ButtonAcceptInvite;

public final class TicketsViewTransferInappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the root view itself, the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout ticketsSwitchAccountWidget;

  @NonNull
  public final ButtonAcceptInvite ticketsTransferInappAcceptButton;

  @NonNull
  public final TextView ticketsTransferInappBannerAccepted;

  /**
   * A Group is itself a view in the layout and is found by id like the other children. The binding
   * only holds the reference and does not apply its visibility to the views it references.
   */
  @NonNull
  public final Group ticketsTransferInappGroup;

  @NonNull
  public final TextView ticketsTransferInappViewDetailsButton;

  @NonNull
  public final TextView ticketsTvTransferInppSender;

  private TicketsViewTransferInappBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout ticketsSwitchAccountWidget,
      @NonNull ButtonAcceptInvite ticketsTransferInappAcceptButton,
      @NonNull TextView ticketsTransferInappBannerAccepted, @NonNull Group ticketsTransferInappGroup,
      @NonNull TextView ticketsTransferInappViewDetailsButton,
      @NonNull TextView ticketsTvTransferInppSender) {
    this.rootView = rootView;
    this.icon = icon;
    this.ticketsSwitchAccountWidget = ticketsSwitchAccountWidget;
    this.ticketsTransferInappAcceptButton = ticketsTransferInappAcceptButton;
    this.ticketsTransferInappBannerAccepted = ticketsTransferInappBannerAccepted;
    this.ticketsTransferInappGroup = ticketsTransferInappGroup;
    this.ticketsTransferInappViewDetailsButton = ticketsTransferInappViewDetailsButton;
    this.ticketsTvTransferInppSender = ticketsTvTransferInppSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTransferInappBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached root without parent layout params. The caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTransferInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent. The addView below is the
    // only place attaching happens.
    View root = inflater.inflate(R.layout.tickets_view_transfer_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTransferInappBinding bind(@NonNull View rootView) {
    int id;
    // The order is: icon, root cast, accept button, banner, group, details button, sender. If the
    // banner is missing, id is left as R.id.tickets_transfer_inapp_banner_accepted when the break
    // leaves the block.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because ViewBindings.findChildViewById looks
      // only below rootView. Since this cast follows the icon lookup, a missing icon is reported
      // before a root of the wrong type.
      ConstraintLayout ticketsSwitchAccountWidget = (ConstraintLayout) rootView;

      id = R.id.tickets_transfer_inapp_accept_button;
      ButtonAcceptInvite ticketsTransferInappAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferInappAcceptButton == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_inapp_banner_accepted;
      TextView ticketsTransferInappBannerAccepted = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferInappBannerAccepted == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_inapp_group;
      Group ticketsTransferInappGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferInappGroup == null) {
        break missingId;
      }

      id = R.id.tickets_transfer_inapp_view_details_button;
      TextView ticketsTransferInappViewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTransferInappViewDetailsButton == null) {
        break missingId;
      }

      id = R.id.tickets_tv_transfer_inpp_sender;
      TextView ticketsTvTransferInppSender = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvTransferInppSender == null) {
        break missingId;
      }

      return new TicketsViewTransferInappBinding((ConstraintLayout) rootView, icon,
          ticketsSwitchAccountWidget, ticketsTransferInappAcceptButton,
          ticketsTransferInappBannerAccepted, ticketsTransferInappGroup,
          ticketsTransferInappViewDetailsButton, ticketsTvTransferInppSender);
    }
    // This is reached only through a break. The resource name of the first missing id forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
