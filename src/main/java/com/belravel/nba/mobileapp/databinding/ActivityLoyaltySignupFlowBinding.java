/*
 * Gives typed access to the nine named views of the activity_loyalty_signup_flow layout under a
 * ScrollView root: two images, four LinearLayout frames and three text views. Both inflate methods
 * end in bind, which checks each id in a fixed order and builds the binding only after all nine
 * are found. The first missing id ends the lookup and is reported by resource name in the thrown
 * exception.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class ActivityLoyaltySignupFlowBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView loyaltySignupBackground;

  @NonNull
  public final LinearLayout loyaltySignupButtonFrame;

  @NonNull
  public final FontTextView loyaltySignupConfirmationText;

  @NonNull
  public final LinearLayout loyaltySignupContainer;

  @NonNull
  public final FontTextView loyaltySignupDescription;

  @NonNull
  public final ImageView loyaltySignupImage;

  @NonNull
  public final LinearLayout loyaltySignupInfoFrame;

  @NonNull
  public final LinearLayout loyaltySignupOptinFrame;

  @NonNull
  public final FontTextView loyaltySignupTitle;

  /**
   * Only stores references; every argument must be non-null, which bind ensures by checking each
   * lookup before calling this.
   */
  private ActivityLoyaltySignupFlowBinding(@NonNull ScrollView rootView,
      @NonNull ImageView loyaltySignupBackground, @NonNull LinearLayout loyaltySignupButtonFrame,
      @NonNull FontTextView loyaltySignupConfirmationText,
      @NonNull LinearLayout loyaltySignupContainer,
      @NonNull FontTextView loyaltySignupDescription, @NonNull ImageView loyaltySignupImage,
      @NonNull LinearLayout loyaltySignupInfoFrame, @NonNull LinearLayout loyaltySignupOptinFrame,
      @NonNull FontTextView loyaltySignupTitle) {
    this.rootView = rootView;
    this.loyaltySignupBackground = loyaltySignupBackground;
    this.loyaltySignupButtonFrame = loyaltySignupButtonFrame;
    this.loyaltySignupConfirmationText = loyaltySignupConfirmationText;
    this.loyaltySignupContainer = loyaltySignupContainer;
    this.loyaltySignupDescription = loyaltySignupDescription;
    this.loyaltySignupImage = loyaltySignupImage;
    this.loyaltySignupInfoFrame = loyaltySignupInfoFrame;
    this.loyaltySignupOptinFrame = loyaltySignupOptinFrame;
    this.loyaltySignupTitle = loyaltySignupTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoyaltySignupFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltySignupFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent by hand, so a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_loyalty_signup_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltySignupFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, from background to title. For example, if the
      // background, button frame, confirmation text, container and description are found but the
      // image is not, id still holds loyalty_signup_image, and the exception names that resource
      // even when later views are also missing.
      id = R.id.loyalty_signup_background;
      ImageView loyaltySignupBackground = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupBackground == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_button_frame;
      LinearLayout loyaltySignupButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupButtonFrame == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_confirmation_text;
      FontTextView loyaltySignupConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupConfirmationText == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_container;
      LinearLayout loyaltySignupContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupContainer == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_description;
      FontTextView loyaltySignupDescription = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupDescription == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_image;
      ImageView loyaltySignupImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupImage == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_info_frame;
      LinearLayout loyaltySignupInfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupInfoFrame == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_optin_frame;
      LinearLayout loyaltySignupOptinFrame = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupOptinFrame == null) {
        break missingId;
      }

      id = R.id.loyalty_signup_title;
      FontTextView loyaltySignupTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySignupTitle == null) {
        break missingId;
      }

      // All nine were found; the root itself must be a ScrollView, or this cast throws
      // ClassCastException.
      return new ActivityLoyaltySignupFlowBinding((ScrollView) rootView, loyaltySignupBackground,
          loyaltySignupButtonFrame, loyaltySignupConfirmationText, loyaltySignupContainer,
          loyaltySignupDescription, loyaltySignupImage, loyaltySignupInfoFrame,
          loyaltySignupOptinFrame, loyaltySignupTitle);
    }
    // Turns the id of the failed lookup back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
