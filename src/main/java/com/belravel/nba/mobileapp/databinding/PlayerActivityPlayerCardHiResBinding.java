/*
 * Wraps an inflated player_activity_player_card_hi_res view tree in an object whose final fields
 * hold its 24 named child views, typed as ImageView, FontTextView, AutoResizeFontTextView or
 * FrameLayout. Both inflate overloads end in the three-argument one. It inflates the layout
 * detached, adds it to the parent only when asked, and passes the root to bind. bind resolves
 * every id in alphabetical order of the id name. It either returns a fully populated instance
 * through the private constructor or throws on the first id it cannot find. The object keeps no
 * other state, so it is only valid for the one view tree it was bound to.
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

public final class PlayerActivityPlayerCardHiResBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * CardView, so the layout's root element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first, so a layout missing this image and any other view reports this id. It is
   * separate from playerActivityPlayerCardImage, which bind resolves by its own id.
   */
  @NonNull
  public final ImageView hiResPlayerCardImage;

  @NonNull
  public final FontTextView playerActivityPlayerBasicInfo;

  @NonNull
  public final FontTextView playerActivityPlayerCardAge;

  @NonNull
  public final FontTextView playerActivityPlayerCardBirthday;

  /**
   * The only field of type AutoResizeFontTextView. Because findChildViewById is generic, a layout
   * element of another class fails with a ClassCastException at the assignment in bind, not with
   * the missing-view exception.
   */
  @NonNull
  public final AutoResizeFontTextView playerActivityPlayerCardCollege;

  @NonNull
  public final FontTextView playerActivityPlayerCardExperience;

  /**
   * Headings and stats are declared in alphabetical order of their spelled-out numbers (Five,
   * Four, One, Six, Three, Two), not in numeric order. The constructor and bind keep that same
   * order, so match them by name, never by position.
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
  public final FontTextView playerActivityPlayerCardNumber;

  @NonNull
  public final FontTextView playerActivityPlayerCardPosition;

  /**
   * The six stat fields share the FontTextView type with the six headings, so mixing up a heading
   * and a stat still compiles; only the names tell them apart.
   */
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
   * The only container among the children. bind resolves it by its own id rather than through the
   * button's parent, so the frame must carry that id in the layout too.
   */
  @NonNull
  public final FrameLayout playerActivityRelatedMediaButtonFrame;

  /**
   * Private so that every instance comes from bind, which has already checked each view against
   * null. Parameters follow the field order, and since 20 of them are FontTextView, a swapped pair
   * would compile and bind the wrong view.
   */
  private PlayerActivityPlayerCardHiResBinding(@NonNull CardView rootView,
      @NonNull ImageView hiResPlayerCardImage, @NonNull FontTextView playerActivityPlayerBasicInfo,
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
      @NonNull FontTextView playerActivityPlayerCardNumber,
      @NonNull FontTextView playerActivityPlayerCardPosition,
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
    this.playerActivityPlayerCardNumber = playerActivityPlayerCardNumber;
    this.playerActivityPlayerCardPosition = playerActivityPlayerCardPosition;
    this.playerActivityPlayerCardStatFive = playerActivityPlayerCardStatFive;
    this.playerActivityPlayerCardStatFour = playerActivityPlayerCardStatFour;
    this.playerActivityPlayerCardStatOne = playerActivityPlayerCardStatOne;
    this.playerActivityPlayerCardStatSix = playerActivityPlayerCardStatSix;
    this.playerActivityPlayerCardStatThree = playerActivityPlayerCardStatThree;
    this.playerActivityPlayerCardStatTwo = playerActivityPlayerCardStatTwo;
    this.playerActivityRelatedMediaButton = playerActivityRelatedMediaButton;
    this.playerActivityRelatedMediaButtonFrame = playerActivityRelatedMediaButtonFrame;
  }

  /**
   * Returns the covariant CardView type, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root's own layout parameters are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static PlayerActivityPlayerCardHiResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerActivityPlayerCardHiResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with attach false. The parent only supplies layout parameters,
    // and the returned view stays the layout root rather than the parent, which is what bind needs
    // as its argument.
    View root = inflater.inflate(R.layout.player_activity_player_card_hi_res, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it directly; with a
    // null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing, the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Resolves ids only below rootView, not on rootView itself. Binding the same tree again yields a
   * new wrapper object over the same views.
   */
  @NonNull
  public static PlayerActivityPlayerCardHiResBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break from this labeled block skips the return and lands at the throw below. For example,
    // if every lookup through the experience view succeeds but heading_five is absent, id still
    // holds R.id.player_activity_player_card_heading_five and the message names that resource.
    missingId: {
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

      // Second ImageView lookup, independent of the hi-res image found first; both ids must exist
      // in the layout.
      id = R.id.player_activity_player_card_image;
      ImageView playerActivityPlayerCardImage = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardImage == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_name;
      FontTextView playerActivityPlayerCardName = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardName == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_number;
      FontTextView playerActivityPlayerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardNumber == null) {
        break missingId;
      }

      id = R.id.player_activity_player_card_position;
      FontTextView playerActivityPlayerCardPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityPlayerCardPosition == null) {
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

      // The button and its frame are the last two lookups, so a gap here is reported only after
      // every card text and image view has been found.
      id = R.id.player_activity_related_media_button;
      FontTextView playerActivityRelatedMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityRelatedMediaButton == null) {
        break missingId;
      }

      id = R.id.player_activity_related_media_button_frame;
      FrameLayout playerActivityRelatedMediaButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerActivityRelatedMediaButtonFrame == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The cast then requires the root to be
      // a CardView; otherwise ClassCastException is thrown here instead of the missing-view error.
      return new PlayerActivityPlayerCardHiResBinding((CardView) rootView, hiResPlayerCardImage,
          playerActivityPlayerBasicInfo, playerActivityPlayerCardAge,
          playerActivityPlayerCardBirthday, playerActivityPlayerCardCollege,
          playerActivityPlayerCardExperience, playerActivityPlayerCardHeadingFive,
          playerActivityPlayerCardHeadingFour, playerActivityPlayerCardHeadingOne,
          playerActivityPlayerCardHeadingSix, playerActivityPlayerCardHeadingThree,
          playerActivityPlayerCardHeadingTwo, playerActivityPlayerCardImage,
          playerActivityPlayerCardName, playerActivityPlayerCardNumber,
          playerActivityPlayerCardPosition, playerActivityPlayerCardStatFive,
          playerActivityPlayerCardStatFour, playerActivityPlayerCardStatOne,
          playerActivityPlayerCardStatSix, playerActivityPlayerCardStatThree,
          playerActivityPlayerCardStatTwo, playerActivityRelatedMediaButton,
          playerActivityRelatedMediaButtonFrame);
    }
    // getResourceName turns the int id back into its full package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, not a resources or inflation exception, so callers
    // that want to catch it must catch that type. The message ends with the name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
