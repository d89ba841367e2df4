/*
 * Binds the card_schedule_new_d26_secondary_button layout, giving typed final fields for its
 * holder, image, parent container and title. Either inflate overload builds the tree and passes
 * its root to bind. bind resolves the four children in order and constructs the binding only if
 * none is missing; getRoot then returns the root as a LinearLayout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardScheduleNewD26SecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardScheduleNewButtonHolder;

  @NonNull
  public final ImageView cardScheduleNewButtonImage;

  @NonNull
  public final LinearLayout cardScheduleNewButtonParent;

  @NonNull
  public final FontTextView cardScheduleNewButtonTitle;

  private CardScheduleNewD26SecondaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardScheduleNewButtonHolder, @NonNull ImageView cardScheduleNewButtonImage,
      @NonNull LinearLayout cardScheduleNewButtonParent,
      @NonNull FontTextView cardScheduleNewButtonTitle) {
    this.rootView = rootView;
    this.cardScheduleNewButtonHolder = cardScheduleNewButtonHolder;
    this.cardScheduleNewButtonImage = cardScheduleNewButtonImage;
    this.cardScheduleNewButtonParent = cardScheduleNewButtonParent;
    this.cardScheduleNewButtonTitle = cardScheduleNewButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleNewD26SecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleNewD26SecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; that is done below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_schedule_new_d26_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleNewD26SecondaryButtonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing child.
    int id;
    // A break from this block skips the return and lands on the throw; checks run holder, image,
    // parent, title, and the first absent one stops the rest.
    missingId: {
      id = R.id.card_schedule_new_button_holder;
      LinearLayout cardScheduleNewButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonHolder == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_button_image;
      ImageView cardScheduleNewButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonImage == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_button_parent;
      LinearLayout cardScheduleNewButtonParent = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonParent == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_button_title;
      FontTextView cardScheduleNewButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewButtonTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new CardScheduleNewD26SecondaryButtonBinding((LinearLayout) rootView,
          cardScheduleNewButtonHolder, cardScheduleNewButtonImage, cardScheduleNewButtonParent,
          cardScheduleNewButtonTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
