/*
 * Binds the filter_schedule_container_car layout, which looks up the same child id,
 * nfl_dal_schedule_container_layout, as the plain container binding but has a CardView root. The
 * inflate overloads end in bind, which resolves that one child, throws with its resource name if
 * it is absent, and otherwise casts the root to CardView.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

/**
 * Separate from FilterScheduleContainerBinding because its root type differs; the two classes
 * share no supertype beyond ViewBinding, so neither can be passed where the other is expected.
 */
public final class FilterScheduleContainerCarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout nflDalScheduleContainerLayout;

  private FilterScheduleContainerCarBinding(@NonNull CardView rootView,
      @NonNull LinearLayout nflDalScheduleContainerLayout) {
    this.rootView = rootView;
    this.nflDalScheduleContainerLayout = nflDalScheduleContainerLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScheduleContainerCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScheduleContainerCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the CardView root rather than parent,
    // which the cast in bind depends on.
    View root = inflater.inflate(R.layout.filter_schedule_container_car, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScheduleContainerCarBinding bind(@NonNull View rootView) {
    // Same id name as in the plain container layout; it is resolved against this layout's own
    // tree.
    int id = R.id.nfl_dal_schedule_container_layout;
    LinearLayout nflDalScheduleContainerLayout = ViewBindings.findChildViewById(rootView, id);
    if (nflDalScheduleContainerLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the layout's root element is not a CardView.
    return new FilterScheduleContainerCarBinding((CardView) rootView,
        nflDalScheduleContainerLayout);
  }
}
