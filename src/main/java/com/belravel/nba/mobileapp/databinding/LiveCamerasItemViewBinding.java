/*
 * Gives typed access to a list item layout with an icon ImageView and a description FontTextView
 * under a FrameLayout root. The inflate overloads create the view and pass it to bind. bind looks
 * up the icon and then the description, and either builds the binding or throws
 * NullPointerException with the first missing view's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class LiveCamerasItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView highlightIcon;

  @NonNull
  public final FontTextView highlightItemDescription;

  private LiveCamerasItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView highlightIcon,
      @NonNull FontTextView highlightItemDescription) {
    this.rootView = rootView;
    this.highlightIcon = highlightIcon;
    this.highlightItemDescription = highlightItemDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCamerasItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCamerasItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added by the next step when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_cameras_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCamerasItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the break path always reports the view that was just
    // looked for.
    missingId: {
      id = R.id.highlight_icon;
      ImageView highlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightIcon == null) {
        break missingId;
      }

      id = R.id.highlight_item_description;
      FontTextView highlightItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (highlightItemDescription == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LiveCamerasItemViewBinding((FrameLayout) rootView, highlightIcon,
          highlightItemDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
