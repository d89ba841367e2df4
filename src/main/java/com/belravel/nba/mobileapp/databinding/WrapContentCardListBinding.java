/*
 * Binds the wrap_content_card_list layout: a FrameLayout root with one RecyclerView found by id.
 * inflate builds the hierarchy and passes its root to bind. bind returns a holder once the list is
 * found or throws with the id's resource name.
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

public final class WrapContentCardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cardListRecyclerView;

  private WrapContentCardListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cardListRecyclerView) {
    this.rootView = rootView;
    this.cardListRecyclerView = cardListRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapContentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapContentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root, not parent; a true flag needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.wrap_content_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapContentCardListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_list_recycler_view;
      RecyclerView cardListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardListRecyclerView == null) {
        break missingId;
      }

      // Assumes a FrameLayout root; another root type throws ClassCastException even though the
      // RecyclerView was found.
      return new WrapContentCardListBinding((FrameLayout) rootView, cardListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
