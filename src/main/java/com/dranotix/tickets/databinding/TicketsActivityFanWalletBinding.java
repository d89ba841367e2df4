/*
 * Builds a typed holder for the fan wallet screen layout, whose CoordinatorLayout root contains a
 * WebView, a ProgressBar, a SwipeRefreshLayout, an AppBarLayout and a Toolbar. Both inflate
 * overloads end in bind, which looks up each child by ID and passes them all to the private
 * constructor, so every instance has all five views set. The one-argument inflate uses a null
 * parent and no attaching, leaving the caller to place getRoot in the view hierarchy.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dranotix.tickets.R;

public final class TicketsActivityFanWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView fanWalletWebView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppBarLayout ticketsFanWalletActionbar;

  @NonNull
  public final Toolbar ticketsTbDepositAccount;

  private TicketsActivityFanWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView fanWalletWebView, @NonNull ProgressBar progressbar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppBarLayout ticketsFanWalletActionbar,
      @NonNull Toolbar ticketsTbDepositAccount) {
    this.rootView = rootView;
    this.fanWalletWebView = fanWalletWebView;
    this.progressbar = progressbar;
    this.swipeRefresh = swipeRefresh;
    this.ticketsFanWalletActionbar = ticketsFanWalletActionbar;
    this.ticketsTbDepositAccount = ticketsTbDepositAccount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsActivityFanWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsActivityFanWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it still supplies layout params, and the
    // root is then added by hand; when attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tickets_activity_fan_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsActivityFanWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so only the first missing ID
    // in this order is reported; for example, if both progressbar and swipe_refresh are absent,
    // the message names progressbar.
    missingId: {
      id = R.id.fan_wallet_web_view;
      WebView fanWalletWebView = ViewBindings.findChildViewById(rootView, id);
      if (fanWalletWebView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tickets_fan_wallet_actionbar;
      AppBarLayout ticketsFanWalletActionbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFanWalletActionbar == null) {
        break missingId;
      }

      id = R.id.tickets_tb_deposit_account;
      Toolbar ticketsTbDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTbDepositAccount == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a CoordinatorLayout
      // throws ClassCastException even after all five lookups succeed.
      return new TicketsActivityFanWalletBinding((CoordinatorLayout) rootView, fanWalletWebView,
          progressbar, swipeRefresh, ticketsFanWalletActionbar, ticketsTbDepositAccount);
    }
    // Reached only through a break, getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
