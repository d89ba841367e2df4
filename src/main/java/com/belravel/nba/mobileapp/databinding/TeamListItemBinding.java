/*
 * Exposes the ImageView schedule_team_row_logo and the FontTextView schedule_team_row_name from
 * the team_list_item layout, whose root is a LinearLayout. The inflate methods create the view
 * tree and pass it to bind; bind looks up both children and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class TeamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scheduleTeamRowLogo;

  @NonNull
  public final FontTextView scheduleTeamRowName;

  private TeamListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scheduleTeamRowLogo, @NonNull FontTextView scheduleTeamRowName) {
    this.rootView = rootView;
    this.scheduleTeamRowLogo = scheduleTeamRowLogo;
    this.scheduleTeamRowName = scheduleTeamRowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.team_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The logo is checked before the name; if both are missing, the message names
    // schedule_team_row_logo.
    missingId: {
      id = R.id.schedule_team_row_logo;
      ImageView scheduleTeamRowLogo = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTeamRowLogo == null) {
        break missingId;
      }

      id = R.id.schedule_team_row_name;
      FontTextView scheduleTeamRowName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTeamRowName == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new TeamListItemBinding((LinearLayout) rootView, scheduleTeamRowLogo,
          scheduleTeamRowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
