/*
 * Wraps the tickets_view_bottom_sheet_dialog_device_limit_reached layout, a LinearLayout root with
 * two Button children, so callers can reach both buttons without calling findViewById. inflate
 * builds the view tree and hands it to bind, which looks up both buttons by id. The private
 * constructor runs only after both lookups succeed, so every binding returned has both buttons
 * set. A missing button produces a NullPointerException whose message carries that button's
 * resource name.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewBottomSheetDialogDeviceLimitReachedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomSheetBtnSaveToGoogleWallet;

  @NonNull
  public final Button btnShowFanSupportPages;

  private TicketsViewBottomSheetDialogDeviceLimitReachedBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomSheetBtnSaveToGoogleWallet, @NonNull Button btnShowFanSupportPages) {
    this.rootView = rootView;
    this.bottomSheetBtnSaveToGoogleWallet = bottomSheetBtnSaveToGoogleWallet;
    this.btnShowFanSupportPages = btnShowFanSupportPages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewBottomSheetDialogDeviceLimitReachedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewBottomSheetDialogDeviceLimitReachedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tickets_view_bottom_sheet_dialog_device_limit_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewBottomSheetDialogDeviceLimitReachedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The buttons are checked in field order; if the first is missing, the second is never looked
    // up, and only the first missing id is reported.
    missingId: {
      id = R.id.bottom_sheet_btn_save_to_google_wallet;
      Button bottomSheetBtnSaveToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBtnSaveToGoogleWallet == null) {
        break missingId;
      }

      id = R.id.btn_show_fan_support_pages;
      Button btnShowFanSupportPages = ViewBindings.findChildViewById(rootView, id);
      if (btnShowFanSupportPages == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type that also
      // lacks a button reports the missing id rather than a ClassCastException.
      return new TicketsViewBottomSheetDialogDeviceLimitReachedBinding((LinearLayout) rootView,
          bottomSheetBtnSaveToGoogleWallet, btnShowFanSupportPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
