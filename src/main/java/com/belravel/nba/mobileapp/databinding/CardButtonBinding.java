/*
 * View binding for card_button: a LinearLayout holding a divider view and a FontTextView label.
 * inflate produces the view without attaching it, adds it to parent on request and passes it to
 * bind. bind finds the divider, then the label, and returns the binding only if both exist.
 * Otherwise it throws a NullPointerException naming the resource that was missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View cardButtonDivider;

  @NonNull
  public final FontTextView cardButtonText;

  private CardButtonBinding(@NonNull LinearLayout rootView, @NonNull View cardButtonDivider,
      @NonNull FontTextView cardButtonText) {
    this.rootView = rootView;
    this.cardButtonDivider = cardButtonDivider;
    this.cardButtonText = cardButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_button, parent, false);
    if (attachToParent) {
      // A NullPointerException is raised here when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_button_divider;
      View cardButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardButtonDivider == null) {
        break missingId;
      }

      id = R.id.card_button_text;
      FontTextView cardButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cardButtonText == null) {
        break missingId;
      }

      return new CardButtonBinding((LinearLayout) rootView, cardButtonDivider, cardButtonText);
    }
    // getResourceName gives the full package:type/name form of the id, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
