/*
 * Binds the card_shot_tracker_f23 layout to typed view references. The inflate methods build the
 * view tree from that layout and hand its root to bind. bind looks up twenty-one views by id under
 * the root and passes them, with the root, to the private constructor. A binding therefore exists
 * only once every one of those views was found; otherwise bind throws before anything is built.
 * The final fields hold the view objects themselves, so changes made through them act on the live
 * layout.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.NBAShootingStatsArcView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobileapp.R;

/**
 * Final, and its constructor is private, so bind (directly or through inflate) is the only way to
 * obtain an instance.
 */
public final class CardShotTrackerF23Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the supplied view to this type, so binding a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  /**
   * Every public field below is non-null for the life of the binding, because bind refuses to
   * construct one unless each lookup succeeded.
   */
  @NonNull
  public final ConstraintLayout cardParentContainer;

  /**
   * First of three parallel groups (arc1, arc2, arc3); each is an NBAShootingStatsArcView, a
   * FrameLayout container and three FontTextViews for title, upper and lower text.
   */
  @NonNull
  public final NBAShootingStatsArcView cardShotTrackerArc1;

  @NonNull
  public final FrameLayout cardShotTrackerArc1Container;

  @NonNull
  public final FontTextView cardShotTrackerArc1LowerText;

  @NonNull
  public final FontTextView cardShotTrackerArc1Title;

  @NonNull
  public final FontTextView cardShotTrackerArc1UpperText;

  @NonNull
  public final NBAShootingStatsArcView cardShotTrackerArc2;

  @NonNull
  public final FrameLayout cardShotTrackerArc2Container;

  @NonNull
  public final FontTextView cardShotTrackerArc2LowerText;

  @NonNull
  public final FontTextView cardShotTrackerArc2Title;

  @NonNull
  public final FontTextView cardShotTrackerArc2UpperText;

  @NonNull
  public final NBAShootingStatsArcView cardShotTrackerArc3;

  @NonNull
  public final FrameLayout cardShotTrackerArc3Container;

  @NonNull
  public final FontTextView cardShotTrackerArc3LowerText;

  @NonNull
  public final FontTextView cardShotTrackerArc3Title;

  @NonNull
  public final FontTextView cardShotTrackerArc3UpperText;

  @NonNull
  public final ImageView cardShotTrackerBgImage;

  /**
   * The two team colour fields are typed as plain View, so only generic View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View cardShotTrackerLeftTeamColor;

  @NonNull
  public final FontTextView cardShotTrackerLeftTeamName;

  @NonNull
  public final View cardShotTrackerRightTeamColor;

  @NonNull
  public final FontTextView cardShotTrackerRightTeamName;

  /**
   * Called only from bind after all lookups succeeded; it stores the references as given and does
   * no checks of its own.
   */
  private CardShotTrackerF23Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull ConstraintLayout cardParentContainer,
      @NonNull NBAShootingStatsArcView cardShotTrackerArc1,
      @NonNull FrameLayout cardShotTrackerArc1Container,
      @NonNull FontTextView cardShotTrackerArc1LowerText,
      @NonNull FontTextView cardShotTrackerArc1Title,
      @NonNull FontTextView cardShotTrackerArc1UpperText,
      @NonNull NBAShootingStatsArcView cardShotTrackerArc2,
      @NonNull FrameLayout cardShotTrackerArc2Container,
      @NonNull FontTextView cardShotTrackerArc2LowerText,
      @NonNull FontTextView cardShotTrackerArc2Title,
      @NonNull FontTextView cardShotTrackerArc2UpperText,
      @NonNull NBAShootingStatsArcView cardShotTrackerArc3,
      @NonNull FrameLayout cardShotTrackerArc3Container,
      @NonNull FontTextView cardShotTrackerArc3LowerText,
      @NonNull FontTextView cardShotTrackerArc3Title,
      @NonNull FontTextView cardShotTrackerArc3UpperText, @NonNull ImageView cardShotTrackerBgImage,
      @NonNull View cardShotTrackerLeftTeamColor,
      @NonNull FontTextView cardShotTrackerLeftTeamName,
      @NonNull View cardShotTrackerRightTeamColor,
      @NonNull FontTextView cardShotTrackerRightTeamName) {
    this.rootView = rootView;
    this.cardParentContainer = cardParentContainer;
    this.cardShotTrackerArc1 = cardShotTrackerArc1;
    this.cardShotTrackerArc1Container = cardShotTrackerArc1Container;
    this.cardShotTrackerArc1LowerText = cardShotTrackerArc1LowerText;
    this.cardShotTrackerArc1Title = cardShotTrackerArc1Title;
    this.cardShotTrackerArc1UpperText = cardShotTrackerArc1UpperText;
    this.cardShotTrackerArc2 = cardShotTrackerArc2;
    this.cardShotTrackerArc2Container = cardShotTrackerArc2Container;
    this.cardShotTrackerArc2LowerText = cardShotTrackerArc2LowerText;
    this.cardShotTrackerArc2Title = cardShotTrackerArc2Title;
    this.cardShotTrackerArc2UpperText = cardShotTrackerArc2UpperText;
    this.cardShotTrackerArc3 = cardShotTrackerArc3;
    this.cardShotTrackerArc3Container = cardShotTrackerArc3Container;
    this.cardShotTrackerArc3LowerText = cardShotTrackerArc3LowerText;
    this.cardShotTrackerArc3Title = cardShotTrackerArc3Title;
    this.cardShotTrackerArc3UpperText = cardShotTrackerArc3UpperText;
    this.cardShotTrackerBgImage = cardShotTrackerBgImage;
    this.cardShotTrackerLeftTeamColor = cardShotTrackerLeftTeamColor;
    this.cardShotTrackerLeftTeamName = cardShotTrackerLeftTeamName;
    this.cardShotTrackerRightTeamColor = cardShotTrackerRightTeamColor;
    this.cardShotTrackerRightTeamName = cardShotTrackerRightTeamName;
  }

  /**
   * Returns the narrower AnalyticsReportingCardView type rather than View, which a Java override
   * may do, so callers can use card-specific methods without casting.
   */
  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CardShotTrackerF23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShotTrackerF23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToRoot is always false, even when attachToParent is true. Passing the
    // parent still lets the inflater build layout params for the root from it. Attaching through
    // the inflater would make it return the parent, which would then reach bind instead of the
    // layout's own root; the manual addView below avoids that.
    View root = inflater.inflate(R.layout.card_shot_tracker_f23, parent, false);
    // When attachToParent is true the parent is dereferenced here, so a null parent can only be
    // combined with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShotTrackerF23Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup below either yields a view or breaks out of this block; only getting through to
    // the end of it returns a binding. The order of lookups decides which id is reported: if
    // arc2_title and bg_image were both absent, the lookups stop at arc2_title and that name goes
    // into the exception.
    missingId: {
      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc1;
      NBAShootingStatsArcView cardShotTrackerArc1 = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc1 == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc1_container;
      FrameLayout cardShotTrackerArc1Container = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc1Container == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc1_lower_text;
      FontTextView cardShotTrackerArc1LowerText = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc1LowerText == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc1_title;
      FontTextView cardShotTrackerArc1Title = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc1Title == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc1_upper_text;
      FontTextView cardShotTrackerArc1UpperText = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc1UpperText == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc2;
      NBAShootingStatsArcView cardShotTrackerArc2 = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc2 == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc2_container;
      FrameLayout cardShotTrackerArc2Container = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc2Container == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc2_lower_text;
      FontTextView cardShotTrackerArc2LowerText = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc2LowerText == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc2_title;
      FontTextView cardShotTrackerArc2Title = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc2Title == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc2_upper_text;
      FontTextView cardShotTrackerArc2UpperText = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc2UpperText == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc3;
      NBAShootingStatsArcView cardShotTrackerArc3 = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc3 == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc3_container;
      FrameLayout cardShotTrackerArc3Container = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc3Container == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc3_lower_text;
      FontTextView cardShotTrackerArc3LowerText = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc3LowerText == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc3_title;
      FontTextView cardShotTrackerArc3Title = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc3Title == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_arc3_upper_text;
      FontTextView cardShotTrackerArc3UpperText = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerArc3UpperText == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_bg_image;
      ImageView cardShotTrackerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerBgImage == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_left_team_color;
      View cardShotTrackerLeftTeamColor = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerLeftTeamColor == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_left_team_name;
      FontTextView cardShotTrackerLeftTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerLeftTeamName == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_right_team_color;
      View cardShotTrackerRightTeamColor = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerRightTeamColor == null) {
        break missingId;
      }

      id = R.id.card_shot_tracker_right_team_name;
      FontTextView cardShotTrackerRightTeamName = ViewBindings.findChildViewById(rootView, id);
      if (cardShotTrackerRightTeamName == null) {
        break missingId;
      }

      // bind itself never checks the root's type: a root that is not an AnalyticsReportingCardView
      // throws ClassCastException here, even though every child was found.
      return new CardShotTrackerF23Binding((AnalyticsReportingCardView) rootView,
          cardParentContainer, cardShotTrackerArc1, cardShotTrackerArc1Container,
          cardShotTrackerArc1LowerText, cardShotTrackerArc1Title, cardShotTrackerArc1UpperText,
          cardShotTrackerArc2, cardShotTrackerArc2Container, cardShotTrackerArc2LowerText,
          cardShotTrackerArc2Title, cardShotTrackerArc2UpperText, cardShotTrackerArc3,
          cardShotTrackerArc3Container, cardShotTrackerArc3LowerText, cardShotTrackerArc3Title,
          cardShotTrackerArc3UpperText, cardShotTrackerBgImage, cardShotTrackerLeftTeamColor,
          cardShotTrackerLeftTeamName, cardShotTrackerRightTeamColor, cardShotTrackerRightTeamName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the layout entry, and it throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers cannot tell a missing view from other null
    // failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
