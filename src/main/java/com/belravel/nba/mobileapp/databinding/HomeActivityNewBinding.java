/*
 * Holds typed references to the views of the home_activity_new layout, so callers do not repeat id
 * lookups. inflate builds the view tree from the layout and hands its root to bind. bind finds
 * each required child by id, wraps the two included sub-layouts in their own binding objects, and
 * passes everything to the private constructor. Every field is final and is set once there. If any
 * child is absent, bind throws instead of returning a partly filled binding, and names the first
 * id it could not find.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.SizeReportingRelativeLayout;
import com.belravel.common.android.ui.flinger.HeadlineScrollView;
import com.belravel.common.android.ui.fonts.FontButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzToolbar;
import com.belravel.nba.mobileapp.R;

public final class HomeActivityNewBinding implements ViewBinding {
  /**
   * The inflated or passed-in root view; it is the same object as homeActivityRootFrame, because
   * bind stores the cast root in both.
   */
  @NonNull
  private final SizeReportingRelativeLayout rootView;

  @NonNull
  public final RelativeLayout expandButtonLeft;

  @NonNull
  public final RelativeLayout expandButtonRight;

  @NonNull
  public final ImageView expandButtonRightIcon;

  @NonNull
  public final HeadlineScrollView featureScrollView;

  @NonNull
  public final LinearLayout filterButtonFrame;

  @NonNull
  public final RelativeLayout filterListFrame;

  /**
   * Not a View but the binding of an included layout: bind finds the included root by id, wraps it
   * with HeadlineBoxscoreViewBinding.bind and stores only the wrapper.
   */
  @NonNull
  public final HeadlineBoxscoreViewBinding headlineBoxscoreCenter;

  @NonNull
  public final ImageView headlinePhotoGroupImageBack;

  @NonNull
  public final ImageView headlinePhotoGroupImageBlurredBack;

  @NonNull
  public final ImageView headlinePhotoGroupImageBlurredFront;

  @NonNull
  public final ImageView headlinePhotoGroupImageFront;

  @NonNull
  public final LinearLayout homeActivityCheckinPrompt;

  @NonNull
  public final FontButton homeActivityCheckinPromptCheckin;

  @NonNull
  public final ImageButton homeActivityCheckinPromptClose;

  @NonNull
  public final FontTextView homeActivityCheckinPromptText;

  /**
   * The same object as rootView rather than a looked-up child; bind fills it by casting rootView.
   */
  @NonNull
  public final SizeReportingRelativeLayout homeActivityRootFrame;

  @NonNull
  public final YinzToolbar homeActivityTitlebar;

  /**
   * A nested binding like headlineBoxscoreCenter, built from the view found under home_alert_view.
   */
  @NonNull
  public final HeadlineAlertViewBinding homeAlertView;

  @NonNull
  public final LinearLayout homeDraftBoardView;

  @NonNull
  public final LinearLayout homeDraftViewScrollFrame;

  @NonNull
  public final RelativeLayout homeFeatureFrame;

  @NonNull
  public final RelativeLayout homeFeatureImageFrameBack;

  @NonNull
  public final RelativeLayout homeFeatureImageFrameFront;

  @NonNull
  public final ImageView homeFeatureOverlay;

  @NonNull
  public final ListView list;

  /**
   * Typed only as View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View transparentPlaceholderView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private HomeActivityNewBinding(@NonNull SizeReportingRelativeLayout rootView,
      @NonNull RelativeLayout expandButtonLeft, @NonNull RelativeLayout expandButtonRight,
      @NonNull ImageView expandButtonRightIcon, @NonNull HeadlineScrollView featureScrollView,
      @NonNull LinearLayout filterButtonFrame, @NonNull RelativeLayout filterListFrame,
      @NonNull HeadlineBoxscoreViewBinding headlineBoxscoreCenter,
      @NonNull ImageView headlinePhotoGroupImageBack,
      @NonNull ImageView headlinePhotoGroupImageBlurredBack,
      @NonNull ImageView headlinePhotoGroupImageBlurredFront,
      @NonNull ImageView headlinePhotoGroupImageFront,
      @NonNull LinearLayout homeActivityCheckinPrompt,
      @NonNull FontButton homeActivityCheckinPromptCheckin,
      @NonNull ImageButton homeActivityCheckinPromptClose,
      @NonNull FontTextView homeActivityCheckinPromptText,
      @NonNull SizeReportingRelativeLayout homeActivityRootFrame,
      @NonNull YinzToolbar homeActivityTitlebar, @NonNull HeadlineAlertViewBinding homeAlertView,
      @NonNull LinearLayout homeDraftBoardView, @NonNull LinearLayout homeDraftViewScrollFrame,
      @NonNull RelativeLayout homeFeatureFrame, @NonNull RelativeLayout homeFeatureImageFrameBack,
      @NonNull RelativeLayout homeFeatureImageFrameFront, @NonNull ImageView homeFeatureOverlay,
      @NonNull ListView list, @NonNull View transparentPlaceholderView) {
    this.rootView = rootView;
    this.expandButtonLeft = expandButtonLeft;
    this.expandButtonRight = expandButtonRight;
    this.expandButtonRightIcon = expandButtonRightIcon;
    this.featureScrollView = featureScrollView;
    this.filterButtonFrame = filterButtonFrame;
    this.filterListFrame = filterListFrame;
    this.headlineBoxscoreCenter = headlineBoxscoreCenter;
    this.headlinePhotoGroupImageBack = headlinePhotoGroupImageBack;
    this.headlinePhotoGroupImageBlurredBack = headlinePhotoGroupImageBlurredBack;
    this.headlinePhotoGroupImageBlurredFront = headlinePhotoGroupImageBlurredFront;
    this.headlinePhotoGroupImageFront = headlinePhotoGroupImageFront;
    this.homeActivityCheckinPrompt = homeActivityCheckinPrompt;
    this.homeActivityCheckinPromptCheckin = homeActivityCheckinPromptCheckin;
    this.homeActivityCheckinPromptClose = homeActivityCheckinPromptClose;
    this.homeActivityCheckinPromptText = homeActivityCheckinPromptText;
    this.homeActivityRootFrame = homeActivityRootFrame;
    this.homeActivityTitlebar = homeActivityTitlebar;
    this.homeAlertView = homeAlertView;
    this.homeDraftBoardView = homeDraftBoardView;
    this.homeDraftViewScrollFrame = homeDraftViewScrollFrame;
    this.homeFeatureFrame = homeFeatureFrame;
    this.homeFeatureImageFrameBack = homeFeatureImageFrameBack;
    this.homeFeatureImageFrameFront = homeFeatureImageFrameFront;
    this.homeFeatureOverlay = homeFeatureOverlay;
    this.list = list;
    this.transparentPlaceholderView = transparentPlaceholderView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to the concrete
   * SizeReportingRelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public SizeReportingRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the new tree stays unattached, and the inflater has no parent to
   * resolve the root's layout attributes against.
   */
  @NonNull
  public static HomeActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates home_activity_new and binds it; attachToParent true needs a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static HomeActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always tells the inflater not to attach, so it can build layout params
    // that suit the parent while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.home_activity_new, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root
      // stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a tree that already exists; rootView must be a
   * SizeReportingRelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static HomeActivityNewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; the
    // block ends normally only through the return at its end.
    missingId: {
      id = R.id.expand_button_left;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id fails with ClassCastException here instead of yielding null.
      RelativeLayout expandButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonLeft == null) {
        break missingId;
      }

      id = R.id.expand_button_right;
      RelativeLayout expandButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonRight == null) {
        break missingId;
      }

      id = R.id.expand_button_right_icon;
      ImageView expandButtonRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandButtonRightIcon == null) {
        break missingId;
      }

      id = R.id.feature_scroll_view;
      HeadlineScrollView featureScrollView = ViewBindings.findChildViewById(rootView, id);
      if (featureScrollView == null) {
        break missingId;
      }

      id = R.id.filter_button_frame;
      LinearLayout filterButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonFrame == null) {
        break missingId;
      }

      id = R.id.filter_list_frame;
      RelativeLayout filterListFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterListFrame == null) {
        break missingId;
      }

      id = R.id.headline_boxscore_center;
      // Only the id is checked here, so the view is held as a plain View until the nested bind
      // below wraps it.
      View headlineBoxscoreCenter = ViewBindings.findChildViewById(rootView, id);
      if (headlineBoxscoreCenter == null) {
        break missingId;
      }
      HeadlineBoxscoreViewBinding binding_headlineBoxscoreCenter = HeadlineBoxscoreViewBinding.bind(headlineBoxscoreCenter);

      id = R.id.headline_photo_group_image_back;
      ImageView headlinePhotoGroupImageBack = ViewBindings.findChildViewById(rootView, id);
      if (headlinePhotoGroupImageBack == null) {
        break missingId;
      }

      id = R.id.headline_photo_group_image_blurred_back;
      ImageView headlinePhotoGroupImageBlurredBack = ViewBindings.findChildViewById(rootView, id);
      if (headlinePhotoGroupImageBlurredBack == null) {
        break missingId;
      }

      id = R.id.headline_photo_group_image_blurred_front;
      ImageView headlinePhotoGroupImageBlurredFront = ViewBindings.findChildViewById(rootView, id);
      if (headlinePhotoGroupImageBlurredFront == null) {
        break missingId;
      }

      id = R.id.headline_photo_group_image_front;
      ImageView headlinePhotoGroupImageFront = ViewBindings.findChildViewById(rootView, id);
      if (headlinePhotoGroupImageFront == null) {
        break missingId;
      }

      id = R.id.home_activity_checkin_prompt;
      LinearLayout homeActivityCheckinPrompt = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityCheckinPrompt == null) {
        break missingId;
      }

      id = R.id.home_activity_checkin_prompt_checkin;
      FontButton homeActivityCheckinPromptCheckin = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityCheckinPromptCheckin == null) {
        break missingId;
      }

      id = R.id.home_activity_checkin_prompt_close;
      ImageButton homeActivityCheckinPromptClose = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityCheckinPromptClose == null) {
        break missingId;
      }

      id = R.id.home_activity_checkin_prompt_text;
      FontTextView homeActivityCheckinPromptText = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityCheckinPromptText == null) {
        break missingId;
      }

      // No lookup and no null check: the root frame is rootView itself, so this step cannot break
      // out, and id keeps its previous value.
      SizeReportingRelativeLayout homeActivityRootFrame = (SizeReportingRelativeLayout) rootView;

      id = R.id.home_activity_titlebar;
      YinzToolbar homeActivityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityTitlebar == null) {
        break missingId;
      }

      id = R.id.home_alert_view;
      View homeAlertView = ViewBindings.findChildViewById(rootView, id);
      if (homeAlertView == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates directly and does not pass through the
      // missingId message below.
      HeadlineAlertViewBinding binding_homeAlertView = HeadlineAlertViewBinding.bind(homeAlertView);

      id = R.id.home_draft_board_view;
      LinearLayout homeDraftBoardView = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftBoardView == null) {
        break missingId;
      }

      id = R.id.home_draft_view_scroll_frame;
      LinearLayout homeDraftViewScrollFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeDraftViewScrollFrame == null) {
        break missingId;
      }

      id = R.id.home_feature_frame;
      RelativeLayout homeFeatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatureFrame == null) {
        break missingId;
      }

      id = R.id.home_feature_image_frame_back;
      RelativeLayout homeFeatureImageFrameBack = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatureImageFrameBack == null) {
        break missingId;
      }

      id = R.id.home_feature_image_frame_front;
      RelativeLayout homeFeatureImageFrameFront = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatureImageFrameFront == null) {
        break missingId;
      }

      id = R.id.home_feature_overlay;
      ImageView homeFeatureOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatureOverlay == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.transparent_placeholder_view;
      View transparentPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (transparentPlaceholderView == null) {
        break missingId;
      }

      // Reached only after all 25 lookups found a view; rootView is passed twice, once as the root
      // and once as homeActivityRootFrame.
      return new HomeActivityNewBinding((SizeReportingRelativeLayout) rootView, expandButtonLeft,
          expandButtonRight, expandButtonRightIcon, featureScrollView, filterButtonFrame,
          filterListFrame, binding_headlineBoxscoreCenter, headlinePhotoGroupImageBack,
          headlinePhotoGroupImageBlurredBack, headlinePhotoGroupImageBlurredFront,
          headlinePhotoGroupImageFront, homeActivityCheckinPrompt, homeActivityCheckinPromptCheckin,
          homeActivityCheckinPromptClose, homeActivityCheckinPromptText, homeActivityRootFrame,
          homeActivityTitlebar, binding_homeAlertView, homeDraftBoardView, homeDraftViewScrollFrame,
          homeFeatureFrame, homeFeatureImageFrameBack, homeFeatureImageFrameFront,
          homeFeatureOverlay, list, transparentPlaceholderView);
    }
    // getResourceName gives the full package:type/entry name; for example, if expand_button_left
    // is found but expand_button_right is not, the message ends with :id/expand_button_right after
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
