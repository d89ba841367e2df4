/*
 * Binds the fanzone_locator_map_web_view layout, a LinearLayout holding a venue level selecter
 * view and a MapWebView, to typed fields. Either inflate overload passes the inflated root to
 * bind. bind resolves the level selecter and then the web view, and throws with the first absent
 * ID's resource name. This layout uses the same level selecter ID as the map view layout, so both
 * bindings expose that view under the same field name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobile.locator.map.MapWebView;
import com.belravel.nba.mobile.locator.map.VenueLevelSelecterView;
import com.belravel.nba.mobileapp.R;

public final class FanzoneLocatorMapWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VenueLevelSelecterView locatorMapViewLevelSelecter;

  @NonNull
  public final MapWebView locatorMapWebView;

  private FanzoneLocatorMapWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull VenueLevelSelecterView locatorMapViewLevelSelecter,
      @NonNull MapWebView locatorMapWebView) {
    this.rootView = rootView;
    this.locatorMapViewLevelSelecter = locatorMapViewLevelSelecter;
    this.locatorMapWebView = locatorMapWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorMapWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorMapWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fanzone_locator_map_web_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorMapWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The level selecter is checked first, so it is the one reported when both views are absent.
      id = R.id.locator_map_view_level_selecter;
      VenueLevelSelecterView locatorMapViewLevelSelecter = ViewBindings.findChildViewById(rootView, id);
      if (locatorMapViewLevelSelecter == null) {
        break missingId;
      }

      id = R.id.locator_map_web_view;
      MapWebView locatorMapWebView = ViewBindings.findChildViewById(rootView, id);
      if (locatorMapWebView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new FanzoneLocatorMapWebViewBinding((LinearLayout) rootView,
          locatorMapViewLevelSelecter, locatorMapWebView);
    }
    // id still holds the ID whose lookup failed; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
