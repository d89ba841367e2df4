/*
 * Binds the form_field_type_seating_info layout. It has two groups: a LinearLayout of three
 * EditText fields for section, row and seat, and a LinearLayout of FontTextView counterparts, plus
 * a label and an error view. inflate builds the tree from the layout and calls bind. bind looks up
 * ten children by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's name. Only when all ten are found does the private constructor store them with the
 * root in final fields.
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

/**
 * Each binding holds eleven references that never change after construction: the root plus ten
 * children. Keep a binding only for as long as its view tree is in use.
 */
public final class FormFieldTypeSeatingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in matching triples, seatingEditInput* and seatingInput*, for section, row and
   * seat. Code that changes one side of a triple must change the other itself, because the binding
   * keeps no link between them.
   */
  @NonNull
  public final LinearLayout seatingEditGroup;

  @NonNull
  public final EditText seatingEditInputRow;

  @NonNull
  public final EditText seatingEditInputSeat;

  @NonNull
  public final EditText seatingEditInputSection;

  @NonNull
  public final FontTextView seatingInfoError;

  @NonNull
  public final FontTextView seatingInfoLabel;

  @NonNull
  public final FontTextView seatingInputRow;

  @NonNull
  public final FontTextView seatingInputSeat;

  @NonNull
  public final FontTextView seatingInputSection;

  @NonNull
  public final LinearLayout seatingTextGroup;

  /**
   * The constructor is private and does no null checks; it trusts bind to have found every view
   * before passing it.
   */
  private FormFieldTypeSeatingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seatingEditGroup, @NonNull EditText seatingEditInputRow,
      @NonNull EditText seatingEditInputSeat, @NonNull EditText seatingEditInputSection,
      @NonNull FontTextView seatingInfoError, @NonNull FontTextView seatingInfoLabel,
      @NonNull FontTextView seatingInputRow, @NonNull FontTextView seatingInputSeat,
      @NonNull FontTextView seatingInputSection, @NonNull LinearLayout seatingTextGroup) {
    this.rootView = rootView;
    this.seatingEditGroup = seatingEditGroup;
    this.seatingEditInputRow = seatingEditInputRow;
    this.seatingEditInputSeat = seatingEditInputSeat;
    this.seatingEditInputSection = seatingEditInputSection;
    this.seatingInfoError = seatingInfoError;
    this.seatingInfoLabel = seatingInfoLabel;
    this.seatingInputRow = seatingInputRow;
    this.seatingInputSeat = seatingInputSeat;
    this.seatingInputSection = seatingInputSection;
    this.seatingTextGroup = seatingTextGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTypeSeatingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the tree
    // is left unattached; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTypeSeatingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attachToRoot is false, so the result is
    // this layout's root rather than the parent. That is the view bind has to search.
    View root = inflater.inflate(R.layout.form_field_type_seating_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTypeSeatingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // Lookups follow declaration order: seating_edit_group, then the three edit inputs, the error,
    // the label, the three text inputs and finally seating_text_group. If seating_info_label and
    // seating_input_row are both missing, the block exits at the label with id set to
    // seating_info_label, and only that name is reported.
    missingId: {
      id = R.id.seating_edit_group;
      LinearLayout seatingEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (seatingEditGroup == null) {
        break missingId;
      }

      id = R.id.seating_edit_input_row;
      EditText seatingEditInputRow = ViewBindings.findChildViewById(rootView, id);
      if (seatingEditInputRow == null) {
        break missingId;
      }

      id = R.id.seating_edit_input_seat;
      EditText seatingEditInputSeat = ViewBindings.findChildViewById(rootView, id);
      if (seatingEditInputSeat == null) {
        break missingId;
      }

      id = R.id.seating_edit_input_section;
      EditText seatingEditInputSection = ViewBindings.findChildViewById(rootView, id);
      if (seatingEditInputSection == null) {
        break missingId;
      }

      id = R.id.seating_info_error;
      FontTextView seatingInfoError = ViewBindings.findChildViewById(rootView, id);
      if (seatingInfoError == null) {
        break missingId;
      }

      id = R.id.seating_info_label;
      FontTextView seatingInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (seatingInfoLabel == null) {
        break missingId;
      }

      id = R.id.seating_input_row;
      FontTextView seatingInputRow = ViewBindings.findChildViewById(rootView, id);
      if (seatingInputRow == null) {
        break missingId;
      }

      id = R.id.seating_input_seat;
      FontTextView seatingInputSeat = ViewBindings.findChildViewById(rootView, id);
      if (seatingInputSeat == null) {
        break missingId;
      }

      id = R.id.seating_input_section;
      FontTextView seatingInputSection = ViewBindings.findChildViewById(rootView, id);
      if (seatingInputSection == null) {
        break missingId;
      }

      id = R.id.seating_text_group;
      LinearLayout seatingTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (seatingTextGroup == null) {
        break missingId;
      }

      // This line runs only after all ten lookups return non-null. The cast then requires the root
      // to be a LinearLayout, or it throws ClassCastException.
      return new FormFieldTypeSeatingInfoBinding((LinearLayout) rootView, seatingEditGroup,
          seatingEditInputRow, seatingEditInputSeat, seatingEditInputSection, seatingInfoError,
          seatingInfoLabel, seatingInputRow, seatingInputSeat, seatingInputSection,
          seatingTextGroup);
    }
    // The int id is turned into its package:type/entry resource name so the thrown message shows
    // which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
