/*
 * Gives typed access to the single list view in the cheerleader roster layout
 * R.layout.cheerleader_roster_activity. The inflate overloads build that tree and pass it to bind,
 * which finds the RecyclerView by id, stops with a NullPointerException naming the id if it is
 * absent, and otherwise wraps the root and list in a new instance.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CheerleaderRosterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cheerleaderActivityRecyclerView;

  private CheerleaderRosterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cheerleaderActivityRecyclerView) {
    this.rootView = rootView;
    this.cheerleaderActivityRecyclerView = cheerleaderActivityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheerleaderRosterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheerleaderRosterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true it must be non-null
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.cheerleader_roster_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheerleaderRosterActivityBinding bind(@NonNull View rootView) {
    // With one required view a plain if is enough; the same id serves the lookup and the error
    // message.
    int id = R.id.cheerleader_activity_recycler_view;
    RecyclerView cheerleaderActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (cheerleaderActivityRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The top view of the layout must be a LinearLayout or this cast throws ClassCastException.
    return new CheerleaderRosterActivityBinding((LinearLayout) rootView,
        cheerleaderActivityRecyclerView);
  }
}
