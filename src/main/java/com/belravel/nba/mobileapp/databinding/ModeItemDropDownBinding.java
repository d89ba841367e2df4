/*
 * Wraps the drop-down item layout, which is one ImageView root with no children, so binding comes
 * down to a null check and a cast.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class ModeItemDropDownBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ModeItemDropDownBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true and then added by hand, which requires
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.mode_item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeItemDropDownBinding bind(@NonNull View rootView) {
    // A null root is refused here; casting null would succeed and leave the binding holding a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModeItemDropDownBinding((ImageView) rootView);
  }
}
