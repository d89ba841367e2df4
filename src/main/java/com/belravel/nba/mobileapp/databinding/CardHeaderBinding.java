/*
 * Gives typed access to the card_header layout, whose root is a ConstraintLayout, and to its
 * container, link, right image, subtitle and title views. inflate creates the tree unattached,
 * optionally adds it to a parent, and passes the root to bind, which resolves each child by ID and
 * throws naming the first ID it cannot find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this to the root view itself rather than looking it up, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardViewHeader;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView link;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final FontTextView title;

  private CardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewHeader, @NonNull LinearLayout container,
      @NonNull FontTextView link, @NonNull ImageView rightImage, @NonNull FontTextView subtitle,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.cardViewHeader = cardViewHeader;
    this.container = container;
    this.link = link;
    this.rightImage = rightImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_header, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required child is missing the view has already been added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root is cast rather than searched for because findChildViewById only looks at views
      // below rootView. Unlike the child lookups, this cast comes first, so a root of another type
      // throws ClassCastException before any child is checked.
      ConstraintLayout cardViewHeader = (ConstraintLayout) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.link;
      FontTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and cardViewHeader are passed as the same object, filling both the private root
      // and the public field.
      return new CardHeaderBinding((ConstraintLayout) rootView, cardViewHeader, container, link,
          rightImage, subtitle, title);
    }
    // id holds whichever of the five lookups broke out, e.g. R.id.link when the container was
    // found but the link was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
