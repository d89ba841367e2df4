/*
 * Binds the fanzone_locator_map_view layout to typed fields. The layout is a LinearLayout with
 * zoom-in and zoom-out buttons, a venue level selecter view and a tiling map view. Either inflate
 * overload hands the inflated root to bind. bind checks the four children in a fixed order and
 * returns a binding only when all are found; otherwise it throws NullPointerException naming the
 * first absent ID. The final fields are set once in the private constructor, so each binding
 * refers to exactly one inflated view tree.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.locator.map.VenueLevelSelecterView;
import com.belravel.nba.mobile.locator.map.gl.TilingMapView;
import com.belravel.nba.mobileapp.R;

public final class FanzoneLocatorMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button locatorMapViewButtonZoomIn;

  @NonNull
  public final Button locatorMapViewButtonZoomOut;

  @NonNull
  public final VenueLevelSelecterView locatorMapViewLevelSelecter;

  @NonNull
  public final TilingMapView locatorMapViewMap;

  private FanzoneLocatorMapViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button locatorMapViewButtonZoomIn, @NonNull Button locatorMapViewButtonZoomOut,
      @NonNull VenueLevelSelecterView locatorMapViewLevelSelecter,
      @NonNull TilingMapView locatorMapViewMap) {
    this.rootView = rootView;
    this.locatorMapViewButtonZoomIn = locatorMapViewButtonZoomIn;
    this.locatorMapViewButtonZoomOut = locatorMapViewButtonZoomOut;
    this.locatorMapViewLevelSelecter = locatorMapViewLevelSelecter;
    this.locatorMapViewMap = locatorMapViewMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fanzone_locator_map_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorMapViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is zoom in, zoom out, level selecter, map; a layout missing both buttons
    // reports only zoom in.
    missingId: {
      id = R.id.locator_map_view_button_zoom_in;
      Button locatorMapViewButtonZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (locatorMapViewButtonZoomIn == null) {
        break missingId;
      }

      id = R.id.locator_map_view_button_zoom_out;
      Button locatorMapViewButtonZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (locatorMapViewButtonZoomOut == null) {
        break missingId;
      }

      id = R.id.locator_map_view_level_selecter;
      // The generic result takes the declared type, so an ID bound to another view class fails
      // here with ClassCastException instead of at a later use.
      VenueLevelSelecterView locatorMapViewLevelSelecter = ViewBindings.findChildViewById(rootView, id);
      if (locatorMapViewLevelSelecter == null) {
        break missingId;
      }

      id = R.id.locator_map_view_map;
      TilingMapView locatorMapViewMap = ViewBindings.findChildViewById(rootView, id);
      if (locatorMapViewMap == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, or it throws ClassCastException.
      return new FanzoneLocatorMapViewBinding((LinearLayout) rootView, locatorMapViewButtonZoomIn,
          locatorMapViewButtonZoomOut, locatorMapViewLevelSelecter, locatorMapViewMap);
    }
    // The break leaves id holding the absent child's ID, which becomes its package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
