/*
 * Gives typed access to the recent games stats layout: a RelativeLayout root with two TableView
 * children, dataTable and primaryTable. Both inflate overloads end in bind. bind resolves the data
 * table first and the primary table second, and it stops at the first one that is absent. When
 * both are found, it returns a binding that holds the root and the two tables.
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

public final class PlayerRecentGamesStatsTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final TableView primaryTable;

  /**
   * Only bind calls this constructor, so both table fields are always non-null in a built
   * instance.
   */
  private PlayerRecentGamesStatsTableBinding(@NonNull RelativeLayout rootView,
      @NonNull TableView dataTable, @NonNull TableView primaryTable) {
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
  public static PlayerRecentGamesStatsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRecentGamesStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the explicit addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.player_recent_games_stats_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRecentGamesStatsTableBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      TableView dataTable = ViewBindings.findChildViewById(rootView, R.id.data_table);
      if (dataTable == null) {
        id = R.id.data_table;
        break missingId;
      }

      // If both tables are missing, the exception names data_table, because the primary table is
      // looked up only after the data table is found.
      TableView primaryTable = ViewBindings.findChildViewById(rootView, R.id.primary_table);
      if (primaryTable == null) {
        id = R.id.primary_table;
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, and any other root type throws
      // ClassCastException after both tables have been found.
      return new PlayerRecentGamesStatsTableBinding((RelativeLayout) rootView, dataTable,
          primaryTable);
    }
    // id is always assigned on the way here, because the only exits from the labeled block are the
    // return above and the breaks that set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
