/*
 * Binds the card_sso_form_header layout, whose root is a ConstraintLayout, to typed references to
 * seven of its child views. inflate builds the tree without letting the inflater attach it, then
 * passes the root to bind. bind resolves every id in a fixed order and builds the binding only
 * when all are found; otherwise it throws an exception naming the first missing id. Unlike the
 * card bindings, the root here is a plain ConstraintLayout rather than an
 * AnalyticsReportingCardView.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class CardSsoFormHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ssoFormCollapseIcon;

  @NonNull
  public final FontTextView ssoFormFieldHelperText;

  /**
   * ssoFormFieldImage and ssoFormFieldImageEdit are separate ids, and bind requires both, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ssoFormFieldImage;

  @NonNull
  public final ImageView ssoFormFieldImageEdit;

  @NonNull
  public final RelativeLayout ssoFormProfileImageContainer;

  /**
   * The indicator and ssoFormProgressText are independent views; nothing in this binding keeps the
   * text in step with the indicator's value.
   */
  @NonNull
  public final LinearProgressIndicator ssoFormProgressBar;

  @NonNull
  public final FontTextView ssoFormProgressText;

  /**
   * Reached only from bind once all seven lookups succeeded, so each stored field is non-null.
   */
  private CardSsoFormHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ssoFormCollapseIcon, @NonNull FontTextView ssoFormFieldHelperText,
      @NonNull ImageView ssoFormFieldImage, @NonNull ImageView ssoFormFieldImageEdit,
      @NonNull RelativeLayout ssoFormProfileImageContainer,
      @NonNull LinearProgressIndicator ssoFormProgressBar,
      @NonNull FontTextView ssoFormProgressText) {
    this.rootView = rootView;
    this.ssoFormCollapseIcon = ssoFormCollapseIcon;
    this.ssoFormFieldHelperText = ssoFormFieldHelperText;
    this.ssoFormFieldImage = ssoFormFieldImage;
    this.ssoFormFieldImageEdit = ssoFormFieldImageEdit;
    this.ssoFormProfileImageContainer = ssoFormProfileImageContainer;
    this.ssoFormProgressBar = ssoFormProgressBar;
    this.ssoFormProgressText = ssoFormProgressText;
  }

  /**
   * Exposes the root as ConstraintLayout so callers can use its layout API without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSsoFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSsoFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root rather than the parent;
    // when attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.card_sso_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSsoFormHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id left at that lookup. For example, if both
    // sso_form_field_image and sso_form_progress_bar were absent, only sso_form_field_image is
    // reported.
    missingId: {
      id = R.id.sso_form_collapse_icon;
      ImageView ssoFormCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormCollapseIcon == null) {
        break missingId;
      }

      id = R.id.sso_form_field_helper_text;
      FontTextView ssoFormFieldHelperText = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormFieldHelperText == null) {
        break missingId;
      }

      id = R.id.sso_form_field_image;
      ImageView ssoFormFieldImage = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormFieldImage == null) {
        break missingId;
      }

      id = R.id.sso_form_field_image_edit;
      ImageView ssoFormFieldImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormFieldImageEdit == null) {
        break missingId;
      }

      id = R.id.sso_form_profile_image_container;
      RelativeLayout ssoFormProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormProfileImageContainer == null) {
        break missingId;
      }

      id = R.id.sso_form_progress_bar;
      LinearProgressIndicator ssoFormProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormProgressBar == null) {
        break missingId;
      }

      id = R.id.sso_form_progress_text;
      FontTextView ssoFormProgressText = ViewBindings.findChildViewById(rootView, id);
      if (ssoFormProgressText == null) {
        break missingId;
      }

      // Cast happens only after every child was found, so a wrong root type fails here and not in
      // a lookup.
      return new CardSsoFormHeaderBinding((ConstraintLayout) rootView, ssoFormCollapseIcon,
          ssoFormFieldHelperText, ssoFormFieldImage, ssoFormFieldImageEdit,
          ssoFormProfileImageContainer, ssoFormProgressBar, ssoFormProgressText);
    }
    // getResourceName gives the id's package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
