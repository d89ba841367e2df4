/*
 * Gives typed access to the fourteen views of the activity_redesign_injuries layout under its
 * NestedScrollView root. Among them are ad views, previous and next week selectors, a week filter
 * with its dropdown container, a legend card, the injury table with its card, and a see-more text.
 * Both inflate overloads pass the inflated root to bind. bind checks the children one by one in a
 * fixed order and either returns a fully populated instance or throws for the first id it cannot
 * find.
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

public final class ActivityRedesignInjuriesBinding implements ViewBinding {
  /**
   * This is the same object as parentLayout, because bind takes both from one cast of the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final ImageView nextWeekSelector;

  @NonNull
  public final NestedScrollView parentLayout;

  @NonNull
  public final ImageView prevWeekSelector;

  /**
   * This field is looked up under the snake_case id redesign_injury_legend.
   * redesignInjuryTableContainer is looked up under redesign_injury_table_container. Every other
   * field here uses an id spelled the same as the field.
   */
  @NonNull
  public final CardView redesignInjuryLegend;

  @NonNull
  public final LinearLayout redesignInjuryTable;

  @NonNull
  public final CardView redesignInjuryTableContainer;

  @NonNull
  public final FontTextView seeMoreButton;

  @NonNull
  public final FontTextView selectedWeekFilter;

  @NonNull
  public final LinearLayout selectedWeekFilterContainer;

  @NonNull
  public final CardView weekFilter;

  @NonNull
  public final LinearLayout weekFilterDropdownContainer;

  /**
   * Private, so instances exist only after bind has found every child. Several parameters share a
   * type: four LinearLayout, three ImageView, three CardView and two FontTextView. Swapping two
   * arguments of the same type in the bind call would still compile but bind the wrong views, so
   * the argument order must match this list.
   */
  private ActivityRedesignInjuriesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout adContainer, @NonNull ImageView adImage,
      @NonNull LinearLayout adViewContainer, @NonNull ImageView nextWeekSelector,
      @NonNull NestedScrollView parentLayout, @NonNull ImageView prevWeekSelector,
      @NonNull CardView redesignInjuryLegend, @NonNull LinearLayout redesignInjuryTable,
      @NonNull CardView redesignInjuryTableContainer, @NonNull FontTextView seeMoreButton,
      @NonNull FontTextView selectedWeekFilter, @NonNull LinearLayout selectedWeekFilterContainer,
      @NonNull CardView weekFilter, @NonNull LinearLayout weekFilterDropdownContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.adViewContainer = adViewContainer;
    this.nextWeekSelector = nextWeekSelector;
    this.parentLayout = parentLayout;
    this.prevWeekSelector = prevWeekSelector;
    this.redesignInjuryLegend = redesignInjuryLegend;
    this.redesignInjuryTable = redesignInjuryTable;
    this.redesignInjuryTableContainer = redesignInjuryTableContainer;
    this.seeMoreButton = seeMoreButton;
    this.selectedWeekFilter = selectedWeekFilter;
    this.selectedWeekFilterContainer = selectedWeekFilterContainer;
    this.weekFilter = weekFilter;
    this.weekFilterDropdownContainer = weekFilterDropdownContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedesignInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedesignInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout params come from parent while the add to parent
    // is controlled by attachToParent. That flag must be false when parent is null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_redesign_injuries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedesignInjuriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, and the first null stops the block. With both adImage and
      // weekFilter missing, only adImage is reported.
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.nextWeekSelector;
      ImageView nextWeekSelector = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekSelector == null) {
        break missingId;
      }

      // The cast sits after four lookups. If the root is some other ViewGroup and nextWeekSelector
      // is missing, the missing-view error is thrown. If the first four children are present,
      // ClassCastException is thrown here instead.
      NestedScrollView parentLayout = (NestedScrollView) rootView;

      id = R.id.prevWeekSelector;
      ImageView prevWeekSelector = ViewBindings.findChildViewById(rootView, id);
      if (prevWeekSelector == null) {
        break missingId;
      }

      // This id is snake_case, unlike its neighbours, so renaming it in the layout means changing
      // this line, not the field name.
      id = R.id.redesign_injury_legend;
      CardView redesignInjuryLegend = ViewBindings.findChildViewById(rootView, id);
      if (redesignInjuryLegend == null) {
        break missingId;
      }

      id = R.id.redesignInjuryTable;
      LinearLayout redesignInjuryTable = ViewBindings.findChildViewById(rootView, id);
      if (redesignInjuryTable == null) {
        break missingId;
      }

      id = R.id.redesign_injury_table_container;
      CardView redesignInjuryTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (redesignInjuryTableContainer == null) {
        break missingId;
      }

      id = R.id.seeMoreButton;
      FontTextView seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = R.id.selectedWeekFilter;
      FontTextView selectedWeekFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedWeekFilter == null) {
        break missingId;
      }

      id = R.id.selectedWeekFilterContainer;
      LinearLayout selectedWeekFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedWeekFilterContainer == null) {
        break missingId;
      }

      id = R.id.weekFilter;
      CardView weekFilter = ViewBindings.findChildViewById(rootView, id);
      if (weekFilter == null) {
        break missingId;
      }

      id = R.id.weekFilterDropdownContainer;
      LinearLayout weekFilterDropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (weekFilterDropdownContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the root passed both cast as
      // rootView and as parentLayout.
      return new ActivityRedesignInjuriesBinding((NestedScrollView) rootView, adContainer, adImage,
          adViewContainer, nextWeekSelector, parentLayout, prevWeekSelector, redesignInjuryLegend,
          redesignInjuryTable, redesignInjuryTableContainer, seeMoreButton, selectedWeekFilter,
          selectedWeekFilterContainer, weekFilter, weekFilterDropdownContainer);
    }
    // id still holds the failed lookup. For a missing seeMoreButton, the message is "Missing
    // required view with ID: " followed by the full package:id/seeMoreButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
