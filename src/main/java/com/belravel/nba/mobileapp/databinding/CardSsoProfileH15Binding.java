/*
 * Gives typed access to the twelve id-bearing children of the H15 profile card layout, whose root
 * is an AnalyticsReportingCardView. inflate inflates without attaching, optionally adds the root
 * to the given parent, and delegates to bind. bind looks up each child by id in a fixed order and
 * either builds the binding with every view present or throws naming the first id it could not
 * find. The binding keeps no state beyond these final view references, so it only reads views and
 * never changes them.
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

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

public final class CardSsoProfileH15Binding implements ViewBinding {
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ImageView cardSsoProfileBgImage;

  @NonNull
  public final FontTextView cardSsoProfileButton1;

  @NonNull
  public final FontTextView cardSsoProfileButton2;

  @NonNull
  public final ImageView cardSsoProfileLogo;

  @NonNull
  public final FontTextView cardSsoProfileUserName;

  @NonNull
  public final ImageView cardSsoProfileUserProfileImage;

  @NonNull
  public final ImageView cardSsoProfileUserProfileImageEdit;

  /**
   * Declared as a plain View, so the ring can be any view type in the layout.
   */
  @NonNull
  public final View cardSsoProfileUserProfileImageRing;

  @NonNull
  public final FontTextView cardSsoProfileWelcomeMessage;

  /**
   * The spinner and its frame are separate fields, so code can address the spinner itself or the
   * RelativeLayout around it.
   */
  @NonNull
  public final ProgressSpinner spinner;

  @NonNull
  public final RelativeLayout spinnerFrame;

  /**
   * Private so that instances only come from bind, after every child has been found.
   */
  private CardSsoProfileH15Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer, @NonNull ImageView cardSsoProfileBgImage,
      @NonNull FontTextView cardSsoProfileButton1, @NonNull FontTextView cardSsoProfileButton2,
      @NonNull ImageView cardSsoProfileLogo, @NonNull FontTextView cardSsoProfileUserName,
      @NonNull ImageView cardSsoProfileUserProfileImage,
      @NonNull ImageView cardSsoProfileUserProfileImageEdit,
      @NonNull View cardSsoProfileUserProfileImageRing,
      @NonNull FontTextView cardSsoProfileWelcomeMessage, @NonNull ProgressSpinner spinner,
      @NonNull RelativeLayout spinnerFrame) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardSsoProfileBgImage = cardSsoProfileBgImage;
    this.cardSsoProfileButton1 = cardSsoProfileButton1;
    this.cardSsoProfileButton2 = cardSsoProfileButton2;
    this.cardSsoProfileLogo = cardSsoProfileLogo;
    this.cardSsoProfileUserName = cardSsoProfileUserName;
    this.cardSsoProfileUserProfileImage = cardSsoProfileUserProfileImage;
    this.cardSsoProfileUserProfileImageEdit = cardSsoProfileUserProfileImageEdit;
    this.cardSsoProfileUserProfileImageRing = cardSsoProfileUserProfileImageRing;
    this.cardSsoProfileWelcomeMessage = cardSsoProfileWelcomeMessage;
    this.spinner = spinner;
    this.spinnerFrame = spinnerFrame;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSsoProfileH15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSsoProfileH15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.card_sso_profile_h15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSsoProfileH15Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so on break the error path reports exactly the first child that
    // is missing, and later ids are not checked.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_bg_image;
      ImageView cardSsoProfileBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileBgImage == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_button1;
      FontTextView cardSsoProfileButton1 = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileButton1 == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_button2;
      FontTextView cardSsoProfileButton2 = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileButton2 == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_logo;
      ImageView cardSsoProfileLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileLogo == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_user_name;
      FontTextView cardSsoProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileUserName == null) {
        break missingId;
      }

      // The profile image, its edit overlay and its ring are found separately, so each must exist
      // under its own id.
      id = R.id.card_sso_profile_user_profile_image;
      ImageView cardSsoProfileUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileUserProfileImage == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_user_profile_image_edit;
      ImageView cardSsoProfileUserProfileImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileUserProfileImageEdit == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_user_profile_image_ring;
      View cardSsoProfileUserProfileImageRing = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileUserProfileImageRing == null) {
        break missingId;
      }

      id = R.id.card_sso_profile_welcome_message;
      FontTextView cardSsoProfileWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardSsoProfileWelcomeMessage == null) {
        break missingId;
      }

      // spinner and spinnerFrame are looked up separately, so a layout missing either one fails
      // even if the other exists.
      id = R.id.spinner;
      ProgressSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_frame;
      RelativeLayout spinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrame == null) {
        break missingId;
      }

      // The root is cast to AnalyticsReportingCardView; a layout whose root has another type
      // throws ClassCastException here.
      return new CardSsoProfileH15Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardSsoProfileBgImage, cardSsoProfileButton1, cardSsoProfileButton2,
          cardSsoProfileLogo, cardSsoProfileUserName, cardSsoProfileUserProfileImage,
          cardSsoProfileUserProfileImageEdit, cardSsoProfileUserProfileImageRing,
          cardSsoProfileWelcomeMessage, spinner, spinnerFrame);
    }
    // The resource name, rather than the raw int id, goes into the message so the missing view can
    // be told apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
