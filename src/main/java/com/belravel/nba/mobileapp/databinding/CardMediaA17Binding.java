/*
 * Binds the card_media_a17 layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up fifteen required children by id and stores them, together with the
 * root, in final fields. The root must be an AnalyticsReportingCardView, and it is exposed twice:
 * through getRoot and through cardMediaCardview. bind stops at the first absent child and reports
 * it in a NullPointerException, so a caller gets either a fully filled binding or an exception.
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
import com.belravel.common.android.ui.fonts.AutoResizeFontTextView;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingCardView;
import com.belravel.nba.mobile.ui.YCShareButtonView;
import com.belravel.nba.mobileapp.R;

public final class CardMediaA17Binding implements ViewBinding {
  /**
   * Same object as cardMediaCardview; holding it here lets getRoot return it already typed as the
   * card view.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardMediaAuthor;

  /**
   * Not a child lookup: bind fills this by casting the root view itself.
   */
  @NonNull
  public final AnalyticsReportingCardView cardMediaCardview;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final FontTextView cardMediaDuration;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final View cardMediaGradient;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final ImageView cardMediaLiveIndicator;

  @NonNull
  public final ImageView cardMediaOverlayIcon;

  @NonNull
  public final View cardMediaReadOverlay;

  @NonNull
  public final YCShareButtonView cardMediaShareButton;

  @NonNull
  public final AutoResizeFontTextView cardMediaTitle;

  @NonNull
  public final ConstraintLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * Private, so bind is the only way to build an instance; it passes the same reference for
   * rootView and cardMediaCardview.
   */
  private CardMediaA17Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardMediaAuthor, @NonNull AnalyticsReportingCardView cardMediaCardview,
      @NonNull FontTextView cardMediaDate, @NonNull FontTextView cardMediaDuration,
      @NonNull ImageView cardMediaFullScreenToggle, @NonNull View cardMediaGradient,
      @NonNull ImageView cardMediaImage,
      @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
      @NonNull ImageView cardMediaLiveIndicator, @NonNull ImageView cardMediaOverlayIcon,
      @NonNull View cardMediaReadOverlay, @NonNull YCShareButtonView cardMediaShareButton,
      @NonNull AutoResizeFontTextView cardMediaTitle, @NonNull ConstraintLayout cardParentContainer,
      @NonNull ProgressSpinner videoSpinner, @NonNull RelativeLayout videoSpinnerFrame) {
    this.rootView = rootView;
    this.cardMediaAuthor = cardMediaAuthor;
    this.cardMediaCardview = cardMediaCardview;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaDuration = cardMediaDuration;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaGradient = cardMediaGradient;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLiveIndicator = cardMediaLiveIndicator;
    this.cardMediaOverlayIcon = cardMediaOverlayIcon;
    this.cardMediaReadOverlay = cardMediaReadOverlay;
    this.cardMediaShareButton = cardMediaShareButton;
    this.cardMediaTitle = cardMediaTitle;
    this.cardParentContainer = cardParentContainer;
    this.videoSpinner = videoSpinner;
    this.videoSpinnerFrame = videoSpinnerFrame;
  }

  @Override
  @NonNull
  public AnalyticsReportingCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMediaA17Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is neither attached nor given layout parameters from a
    // container; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaA17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent,
    // which bind needs; parent is still passed so the root gets layout parameters for that
    // container.
    View root = inflater.inflate(R.layout.card_media_a17, parent, false);
    // Attaching happens by hand after inflating; parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMediaA17Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The success path returns from inside this block, so control only reaches the code after it
    // through a break, that is, when a lookup failed.
    missingId: {
      id = R.id.card_media_author;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id; a view of another class than declared fails at this assignment with
      // ClassCastException.
      FontTextView cardMediaAuthor = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaAuthor == null) {
        break missingId;
      }

      // The cast runs only after the author lookup succeeds, so a tree without card_media_author
      // is reported as a missing view even if its root has the wrong class.
      AnalyticsReportingCardView cardMediaCardview = (AnalyticsReportingCardView) rootView;

      id = R.id.card_media_date;
      FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate == null) {
        break missingId;
      }

      id = R.id.card_media_duration;
      FontTextView cardMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDuration == null) {
        break missingId;
      }

      id = R.id.card_media_full_screen_toggle;
      ImageView cardMediaFullScreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaFullScreenToggle == null) {
        break missingId;
      }

      id = R.id.card_media_gradient;
      View cardMediaGradient = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaGradient == null) {
        break missingId;
      }

      id = R.id.card_media_image;
      ImageView cardMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage == null) {
        break missingId;
      }

      id = R.id.card_media_inline_video_player_container;
      RelativeLayout cardMediaInlineVideoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaInlineVideoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.card_media_live_indicator;
      ImageView cardMediaLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaLiveIndicator == null) {
        break missingId;
      }

      id = R.id.card_media_overlay_icon;
      ImageView cardMediaOverlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaOverlayIcon == null) {
        break missingId;
      }

      id = R.id.card_media_read_overlay;
      View cardMediaReadOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaReadOverlay == null) {
        break missingId;
      }

      id = R.id.card_media_share_button;
      YCShareButtonView cardMediaShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaShareButton == null) {
        break missingId;
      }

      id = R.id.card_media_title;
      AutoResizeFontTextView cardMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaTitle == null) {
        break missingId;
      }

      id = R.id.card_parent_container;
      ConstraintLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardParentContainer == null) {
        break missingId;
      }

      id = R.id.video_spinner;
      ProgressSpinner videoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoSpinner == null) {
        break missingId;
      }

      id = R.id.video_spinner_frame;
      RelativeLayout videoSpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoSpinnerFrame == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new CardMediaA17Binding((AnalyticsReportingCardView) rootView, cardMediaAuthor,
          cardMediaCardview, cardMediaDate, cardMediaDuration, cardMediaFullScreenToggle,
          cardMediaGradient, cardMediaImage, cardMediaInlineVideoPlayerContainer,
          cardMediaLiveIndicator, cardMediaOverlayIcon, cardMediaReadOverlay,
          cardMediaShareButton, cardMediaTitle, cardParentContainer, videoSpinner, videoSpinnerFrame);
    }
    // id still holds the failed lookup: if author and date were found but duration was not, id is
    // R.id.card_media_duration and the name reads package:id/card_media_duration.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, and the message carries the full resource name of the absent
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
