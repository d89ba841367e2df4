/*
 * Binds the tickets_view_tmx_login_view layout, whose root is a LinearLayout. It holds a toolbar,
 * a WebView, a progress bar and two FrameLayouts, one of them a fragment container. Callers obtain
 * an instance through inflate, which inflates the layout and calls bind, or through bind on an
 * existing root. bind requires all five children and throws for the first one not found, checking
 * in declaration order.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewTmxLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout whose id has mixed-case parts, as in
   * R.id.tickets_DualLoginView_FragmentContainer. It is looked up like any other child.
   */
  @NonNull
  public final FrameLayout ticketsDualLoginViewFragmentContainer;

  @NonNull
  public final ProgressBar ticketsDualloginProgress;

  @NonNull
  public final FrameLayout ticketsFedLoginSlidingBackground;

  @NonNull
  public final Toolbar ticketsLoginToolbar;

  @NonNull
  public final WebView ticketsLoginWebview;

  private TicketsViewTmxLoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ticketsDualLoginViewFragmentContainer,
      @NonNull ProgressBar ticketsDualloginProgress,
      @NonNull FrameLayout ticketsFedLoginSlidingBackground, @NonNull Toolbar ticketsLoginToolbar,
      @NonNull WebView ticketsLoginWebview) {
    this.rootView = rootView;
    this.ticketsDualLoginViewFragmentContainer = ticketsDualLoginViewFragmentContainer;
    this.ticketsDualloginProgress = ticketsDualloginProgress;
    this.ticketsFedLoginSlidingBackground = ticketsFedLoginSlidingBackground;
    this.ticketsLoginToolbar = ticketsLoginToolbar;
    this.ticketsLoginWebview = ticketsLoginWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewTmxLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewTmxLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself. The separate addView
    // below does any attaching, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.tickets_view_tmx_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewTmxLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from the fragment container to the WebView. If, say, the toolbar is absent,
    // the container, progress bar and background are found first, id is left as
    // R.id.tickets_login_toolbar, and the break reports that name.
    missingId: {
      id = R.id.tickets_DualLoginView_FragmentContainer;
      FrameLayout ticketsDualLoginViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDualLoginViewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tickets_duallogin_progress;
      ProgressBar ticketsDualloginProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDualloginProgress == null) {
        break missingId;
      }

      id = R.id.tickets_fed_login_sliding_background;
      FrameLayout ticketsFedLoginSlidingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ticketsFedLoginSlidingBackground == null) {
        break missingId;
      }

      id = R.id.tickets_login_toolbar;
      Toolbar ticketsLoginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLoginToolbar == null) {
        break missingId;
      }

      id = R.id.tickets_login_webview;
      WebView ticketsLoginWebview = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLoginWebview == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds. A root of another type
      // therefore fails here with ClassCastException rather than the missing-view exception.
      return new TicketsViewTmxLoginViewBinding((LinearLayout) rootView,
          ticketsDualLoginViewFragmentContainer, ticketsDualloginProgress,
          ticketsFedLoginSlidingBackground, ticketsLoginToolbar, ticketsLoginWebview);
    }
    // This runs only after a break, so id names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
