/*
 * Wraps the media_modal_more_option_item layout so callers can reach its icon and label without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind, which finds
 * the two children and creates the instance. Callers can also use bind alone on a view that
 * already exists. Since every path ends in bind, a layout that lacks either id fails when the
 * object is built, not when a field is first used.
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

public final class MediaModalMoreOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final FontTextView optionLabel;

  private MediaModalMoreOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionIcon, @NonNull FontTextView optionLabel) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionLabel = optionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaModalMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaModalMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params for that parent without adding the root to it. The addView below attaches it only
    // when asked, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.media_modal_more_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaModalMoreOptionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.optionIcon;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.optionLabel;
      FontTextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      return new MediaModalMoreOptionItemBinding((LinearLayout) rootView, optionIcon, optionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
