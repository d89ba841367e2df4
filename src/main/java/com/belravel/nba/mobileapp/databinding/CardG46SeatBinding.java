/*
 * Binds the three text views of the card_g46_seat layout (row, seat number and section), held
 * under a LinearLayout root, to typed fields. inflate creates the views and passes the root to
 * bind. bind checks the ids in the order row, seat_number, section and throws a
 * NullPointerException naming the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardG46SeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView row;

  @NonNull
  public final FontTextView seatNumber;

  @NonNull
  public final FontTextView section;

  private CardG46SeatBinding(@NonNull LinearLayout rootView, @NonNull FontTextView row,
      @NonNull FontTextView seatNumber, @NonNull FontTextView section) {
    this.rootView = rootView;
    this.row = row;
    this.seatNumber = seatNumber;
    this.section = section;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardG46SeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardG46SeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the result is the root itself. The root is added to
    // the parent below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.card_g46_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardG46SeatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // If, say, row exists but seat_number does not, the second check breaks out with id set to
    // seat_number, so section is never looked up.
    missingId: {
      id = R.id.row;
      FontTextView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.seat_number;
      FontTextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.section;
      FontTextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CardG46SeatBinding((LinearLayout) rootView, row, seatNumber, section);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
