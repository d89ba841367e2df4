/*
 * Binds the home_highlight_row layout, a LinearLayout row holding a thumbnail image plus title and
 * description text views. The inflate overloads create the views and hand them to bind. bind looks
 * up the three children by id in a fixed order and builds the holder only when each lookup
 * succeeds; otherwise it throws with the missing view's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class HomeHighlightRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the thumb and title fields, this is non-null once constructed, because bind only calls
   * the constructor after every lookup returns a view.
   */
  @NonNull
  public final FontTextView homeHighlightRowDescription;

  @NonNull
  public final ImageView homeHighlightRowThumb;

  @NonNull
  public final FontTextView homeHighlightRowTitle;

  private HomeHighlightRowBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView homeHighlightRowDescription, @NonNull ImageView homeHighlightRowThumb,
      @NonNull FontTextView homeHighlightRowTitle) {
    this.rootView = rootView;
    this.homeHighlightRowDescription = homeHighlightRowDescription;
    this.homeHighlightRowThumb = homeHighlightRowThumb;
    this.homeHighlightRowTitle = homeHighlightRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHighlightRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHighlightRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, and addView does the attaching. attachToParent
    // set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.home_highlight_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHighlightRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Lookups go description, thumb, then title, and the first null breaks out with id naming that
    // view. For example, a layout lacking both thumb and title reports home_highlight_row_thumb,
    // because the title is never searched.
    missingId: {
      id = R.id.home_highlight_row_description;
      FontTextView homeHighlightRowDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeHighlightRowDescription == null) {
        break missingId;
      }

      id = R.id.home_highlight_row_thumb;
      ImageView homeHighlightRowThumb = ViewBindings.findChildViewById(rootView, id);
      if (homeHighlightRowThumb == null) {
        break missingId;
      }

      id = R.id.home_highlight_row_title;
      FontTextView homeHighlightRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeHighlightRowTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new HomeHighlightRowBinding((LinearLayout) rootView, homeHighlightRowDescription,
          homeHighlightRowThumb, homeHighlightRowTitle);
    }
    // The message carries the full package:type/entry resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
