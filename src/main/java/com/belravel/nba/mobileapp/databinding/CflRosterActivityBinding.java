/*
 * Binds the cfl_roster_activity layout: a ScrollView root, exposed both privately as rootView and
 * publicly as root, containing a required LinearLayout stats_frame. bind casts the root first,
 * then looks up the single child and throws naming it if it is absent.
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

public final class CflRosterActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout statsFrame;

  private CflRosterActivityBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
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
  public static CflRosterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CflRosterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfl_roster_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CflRosterActivityBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ScrollView throws
    // ClassCastException before stats_frame is ever checked.
    ScrollView root = (ScrollView) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only required child. When it is missing, id still holds R.id.stats_frame at
      // the break, and that is the name put into the exception.
      id = R.id.stats_frame;
      LinearLayout statsFrame = ViewBindings.findChildViewById(rootView, id);
      if (statsFrame == null) {
        break missingId;
      }

      // root and rootView are the same ScrollView instance.
      return new CflRosterActivityBinding((ScrollView) rootView, root, statsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
