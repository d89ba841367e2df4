/*
 * Holds the table_roster_activity layout's ScrollView root and its LinearLayout found by the
 * stats_frame id. The root is exposed twice: privately through getRoot and publicly as the root
 * field, both the same view. The inflate overloads inflate detached, attach when asked, and go
 * through bind.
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

public final class TableRosterActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same view as rootView, since bind passes it for both.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout statsFrame;

  private TableRosterActivityBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
      @NonNull LinearLayout statsFrame) {
    this.rootView = rootView;
    this.root = root;
    this.statsFrame = statsFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRosterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRosterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below is the only attach and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.table_roster_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRosterActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a non-ScrollView root throws ClassCastException before
      // stats_frame is checked.
      ScrollView root = (ScrollView) rootView;

      // Only stats_frame is looked up, so it is the only id the exception can name.
      id = R.id.stats_frame;
      LinearLayout statsFrame = ViewBindings.findChildViewById(rootView, id);
      if (statsFrame == null) {
        break missingId;
      }

      // rootView and root end up as the same view object.
      return new TableRosterActivityBinding((ScrollView) rootView, root, statsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
