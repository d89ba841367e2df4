/*
 * Holds the root and the avatar list of the dialog layout, found by id; inflate builds the layout
 * and then delegates to bind, which checks that the required child exists.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.nba.mobileapp.R;

public final class CardSsoProfileH13DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  private CardSsoProfileH13DialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView avatarRecyclerView) {
    this.rootView = rootView;
    this.avatarRecyclerView = avatarRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSsoProfileH13DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSsoProfileH13DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachment handled manually below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_sso_profile_h13_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a full binding or throws, so no field is ever null.
    return bind(root);
  }

  @NonNull
  public static CardSsoProfileH13DialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block with break jumps to the error path with id still holding the view
    // that was not found.
    missingId: {
      id = R.id.avatar_recycler_view;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      return new CardSsoProfileH13DialogBinding((ConstraintLayout) rootView, avatarRecyclerView);
    }
    // The resource name of the missing id goes into the exception message to show which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
