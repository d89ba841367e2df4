/*
 * Binds the player_activity_player_card layout, whose root is a CardView, to twenty-two typed
 * child fields. These are two images, text views for name, basic info, age, birthday, college and
 * experience, six heading and six stat text views numbered one to six, and a related-media button
 * with its frame. Both inflate overloads pass the inflated root to bind. bind checks each ID in
 * turn and aborts with an exception at the first one missing. If every lookup succeeds, bind
 * builds the binding through the private constructor, so a returned binding never has an unset
 * field.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

public final class PlayerActivityPlayerCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; bind casts the root it is given, so a layout whose root is
   * a different class fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView hiResPlayerCardImage;

  @NonNull
  public final FontTextView playerActivityPlayerBasicInfo;

  @NonNull
  public final FontTextView playerActivityPlayerCardAge;

  @NonNull
  public final FontTextView playerActivityPlayerCardBirthday;

  /**
   * The only field of type AutoResizeFontTextView; the view in the layout must have that class, or
   * the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoResizeFontTextView playerActivityPlayerCardCollege;

  @NonNull
  public final FontTextView playerActivityPlayerCardExperience;

  /**
   * Heading and stat fields are independent text views; nothing in this class links heading N to
   * stat N, so any pairing is up to the code that fills them.
   */
  @NonNull
  public final FontTextView playerActivityPlayerCardHeadingFive;

  @NonNull
  public final FontTextView playerActivityPlayerCardHeadingFour;

  @NonNull
  public final FontTextView playerActivityPlayerCardHeadingOne;

  @NonNull
  public final FontTextView playerActivityPlayerCardHeadingSix;

  @NonNull
  public final FontTextView playerActivityPlayerCardHeadingThree;

  @NonNull
  public final FontTextView playerActivityPlayerCardHeadingTwo;

  @NonNull
  public final ImageView playerActivityPlayerCardImage;

  @NonNull
  public final FontTextView playerActivityPlayerCardName;

  @NonNull
  public final FontTextView playerActivityPlayerCardStatFive;

  @NonNull
  public final FontTextView playerActivityPlayerCardStatFour;

  @NonNull
  public final FontTextView playerActivityPlayerCardStatOne;

  @NonNull
  public final FontTextView playerActivityPlayerCardStatSix;

  @NonNull
  public final FontTextView playerActivityPlayerCardStatThree;

  @NonNull
  public final FontTextView playerActivityPlayerCardStatTwo;

  @NonNull
  public final FontTextView playerActivityRelatedMediaButton;

  /**
   * Looked up from the root just like the button, so both the button and this frame must exist
   * somewhere under the card.
   */
  @NonNull
  public final FrameLayout playerActivityRelatedMediaButtonFrame;

  /**
   * Parameters are in alphabetical order of field name, and bind must pass its arguments in the
   * same order. Since most of them are FontTextView, swapping two arguments still compiles but
   * binds the wrong view to a field.
   */
  private PlayerActivityPlayerCardBinding(@NonNull CardView rootView,
      @NonNull ImageView hiResPlayerCardImage,
      @NonNull FontTextView playerActivityPlayerBasicInfo,
      @NonNull FontTextView playerActivityPlayerCardAge,
      @NonNull FontTextView playerActivityPlayerCardBirthday,
      @NonNull AutoResizeFontTextView playerActivityPlayerCardCollege,
      @NonNull FontTextView playerActivityPlayerCardExperience,
      @NonNull FontTextView playerActivityPlayerCardHeadingFive,
      @NonNull FontTextView playerActivityPlayerCardHeadingFour,
      @NonNull FontTextView playerActivityPlayerCardHeadingOne,
      @NonNull FontTextView playerActivityPlayerCardHeadingSix,
      @NonNull FontTextView playerActivityPlayerCardHeadingThree,
      @NonNull FontTextView playerActivityPlayerCardHeadingTwo,
      @NonNull ImageView playerActivityPlayerCardImage,
      @NonNull FontTextView playerActivityPlayerCardName,
      @NonNull FontTextView playerActivityPlayerCardStatFive,
      @NonNull FontTextView playerActivityPlayerCardStatFour,
      @NonNull FontTextView playerActivityPlayerCardStatOne,
      @NonNull FontTextView playerActivityPlayerCardStatSix,
      @NonNull FontTextView playerActivityPlayerCardStatThree,
      @NonNull FontTextView playerActivityPlayerCardStatTwo,
      @NonNull FontTextView playerActivityRelatedMediaButton,
      @NonNull FrameLayout playerActivityRelatedMediaButtonFrame) {
    this.rootView = rootView;
    this.hiResPlayerCardImage = hiResPlayerCardImage;
    this.playerActivityPlayerBasicInfo = playerActivityPlayerBasicInfo;
    this.playerActivityPlayerCardAge = playerActivityPlayerCardAge;
    this.playerActivityPlayerCardBirthday = playerActivityPlayerCardBirthday;
    this.playerActivityPlayerCardCollege = playerActivityPlayerCardCollege;
    this.playerActivityPlayerCardExperience = playerActivityPlayerCardExperience;
    this.playerActivityPlayerCardHeadingFive = playerActivityPlayerCardHeadingFive;
    this.playerActivityPlayerCardHeadingFour = playerActivityPlayerCardHeadingFour;
    this.playerActivityPlayerCardHeadingOne = playerActivityPlayerCardHeadingOne;
    this.playerActivityPlayerCardHeadingSix = playerActivityPlayerCardHeadingSix;
    this.playerActivityPlayerCardHeadingThree = playerActivityPlayerCardHeadingThree;
    this.playerActivityPlayerCardHeadingTwo = playerActivityPlayerCardHeadingTwo;
    this.playerActivityPlayerCardImage = playerActivityPlayerCardImage;
    this.playerActivityPlayerCardName = playerActivityPlayerCardName;
    this.playerActivityPlayerCardStatFive = playerActivityPlayerCardStatFive;
    this.playerActivityPlayerCardStatFour = playerActivityPlayerCardStatFour;
    this.playerActivityPlayerCardStatOne = playerActivityPlayerCardStatOne;
    this.playerActivityPlayerCardStatSix = playerActivityPlayerCardStatSix;
    this.playerActivityPlayerCardStatThree = playerActivityPlayerCardStatThree;
    this.playerActivityPlayerCardStatTwo = playerActivityPlayerCardStatTwo;
    this.playerActivityRelatedMediaButton = playerActivityRelatedMediaButton;
    this.playerActivityRelatedMediaButtonFrame = playerActivityRelatedMediaButtonFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Declared as CardView rather than View, so callers get the card type without a cast.
    return rootView;
  }

  @NonNull
  public static PlayerActivityPlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and the card stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityPlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the card itself rather than the parent, which
    // bind needs for its CardView cast.
    View root = inflater.inflate(R.layout.player_activity_player_card, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerActivityPlayerCardBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after any break, it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, not numeric order. Example: if both heading_one
      // and heading_five are missing, heading_five is checked first and is the one reported.
      id = R.id.hi_res_player_card_image;
      ImageView hiResPlayerCardImage = ViewBindings.findChildViewById(rootView, id);
      if (hiResPlayerCardImage == null) {
        break missingId;
      }

      id = R.id.player_activity_player_basic_info;
      FontTextView playerActivityPlayerBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerBasicInfo == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_age;
      FontTextView playerActivityPlayerCardAge = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardAge == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_birthday;
      FontTextView playerActivityPlayerCardBirthday = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardBirthday == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_college;
      // findChildViewById is generic, so the declared type decides the cast. Here the view must be
      // an AutoResizeFontTextView, not just any FontTextView.
      AutoResizeFontTextView playerActivityPlayerCardCollege = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardCollege == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_experience;
      FontTextView playerActivityPlayerCardExperience = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardExperience == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_heading_five;
      FontTextView playerActivityPlayerCardHeadingFive = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardHeadingFive == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_heading_four;
      FontTextView playerActivityPlayerCardHeadingFour = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardHeadingFour == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_heading_one;
      FontTextView playerActivityPlayerCardHeadingOne = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardHeadingOne == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_heading_six;
      FontTextView playerActivityPlayerCardHeadingSix = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardHeadingSix == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_heading_three;
      FontTextView playerActivityPlayerCardHeadingThree = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardHeadingThree == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_heading_two;
      FontTextView playerActivityPlayerCardHeadingTwo = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardHeadingTwo == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_image;
      // The second image view, separate from hiResPlayerCardImage; both must be present.
      ImageView playerActivityPlayerCardImage = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardImage == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_name;
      FontTextView playerActivityPlayerCardName = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardName == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_stat_five;
      FontTextView playerActivityPlayerCardStatFive = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardStatFive == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_stat_four;
      FontTextView playerActivityPlayerCardStatFour = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardStatFour == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_stat_one;
      FontTextView playerActivityPlayerCardStatOne = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardStatOne == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_stat_six;
      FontTextView playerActivityPlayerCardStatSix = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardStatSix == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_stat_three;
      FontTextView playerActivityPlayerCardStatThree = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardStatThree == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_stat_two;
      FontTextView playerActivityPlayerCardStatTwo = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardStatTwo == null) {
        break missingId;
      }

      id = R.id.player_activity_related_media_button;
      FontTextView playerActivityRelatedMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityRelatedMediaButton == null) {
        break missingId;
      }

      // Last of the twenty-two lookups; passing it means every field can be set.
      id = R.id.player_activity_related_media_button_frame;
      FrameLayout playerActivityRelatedMediaButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityRelatedMediaButtonFrame == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The arguments must follow the constructor's
      // parameter order, and the CastView cast applies to the layout root.
      return new PlayerActivityPlayerCardBinding((CardView) rootView, hiResPlayerCardImage,
          playerActivityPlayerBasicInfo, playerActivityPlayerCardAge,
          playerActivityPlayerCardBirthday, playerActivityPlayerCardCollege,
          playerActivityPlayerCardExperience, playerActivityPlayerCardHeadingFive,
          playerActivityPlayerCardHeadingFour, playerActivityPlayerCardHeadingOne,
          playerActivityPlayerCardHeadingSix, playerActivityPlayerCardHeadingThree,
          playerActivityPlayerCardHeadingTwo, playerActivityPlayerCardImage,
          playerActivityPlayerCardName, playerActivityPlayerCardStatFive,
          playerActivityPlayerCardStatFour, playerActivityPlayerCardStatOne,
          playerActivityPlayerCardStatSix, playerActivityPlayerCardStatThree,
          playerActivityPlayerCardStatTwo, playerActivityRelatedMediaButton,
          playerActivityRelatedMediaButtonFrame);
    }
    // getResourceName turns the failing numeric ID into a readable name of the form
    // package:id/player_activity_player_card_stat_two, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so the NonNull contract of bind holds; only the first
    // missing view in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
