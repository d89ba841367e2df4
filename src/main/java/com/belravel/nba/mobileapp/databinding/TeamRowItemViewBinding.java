/*
 * Binds the team_row_item_view layout, a LinearLayout root containing a LinearLayout
 * item_background, an ImageView team_logo and a FontTextView team_name. The inflate methods
 * produce the root and call bind, which resolves the three children in that order and throws on
 * the first one missing. item_background is held in its own field apart from rootView, which
 * getRoot returns.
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

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class TeamRowItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBackground;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final FontTextView teamName;

  private TeamRowItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBackground, @NonNull ImageView teamLogo,
      @NonNull FontTextView teamName) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamRowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamRowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching waits for the check below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.team_row_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamRowItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Order is item_background, team_logo, team_name; a layout lacking team_logo and team_name
    // reports team_logo, because id is set just before each search and the break stops further
    // steps.
    missingId: {
      id = R.id.item_background;
      LinearLayout itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      FontTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new TeamRowItemViewBinding((LinearLayout) rootView, itemBackground, teamLogo, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
