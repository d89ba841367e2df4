/*
 * Wraps an inflated section_picker_list_item layout and exposes its check image and label as typed
 * fields. Either inflate method builds the view tree and passes it to bind. bind looks up each
 * required child by id and throws with the resource name of the first one missing. Otherwise it
 * builds a holder whose fields never change afterwards. Callers that already own a matching view
 * tree can call bind directly.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class SectionPickerListItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed view to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sectionPickerListItemCheck;

  @NonNull
  public final FontTextView sectionPickerListItemLabel;

  private SectionPickerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sectionPickerListItemCheck,
      @NonNull FontTextView sectionPickerListItemLabel) {
    this.rootView = rootView;
    this.sectionPickerListItemCheck = sectionPickerListItemCheck;
    this.sectionPickerListItemLabel = sectionPickerListItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout params. Attaching is done by hand below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.section_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPickerListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.section_picker_list_item_check;
      ImageView sectionPickerListItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (sectionPickerListItemCheck == null) {
        break missingId;
      }

      id = R.id.section_picker_list_item_label;
      FontTextView sectionPickerListItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionPickerListItemLabel == null) {
        break missingId;
      }

      return new SectionPickerListItemBinding((LinearLayout) rootView, sectionPickerListItemCheck,
          sectionPickerListItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
