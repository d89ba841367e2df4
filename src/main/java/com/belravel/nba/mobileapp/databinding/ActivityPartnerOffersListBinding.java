/*
 * Binds the activity_partner_offers_list layout, whose FrameLayout root holds one required
 * RecyclerView. inflate creates the tree without attaching it and adds it to the parent if asked.
 * bind looks up the list by id and throws a NullPointerException with the resource name if it is
 * absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class ActivityPartnerOffersListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView partnerListRecyclerView;

  private ActivityPartnerOffersListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView partnerListRecyclerView) {
    this.rootView = rootView;
    this.partnerListRecyclerView = partnerListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, and the parent only supplies
    // layout parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_partner_offers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerOffersListBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.partner_list_recycler_view;
      RecyclerView partnerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partnerListRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityPartnerOffersListBinding((FrameLayout) rootView, partnerListRecyclerView);
    }
    // id still holds the list's id, the only lookup here that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
