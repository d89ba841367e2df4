/*
 * Binds the home_filter_button_text layout, exposing its RelativeLayout root, an inner button
 * layout and the button's text view as typed fields. The inflate overloads build the view tree and
 * hand it to bind. bind finds both required children by id and throws, naming the first one that
 * is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HomeFilterButtonTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, unlike the combo binding, where the button is the root itself. It
   * is a separate field from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout homeFilterButton;

  @NonNull
  public final FontTextView homeFilterButtonText;

  private HomeFilterButtonTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeFilterButton, @NonNull FontTextView homeFilterButtonText) {
    this.rootView = rootView;
    this.homeFilterButton = homeFilterButton;
    this.homeFilterButtonText = homeFilterButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFilterButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFilterButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_filter_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFilterButtonTextBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // If home_filter_button is missing, the block exits at once and the text view is never
    // searched, so the error names home_filter_button even when both are absent.
    missingId: {
      id = R.id.home_filter_button;
      RelativeLayout homeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (homeFilterButton == null) {
        break missingId;
      }

      id = R.id.home_filter_button_text;
      FontTextView homeFilterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (homeFilterButtonText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // RelativeLayout.
      return new HomeFilterButtonTextBinding((RelativeLayout) rootView, homeFilterButton,
          homeFilterButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
