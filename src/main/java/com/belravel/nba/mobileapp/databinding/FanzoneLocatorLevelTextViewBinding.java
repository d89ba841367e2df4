/*
 * Binds the fanzone_locator_level_text_view layout, a FrameLayout root holding one FontTextView,
 * to typed fields. inflate creates the root and passes it to bind, which looks up the text view by
 * ID and, if it is absent, throws with that ID's resource name.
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

public final class FanzoneLocatorLevelTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView locatorLevelTextView;

  private FanzoneLocatorLevelTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView locatorLevelTextView) {
    this.rootView = rootView;
    this.locatorLevelTextView = locatorLevelTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanzoneLocatorLevelTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanzoneLocatorLevelTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent only supplies layout parameters, and the
    // optional attach comes after.
    View root = inflater.inflate(R.layout.fanzone_locator_level_text_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanzoneLocatorLevelTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.locator_level_text_view;
      // The generic result takes the declared type, so a view with this ID but of another class
      // fails here with ClassCastException.
      FontTextView locatorLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (locatorLevelTextView == null) {
        break missingId;
      }

      return new FanzoneLocatorLevelTextViewBinding((FrameLayout) rootView, locatorLevelTextView);
    }
    // There is only one lookup, so on this path id is always R.id.locator_level_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
