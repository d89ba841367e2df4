/*
 * Binds the voucher layout to typed fields: the root FrameLayout, three TextViews and a
 * SecureEntryView. Both inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the result to bind. bind is the only caller of the private constructor. It looks up each
 * child by ID and throws NullPointerException naming the first ID it cannot find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.presence.SecureEntryView;
import com.dranotix.tickets.R;

public final class TicketsVoucherViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to FrameLayout, so any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ticketsVoucherInstructions;

  @NonNull
  public final TextView ticketsVoucherSubtitle;

  @NonNull
  public final TextView ticketsVoucherTitle;

  @NonNull
  public final SecureEntryView ticketsVoucherView;

  private TicketsVoucherViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ticketsVoucherInstructions, @NonNull TextView ticketsVoucherSubtitle,
      @NonNull TextView ticketsVoucherTitle, @NonNull SecureEntryView ticketsVoucherView) {
    this.rootView = rootView;
    this.ticketsVoucherInstructions = ticketsVoucherInstructions;
    this.ticketsVoucherSubtitle = ticketsVoucherSubtitle;
    this.ticketsVoucherTitle = ticketsVoucherTitle;
    this.ticketsVoucherView = ticketsVoucherView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsVoucherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsVoucherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand makes inflate return the
    // layout's own root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.tickets_voucher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsVoucherViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and stop at the first null. Because each step writes its ID
    // into id before searching, the code after this block reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.tickets_voucher_instructions;
      TextView ticketsVoucherInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVoucherInstructions == null) {
        break missingId;
      }

      id = R.id.tickets_voucher_subtitle;
      TextView ticketsVoucherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVoucherSubtitle == null) {
        break missingId;
      }

      id = R.id.tickets_voucher_title;
      TextView ticketsVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tickets_voucher_view;
      SecureEntryView ticketsVoucherView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsVoucherView == null) {
        break missingId;
      }

      return new TicketsVoucherViewBinding((FrameLayout) rootView, ticketsVoucherInstructions,
          ticketsVoucherSubtitle, ticketsVoucherTitle, ticketsVoucherView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
