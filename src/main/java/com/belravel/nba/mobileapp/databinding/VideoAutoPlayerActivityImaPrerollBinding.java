/*
 * Gives typed access to the views of the layout resource video_auto_player_activity_ima_preroll,
 * so callers need no id lookups or casts of their own. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up every required child by id in a fixed order and
 * hands the found views to the private constructor. If any lookup comes back null, bind throws
 * instead of returning a partly filled binding. All fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobileapp.R;

/**
 * Instances come only from bind, since the constructor is private. Callers reach the top-level
 * view through getRoot and the named children through the public final fields.
 */
public final class VideoAutoPlayerActivityImaPrerollBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same object that it also stores in
   * mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final ConstraintLayout addToQueueContainer;

  @NonNull
  public final ImageView addToQueueIcon;

  @NonNull
  public final FontTextView addToQueueText;

  @NonNull
  public final ImageView audioAdvanceButton;

  @NonNull
  public final ConstraintLayout audioControlsContainer;

  @NonNull
  public final PageControl audioInfoPageControl;

  @NonNull
  public final ImageView audioPlayPauseButton;

  @NonNull
  public final ImageView audioRewindButton;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final FontTextView audioTimeElapsed;

  @NonNull
  public final FontTextView audioTimeRemaining;

  @NonNull
  public final ConstraintLayout cancelButtonContainer;

  @NonNull
  public final ImageView cancelButtonIcon;

  @NonNull
  public final FontTextView cancelButtonText;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout and stores it here, so
   * this field and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout mediaItemInfo;

  @NonNull
  public final ConstraintLayout mediaPlayerOptionsContainer;

  @NonNull
  public final ConstraintLayout mediaPlayerOptionsList;

  @NonNull
  public final FontTextView mediaPlayingIndicator;

  @NonNull
  public final ImageView minimizeButton;

  @NonNull
  public final ConstraintLayout shareButtonContainer;

  @NonNull
  public final ImageView shareButtonIcon;

  @NonNull
  public final ImageView shareButtonOptionsIcon;

  @NonNull
  public final FontTextView shareButtonText;

  @NonNull
  public final RecyclerView upNextRv;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoFullScreenButton;

  /**
   * Declared as a plain View, so only View members are reachable through it without a cast.
   */
  @NonNull
  public final View videoListSeparator;

  @NonNull
  public final FontTextView videoPlayingTitle;

  /**
   * Stores each argument unchanged and checks nothing itself. The non-null promise on the fields
   * therefore rests on bind, which is the only caller.
   */
  private VideoAutoPlayerActivityImaPrerollBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull ImageView adImage,
      @NonNull LinearLayout adViewContainer, @NonNull ConstraintLayout addToQueueContainer,
      @NonNull ImageView addToQueueIcon, @NonNull FontTextView addToQueueText,
      @NonNull ImageView audioAdvanceButton, @NonNull ConstraintLayout audioControlsContainer,
      @NonNull PageControl audioInfoPageControl, @NonNull ImageView audioPlayPauseButton,
      @NonNull ImageView audioRewindButton, @NonNull SeekBar audioSeekBar,
      @NonNull FontTextView audioTimeElapsed, @NonNull FontTextView audioTimeRemaining,
      @NonNull ConstraintLayout cancelButtonContainer, @NonNull ImageView cancelButtonIcon,
      @NonNull FontTextView cancelButtonText, @NonNull ConstraintLayout mainLayout,
      @NonNull ConstraintLayout mediaItemInfo,
      @NonNull ConstraintLayout mediaPlayerOptionsContainer,
      @NonNull ConstraintLayout mediaPlayerOptionsList, @NonNull FontTextView mediaPlayingIndicator,
      @NonNull ImageView minimizeButton, @NonNull ConstraintLayout shareButtonContainer,
      @NonNull ImageView shareButtonIcon, @NonNull ImageView shareButtonOptionsIcon,
      @NonNull FontTextView shareButtonText, @NonNull RecyclerView upNextRv,
      @NonNull FrameLayout videoContainer, @NonNull ImageView videoFullScreenButton,
      @NonNull View videoListSeparator, @NonNull FontTextView videoPlayingTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.adViewContainer = adViewContainer;
    this.addToQueueContainer = addToQueueContainer;
    this.addToQueueIcon = addToQueueIcon;
    this.addToQueueText = addToQueueText;
    this.audioAdvanceButton = audioAdvanceButton;
    this.audioControlsContainer = audioControlsContainer;
    this.audioInfoPageControl = audioInfoPageControl;
    this.audioPlayPauseButton = audioPlayPauseButton;
    this.audioRewindButton = audioRewindButton;
    this.audioSeekBar = audioSeekBar;
    this.audioTimeElapsed = audioTimeElapsed;
    this.audioTimeRemaining = audioTimeRemaining;
    this.cancelButtonContainer = cancelButtonContainer;
    this.cancelButtonIcon = cancelButtonIcon;
    this.cancelButtonText = cancelButtonText;
    this.mainLayout = mainLayout;
    this.mediaItemInfo = mediaItemInfo;
    this.mediaPlayerOptionsContainer = mediaPlayerOptionsContainer;
    this.mediaPlayerOptionsList = mediaPlayerOptionsList;
    this.mediaPlayingIndicator = mediaPlayingIndicator;
    this.minimizeButton = minimizeButton;
    this.shareButtonContainer = shareButtonContainer;
    this.shareButtonIcon = shareButtonIcon;
    this.shareButtonOptionsIcon = shareButtonOptionsIcon;
    this.shareButtonText = shareButtonText;
    this.upNextRv = upNextRv;
    this.videoContainer = videoContainer;
    this.videoFullScreenButton = videoFullScreenButton;
    this.videoListSeparator = videoListSeparator;
    this.videoPlayingTitle = videoPlayingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build layout params
   * from and the view is left unattached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static VideoAutoPlayerActivityImaPrerollBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAutoPlayerActivityImaPrerollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent is still used to build the root's layout params, and the root
    // is attached by hand below.
    View root = inflater.inflate(R.layout.video_auto_player_activity_ima_preroll, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so any caller
    // that attaches must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout root, not the parent, so lookups search only the newly inflated tree.
    return bind(root);
  }

  /**
   * Takes an already inflated root and returns a binding, or throws if any required child id
   * cannot be found beneath it.
   */
  @NonNull
  public static VideoAutoPlayerActivityImaPrerollBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message then names.
    int id;
    // Each break missingId skips the return and jumps to the throw after the block. The block
    // cannot end normally because its last statement is a return. Lookups stop at the first miss,
    // so only one absent id is reported even when several are missing.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when no view has the id or when rootView is not a ViewGroup, so a non-ViewGroup root
      // already fails here. The result type comes from the variable, so a view with this id but of
      // another class fails with ClassCastException at the assignment rather than at the null
      // check.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.add_to_queue_container;
      ConstraintLayout addToQueueContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueContainer == null) {
        break missingId;
      }

      id = R.id.addToQueueIcon;
      ImageView addToQueueIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueIcon == null) {
        break missingId;
      }

      id = R.id.addToQueueText;
      FontTextView addToQueueText = ViewBindings.findChildViewById(rootView, id);
      if (addToQueueText == null) {
        break missingId;
      }

      id = R.id.audioAdvanceButton;
      ImageView audioAdvanceButton = ViewBindings.findChildViewById(rootView, id);
      if (audioAdvanceButton == null) {
        break missingId;
      }

      id = R.id.audioControlsContainer;
      ConstraintLayout audioControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioControlsContainer == null) {
        break missingId;
      }

      id = R.id.audioInfoPageControl;
      PageControl audioInfoPageControl = ViewBindings.findChildViewById(rootView, id);
      if (audioInfoPageControl == null) {
        break missingId;
      }

      id = R.id.audioPlayPauseButton;
      ImageView audioPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.audioRewindButton;
      ImageView audioRewindButton = ViewBindings.findChildViewById(rootView, id);
      if (audioRewindButton == null) {
        break missingId;
      }

      id = R.id.audioSeekBar;
      SeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.audioTimeElapsed;
      FontTextView audioTimeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeElapsed == null) {
        break missingId;
      }

      id = R.id.audioTimeRemaining;
      FontTextView audioTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeRemaining == null) {
        break missingId;
      }

      id = R.id.cancel_button_container;
      ConstraintLayout cancelButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonContainer == null) {
        break missingId;
      }

      id = R.id.cancelButtonIcon;
      ImageView cancelButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonIcon == null) {
        break missingId;
      }

      id = R.id.cancelButtonText;
      FontTextView cancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonText == null) {
        break missingId;
      }

      // The cast sits between lookups. If any earlier child is missing, NullPointerException comes
      // first. A root that is a ViewGroup but not a ConstraintLayout throws ClassCastException
      // here, before media_item_info is checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.media_item_info;
      ConstraintLayout mediaItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemInfo == null) {
        break missingId;
      }

      id = R.id.mediaPlayerOptionsContainer;
      ConstraintLayout mediaPlayerOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerOptionsContainer == null) {
        break missingId;
      }

      id = R.id.mediaPlayerOptionsList;
      ConstraintLayout mediaPlayerOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerOptionsList == null) {
        break missingId;
      }

      id = R.id.media_playing_indicator;
      FontTextView mediaPlayingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayingIndicator == null) {
        break missingId;
      }

      id = R.id.minimizeButton;
      ImageView minimizeButton = ViewBindings.findChildViewById(rootView, id);
      if (minimizeButton == null) {
        break missingId;
      }

      id = R.id.share_button_container;
      ConstraintLayout shareButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainer == null) {
        break missingId;
      }

      id = R.id.shareButtonIcon;
      ImageView shareButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonIcon == null) {
        break missingId;
      }

      id = R.id.shareButtonOptionsIcon;
      ImageView shareButtonOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonOptionsIcon == null) {
        break missingId;
      }

      id = R.id.shareButtonText;
      FontTextView shareButtonText = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonText == null) {
        break missingId;
      }

      id = R.id.upNextRv;
      RecyclerView upNextRv = ViewBindings.findChildViewById(rootView, id);
      if (upNextRv == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_full_screen_button;
      ImageView videoFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (videoFullScreenButton == null) {
        break missingId;
      }

      id = R.id.video_list_separator;
      // Because the target type is plain View, any view class with this id is accepted and no cast
      // can fail at this step.
      View videoListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (videoListSeparator == null) {
        break missingId;
      }

      id = R.id.video_playing_title;
      FontTextView videoPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayingTitle == null) {
        break missingId;
      }

      // Repeats the root cast already made for mainLayout, so the first argument and mainLayout
      // are the same object.
      return new VideoAutoPlayerActivityImaPrerollBinding((ConstraintLayout) rootView, adContainer,
          adImage, adViewContainer, addToQueueContainer, addToQueueIcon, addToQueueText,
          audioAdvanceButton, audioControlsContainer, audioInfoPageControl, audioPlayPauseButton,
          audioRewindButton, audioSeekBar, audioTimeElapsed, audioTimeRemaining,
          cancelButtonContainer, cancelButtonIcon, cancelButtonText, mainLayout, mediaItemInfo,
          mediaPlayerOptionsContainer, mediaPlayerOptionsList, mediaPlayingIndicator, minimizeButton,
          shareButtonContainer, shareButtonIcon, shareButtonOptionsIcon, shareButtonText, upNextRv,
          videoContainer, videoFullScreenButton, videoListSeparator, videoPlayingTitle);
    }
    // Example: if ad_image is the first id not found, id still equals R.id.ad_image.
    // getResourceName turns it into the full name, of the form package:id/ad_image, and the
    // message becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so it never yields a binding with absent views; a
    // caller that can live without a view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
