/*
 * Binds a section header layout whose FrameLayout root holds one required FontTextView, heading.
 * inflate creates the tree and calls bind, which looks up the heading and either returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RosterSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView heading;

  private RosterSectionHeaderBinding(@NonNull FrameLayout rootView, @NonNull FontTextView heading) {
    this.rootView = rootView;
    this.heading = heading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RosterSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RosterSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the header root itself; the explicit addView attaches
    // it, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.roster_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RosterSectionHeaderBinding bind(@NonNull View rootView) {
    // With only one required view, a plain if/else does the work that the labelled block does in
    // multi-view bindings.
    int id = R.id.heading;

    FontTextView heading = ViewBindings.findChildViewById(rootView, id);
    if (heading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      // Casting the root assumes the layout's top view is a FrameLayout; any other type throws a
      // ClassCastException.
      return new RosterSectionHeaderBinding((FrameLayout) rootView, heading);
    }
  }
}
