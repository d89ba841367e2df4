/*
 * Binds the activity_partner_offers_map layout, whose ConstraintLayout root has one required
 * FrameLayout child. inflate inflates without attaching, adds the root to the parent if asked, and
 * passes it to bind. bind finds the child by id or throws a NullPointerException naming the
 * missing resource.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ActivityPartnerOffersMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout offerDetailView;

  private ActivityPartnerOffersMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout offerDetailView) {
    this.rootView = rootView;
    this.offerDetailView = offerDetailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerOffersMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not applied, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerOffersMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner_offers_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerOffersMapBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.offer_detail_view;
      FrameLayout offerDetailView = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityPartnerOffersMapBinding((ConstraintLayout) rootView, offerDetailView);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
