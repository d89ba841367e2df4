/*
 * Binds the keepsake_edit_fragment layout: a RelativeLayout root that holds one
 * PanZoomOverlayImageView with id keepsake_edit_frame. inflate creates the layout, attaches it to
 * the parent if asked, and passes it to bind. bind finds the child by id and either builds the
 * binding or throws a NullPointerException naming the missing id.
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

import com.belravel.nba.mobile.keepsake.PanZoomOverlayImageView;
import com.belravel.nba.mobileapp.R;

public final class KeepsakeEditFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PanZoomOverlayImageView keepsakeEditFrame;

  private KeepsakeEditFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PanZoomOverlayImageView keepsakeEditFrame) {
    this.rootView = rootView;
    this.keepsakeEditFrame = keepsakeEditFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepsakeEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepsakeEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true, addView
    // attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.keepsake_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepsakeEditFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before the lookup, so when the child is absent the break leaves the missing
    // id in place for the message below.
    missingId: {
      id = R.id.keepsake_edit_frame;
      PanZoomOverlayImageView keepsakeEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (keepsakeEditFrame == null) {
        break missingId;
      }

      // Reached only when the child exists. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new KeepsakeEditFragmentBinding((RelativeLayout) rootView, keepsakeEditFrame);
    }
    // The resource name makes the exception show which view is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
