/*
 * Wraps an inflated notifications_settings_activity layout. inflate creates the tree and passes
 * its root to bind, which casts the root and looks up the two required children by id. The views
 * are then stored in the private constructor's final fields. The root ScrollView is kept both as
 * the private rootView returned by getRoot and as the public root field. A missing child makes
 * bind throw a NullPointerException naming that child's resource.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * A view binding class to access related views in the notifications_settings_activity layout.
 */
public final class NotificationsSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout tableListFrame;

  @NonNull
  public final RelativeLayout teamNotificationsItem;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private NotificationsSettingsActivityBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
      @NonNull LinearLayout tableListFrame, @NonNull RelativeLayout teamNotificationsItem) {
    this.rootView = rootView;
    this.root = root;
    this.tableListFrame = tableListFrame;
    this.teamNotificationsItem = teamNotificationsItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated ScrollView rather than the
    // parent. A true attachToParent then adds that view to a parent that must be non-null.
    View root = inflater.inflate(R.layout.notifications_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, and id still holds the id that was
    // not found.
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      ScrollView root = (ScrollView) rootView;

      id = R.id.table_list_frame;
      LinearLayout tableListFrame = ViewBindings.findChildViewById(rootView, id);
      if (tableListFrame == null) {
        break missingId;
      }

      id = R.id.team_notifications_item;
      RelativeLayout teamNotificationsItem = ViewBindings.findChildViewById(rootView, id);
      if (teamNotificationsItem == null) {
        break missingId;
      }

      // rootView and root are the same object, passed as two arguments.
      return new NotificationsSettingsActivityBinding((ScrollView) rootView, root, tableListFrame,
          teamNotificationsItem);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
