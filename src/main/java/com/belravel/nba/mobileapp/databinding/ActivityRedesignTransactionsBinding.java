/*
 * Gives typed access to the views of the activity_redesign_transactions layout: a NestedScrollView
 * root holding a month selector image, a year filter card with its selected-value text and
 * containers, and a transactions container. Both inflate overloads end in bind. bind checks six
 * children by id in a fixed order, takes the root itself as parentLayout, and returns a complete
 * instance or throws naming the first missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ActivityRedesignTransactionsBinding implements ViewBinding {
  /**
   * Both this and parentLayout come from the root passed to bind, so they always refer to the same
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView monthSelector;

  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final FontTextView selectedYearFilter;

  @NonNull
  public final LinearLayout selectedYearFilterContainer;

  @NonNull
  public final LinearLayout transactionsContainer;

  @NonNull
  public final CardView yearFilterContainer;

  @NonNull
  public final LinearLayout yearFilterDropdownContainer;

  /**
   * Private, so only bind creates instances. Four LinearLayout parameters sit side by side, and
   * exchanging two of them in the bind call would compile but bind the wrong containers.
   */
  private ActivityRedesignTransactionsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView monthSelector, @NonNull NestedScrollView parentLayout,
      @NonNull FontTextView selectedYearFilter,
      @NonNull LinearLayout selectedYearFilterContainer, @NonNull LinearLayout transactionsContainer,
      @NonNull CardView yearFilterContainer, @NonNull LinearLayout yearFilterDropdownContainer) {
    this.rootView = rootView;
    this.monthSelector = monthSelector;
    this.parentLayout = parentLayout;
    this.selectedYearFilter = selectedYearFilter;
    this.selectedYearFilterContainer = selectedYearFilterContainer;
    this.transactionsContainer = transactionsContainer;
    this.yearFilterContainer = yearFilterContainer;
    this.yearFilterDropdownContainer = yearFilterDropdownContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is left to attachToParent,
    // and a true value with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_redesign_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedesignTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // monthSelector is checked first. If it is missing, the missing-view error wins even when
      // the root has the wrong type.
      id = R.id.monthSelector;
      ImageView monthSelector = ViewBindings.findChildViewById(rootView, id);
      if (monthSelector == null) {
        break missingId;
      }

      // This cast runs only after monthSelector was found. A root of another ViewGroup type then
      // throws ClassCastException here, before the remaining lookups.
      NestedScrollView parentLayout = (NestedScrollView) rootView;

      id = R.id.selectedYearFilter;
      FontTextView selectedYearFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearFilter == null) {
        break missingId;
      }

      id = R.id.selectedYearFilterContainer;
      LinearLayout selectedYearFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearFilterContainer == null) {
        break missingId;
      }

      id = R.id.transactionsContainer;
      LinearLayout transactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionsContainer == null) {
        break missingId;
      }

      id = R.id.yearFilterContainer;
      CardView yearFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearFilterContainer == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor means all six children were found under
      // rootView.
      id = R.id.yearFilterDropdownContainer;
      LinearLayout yearFilterDropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearFilterDropdownContainer == null) {
        break missingId;
      }

      return new ActivityRedesignTransactionsBinding((NestedScrollView) rootView, monthSelector,
          parentLayout, selectedYearFilter, selectedYearFilterContainer, transactionsContainer,
          yearFilterContainer, yearFilterDropdownContainer);
    }
    // Only a break leads here, with id naming the failed lookup. A missing yearFilterContainer
    // gives "Missing required view with ID: " followed by its package:id/yearFilterContainer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
