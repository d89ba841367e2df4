/*
 * Holds the stm_hub_cards_activity layout's LinearLayout root and its single FrameLayout child
 * found by the cards_container id. The inflate overloads inflate detached, attach on request, and
 * then go through bind, which throws a NullPointerException naming cards_container if that child
 * cannot be found.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class StmHubCardsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardsContainer;

  /**
   * Reached only from bind, after cardsContainer has been checked for null.
   */
  private StmHubCardsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardsContainer) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StmHubCardsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StmHubCardsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent is added to separately; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.stm_hub_cards_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StmHubCardsActivityBinding bind(@NonNull View rootView) {
    // With a single lookup, any failure leaves id at cards_container, and that name goes into the
    // exception message.
    int id;
    missingId: {
      id = R.id.cards_container;
      FrameLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new StmHubCardsActivityBinding((LinearLayout) rootView, cardsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
