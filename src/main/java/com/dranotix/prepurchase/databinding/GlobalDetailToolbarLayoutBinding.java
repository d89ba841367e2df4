/*
 * Wraps the global detail toolbar layout, whose only view is a root TextView, so bind makes no
 * child lookup and stores that one view as both the root and toolbarTitle.
 */
package com.dranotix.prepurchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotix.prepurchase.R;

public final class GlobalDetailToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView toolbarTitle;

  private GlobalDetailToolbarLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalDetailToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalDetailToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_detail_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalDetailToolbarLayoutBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on the argument itself, and a null view fails
    // here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same cast view, and a root of any type other than TextView throws
    // ClassCastException.
    return new GlobalDetailToolbarLayoutBinding((TextView) rootView, (TextView) rootView);
  }
}
