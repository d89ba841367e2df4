/*
 * Binds the four child views of the card_event_new_button layout to typed fields, using view
 * binding rather than data binding. inflate creates the view tree and hands its root to bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first missing id. The root must be a LinearLayout, because bind casts it.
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

public final class CardEventNewButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardEventNewButtonHolder;

  @NonNull
  public final ImageView cardEventNewButtonImage;

  @NonNull
  public final View cardEventNewButtonSeparator;

  @NonNull
  public final FontTextView cardEventNewButtonTitle;

  private CardEventNewButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardEventNewButtonHolder, @NonNull ImageView cardEventNewButtonImage,
      @NonNull View cardEventNewButtonSeparator, @NonNull FontTextView cardEventNewButtonTitle) {
    this.rootView = rootView;
    this.cardEventNewButtonHolder = cardEventNewButtonHolder;
    this.cardEventNewButtonImage = cardEventNewButtonImage;
    this.cardEventNewButtonSeparator = cardEventNewButtonSeparator;
    this.cardEventNewButtonTitle = cardEventNewButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEventNewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEventNewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs.
    // The parent is still used for the root's layout parameters, and attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.card_event_new_button, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEventNewButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block, skipping the constructor and reaching
    // the throw below with id still set to the missing view.
    missingId: {
      id = R.id.card_event_new_button_holder;
      LinearLayout cardEventNewButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardEventNewButtonHolder == null) {
        break missingId;
      }

      id = R.id.card_event_new_button_image;
      ImageView cardEventNewButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (cardEventNewButtonImage == null) {
        break missingId;
      }

      id = R.id.card_event_new_button_separator;
      View cardEventNewButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardEventNewButtonSeparator == null) {
        break missingId;
      }

      id = R.id.card_event_new_button_title;
      FontTextView cardEventNewButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardEventNewButtonTitle == null) {
        break missingId;
      }

      return new CardEventNewButtonBinding((LinearLayout) rootView, cardEventNewButtonHolder,
          cardEventNewButtonImage, cardEventNewButtonSeparator, cardEventNewButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
