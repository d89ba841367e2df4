/*
 * Binds the stats_logo_cell layout: a root LinearLayout with one ImageView, stats_cell_logo,
 * exposed as a final field. inflate creates the tree and passes it to bind, which returns a
 * binding only if that ImageView is found and otherwise throws a NullPointerException naming the
 * ID.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class StatsLogoCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statsCellLogo;

  private StatsLogoCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView statsCellLogo) {
    this.rootView = rootView;
    this.statsCellLogo = statsCellLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsLogoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsLogoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; adding to it is left to the check
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stats_logo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsLogoCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // With a single lookup, id can only be stats_cell_logo when the message is built.
      id = R.id.stats_cell_logo;
      ImageView statsCellLogo = ViewBindings.findChildViewById(rootView, id);
      if (statsCellLogo == null) {
        break missingId;
      }

      return new StatsLogoCellBinding((LinearLayout) rootView, statsCellLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
