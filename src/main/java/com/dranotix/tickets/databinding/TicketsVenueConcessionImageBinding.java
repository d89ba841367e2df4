/*
 * Gives typed access to the tickets_venue_concession_image layout, whose content is inflated
 * straight into a caller-supplied parent, so that parent becomes the binding's root. inflate
 * requires the parent, attaches the layout's views to it, and calls bind on the parent. bind
 * collects one image view and four text views by id and throws a NullPointerException naming the
 * first one missing.
 */
package com.dranotix.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranotix.tickets.R;

public final class TicketsVenueConcessionImageBinding implements ViewBinding {
  /**
   * After inflate, this holds the caller's parent rather than a view created from the layout.
   * After bind, it holds whatever view was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ticketsIvVenueConsession;

  @NonNull
  public final TextView ticketsTvAtYourFingertips;

  @NonNull
  public final TextView ticketsTvExperiences;

  @NonNull
  public final TextView ticketsTvFood;

  @NonNull
  public final TextView ticketsTvMerch;

  private TicketsVenueConcessionImageBinding(@NonNull View rootView,
      @NonNull ImageView ticketsIvVenueConsession, @NonNull TextView ticketsTvAtYourFingertips,
      @NonNull TextView ticketsTvExperiences, @NonNull TextView ticketsTvFood,
      @NonNull TextView ticketsTvMerch) {
    this.rootView = rootView;
    this.ticketsIvVenueConsession = ticketsIvVenueConsession;
    this.ticketsTvAtYourFingertips = ticketsTvAtYourFingertips;
    this.ticketsTvExperiences = ticketsTvExperiences;
    this.ticketsTvFood = ticketsTvFood;
    this.ticketsTvMerch = ticketsTvMerch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsVenueConcessionImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, because the content must be attached somewhere. A
    // null parent is rejected at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated content to parent, which is why bind searches
    // parent and ignores the inflater's return value.
    inflater.inflate(R.layout.tickets_venue_concession_image, parent);
    return bind(parent);
  }

  @NonNull
  public static TicketsVenueConcessionImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the missing view for the
    // message built below.
    missingId: {
      id = R.id.tickets_iv_venue_consession;
      ImageView ticketsIvVenueConsession = ViewBindings.findChildViewById(rootView, id);
      if (ticketsIvVenueConsession == null) {
        break missingId;
      }

      id = R.id.tickets_tv_at_your_fingertips;
      TextView ticketsTvAtYourFingertips = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvAtYourFingertips == null) {
        break missingId;
      }

      id = R.id.tickets_tv_experiences;
      TextView ticketsTvExperiences = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvExperiences == null) {
        break missingId;
      }

      id = R.id.tickets_tv_food;
      TextView ticketsTvFood = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvFood == null) {
        break missingId;
      }

      id = R.id.tickets_tv_merch;
      TextView ticketsTvMerch = ViewBindings.findChildViewById(rootView, id);
      if (ticketsTvMerch == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View, including a plain ViewGroup parent, is
      // accepted as the root.
      return new TicketsVenueConcessionImageBinding(rootView, ticketsIvVenueConsession,
          ticketsTvAtYourFingertips, ticketsTvExperiences, ticketsTvFood, ticketsTvMerch);
    }
    // For example, if everything except the merch text is present, id ends at
    // R.id.tickets_tv_merch and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
