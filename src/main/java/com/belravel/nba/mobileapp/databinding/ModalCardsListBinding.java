/*
 * Binds the modal cards list layout, whose root is a CoordinatorLayout, to typed references for
 * its container LinearLayout, its header view and its title label. inflate builds the view
 * hierarchy and passes it to bind. bind resolves the three children by id and either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ModalCardsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout modalContainer;

  /**
   * Typed as a plain View, so callers get only the base View methods for the header, whatever
   * widget the layout uses there.
   */
  @NonNull
  public final View modalHeader;

  @NonNull
  public final FontTextView modalTitle;

  private ModalCardsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout modalContainer, @NonNull View modalHeader,
      @NonNull FontTextView modalTitle) {
    this.rootView = rootView;
    this.modalContainer = modalContainer;
    this.modalHeader = modalHeader;
    this.modalTitle = modalTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the add is done below, and attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.modal_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalCardsListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run container, header, title. With the header and title both missing, the message
    // names modal_header alone and the title is never looked up.
    missingId: {
      id = R.id.modal_container;
      LinearLayout modalContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalContainer == null) {
        break missingId;
      }

      id = R.id.modal_header;
      View modalHeader = ViewBindings.findChildViewById(rootView, id);
      if (modalHeader == null) {
        break missingId;
      }

      id = R.id.modal_title;
      FontTextView modalTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalTitle == null) {
        break missingId;
      }

      // The root cast needs a CoordinatorLayout; a root of a different type throws
      // ClassCastException here.
      return new ModalCardsListBinding((CoordinatorLayout) rootView, modalContainer, modalHeader,
          modalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
