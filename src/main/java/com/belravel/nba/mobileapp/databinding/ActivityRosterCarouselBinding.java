/*
 * Gives typed access to a roster carousel screen rooted at a NestedScrollView, with a pager, a
 * category filter dropdown and the text showing the selected category. Both inflate overloads
 * create the tree and defer to bind. bind resolves six children by ID in a fixed order and either
 * builds the binding or throws naming the first ID not found. Every field is final and non-null
 * once built, so callers can use them without null checks.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.WrapContentViewPager;
import com.belravel.nba.mobileapp.R;

public final class ActivityRosterCarouselBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as WrapContentViewPager, so the typed assignment in bind fails with a ClassCastException
   * if the layout puts a different view class under this ID.
   */
  @NonNull
  public final WrapContentViewPager rosterCarousel;

  @NonNull
  public final ImageView rosterCarouselDropdownIcon;

  @NonNull
  public final LinearLayout rosterCarouselFilterDropdownContainer;

  @NonNull
  public final ConstraintLayout rosterCarouselParentContainer;

  @NonNull
  public final FontTextView rosterCarouselSelectedCategory;

  @NonNull
  public final ConstraintLayout rosterCarouselSelectedCategoryContainer;

  private ActivityRosterCarouselBinding(@NonNull NestedScrollView rootView,
      @NonNull WrapContentViewPager rosterCarousel,
      @NonNull ImageView rosterCarouselDropdownIcon,
      @NonNull LinearLayout rosterCarouselFilterDropdownContainer,
      @NonNull ConstraintLayout rosterCarouselParentContainer,
      @NonNull FontTextView rosterCarouselSelectedCategory,
      @NonNull ConstraintLayout rosterCarouselSelectedCategoryContainer) {
    this.rootView = rootView;
    this.rosterCarousel = rosterCarousel;
    this.rosterCarouselDropdownIcon = rosterCarouselDropdownIcon;
    this.rosterCarouselFilterDropdownContainer = rosterCarouselFilterDropdownContainer;
    this.rosterCarouselParentContainer = rosterCarouselParentContainer;
    this.rosterCarouselSelectedCategory = rosterCarouselSelectedCategory;
    this.rosterCarouselSelectedCategoryContainer = rosterCarouselSelectedCategoryContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRosterCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRosterCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, if any, only lends layout params, and
    // the addView below does the one attach.
    View root = inflater.inflate(R.layout.activity_roster_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRosterCarouselBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each, so after a break it names
      // exactly the view that was absent.
      id = R.id.roster_carousel;
      WrapContentViewPager rosterCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rosterCarousel == null) {
        break missingId;
      }

      id = R.id.roster_carousel_dropdown_icon;
      ImageView rosterCarouselDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (rosterCarouselDropdownIcon == null) {
        break missingId;
      }

      id = R.id.roster_carousel_filter_dropdown_container;
      LinearLayout rosterCarouselFilterDropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (rosterCarouselFilterDropdownContainer == null) {
        break missingId;
      }

      id = R.id.roster_carousel_parent_container;
      ConstraintLayout rosterCarouselParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rosterCarouselParentContainer == null) {
        break missingId;
      }

      id = R.id.roster_carousel_selected_category;
      FontTextView rosterCarouselSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (rosterCarouselSelectedCategory == null) {
        break missingId;
      }

      id = R.id.roster_carousel_selected_category_container;
      ConstraintLayout rosterCarouselSelectedCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rosterCarouselSelectedCategoryContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view; the root cast requires the layout root
      // to be a NestedScrollView.
      return new ActivityRosterCarouselBinding((NestedScrollView) rootView, rosterCarousel,
          rosterCarouselDropdownIcon, rosterCarouselFilterDropdownContainer,
          rosterCarouselParentContainer, rosterCarouselSelectedCategory,
          rosterCarouselSelectedCategoryContainer);
    }
    // For example, a tree holding the pager and dropdown icon but no filter dropdown container
    // breaks at the third check, and the message carries that container's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
