/*
 * Binds the fantasy_add_player_cell layout, a LinearLayout root holding one ImageView whose id is
 * fantasy_add_cell_icon. inflate builds the layout and passes its root to bind, or a caller binds
 * an existing cell view directly. bind throws naming the icon's id when the icon is missing, and
 * the cast throws when the root is not a LinearLayout.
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

public final class FantasyAddPlayerCellBinding implements ViewBinding {
  /**
   * Root of the cell, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fantasyAddCellIcon;

  /**
   * Private; instances come only from bind, after the icon has been found.
   */
  private FantasyAddPlayerCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fantasyAddCellIcon) {
    this.rootView = rootView;
    this.fantasyAddCellIcon = fantasyAddCellIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FantasyAddPlayerCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FantasyAddPlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately below, so the
    // returned view is always the cell root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fantasy_add_player_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FantasyAddPlayerCellBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The single lookup breaks to the error below when the icon is absent, leaving id set for the
    // message.
    missingId: {
      id = R.id.fantasy_add_cell_icon;
      ImageView fantasyAddCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (fantasyAddCellIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FantasyAddPlayerCellBinding((LinearLayout) rootView, fantasyAddCellIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
