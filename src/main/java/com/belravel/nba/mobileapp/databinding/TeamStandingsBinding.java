/*
 * Binds the team_standings layout: a RelativeLayout root holding two TableView children from the
 * de.codecrafters.tableview library, data_table and primary_table, and a CardView
 * primary_table_parent_2. The inflate methods inflate the layout and return bind's result; bind
 * finds the three children in that order and throws a NullPointerException naming the first one
 * missing. Unlike the LinearLayout-rooted bindings beside it, getRoot returns a RelativeLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

import de.codecrafters.tableview.TableView;

public final class TeamStandingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final TableView primaryTable;

  @NonNull
  public final CardView primaryTableParent2;

  private TeamStandingsBinding(@NonNull RelativeLayout rootView, @NonNull TableView dataTable,
      @NonNull TableView primaryTable, @NonNull CardView primaryTableParent2) {
    this.rootView = rootView;
    this.dataTable = dataTable;
    this.primaryTable = primaryTable;
    this.primaryTableParent2 = primaryTableParent2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params, and attachment happens below; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.team_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStandingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If primary_table is missing, data_table has already been found but is dropped, and id holds
    // R.id.primary_table when the block is left.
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

      id = R.id.primary_table_parent_2;
      CardView primaryTableParent2 = ViewBindings.findChildViewById(rootView, id);
      if (primaryTableParent2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; changing the layout's root type means changing
      // this cast and the field and getRoot types to match.
      return new TeamStandingsBinding((RelativeLayout) rootView, dataTable, primaryTable,
          primaryTableParent2);
    }
    // Runs only after a break, using the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
