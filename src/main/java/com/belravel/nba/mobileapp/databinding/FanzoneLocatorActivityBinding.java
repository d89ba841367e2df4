/*
 * Binds the fanzone_locator_activity layout, which holds nine required children under a
 * LinearLayout root: two FontButtons, an AutoCompleteTextView, two ListViews, a LocatorMapWebView
 * and three RelativeLayouts. inflate creates the tree and passes it to bind. bind looks up each
 * child in a fixed order, from the categories button to the search container, and builds the
 * binding only after all nine are found. The first null lookup skips the rest and throws a
 * NullPointerException carrying that child's resource name. For example, a layout missing both the
 * map and the search list reports locator_activity_list_search, because the lists are checked
 * before the map.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.nba.mobile.locator.map.LocatorMapWebView;
import com.belravel.nba.mobileapp.R;

/**
 * Every field is final and assigned once in the private constructor, so instances come only from
 * bind or inflate, and an instance never holds a partial set of views.
 */
public final class FanzoneLocatorActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton locatorActivityInputCategoriesSection;

  @NonNull
  public final AutoCompleteTextView locatorActivityInputSearchQuery;

  @NonNull
  public final FontButton locatorActivityInputSearchSection;

  @NonNull
  public final ListView locatorActivityListCategories;

  @NonNull
  public final ListView locatorActivityListSearch;

  /**
   * The view with this id must be a LocatorMapWebView or a subclass; any other widget makes the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LocatorMapWebView locatorActivityMap;

  @NonNull
  public final RelativeLayout locatorActivityViewCategories;

  @NonNull
  public final RelativeLayout locatorActivityViewMap;

  @NonNull
  public final RelativeLayout locatorActivityViewSearch;

  /**
   * Takes one parameter per public field, in the same order bind looks them up.
   */
  private FanzoneLocatorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton locatorActivityInputCategoriesSection,
      @NonNull AutoCompleteTextView locatorActivityInputSearchQuery,
      @NonNull FontButton locatorActivityInputSearchSection,
      @NonNull ListView locatorActivityListCategories, @NonNull ListView locatorActivityListSearch,
      @NonNull LocatorMapWebView locatorActivityMap,
      @NonNull RelativeLayout locatorActivityViewCategories,
      @NonNull RelativeLayout locatorActivityViewMap,
      @NonNull RelativeLayout locatorActivityViewSearch) {
    this.rootView = rootView;
    this.locatorActivityInputCategoriesSection = locatorActivityInputCategoriesSection;
    this.locatorActivityInputSearchQuery = locatorActivityInputSearchQuery;
    this.locatorActivityInputSearchSection = locatorActivityInputSearchSection;
    this.locatorActivityListCategories = locatorActivityListCategories;
    this.locatorActivityListSearch = locatorActivityListSearch;
    this.locatorActivityMap = locatorActivityMap;
    this.locatorActivityViewCategories = locatorActivityViewCategories;
    this.locatorActivityViewMap = locatorActivityViewMap;
    this.locatorActivityViewSearch = locatorActivityViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so a given parent's layout params apply either
    // way; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fanzone_locator_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block can report which
    // one was missing.
    int id;
    missingId: {
      id = R.id.locator_activity_input_categories_section;
      FontButton locatorActivityInputCategoriesSection = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityInputCategoriesSection == null) {
        break missingId;
      }

      id = R.id.locator_activity_input_search_query;
      // Assigning to AutoCompleteTextView means a plain EditText with this id throws
      // ClassCastException rather than the missing-view exception.
      AutoCompleteTextView locatorActivityInputSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityInputSearchQuery == null) {
        break missingId;
      }

      id = R.id.locator_activity_input_search_section;
      FontButton locatorActivityInputSearchSection = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityInputSearchSection == null) {
        break missingId;
      }

      id = R.id.locator_activity_list_categories;
      ListView locatorActivityListCategories = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityListCategories == null) {
        break missingId;
      }

      id = R.id.locator_activity_list_search;
      ListView locatorActivityListSearch = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityListSearch == null) {
        break missingId;
      }

      id = R.id.locator_activity_map;
      LocatorMapWebView locatorActivityMap = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityMap == null) {
        break missingId;
      }

      id = R.id.locator_activity_view_categories;
      RelativeLayout locatorActivityViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityViewCategories == null) {
        break missingId;
      }

      id = R.id.locator_activity_view_map;
      RelativeLayout locatorActivityViewMap = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityViewMap == null) {
        break missingId;
      }

      id = R.id.locator_activity_view_search;
      RelativeLayout locatorActivityViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityViewSearch == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here after all nine lookups have succeeded.
      return new FanzoneLocatorActivityBinding((LinearLayout) rootView,
          locatorActivityInputCategoriesSection, locatorActivityInputSearchQuery,
          locatorActivityInputSearchSection, locatorActivityListCategories,
          locatorActivityListSearch, locatorActivityMap, locatorActivityViewCategories,
          locatorActivityViewMap, locatorActivityViewSearch);
    }
    // Reached only through a break; on success, the return inside the block skips this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
