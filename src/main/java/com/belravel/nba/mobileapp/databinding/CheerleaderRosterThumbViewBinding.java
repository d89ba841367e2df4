/*
 * Gives typed access to the text label and image of one cheerleader roster thumbnail, from
 * R.layout.cheerleader_roster_thumb_view. Both inflate overloads inflate that layout and route it
 * into bind, which can also wrap a cell that already exists. bind resolves the label first and
 * then the image, and throws a NullPointerException naming the first absent id, so a returned
 * binding always has both views. The views are fixed in final fields by the private constructor.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CheerleaderRosterThumbViewBinding implements ViewBinding {
  /**
   * Holds the top view given to bind, cast to RelativeLayout, and is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView cheerleaderRosterThumbViewLabel;

  @NonNull
  public final ImageView cheerleaderRosterThumbViewThumb;

  private CheerleaderRosterThumbViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView cheerleaderRosterThumbViewLabel,
      @NonNull ImageView cheerleaderRosterThumbViewThumb) {
    this.rootView = rootView;
    this.cheerleaderRosterThumbViewLabel = cheerleaderRosterThumbViewLabel;
    this.cheerleaderRosterThumbViewThumb = cheerleaderRosterThumbViewThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderRosterThumbViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the cell is unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderRosterThumbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the cell itself with params from
    // parent; addView follows only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.cheerleader_roster_thumb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderRosterThumbViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The label is looked up before the image; if both are missing the error names
    // cheerleader_roster_thumb_view_label.
    missingId: {
      id = R.id.cheerleader_roster_thumb_view_label;
      FontTextView cheerleaderRosterThumbViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderRosterThumbViewLabel == null) {
        break missingId;
      }

      id = R.id.cheerleader_roster_thumb_view_thumb;
      ImageView cheerleaderRosterThumbViewThumb = ViewBindings.findChildViewById(rootView, id);
      if (cheerleaderRosterThumbViewThumb == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a top view that is not a RelativeLayout still
      // throws ClassCastException here.
      return new CheerleaderRosterThumbViewBinding((RelativeLayout) rootView,
          cheerleaderRosterThumbViewLabel, cheerleaderRosterThumbViewThumb);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
