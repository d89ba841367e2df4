/*
 * Holds typed references to the views of the fanzone_locator_web_activity layout under a
 * LinearLayout root: two FontButtons, three text inputs, two ListViews, a LocatorMapWebView and
 * three RelativeLayout panels. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind, and both paths end in bind. bind looks up
 * every child by ID and builds the instance only when all eleven are present. Once constructed,
 * every field is non-null and final, so callers read views from the fields without calling
 * findViewById.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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

public final class FanzoneLocatorWebActivityBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails at that cast with a ClassCastException rather than during a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton locatorActivityButtonSectionCategories;

  @NonNull
  public final FontButton locatorActivityButtonSectionSearch;

  @NonNull
  public final EditText locatorActivityInputCategoriesSection;

  /**
   * Only the search query field is an AutoCompleteTextView, while the two section inputs are plain
   * EditText. The view under locator_activity_input_search_query must therefore be of that class,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView locatorActivityInputSearchQuery;

  @NonNull
  public final EditText locatorActivityInputSearchSection;

  @NonNull
  public final ListView locatorActivityListCategories;

  @NonNull
  public final ListView locatorActivityListSearch;

  /**
   * The lookup in bind assigns its result to this LocatorMapWebView type, so the layout must
   * declare that class, or a subclass, under locator_activity_map.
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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before it calls this constructor.
   */
  private FanzoneLocatorWebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton locatorActivityButtonSectionCategories,
      @NonNull FontButton locatorActivityButtonSectionSearch,
      @NonNull EditText locatorActivityInputCategoriesSection,
      @NonNull AutoCompleteTextView locatorActivityInputSearchQuery,
      @NonNull EditText locatorActivityInputSearchSection,
      @NonNull ListView locatorActivityListCategories, @NonNull ListView locatorActivityListSearch,
      @NonNull LocatorMapWebView locatorActivityMap,
      @NonNull RelativeLayout locatorActivityViewCategories,
      @NonNull RelativeLayout locatorActivityViewMap,
      @NonNull RelativeLayout locatorActivityViewSearch) {
    this.rootView = rootView;
    this.locatorActivityButtonSectionCategories = locatorActivityButtonSectionCategories;
    this.locatorActivityButtonSectionSearch = locatorActivityButtonSectionSearch;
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

  /**
   * Returns the same root view that bind received. Placing it in a hierarchy is up to the caller
   * unless inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent to resolve its
   * LayoutParams against.
   */
  @NonNull
  public static FanzoneLocatorWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only supplies LayoutParams, then adds
   * the root itself when asked. With attachToParent true the parent must be non-null, because
   * addView is called on it. Either way, the returned binding comes from bind.
   */
  @NonNull
  public static FanzoneLocatorWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fanzone_locator_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorWebActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID of the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the shared error path below, and reaching
    // the return means all eleven views were found.
    missingId: {
      id = R.id.locator_activity_button_section_categories;
      // Lookups run in declaration order. For example, if the categories button exists but
      // locator_activity_button_section_search does not, id holds the search button's ID at the
      // break, and that is the name reported.
      FontButton locatorActivityButtonSectionCategories = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityButtonSectionCategories == null) {
        break missingId;
      }

      id = R.id.locator_activity_button_section_search;
      FontButton locatorActivityButtonSectionSearch = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityButtonSectionSearch == null) {
        break missingId;
      }

      id = R.id.locator_activity_input_categories_section;
      EditText locatorActivityInputCategoriesSection = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityInputCategoriesSection == null) {
        break missingId;
      }

      id = R.id.locator_activity_input_search_query;
      AutoCompleteTextView locatorActivityInputSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (locatorActivityInputSearchQuery == null) {
        break missingId;
      }

      id = R.id.locator_activity_input_search_section;
      EditText locatorActivityInputSearchSection = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached when all eleven lookups returned non-null. The cast assumes the layout's root
      // is a LinearLayout.
      return new FanzoneLocatorWebActivityBinding((LinearLayout) rootView,
          locatorActivityButtonSectionCategories, locatorActivityButtonSectionSearch,
          locatorActivityInputCategoriesSection, locatorActivityInputSearchQuery,
          locatorActivityInputSearchSection, locatorActivityListCategories,
          locatorActivityListSearch, locatorActivityMap, locatorActivityViewCategories,
          locatorActivityViewMap, locatorActivityViewSearch);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
