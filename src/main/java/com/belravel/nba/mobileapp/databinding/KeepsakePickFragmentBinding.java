/*
 * Binds the keepsake_pick_fragment layout: a ScrollView root around one LinearLayout with id
 * keepsake_pick_activity_frame. inflate creates the layout, optionally attaches it, and calls
 * bind. bind finds the inner frame by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class KeepsakePickFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout keepsakePickActivityFrame;

  private KeepsakePickFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout keepsakePickActivityFrame) {
    this.rootView = rootView;
    this.keepsakePickActivityFrame = keepsakePickActivityFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepsakePickFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepsakePickFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. addView below attaches the view when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.keepsake_pick_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeepsakePickFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that, on a break, it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.keepsake_pick_activity_frame;
      LinearLayout keepsakePickActivityFrame = ViewBindings.findChildViewById(rootView, id);
      if (keepsakePickActivityFrame == null) {
        break missingId;
      }

      // Built only after the frame is found. The root must be a ScrollView, or the cast throws
      // ClassCastException.
      return new KeepsakePickFragmentBinding((ScrollView) rootView, keepsakePickActivityFrame);
    }
    // Uses the resource name, not the raw number, so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
