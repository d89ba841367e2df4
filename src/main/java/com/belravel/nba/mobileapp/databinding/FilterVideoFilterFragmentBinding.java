/*
 * Holds typed references to the seven views of the filter_video_filter_fragment layout: the clear,
 * preset and search buttons, two linear containers, an overlay image and the preset RecyclerView.
 * Callers either inflate it through one of the inflate overloads or bind an already inflated view,
 * then work with the public fields. bind fills every field before construction, so none is null
 * afterwards. The root, a FrameLayout, is kept private and exposed only through getRoot.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class FilterVideoFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton filterButtonClear;

  @NonNull
  public final Button filterButtonPreset;

  @NonNull
  public final Button filterButtonSearch;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterVideoFilterOverlay;

  @NonNull
  public final LinearLayout filterVideoMainContentFrame;

  @NonNull
  public final RecyclerView filterVideoPresetList;

  /**
   * Only bind calls this, passing views it has already checked, in the same order as the fields
   * are declared.
   */
  private FilterVideoFilterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton filterButtonClear, @NonNull Button filterButtonPreset,
      @NonNull Button filterButtonSearch, @NonNull LinearLayout filterContainer,
      @NonNull ImageView filterVideoFilterOverlay,
      @NonNull LinearLayout filterVideoMainContentFrame,
      @NonNull RecyclerView filterVideoPresetList) {
    this.rootView = rootView;
    this.filterButtonClear = filterButtonClear;
    this.filterButtonPreset = filterButtonPreset;
    this.filterButtonSearch = filterButtonSearch;
    this.filterContainer = filterContainer;
    this.filterVideoFilterOverlay = filterVideoFilterOverlay;
    this.filterVideoMainContentFrame = filterVideoMainContentFrame;
    this.filterVideoPresetList = filterVideoPresetList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterVideoFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free-standing and the
    // caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterVideoFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and parent only supplies layout params here. The
    // addView call below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.filter_video_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterVideoFilterFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so a break
    // leaves the missing view's id for the error below.
    int id;
    // The checks run in declaration order, so when several views are absent, only the first one,
    // starting with filter_button_clear, is reported.
    missingId: {
      id = R.id.filter_button_clear;
      ImageButton filterButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonClear == null) {
        break missingId;
      }

      id = R.id.filter_button_preset;
      Button filterButtonPreset = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonPreset == null) {
        break missingId;
      }

      id = R.id.filter_button_search;
      Button filterButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonSearch == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_video_filter_overlay;
      ImageView filterVideoFilterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoFilterOverlay == null) {
        break missingId;
      }

      id = R.id.filter_video_main_content_frame;
      LinearLayout filterVideoMainContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoMainContentFrame == null) {
        break missingId;
      }

      id = R.id.filter_video_preset_list;
      RecyclerView filterVideoPresetList = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoPresetList == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast expects the bound root to be
      // a FrameLayout.
      return new FilterVideoFilterFragmentBinding((FrameLayout) rootView, filterButtonClear,
          filterButtonPreset, filterButtonSearch, filterContainer, filterVideoFilterOverlay,
          filterVideoMainContentFrame, filterVideoPresetList);
    }
    // Converts the int id into its resource name so the NullPointerException message reads as a
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
