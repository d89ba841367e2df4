/*
 * Gives typed access to the two text views of the home_screen_text_final layout, both of them
 * RobotoTextView rather than the FontTextView used by the other text bindings here. inflate
 * creates the tree detached, attaches it only on request, and hands it to bind. bind requires both
 * ids under a LinearLayout root and otherwise throws naming the first missing one.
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

import com.devspark.robototextview.widget.RobotoTextView;
import com.belravel.nba.mobileapp.R;

public final class HomeScreenTextFinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are RobotoTextView, so a layout that declares either id with another view class
   * fails in bind with ClassCastException at that lookup.
   */
  @NonNull
  public final RobotoTextView homeScreenFinalDateTime;

  @NonNull
  public final RobotoTextView homeScreenMediaInformation;

  private HomeScreenTextFinalBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView homeScreenFinalDateTime,
      @NonNull RobotoTextView homeScreenMediaInformation) {
    this.rootView = rootView;
    this.homeScreenFinalDateTime = homeScreenFinalDateTime;
    this.homeScreenMediaInformation = homeScreenMediaInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenTextFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenTextFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_text_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenTextFinalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The date-time view is looked up first, so a layout that lacks both views reports only
    // home_screen_final_date_time.
    missingId: {
      id = R.id.home_screen_final_date_time;
      RobotoTextView homeScreenFinalDateTime = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenFinalDateTime == null) {
        break missingId;
      }

      id = R.id.home_screen_media_information;
      RobotoTextView homeScreenMediaInformation = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenMediaInformation == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded; the LinearLayout cast of rootView is
      // checked last.
      return new HomeScreenTextFinalBinding((LinearLayout) rootView, homeScreenFinalDateTime,
          homeScreenMediaInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
