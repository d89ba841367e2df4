/*
 * Gives typed, non-null access to the views of the home_screen_score layout: for each team a logo,
 * score, score detail, possession frame and a row of three timeout images, plus a countdown clock,
 * a week label, a text frame and three image-and-text buttons. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or from bind on a tree that already
 * exists. bind resolves every view by id and only then runs the private constructor, so a returned
 * binding never holds a null field. All fields are final and set once, so a binding stays tied to
 * the tree it was built from.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.ui.CountdownClock;
import com.belravel.nba.mobileapp.R;

public final class HomeScreenScoreBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the view it is given to
   * LinearLayout, so this is always the top of the tree and the public fields point at views
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup in bind that
   * succeeded, so callers can use it without a null check for as long as they hold the binding.
   */
  @NonNull
  public final ImageView awayPossessionFrame;

  @NonNull
  public final ImageView awayTimeout1;

  @NonNull
  public final ImageView awayTimeout2;

  @NonNull
  public final ImageView awayTimeout3;

  @NonNull
  public final CountdownClock countdownClock;

  @NonNull
  public final ImageView homePossessionFrame;

  @NonNull
  public final ImageView homeScreenAwayLogo;

  @NonNull
  public final AutoResizeFontTextView homeScreenAwayScore;

  @NonNull
  public final FontTextView homeScreenAwayScoreDetail;

  /**
   * The two timeout layouts are looked up on their own, apart from the three timeout images of
   * each side; bind only checks that each id exists somewhere under the root, not that the images
   * sit inside these layouts.
   */
  @NonNull
  public final LinearLayout homeScreenAwayTimeouts;

  @NonNull
  public final ImageView homeScreenHomeLogo;

  @NonNull
  public final AutoResizeFontTextView homeScreenHomeScore;

  @NonNull
  public final FontTextView homeScreenHomeScoreDetail;

  @NonNull
  public final LinearLayout homeScreenHomeTimeouts;

  @NonNull
  public final RelativeLayout homeScreenLeftButton;

  @NonNull
  public final RelativeLayout homeScreenOtherButton;

  @NonNull
  public final RelativeLayout homeScreenRightButton;

  @NonNull
  public final FontTextView homeScreenWeek;

  @NonNull
  public final ImageView homeTimeout1;

  @NonNull
  public final ImageView homeTimeout2;

  @NonNull
  public final ImageView homeTimeout3;

  @NonNull
  public final ImageView leftButtonImage;

  @NonNull
  public final FontTextView leftButtonText;

  @NonNull
  public final ImageView otherButtonImage;

  @NonNull
  public final FontTextView otherButtonText;

  @NonNull
  public final ImageView rightButtonImage;

  @NonNull
  public final FontTextView rightButtonText;

  @NonNull
  public final FrameLayout textFrame;

  /**
   * Private, so bind is the only way to build a binding; the arguments follow the same order as
   * the lookups, and swapping two arguments of the same type, such as awayTimeout1 and
   * awayTimeout2, would still compile but would point each field at the other view.
   */
  private HomeScreenScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awayPossessionFrame, @NonNull ImageView awayTimeout1,
      @NonNull ImageView awayTimeout2, @NonNull ImageView awayTimeout3,
      @NonNull CountdownClock countdownClock, @NonNull ImageView homePossessionFrame,
      @NonNull ImageView homeScreenAwayLogo, @NonNull AutoResizeFontTextView homeScreenAwayScore,
      @NonNull FontTextView homeScreenAwayScoreDetail,
      @NonNull LinearLayout homeScreenAwayTimeouts, @NonNull ImageView homeScreenHomeLogo,
      @NonNull AutoResizeFontTextView homeScreenHomeScore,
      @NonNull FontTextView homeScreenHomeScoreDetail,
      @NonNull LinearLayout homeScreenHomeTimeouts, @NonNull RelativeLayout homeScreenLeftButton,
      @NonNull RelativeLayout homeScreenOtherButton, @NonNull RelativeLayout homeScreenRightButton,
      @NonNull FontTextView homeScreenWeek, @NonNull ImageView homeTimeout1,
      @NonNull ImageView homeTimeout2, @NonNull ImageView homeTimeout3,
      @NonNull ImageView leftButtonImage, @NonNull FontTextView leftButtonText,
      @NonNull ImageView otherButtonImage, @NonNull FontTextView otherButtonText,
      @NonNull ImageView rightButtonImage, @NonNull FontTextView rightButtonText,
      @NonNull FrameLayout textFrame) {
    this.rootView = rootView;
    this.awayPossessionFrame = awayPossessionFrame;
    this.awayTimeout1 = awayTimeout1;
    this.awayTimeout2 = awayTimeout2;
    this.awayTimeout3 = awayTimeout3;
    this.countdownClock = countdownClock;
    this.homePossessionFrame = homePossessionFrame;
    this.homeScreenAwayLogo = homeScreenAwayLogo;
    this.homeScreenAwayScore = homeScreenAwayScore;
    this.homeScreenAwayScoreDetail = homeScreenAwayScoreDetail;
    this.homeScreenAwayTimeouts = homeScreenAwayTimeouts;
    this.homeScreenHomeLogo = homeScreenHomeLogo;
    this.homeScreenHomeScore = homeScreenHomeScore;
    this.homeScreenHomeScoreDetail = homeScreenHomeScoreDetail;
    this.homeScreenHomeTimeouts = homeScreenHomeTimeouts;
    this.homeScreenLeftButton = homeScreenLeftButton;
    this.homeScreenOtherButton = homeScreenOtherButton;
    this.homeScreenRightButton = homeScreenRightButton;
    this.homeScreenWeek = homeScreenWeek;
    this.homeTimeout1 = homeTimeout1;
    this.homeTimeout2 = homeTimeout2;
    this.homeTimeout3 = homeTimeout3;
    this.leftButtonImage = leftButtonImage;
    this.leftButtonText = leftButtonText;
    this.otherButtonImage = otherButtonImage;
    this.otherButtonText = otherButtonText;
    this.rightButtonImage = rightButtonImage;
    this.rightButtonText = rightButtonText;
    this.textFrame = textFrame;
  }

  /**
   * Returns the LinearLayout that bind received, the top of the tree the public fields belong to;
   * repeated calls return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root gets no layout
   * parameters from a container, and the tree stays detached.
   */
  @NonNull
  public static HomeScreenScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the parent is used directly by addView;
   * with attachToParent false the parent may be null, and a non-null parent is only used to
   * produce layout parameters for the root.
   */
  @NonNull
  public static HomeScreenScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that the inflated root, not the parent, comes back;
    // LayoutInflater returns the parent when asked to attach, and bind could not cast that to this
    // layout's root.
    View root = inflater.inflate(R.layout.home_screen_score, parent, false);
    // Attaching happens here, before bind, so if a required view is missing the tree has already
    // been added to the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only ones built by inflate; rootView must be a
   * LinearLayout and must hold every listed id beneath it, otherwise an exception escapes and no
   * binding is returned.
   */
  @NonNull
  public static HomeScreenScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup leave through break while id still holds the id
    // that was not found; a full run returns from inside the block, so falling out of it leads
    // only to the exception below.
    missingId: {
      // findChildViewById searches the views beneath rootView, and its generic return type is
      // inferred from the local variable, so a view that has this id but a different class throws
      // ClassCastException here instead of returning null.
      id = R.id.away_possession_frame;
      ImageView awayPossessionFrame = ViewBindings.findChildViewById(rootView, id);
      if (awayPossessionFrame == null) {
        break missingId;
      }

      id = R.id.away_timeout_1;
      ImageView awayTimeout1 = ViewBindings.findChildViewById(rootView, id);
      if (awayTimeout1 == null) {
        break missingId;
      }

      id = R.id.away_timeout_2;
      ImageView awayTimeout2 = ViewBindings.findChildViewById(rootView, id);
      if (awayTimeout2 == null) {
        break missingId;
      }

      id = R.id.away_timeout_3;
      ImageView awayTimeout3 = ViewBindings.findChildViewById(rootView, id);
      if (awayTimeout3 == null) {
        break missingId;
      }

      id = R.id.countdown_clock;
      CountdownClock countdownClock = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the first four views exist and countdown_clock does not, id holds
      // R.id.countdown_clock when break runs, so the message names that view and the remaining 23
      // lookups are skipped; only the first missing id in this order is ever reported.
      if (countdownClock == null) {
        break missingId;
      }

      id = R.id.home_possession_frame;
      ImageView homePossessionFrame = ViewBindings.findChildViewById(rootView, id);
      if (homePossessionFrame == null) {
        break missingId;
      }

      id = R.id.home_screen_away_logo;
      ImageView homeScreenAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayLogo == null) {
        break missingId;
      }

      id = R.id.home_screen_away_score;
      AutoResizeFontTextView homeScreenAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayScore == null) {
        break missingId;
      }

      id = R.id.home_screen_away_score_detail;
      FontTextView homeScreenAwayScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayScoreDetail == null) {
        break missingId;
      }

      id = R.id.home_screen_away_timeouts;
      LinearLayout homeScreenAwayTimeouts = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenAwayTimeouts == null) {
        break missingId;
      }

      id = R.id.home_screen_home_logo;
      ImageView homeScreenHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeLogo == null) {
        break missingId;
      }

      id = R.id.home_screen_home_score;
      AutoResizeFontTextView homeScreenHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeScore == null) {
        break missingId;
      }

      id = R.id.home_screen_home_score_detail;
      FontTextView homeScreenHomeScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeScoreDetail == null) {
        break missingId;
      }

      id = R.id.home_screen_home_timeouts;
      LinearLayout homeScreenHomeTimeouts = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHomeTimeouts == null) {
        break missingId;
      }

      id = R.id.home_screen_left_button;
      RelativeLayout homeScreenLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenLeftButton == null) {
        break missingId;
      }

      id = R.id.home_screen_other_button;
      RelativeLayout homeScreenOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenOtherButton == null) {
        break missingId;
      }

      id = R.id.home_screen_right_button;
      RelativeLayout homeScreenRightButton = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenRightButton == null) {
        break missingId;
      }

      id = R.id.home_screen_week;
      FontTextView homeScreenWeek = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenWeek == null) {
        break missingId;
      }

      id = R.id.home_timeout_1;
      ImageView homeTimeout1 = ViewBindings.findChildViewById(rootView, id);
      if (homeTimeout1 == null) {
        break missingId;
      }

      id = R.id.home_timeout_2;
      ImageView homeTimeout2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTimeout2 == null) {
        break missingId;
      }

      id = R.id.home_timeout_3;
      ImageView homeTimeout3 = ViewBindings.findChildViewById(rootView, id);
      if (homeTimeout3 == null) {
        break missingId;
      }

      id = R.id.left_button_image;
      ImageView leftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonImage == null) {
        break missingId;
      }

      id = R.id.left_button_text;
      FontTextView leftButtonText = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonText == null) {
        break missingId;
      }

      id = R.id.other_button_image;
      ImageView otherButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (otherButtonImage == null) {
        break missingId;
      }

      id = R.id.other_button_text;
      FontTextView otherButtonText = ViewBindings.findChildViewById(rootView, id);
      if (otherButtonText == null) {
        break missingId;
      }

      id = R.id.right_button_image;
      ImageView rightButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonImage == null) {
        break missingId;
      }

      id = R.id.right_button_text;
      FontTextView rightButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonText == null) {
        break missingId;
      }

      id = R.id.text_frame;
      FrameLayout textFrame = ViewBindings.findChildViewById(rootView, id);
      if (textFrame == null) {
        break missingId;
      }

      // The cast of rootView happens only after all 28 lookups succeed, so a root that holds every
      // id but is not a LinearLayout fails with ClassCastException instead of the missing-view
      // message.
      return new HomeScreenScoreBinding((LinearLayout) rootView, awayPossessionFrame, awayTimeout1,
          awayTimeout2, awayTimeout3, countdownClock, homePossessionFrame, homeScreenAwayLogo,
          homeScreenAwayScore, homeScreenAwayScoreDetail, homeScreenAwayTimeouts,
          homeScreenHomeLogo, homeScreenHomeScore, homeScreenHomeScoreDetail,
          homeScreenHomeTimeouts, homeScreenLeftButton, homeScreenOtherButton,
          homeScreenRightButton, homeScreenWeek, homeTimeout1, homeTimeout2, homeTimeout3,
          leftButtonImage, leftButtonText, otherButtonImage, otherButtonText, rightButtonImage,
          rightButtonText, textFrame);
    }
    // Runs only on the failure path; getResourceName turns the saved numeric id into its full name
    // of the form package:id/entry so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced, so
    // a caller catching a narrower exception type will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
