/*
 * Binds a test activity layout that holds one Toolbar under a CoordinatorLayout root. inflate
 * builds the view tree, attaching it only on request. bind checks that the toolbar is present
 * before wrapping both views, and throws with the toolbar's name otherwise.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsTestActivityForTmxbaseactivitytestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar ticketsTestToolbar;

  private TicketsTestActivityForTmxbaseactivitytestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar ticketsTestToolbar) {
    this.rootView = rootView;
    this.ticketsTestToolbar = ticketsTestToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsTestActivityForTmxbaseactivitytestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsTestActivityForTmxbaseactivitytestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tickets_test_activity_for_tmxbaseactivitytest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsTestActivityForTmxbaseactivitytestBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the error path can name the view that was not found.
    int id;
    // With only one required view, the break can be taken only when tickets_test_toolbar is
    // missing.
    missingId: {
      id = R.id.tickets_test_toolbar;
      Toolbar ticketsTestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTestToolbar == null) {
        break missingId;
      }

      return new TicketsTestActivityForTmxbaseactivitytestBinding((CoordinatorLayout) rootView,
          ticketsTestToolbar);
    }
    // The break skips the return, so reaching this line always ends in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
