/*
 * Binds the card_media_a35 layout to seventeen typed child-view fields plus its root. Control
 * always runs the same way: an inflate overload creates the tree from the layout and hands the
 * root to bind. bind then resolves each child by id in a fixed sequence and passes them all to the
 * private constructor. If any child is missing, bind throws instead of returning a partly filled
 * object. Instances are immutable holders of view references with no further state, so the same
 * binding can be kept for as long as its views are in use.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Compared with a plain findViewById approach, the lookups happen once in bind, and the fields
 * then give direct, typed access for the life of the binding.
 */
public final class CardMediaA35Binding implements ViewBinding {
  /**
   * Private and typed as the card class so getRoot can narrow the ViewBinding return type.
   */
  @NonNull
  private final AnalyticsReportingCardView rootView;

  @NonNull
  public final FontTextView cardMediaAlert;

  @NonNull
  public final FontTextView cardMediaDate;

  @NonNull
  public final ConstraintLayout cardMediaDateAuthorContainer;

  @NonNull
  public final ImageView cardMediaDateIcon;

  @NonNull
  public final FontTextView cardMediaDuration;

  @NonNull
  public final ImageView cardMediaFullScreenToggle;

  @NonNull
  public final ImageView cardMediaImage;

  @NonNull
  public final RelativeLayout cardMediaInlineVideoPlayerContainer;

  @NonNull
  public final FontTextView cardMediaLabel;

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
  public final LinearLayout cardParentContainer;

  @NonNull
  public final ProgressSpinner videoSpinner;

  @NonNull
  public final RelativeLayout videoSpinnerFrame;

  /**
   * Only bind calls this, so every argument has already been found; the constructor just stores
   * the references.
   */
  private CardMediaA35Binding(@NonNull AnalyticsReportingCardView rootView,
      @NonNull FontTextView cardMediaAlert, @NonNull FontTextView cardMediaDate,
      @NonNull ConstraintLayout cardMediaDateAuthorContainer, @NonNull ImageView cardMediaDateIcon,
      @NonNull FontTextView cardMediaDuration, @NonNull ImageView cardMediaFullScreenToggle,
      @NonNull ImageView cardMediaImage, @NonNull RelativeLayout cardMediaInlineVideoPlayerContainer,
      @NonNull FontTextView cardMediaLabel, @NonNull ImageView cardMediaLiveIndicator,
      @NonNull ImageView cardMediaOverlayIcon, @NonNull View cardMediaReadOverlay,
      @NonNull YCShareButtonView cardMediaShareButton, @NonNull AutoResizeFontTextView cardMediaTitle,
      @NonNull LinearLayout cardParentContainer, @NonNull ProgressSpinner videoSpinner,
      @NonNull RelativeLayout videoSpinnerFrame) {
    this.rootView = rootView;
    this.cardMediaAlert = cardMediaAlert;
    this.cardMediaDate = cardMediaDate;
    this.cardMediaDateAuthorContainer = cardMediaDateAuthorContainer;
    this.cardMediaDateIcon = cardMediaDateIcon;
    this.cardMediaDuration = cardMediaDuration;
    this.cardMediaFullScreenToggle = cardMediaFullScreenToggle;
    this.cardMediaImage = cardMediaImage;
    this.cardMediaInlineVideoPlayerContainer = cardMediaInlineVideoPlayerContainer;
    this.cardMediaLabel = cardMediaLabel;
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

  /**
   * Shortcut for a detached card: no parent is given, so no layout params are derived from a
   * container.
   */
  @NonNull
  public static CardMediaA35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMediaA35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent is used only to shape the root's
    // layout params, and the conditional addView below does the attaching, so passing true with a
    // null parent leaves nothing to attach to.
    View root = inflater.inflate(R.layout.card_media_a35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an existing root, such as one from inflate or a view being reused. The root must be an
   * AnalyticsReportingCardView, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static CardMediaA35Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Checks run in declaration order and stop at the first null, so only the earliest missing id
    // is reported. Each lookup scans the root's descendants, not the root itself.
    missingId: {
      id = R.id.card_media_alert;
      FontTextView cardMediaAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaAlert == null) {
        break missingId;
      }

      id = R.id.card_media_date;
      FontTextView cardMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDate == null) {
        break missingId;
      }

      id = R.id.card_media_date_author_container;
      // findChildViewById casts to the declared type, so the view under this id must be a
      // ConstraintLayout; a different view class fails here with ClassCastException rather than
      // through the missing-id path.
      ConstraintLayout cardMediaDateAuthorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDateAuthorContainer == null) {
        break missingId;
      }

      id = R.id.card_media_date_icon;
      ImageView cardMediaDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaDateIcon == null) {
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

      id = R.id.card_media_label;
      FontTextView cardMediaLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaLabel == null) {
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
      // Typed as a plain View, so any view class under this id is accepted.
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
      LinearLayout cardParentContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all seventeen lookups succeed, which is what makes each @NonNull field
      // hold true.
      return new CardMediaA35Binding((AnalyticsReportingCardView) rootView, cardMediaAlert,
          cardMediaDate, cardMediaDateAuthorContainer, cardMediaDateIcon, cardMediaDuration,
          cardMediaFullScreenToggle, cardMediaImage, cardMediaInlineVideoPlayerContainer,
          cardMediaLabel, cardMediaLiveIndicator, cardMediaOverlayIcon, cardMediaReadOverlay,
          cardMediaShareButton, cardMediaTitle, cardParentContainer, videoSpinner, videoSpinnerFrame);
    }
    // Example: if card_media_overlay_icon is missing, the ten lookups before it pass, and the
    // eleventh leaves id as R.id.card_media_overlay_icon. getResourceName turns that into its
    // package:id/card_media_overlay_icon form for the message, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
