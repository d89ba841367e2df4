/*
 * Gives typed access to the tickets_view_assign_barcode layout: a LinearLayout root, an
 * entry-details container and two text views. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewAssignBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under this id must be a LinearLayout. Any other type fails
   * with ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final LinearLayout ticketsBtnAssignViewEntryDetails;

  @NonNull
  public final TextView ticketsTvAssignBarcodeTitle;

  @NonNull
  public final TextView tvViewBarcodeId;

  private TicketsViewAssignBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketsBtnAssignViewEntryDetails,
      @NonNull TextView ticketsTvAssignBarcodeTitle, @NonNull TextView tvViewBarcodeId) {
    this.rootView = rootView;
    this.ticketsBtnAssignViewEntryDetails = ticketsBtnAssignViewEntryDetails;
    this.ticketsTvAssignBarcodeTitle = ticketsTvAssignBarcodeTitle;
    this.tvViewBarcodeId = tvViewBarcodeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewAssignBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_* attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewAssignBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which throws a NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.tickets_view_assign_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewAssignBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view.
    missingId: {
      id = R.id.tickets_btn_assign_view_entry_details;
      LinearLayout ticketsBtnAssignViewEntryDetails = ViewBindings.findChildViewById(rootView, id);
      if (ticketsBtnAssignViewEntryDetails == null) {
        break missingId;
      }

      id = R.id.tickets_tv_assign_barcode_title;
      TextView ticketsTvAssignBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAssignBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_barcode_id;
      TextView tvViewBarcodeId = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBarcodeId == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-LinearLayout root fails
      // with ClassCastException at this point.
      return new TicketsViewAssignBarcodeBinding((LinearLayout) rootView,
          ticketsBtnAssignViewEntryDetails, ticketsTvAssignBarcodeTitle, tvViewBarcodeId);
    }
    // For example, a missing barcode-id text view reports the resource name of
    // R.id.tv_view_barcode_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
