/*
 * Binds the two child views of the card_schedule_d26_sponsor_layout layout, an image and a text
 * view under a ConstraintLayout root, to final fields. The inflate overloads inflate the layout
 * without attaching it and pass the root to bind. bind looks up both children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardScheduleD26SponsorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardScheduleNewSponsorImage;

  @NonNull
  public final FontTextView cardScheduleNewSponsorText;

  private CardScheduleD26SponsorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardScheduleNewSponsorImage,
      @NonNull FontTextView cardScheduleNewSponsorText) {
    this.rootView = rootView;
    this.cardScheduleNewSponsorImage = cardScheduleNewSponsorImage;
    this.cardScheduleNewSponsorText = cardScheduleNewSponsorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardScheduleD26SponsorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleD26SponsorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so bind gets the layout root, which must be a
    // ConstraintLayout. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.card_schedule_d26_sponsor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleD26SponsorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image is missing, id still holds its ID at the break, and the text view is never
      // searched for.
      id = R.id.card_schedule_new_sponsor_image;
      ImageView cardScheduleNewSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewSponsorImage == null) {
        break missingId;
      }

      id = R.id.card_schedule_new_sponsor_text;
      FontTextView cardScheduleNewSponsorText = ViewBindings.findChildViewById(rootView, id);
      if (cardScheduleNewSponsorText == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another class throws
      // ClassCastException here.
      return new CardScheduleD26SponsorLayoutBinding((ConstraintLayout) rootView,
          cardScheduleNewSponsorImage, cardScheduleNewSponsorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
