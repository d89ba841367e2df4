/*
 * Gives typed access to the filter_media_display_fragment layout: a FrameLayout root holding two
 * FontTextViews, an ImageView, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree
 * and bind pulls the five children out by ID, in declaration order. The holder is built only if
 * every lookup succeeds; otherwise bind throws with the resource name of the first absent ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class FilterMediaDisplayFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView filterDescription;

  @NonNull
  public final FontTextView filterMediaPresetButton;

  @NonNull
  public final ImageView filterVideoDisplayOverlay;

  @NonNull
  public final RecyclerView filterVideoRecyclerView;

  @NonNull
  public final SwipeRefreshLayout filterVideoSwipeRefreshLayout;

  private FilterMediaDisplayFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView filterDescription, @NonNull FontTextView filterMediaPresetButton,
      @NonNull ImageView filterVideoDisplayOverlay, @NonNull RecyclerView filterVideoRecyclerView,
      @NonNull SwipeRefreshLayout filterVideoSwipeRefreshLayout) {
    this.rootView = rootView;
    this.filterDescription = filterDescription;
    this.filterMediaPresetButton = filterMediaPresetButton;
    this.filterVideoDisplayOverlay = filterVideoDisplayOverlay;
    this.filterVideoRecyclerView = filterVideoRecyclerView;
    this.filterVideoSwipeRefreshLayout = filterVideoSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMediaDisplayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMediaDisplayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root the parent's layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_media_display_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMediaDisplayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each branch records its ID in id before searching, so leaving the block early carries the
    // failing ID to the exception after it.
    missingId: {
      id = R.id.filter_description;
      FontTextView filterDescription = ViewBindings.findChildViewById(rootView, id);
      if (filterDescription == null) {
        break missingId;
      }

      id = R.id.filter_media_preset_button;
      FontTextView filterMediaPresetButton = ViewBindings.findChildViewById(rootView, id);
      if (filterMediaPresetButton == null) {
        break missingId;
      }

      id = R.id.filter_video_display_overlay;
      ImageView filterVideoDisplayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoDisplayOverlay == null) {
        break missingId;
      }

      id = R.id.filter_video_recycler_view;
      // ViewBindings.findChildViewById searches below rootView, so these views are found however
      // deeply they are nested in the layout.
      RecyclerView filterVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_video_swipe_refresh_layout;
      SwipeRefreshLayout filterVideoSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterVideoSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type raises ClassCastException even
      // though every child was found.
      return new FilterMediaDisplayFragmentBinding((FrameLayout) rootView, filterDescription,
          filterMediaPresetButton, filterVideoDisplayOverlay, filterVideoRecyclerView,
          filterVideoSwipeRefreshLayout);
    }
    // With the first four views present and the refresh layout absent, id still holds
    // filter_video_swipe_refresh_layout, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
