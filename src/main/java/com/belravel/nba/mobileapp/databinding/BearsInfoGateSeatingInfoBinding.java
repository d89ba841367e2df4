/*
 * Binds the bears_info_gate_seating_info layout, a LinearLayout with three EditText fields and a
 * FontTextView, to typed fields. inflate builds the view tree and passes it to bind. bind resolves
 * input_row, input_seat, input_section and seating_text in that order. It returns a fully
 * populated instance, or it throws naming the first id that was absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class BearsInfoGateSeatingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputRow;

  @NonNull
  public final EditText inputSeat;

  @NonNull
  public final EditText inputSection;

  @NonNull
  public final LinearLayout seatInfoGrouping;

  @NonNull
  public final FontTextView seatingText;

  private BearsInfoGateSeatingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputRow, @NonNull EditText inputSeat, @NonNull EditText inputSection,
      @NonNull LinearLayout seatInfoGrouping, @NonNull FontTextView seatingText) {
    this.rootView = rootView;
    this.inputRow = inputRow;
    this.inputSeat = inputSeat;
    this.inputSection = inputSection;
    this.seatInfoGrouping = seatInfoGrouping;
    this.seatingText = seatingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BearsInfoGateSeatingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BearsInfoGateSeatingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The explicit addView below attaches
    // the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bears_info_gate_seating_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BearsInfoGateSeatingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first failure. For example, if input_seat and seating_text are
      // both absent, id is left at R.id.input_seat, and seating_text is never looked up.
      id = R.id.input_row;
      EditText inputRow = ViewBindings.findChildViewById(rootView, id);
      if (inputRow == null) {
        break missingId;
      }

      id = R.id.input_seat;
      EditText inputSeat = ViewBindings.findChildViewById(rootView, id);
      if (inputSeat == null) {
        break missingId;
      }

      id = R.id.input_section;
      EditText inputSection = ViewBindings.findChildViewById(rootView, id);
      if (inputSection == null) {
        break missingId;
      }

      // seatInfoGrouping is the root cast, not a found child, so it always matches getRoot and
      // needs no null check.
      LinearLayout seatInfoGrouping = (LinearLayout) rootView;

      id = R.id.seating_text;
      FontTextView seatingText = ViewBindings.findChildViewById(rootView, id);
      if (seatingText == null) {
        break missingId;
      }

      // The constructor receives the same root object twice, once as rootView and once as
      // seatInfoGrouping. The cast fails with a ClassCastException if the root is not a
      // LinearLayout.
      return new BearsInfoGateSeatingInfoBinding((LinearLayout) rootView, inputRow, inputSeat,
          inputSection, seatInfoGrouping, seatingText);
    }
    // id here always names the lookup that broke out of the block, turned into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
