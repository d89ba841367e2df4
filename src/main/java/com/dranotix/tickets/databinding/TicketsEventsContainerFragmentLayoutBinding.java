/*
 * Binds a layout whose root is itself a FragmentContainerView. The root and the
 * ticketsEventsContainer field point at the same view, so no child lookup is needed.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dranotix.tickets.R;

public final class TicketsEventsContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView ticketsEventsContainer;

  private TicketsEventsContainerFragmentLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView ticketsEventsContainer) {
    this.rootView = rootView;
    this.ticketsEventsContainer = ticketsEventsContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsEventsContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsEventsContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.tickets_events_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsEventsContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    // This binding does no child lookup, so it can fail only on a null root or on a root of
    // another class. A root that is not a FragmentContainerView makes the cast below throw
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root, so both constructor arguments receive the same reference.
    FragmentContainerView ticketsEventsContainer = (FragmentContainerView) rootView;

    return new TicketsEventsContainerFragmentLayoutBinding((FragmentContainerView) rootView,
        ticketsEventsContainer);
  }
}
