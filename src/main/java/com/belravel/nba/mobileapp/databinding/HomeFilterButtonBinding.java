/*
 * Binds the home_filter_button layout, whose root is a RelativeLayout, to two children found by
 * id: a RelativeLayout under home_filter_button and an ImageView icon. inflate builds the tree and
 * hands its root to bind, which resolves both ids in order and throws on the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class HomeFilterButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by an id search under rootView and stored apart from it, unlike the home activity's root
   * frame, which reuses the root by a cast.
   */
  @NonNull
  public final RelativeLayout homeFilterButton;

  @NonNull
  public final ImageView homeFilterButtonIcon;

  private HomeFilterButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeFilterButton, @NonNull ImageView homeFilterButtonIcon) {
    this.rootView = rootView;
    this.homeFilterButton = homeFilterButton;
    this.homeFilterButtonIcon = homeFilterButtonIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; with attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.home_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFilterButtonBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // If neither child exists, home_filter_button is reported, because it is looked up first.
    missingId: {
      id = R.id.home_filter_button;
      RelativeLayout homeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (homeFilterButton == null) {
        break missingId;
      }

      id = R.id.home_filter_button_icon;
      ImageView homeFilterButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeFilterButtonIcon == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other type throws ClassCastException
      // here after both lookups succeed.
      return new HomeFilterButtonBinding((RelativeLayout) rootView, homeFilterButton,
          homeFilterButtonIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
