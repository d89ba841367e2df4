/*
 * Binds the ticket_hub_home_activity layout, whose root is a FrameLayout, and keeps its ListView
 * in a final field. inflate builds the view tree and hands it to bind, which requires the list id
 * to be present.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class TicketHubHomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The list found under ticket_home_list_view, non-null for any binding returned by bind.
   */
  @NonNull
  public final ListView ticketHomeListView;

  private TicketHubHomeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ListView ticketHomeListView) {
    this.rootView = rootView;
    this.ticketHomeListView = ticketHomeListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketHubHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketHubHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root for that
    // container, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.ticket_hub_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketHubHomeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ticket_home_list_view;
      ListView ticketHomeListView = ViewBindings.findChildViewById(rootView, id);
      if (ticketHomeListView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a FrameLayout or this cast
      // throws.
      return new TicketHubHomeActivityBinding((FrameLayout) rootView, ticketHomeListView);
    }
    // Reports the id as a resource name such as package:id/ticket_home_list_view rather than its
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
