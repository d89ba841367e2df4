/*
 * Exposes the stat_definition_item layout, an abbreviation text view and a description text view
 * under a LinearLayout root. inflate builds the layout and calls bind, which finds both children
 * by ID and throws a NullPointerException naming the first one missing.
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

public final class StatDefinitionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required; a layout without this ID fails in bind before the description is searched for.
   */
  @NonNull
  public final FontTextView statDefinitionAbbreviation;

  @NonNull
  public final FontTextView statDefinitionDescription;

  private StatDefinitionItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView statDefinitionAbbreviation,
      @NonNull FontTextView statDefinitionDescription) {
    this.rootView = rootView;
    this.statDefinitionAbbreviation = statDefinitionAbbreviation;
    this.statDefinitionDescription = statDefinitionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatDefinitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatDefinitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout parameters here; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stat_definition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatDefinitionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The abbreviation is looked up first, so when both views are missing the error names the
      // abbreviation.
      id = R.id.stat_definition_abbreviation;
      FontTextView statDefinitionAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (statDefinitionAbbreviation == null) {
        break missingId;
      }

      id = R.id.stat_definition_description;
      FontTextView statDefinitionDescription = ViewBindings.findChildViewById(rootView, id);
      if (statDefinitionDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new StatDefinitionItemBinding((LinearLayout) rootView, statDefinitionAbbreviation,
          statDefinitionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
