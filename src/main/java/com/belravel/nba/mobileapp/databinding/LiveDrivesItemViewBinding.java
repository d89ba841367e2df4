/*
 * Gives typed access to a list item layout with a description FontTextView and an icon ImageView
 * under a FrameLayout root. bind checks the description first and then the icon. It stops at the
 * first one missing and reports its resource name in a NullPointerException. Otherwise it returns
 * a binding whose fields stay fixed.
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

public final class LiveDrivesItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView drivesListItemDescription;

  @NonNull
  public final ImageView highlightIcon;

  private LiveDrivesItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView drivesListItemDescription, @NonNull ImageView highlightIcon) {
    this.rootView = rootView;
    this.drivesListItemDescription = drivesListItemDescription;
    this.highlightIcon = highlightIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDrivesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDrivesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below does that only on request, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.live_drives_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDrivesItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only the icon is missing, the description lookup succeeds, id becomes
    // R.id.highlight_icon, and the second check breaks to the throw.
    missingId: {
      id = R.id.drives_list_item_description;
      FontTextView drivesListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (drivesListItemDescription == null) {
        break missingId;
      }

      id = R.id.highlight_icon;
      ImageView highlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightIcon == null) {
        break missingId;
      }

      // Reached only with both views found. The root must also be a FrameLayout for this cast to
      // pass.
      return new LiveDrivesItemViewBinding((FrameLayout) rootView, drivesListItemDescription,
          highlightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
