/*
 * Binds the headline_offseason_view layout, a LinearLayout root holding one required keydateFrame
 * LinearLayout. inflate builds the tree and, when asked, adds it to a parent. bind resolves the
 * single child and either returns the binding or throws a NullPointerException naming
 * keydate_frame.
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

import com.belravel.nba.mobileapp.R;

public final class HeadlineOffseasonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout keydateFrame;

  private HeadlineOffseasonViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keydateFrame) {
    this.rootView = rootView;
    this.keydateFrame = keydateFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineOffseasonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineOffseasonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. attachToParent set to true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.headline_offseason_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineOffseasonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keydate_frame;
      // The search covers the root's children and their descendants, so the frame may sit at any
      // depth below the root but cannot be the root itself.
      LinearLayout keydateFrame = ViewBindings.findChildViewById(rootView, id);
      if (keydateFrame == null) {
        break missingId;
      }

      return new HeadlineOffseasonViewBinding((LinearLayout) rootView, keydateFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
