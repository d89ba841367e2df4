/*
 * Wraps the terms-and-conditions layout, whose root is a RelativeLayout. Both inflate overloads
 * build the view tree and hand its root to bind, which finds two buttons, a progress bar, a web
 * view and a title, then passes them to the private constructor. A binding therefore exists only
 * once every required view has been found.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsFragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ticketsAgreeBtn;

  @NonNull
  public final Button ticketsDisagreeBtn;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout ticketsTermsAndConditions;

  @NonNull
  public final ProgressBar ticketsTermsProgressBar;

  @NonNull
  public final WebView ticketsTermsTextWV;

  @NonNull
  public final TextView ticketsTitle;

  /**
   * Private, so bind is the only way to get an instance; the two Button parameters share a type,
   * so swapping them at the call in bind would still compile.
   */
  private TicketsFragmentTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ticketsAgreeBtn, @NonNull Button ticketsDisagreeBtn,
      @NonNull RelativeLayout ticketsTermsAndConditions, @NonNull ProgressBar ticketsTermsProgressBar,
      @NonNull WebView ticketsTermsTextWV, @NonNull TextView ticketsTitle) {
    this.rootView = rootView;
    this.ticketsAgreeBtn = ticketsAgreeBtn;
    this.ticketsDisagreeBtn = ticketsDisagreeBtn;
    this.ticketsTermsAndConditions = ticketsTermsAndConditions;
    this.ticketsTermsProgressBar = ticketsTermsProgressBar;
    this.ticketsTermsTextWV = ticketsTermsTextWV;
    this.ticketsTitle = ticketsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root gets no layout params from a container.
   */
  @NonNull
  public static TicketsFragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsFragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root rather than
    // parent; parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.tickets_fragment_terms_and_conditions, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsFragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing aborts with its ID.
    int id;
    // A failed check breaks out of this block with id still set to the ID just tried; only a full
    // pass reaches the return inside.
    missingId: {
      id = R.id.tickets_agreeBtn;
      Button ticketsAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAgreeBtn == null) {
        break missingId;
      }

      id = R.id.tickets_disagreeBtn;
      Button ticketsDisagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ticketsDisagreeBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      RelativeLayout ticketsTermsAndConditions = (RelativeLayout) rootView;

      id = R.id.tickets_termsProgressBar;
      ProgressBar ticketsTermsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTermsProgressBar == null) {
        break missingId;
      }

      id = R.id.tickets_termsTextWV;
      WebView ticketsTermsTextWV = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTermsTextWV == null) {
        break missingId;
      }

      id = R.id.tickets_title;
      TextView ticketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitle == null) {
        break missingId;
      }

      return new TicketsFragmentTermsAndConditionsBinding((RelativeLayout) rootView,
          ticketsAgreeBtn, ticketsDisagreeBtn, ticketsTermsAndConditions, ticketsTermsProgressBar,
          ticketsTermsTextWV, ticketsTitle);
    }
    // Turns the numeric ID into its full resource name for the message, so a missing title view is
    // reported by the name tickets_title, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
