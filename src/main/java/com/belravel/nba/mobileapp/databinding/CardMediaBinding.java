/*
 * Binds the card_media layout, whose CardView root must contain a FontTextView with id
 * media_card_title. inflate passes the new root to bind, and bind throws NullPointerException
 * naming that id when it is absent.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView mediaCardTitle;

  private CardMediaBinding(@NonNull CardView rootView, @NonNull FontTextView mediaCardTitle) {
    this.rootView = rootView;
    this.mediaCardTitle = mediaCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attachment, when requested, happens through addView
    // on the next lines.
    View root = inflater.inflate(R.layout.card_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required view, so a failure here can only ever name media_card_title.
      id = R.id.media_card_title;
      FontTextView mediaCardTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaCardTitle == null) {
        break missingId;
      }

      // The root cast comes after the lookup. A root that is not a CardView but contains the title
      // fails with ClassCastException, not with the missing-id message.
      return new CardMediaBinding((CardView) rootView, mediaCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
