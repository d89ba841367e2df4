/*
 * Binds the item_team_filterstandings row: a LinearLayout root holding a group name label and two
 * TableView tables. bind looks up the three children in a fixed order and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 * inflate creates the layout, optionally attaches it, then calls bind.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

import de.codecrafters.tableview.TableView;

public final class ItemTeamFilterstandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableView dataTable;

  @NonNull
  public final FontTextView groupName;

  @NonNull
  public final TableView primaryTable;

  private ItemTeamFilterstandingsBinding(@NonNull LinearLayout rootView,
      @NonNull TableView dataTable, @NonNull FontTextView groupName,
      @NonNull TableView primaryTable) {
    this.rootView = rootView;
    this.dataTable = dataTable;
    this.groupName = groupName;
    this.primaryTable = primaryTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamFilterstandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamFilterstandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and addView below attaches the view.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_team_filterstandings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamFilterstandingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run data_table, group_name, primary_table, and id is updated before each one.
    // For example, if data_table and group_name are found but primary_table is not, id still holds
    // R.id.primary_table when the break lands, and the message names it. If several views are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.data_table;
      TableView dataTable = ViewBindings.findChildViewById(rootView, id);
      if (dataTable == null) {
        break missingId;
      }

      id = R.id.group_name;
      FontTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.primary_table;
      TableView primaryTable = ViewBindings.findChildViewById(rootView, id);
      if (primaryTable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a missing
      // child is reported before a wrong root type. The two tables share a type, so swapping these
      // arguments would still compile.
      return new ItemTeamFilterstandingsBinding((LinearLayout) rootView, dataTable, groupName,
          primaryTable);
    }
    // Builds the message from the resource name of whichever id the block stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
