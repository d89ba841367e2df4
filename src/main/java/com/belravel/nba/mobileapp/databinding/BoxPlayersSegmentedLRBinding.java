/*
 * Binds the box_players_segmented_l_r layout, a LinearLayout holding a left Button and a right
 * Button. BoxPlayersFragmentBinding builds one of these through bind from the row it includes,
 * while the inflate methods build a standalone row. bind looks up the left button first, then the
 * right, and stops at the first missing one.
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

import com.belravel.nba.mobileapp.R;

public final class BoxPlayersSegmentedLRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSegmentedLeft;

  @NonNull
  public final Button buttonSegmentedRight;

  private BoxPlayersSegmentedLRBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSegmentedLeft, @NonNull Button buttonSegmentedRight) {
    this.rootView = rootView;
    this.buttonSegmentedLeft = buttonSegmentedLeft;
    this.buttonSegmentedRight = buttonSegmentedRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxPlayersSegmentedLRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxPlayersSegmentedLRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root can take the parent's layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.box_players_segmented_l_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxPlayersSegmentedLRBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the button just tried, so the error names
    // it.
    missingId: {
      id = R.id.button_segmented_left;
      Button buttonSegmentedLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.button_segmented_right;
      Button buttonSegmentedRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSegmentedRight == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast requires the root to be a
      // LinearLayout.
      return new BoxPlayersSegmentedLRBinding((LinearLayout) rootView, buttonSegmentedLeft,
          buttonSegmentedRight);
    }
    // The resource name has the form package:id/entry, for example ending in
    // id/button_segmented_right when only the right button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
