/*
 * View binding for the card_avatar_selector_popup layout, whose FrameLayout root holds the apply
 * and cancel labels, a title, the pop-up ConstraintLayout and the RecyclerView of avatars. inflate
 * always builds the view detached, attaches it to the parent only on request, then hands it to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * A view containing a pop-up that displays avatar options to select from for a user login avatar
 */
public final class CardAvatarSelectorPopupBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView avatarApply;

  @NonNull
  public final FontTextView avatarCancel;

  @NonNull
  public final ConstraintLayout avatarPopUp;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  @NonNull
  public final FontTextView title;

  private CardAvatarSelectorPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView avatarApply, @NonNull FontTextView avatarCancel,
      @NonNull ConstraintLayout avatarPopUp, @NonNull RecyclerView avatarRecyclerView,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.avatarApply = avatarApply;
    this.avatarCancel = avatarCancel;
    this.avatarPopUp = avatarPopUp;
    this.avatarRecyclerView = avatarRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAvatarSelectorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAvatarSelectorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflate with true would
    // return the parent rather than the layout's own root, and bind needs the latter.
    View root = inflater.inflate(R.layout.card_avatar_selector_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAvatarSelectorPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so breaking out leaves id set to the first view
    // not found, in the order apply, cancel, pop-up, recycler, title.
    missingId: {
      id = R.id.avatar_apply;
      FontTextView avatarApply = ViewBindings.findChildViewById(rootView, id);
      if (avatarApply == null) {
        break missingId;
      }

      id = R.id.avatar_cancel;
      FontTextView avatarCancel = ViewBindings.findChildViewById(rootView, id);
      if (avatarCancel == null) {
        break missingId;
      }

      id = R.id.avatar_pop_up;
      ConstraintLayout avatarPopUp = ViewBindings.findChildViewById(rootView, id);
      if (avatarPopUp == null) {
        break missingId;
      }

      id = R.id.avatar_recycler_view;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new CardAvatarSelectorPopupBinding((FrameLayout) rootView, avatarApply, avatarCancel,
          avatarPopUp, avatarRecyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
