/*
 * Gives typed access to a layout rooted at a RelativeLayout holding two FrameLayouts and an
 * AppCompatTextView title. inflate builds the tree and passes its root to bind. bind checks the
 * three ids in order and either returns a binding with all of them or throws naming the first one
 * missing.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentSheetLoginOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout ticketsFlTeamAccount;

  @NonNull
  public final FrameLayout ticketsFlTmAccount;

  @NonNull
  public final AppCompatTextView ticketsTvOptionsTitle;

  private TicketsFragmentSheetLoginOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ticketsFlTeamAccount, @NonNull FrameLayout ticketsFlTmAccount,
      @NonNull AppCompatTextView ticketsTvOptionsTitle) {
    this.rootView = rootView;
    this.ticketsFlTeamAccount = ticketsFlTeamAccount;
    this.ticketsFlTmAccount = ticketsFlTmAccount;
    this.ticketsTvOptionsTitle = ticketsTvOptionsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsFragmentSheetLoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentSheetLoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching happens below via addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tickets_fragment_sheet_login_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentSheetLoginOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here to the throw, with id holding the missing id. For example, if
    // only tickets_tv_options_title is absent, the first two lookups pass and the message names
    // that third id.
    missingId: {
      id = R.id.tickets_fl_team_account;
      FrameLayout ticketsFlTeamAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlTeamAccount == null) {
        break missingId;
      }

      id = R.id.tickets_fl_tm_account;
      FrameLayout ticketsFlTmAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFlTmAccount == null) {
        break missingId;
      }

      id = R.id.tickets_tv_options_title;
      AppCompatTextView ticketsTvOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvOptionsTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a non-RelativeLayout root holding
      // every id fails with ClassCastException rather than the missing-view exception.
      return new TicketsFragmentSheetLoginOptionsBinding((RelativeLayout) rootView,
          ticketsFlTeamAccount, ticketsFlTmAccount, ticketsTvOptionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
