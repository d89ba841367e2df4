/*
 * Wraps the player_stats_table layout, a RelativeLayout holding two TableView widgets, one found
 * by data_table and one by primary_table. Both inflate overloads inflate the layout detached and
 * then call bind, which finds each table by id and builds the binding only when both exist;
 * otherwise it throws with the missing id's resource name.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

import de.codecrafters.tableview.TableView;

public final class PlayerStatsTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final TableView primaryTable;

  private PlayerStatsTableBinding(@NonNull RelativeLayout rootView, @NonNull TableView dataTable,
      @NonNull TableView primaryTable) {
    this.rootView = rootView;
    this.dataTable = dataTable;
    this.primaryTable = primaryTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; a true value attaches through addView below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.player_stats_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatsTableBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // dataTable is checked before primaryTable, so when both are absent the error names
    // data_table.
    missingId: {
      id = R.id.data_table;
      TableView dataTable = ViewBindings.findChildViewById(rootView, id);
      if (dataTable == null) {
        break missingId;
      }

      id = R.id.primary_table;
      TableView primaryTable = ViewBindings.findChildViewById(rootView, id);
      if (primaryTable == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PlayerStatsTableBinding((RelativeLayout) rootView, dataTable, primaryTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
