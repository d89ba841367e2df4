/*
 * View binding for card_bottom_sheet_menu_options, a FrameLayout root wrapping one LinearLayout
 * container. inflate creates the view detached and adds it to the parent only when attachToParent
 * is true. bind then looks up the container and wraps both views.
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

public final class CardBottomSheetMenuOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardBottomSheetContainer;

  private CardBottomSheetMenuOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardBottomSheetContainer) {
    this.rootView = rootView;
    this.cardBottomSheetContainer = cardBottomSheetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBottomSheetMenuOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBottomSheetMenuOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_bottom_sheet_menu_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBottomSheetMenuOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_bottom_sheet_container;
      // The container is the only required child; if it is absent, control falls to the throw
      // below with its id.
      LinearLayout cardBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomSheetContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a view other than a
      // FrameLayout.
      return new CardBottomSheetMenuOptionsBinding((FrameLayout) rootView, cardBottomSheetContainer
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
