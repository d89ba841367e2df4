/*
 * Binds the fragment_standings_filter layout: a ConstraintLayout root, a RecyclerView, and two
 * matching groups of filter views, one for season and one for year. Each group has a CardView, a
 * LinearLayout with an ImageView icon, and a FontTextView inside its own LinearLayout container.
 * The inflate overloads build the tree and defer to bind, which must find all eleven children
 * before it returns. If any one is missing, the binding is not created at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FragmentStandingsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one list in the layout, kept apart from both filter groups.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Season group: this CardView and the five fields after it, up to selectedSeasonFilterContainer,
   * are paired field for field with the year group below.
   */
  @NonNull
  public final CardView seasonFilter;

  @NonNull
  public final LinearLayout seasonFilterDropdownContainer;

  @NonNull
  public final ImageView seasonFilterDropdownIcon;

  @NonNull
  public final FontTextView selectedSeasonFilter;

  @NonNull
  public final LinearLayout selectedSeasonFilterContainer;

  @NonNull
  public final FontTextView selectedYearFilter;

  @NonNull
  public final LinearLayout selectedYearFilterContainer;

  /**
   * Year group: the same view types, in the same order, as the season group above.
   */
  @NonNull
  public final CardView yearFilter;

  @NonNull
  public final LinearLayout yearFilterDropdownContainer;

  @NonNull
  public final ImageView yearFilterDropdownIcon;

  private FragmentStandingsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CardView seasonFilter,
      @NonNull LinearLayout seasonFilterDropdownContainer,
      @NonNull ImageView seasonFilterDropdownIcon, @NonNull FontTextView selectedSeasonFilter,
      @NonNull LinearLayout selectedSeasonFilterContainer,
      @NonNull FontTextView selectedYearFilter,
      @NonNull LinearLayout selectedYearFilterContainer, @NonNull CardView yearFilter,
      @NonNull LinearLayout yearFilterDropdownContainer,
      @NonNull ImageView yearFilterDropdownIcon) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seasonFilter = seasonFilter;
    this.seasonFilterDropdownContainer = seasonFilterDropdownContainer;
    this.seasonFilterDropdownIcon = seasonFilterDropdownIcon;
    this.selectedSeasonFilter = selectedSeasonFilter;
    this.selectedSeasonFilterContainer = selectedSeasonFilterContainer;
    this.selectedYearFilter = selectedYearFilter;
    this.selectedYearFilterContainer = selectedYearFilterContainer;
    this.yearFilter = yearFilter;
    this.yearFilterDropdownContainer = yearFilterDropdownContainer;
    this.yearFilterDropdownIcon = yearFilterDropdownIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout parameters. Attaching happens by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_standings_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eleven lookups run in the same order as the constructor parameters, and the first
    // failure skips all the rest. If selected_year_filter is missing, for example, the six views
    // before it are found, the break leaves id set to selected_year_filter, and the message names
    // that ID alone.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.season_filter;
      CardView seasonFilter = ViewBindings.findChildViewById(rootView, id);
      if (seasonFilter == null) {
        break missingId;
      }

      // This ID is written in camel case while most IDs here use underscores. It must be matched
      // exactly as it appears in the resources, and the year group has the same form at
      // yearFilterDropdownContainer.
      id = R.id.seasonFilterDropdownContainer;
      LinearLayout seasonFilterDropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonFilterDropdownContainer == null) {
        break missingId;
      }

      id = R.id.season_filter_dropdown_icon;
      ImageView seasonFilterDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (seasonFilterDropdownIcon == null) {
        break missingId;
      }

      id = R.id.selected_season_filter;
      FontTextView selectedSeasonFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedSeasonFilter == null) {
        break missingId;
      }

      id = R.id.selected_season_filter_container;
      LinearLayout selectedSeasonFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedSeasonFilterContainer == null) {
        break missingId;
      }

      id = R.id.selected_year_filter;
      FontTextView selectedYearFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearFilter == null) {
        break missingId;
      }

      id = R.id.selected_year_filter_container;
      LinearLayout selectedYearFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearFilterContainer == null) {
        break missingId;
      }

      id = R.id.year_filter;
      CardView yearFilter = ViewBindings.findChildViewById(rootView, id);
      if (yearFilter == null) {
        break missingId;
      }

      id = R.id.yearFilterDropdownContainer;
      LinearLayout yearFilterDropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearFilterDropdownContainer == null) {
        break missingId;
      }

      id = R.id.year_filter_dropdown_icon;
      ImageView yearFilterDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearFilterDropdownIcon == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Two CardViews, four LinearLayouts,
      // two ImageViews and two FontTextViews share types, so swapping two of the same type would
      // still compile but would wire the wrong views to the fields.
      return new FragmentStandingsFilterBinding((ConstraintLayout) rootView, recyclerView,
          seasonFilter, seasonFilterDropdownContainer, seasonFilterDropdownIcon,
          selectedSeasonFilter, selectedSeasonFilterContainer, selectedYearFilter,
          selectedYearFilterContainer, yearFilter, yearFilterDropdownContainer,
          yearFilterDropdownIcon);
    }
    // Reached only through a break. id then holds the ID of the first view not found, and
    // getResourceName turns it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
