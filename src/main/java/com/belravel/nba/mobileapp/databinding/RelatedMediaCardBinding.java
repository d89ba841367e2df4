/*
 * Gives typed access to the views of the related_media_card layout, three ImageViews and a
 * FontTextView title under a RelativeLayout root. The inflate overloads produce the tree and bind
 * verifies each required id before the private constructor stores the references, so every public
 * field of a returned binding is non-null. getRoot returns the RelativeLayout for placing the card
 * in its container.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class RelatedMediaCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardViewButtonIcon;

  @NonNull
  public final ImageView cardViewImageThumb;

  @NonNull
  public final FontTextView cardViewVideoTitle;

  @NonNull
  public final ImageView sponsorLogo;

  private RelatedMediaCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardViewButtonIcon, @NonNull ImageView cardViewImageThumb,
      @NonNull FontTextView cardViewVideoTitle, @NonNull ImageView sponsorLogo) {
    this.rootView = rootView;
    this.cardViewButtonIcon = cardViewButtonIcon;
    this.cardViewImageThumb = cardViewImageThumb;
    this.cardViewVideoTitle = cardViewVideoTitle;
    this.sponsorLogo = sponsorLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call, the view that bind received.
    return rootView;
  }

  @NonNull
  public static RelatedMediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the card's layout_ attributes
    // resolve against that parent even when it is not attached.
    View root = inflater.inflate(R.layout.related_media_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedMediaCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and id is overwritten before each one, so the error path reports
    // the id of the lookup that failed, never an earlier one.
    missingId: {
      id = R.id.card_view_button_icon;
      ImageView cardViewButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButtonIcon == null) {
        break missingId;
      }

      id = R.id.card_view_image_thumb;
      ImageView cardViewImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImageThumb == null) {
        break missingId;
      }

      id = R.id.card_view_video_title;
      FontTextView cardViewVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideoTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_logo;
      ImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      return new RelatedMediaCardBinding((RelativeLayout) rootView, cardViewButtonIcon,
          cardViewImageThumb, cardViewVideoTitle, sponsorLogo);
    }
    // Resolves the failing id to its resource name for the NullPointerException message, so a
    // missing sponsor_logo is reported by that name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
