/*
 * Wraps a layout whose root is a ConstraintLayout holding one WebView, so callers reach that
 * WebView through a typed field. Both inflate methods hand the new tree to bind, which either
 * returns a complete binding or throws, naming the view it could not find.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class EventTicketsFragmentAddOnsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView ticketsAddOnsWebview;

  private EventTicketsFragmentAddOnsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView ticketsAddOnsWebview) {
    this.rootView = rootView;
    this.ticketsAddOnsWebview = ticketsAddOnsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTicketsFragmentAddOnsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTicketsFragmentAddOnsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout's own root, which
    // bind needs. Attaching is then done by hand, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.event_tickets_fragment_add_ons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTicketsFragmentAddOnsViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the single throw below while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.tickets_add_ons_webview;
      WebView ticketsAddOnsWebview = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAddOnsWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here.
      return new EventTicketsFragmentAddOnsViewBinding((ConstraintLayout) rootView,
          ticketsAddOnsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
