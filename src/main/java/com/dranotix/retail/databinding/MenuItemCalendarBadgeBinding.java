/*
 * Wraps the calendar badge layout, whose root is itself an ImageView, so binding looks up no
 * children and only casts the root.
 */
package com.dranotix.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotix.retail.R;

public final class MenuItemCalendarBadgeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MenuItemCalendarBadgeBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCalendarBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemCalendarBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent giving only layout parameters; addView attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_item_calendar_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemCalendarBadgeBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException with message "rootView"; a root that is not an
    // ImageView fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuItemCalendarBadgeBinding((ImageView) rootView);
  }
}
