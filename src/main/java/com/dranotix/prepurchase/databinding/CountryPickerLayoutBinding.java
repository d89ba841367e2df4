/*
 * Wraps the country picker header layout: a ConstraintLayout root with a selector icon, a title
 * text and a nested pointer badge include. bind first finds the icon, then finds the include's
 * root view and wraps it with PointerBadgeBinding.bind, and then finds the title. The first id it
 * cannot find ends the lookups with an exception naming that id.
 */
package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.prepurchase.R;

public final class CountryPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountrySelector;

  /**
   * Holds the same ConstraintLayout as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final PointerBadgeBinding pointerLayout;

  @NonNull
  public final TextView toolbarTitle;

  private CountryPickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountrySelector, @NonNull ConstraintLayout layout_2,
      @NonNull PointerBadgeBinding pointerLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivCountrySelector = ivCountrySelector;
    this.layout_2 = layout_2;
    this.pointerLayout = pointerLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.country_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_country_selector;
      ImageView ivCountrySelector = ViewBindings.findChildViewById(rootView, id);
      if (ivCountrySelector == null) {
        break missingId;
      }

      // No lookup is needed because layout_2 is the root itself; the cast throws
      // ClassCastException for a root of another type.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.pointer_layout;
      View pointerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointerLayout == null) {
        break missingId;
      }
      // The include's view is wrapped before the title lookup, so the returned holder reaches the
      // badge's children through pointerLayout and not through fields of its own.
      PointerBadgeBinding binding_pointerLayout = PointerBadgeBinding.bind(pointerLayout);

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CountryPickerLayoutBinding((ConstraintLayout) rootView, ivCountrySelector, layout2,
          binding_pointerLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
