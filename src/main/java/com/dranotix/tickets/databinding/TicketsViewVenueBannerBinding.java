/*
 * Binds the tickets_view_venue_banner layout: a LinearLayout root, exposed as both rootView and
 * ticketsViewVenueBanner, plus the one text view that bind requires to be present.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsViewVenueBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketsViewVenueBanner;

  @NonNull
  public final TextView ticketsViewVenueBannerText;

  private TicketsViewVenueBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketsViewVenueBanner,
      @NonNull TextView ticketsViewVenueBannerText) {
    this.rootView = rootView;
    this.ticketsViewVenueBanner = ticketsViewVenueBanner;
    this.ticketsViewVenueBannerText = ticketsViewVenueBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsViewVenueBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsViewVenueBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root, not parent, is returned. Attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.tickets_view_venue_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsViewVenueBannerBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, because ViewBindings.findChildViewById searches
    // only descendants. This cast runs first, so a root that is not a LinearLayout fails with
    // ClassCastException before the text view is checked.
    LinearLayout ticketsViewVenueBanner = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tickets_view_venue_banner_text;
      TextView ticketsViewVenueBannerText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsViewVenueBannerText == null) {
        break missingId;
      }

      return new TicketsViewVenueBannerBinding((LinearLayout) rootView, ticketsViewVenueBanner,
          ticketsViewVenueBannerText);
    }
    // Reached only when the text view is missing, so the message always names
    // tickets_view_venue_banner_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
