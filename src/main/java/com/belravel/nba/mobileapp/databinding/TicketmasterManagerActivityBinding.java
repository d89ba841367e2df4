/*
 * Binds a layout whose root is a FrameLayout and exposes that same root as container. No child
 * lookup happens, so bind needs only a non-null root of the right type.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belravel.nba.mobileapp.R;

public final class TicketmasterManagerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private TicketmasterManagerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketmasterManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketmasterManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens through addView, and only when
    // asked.
    View root = inflater.inflate(R.layout.ticketmaster_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketmasterManagerActivityBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view itself, so getRoot and container return the same FrameLayout; a
    // root that is not a FrameLayout throws ClassCastException here.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new TicketmasterManagerActivityBinding((FrameLayout) rootView, frameLayout);
  }
}
